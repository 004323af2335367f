package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh library: a vertical LinearLayout holding a pull header and the
 * refreshable view. Pulling down from the start of the refreshable view past a threshold and letting
 * go enters {@linkplain RefreshState#REFRESHING} and calls the listener's onPullStarted;
 * {@link #onRefreshComplete()} resets it and calls onPullEnded.
 */
public abstract class PullRefreshView<T extends View> extends LinearLayout {

	private final T refreshableView;
	private final PullIndicator header;
	private final int touchSlop;
	private final int threshold;
	private PullMode mode = PullMode.defaultStartMode;
	private RefreshState state = RefreshState.RESET;
	private OnPullEventListener listener;
	/**
	 * Set on ACTION_DOWN when a pull may start there; initialY is where that touch went down.
	 */
	private boolean pulling;
	private float initialY;

	public PullRefreshView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		refreshableView = createRefreshableView(context, attrs);
		header = IndicatorAnimationMode.defaultMode().createIndicator(context, mode, Orientation.VERTICAL, null);
		addIndicator(header);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Creates the view that is pulled, such as a ListView.
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Whether the refreshable view is scrolled to its start, so a pull down may begin.
	 */
	protected abstract boolean isReadyForPull();

	/**
	 * Places the header where the refreshable view shows it.
	 */
	protected abstract void addIndicator(PullIndicator indicator);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final RefreshState getState() {
		return state;
	}

	public final void setMode(final PullMode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(final OnPullEventListener listener) {
		this.listener = listener;
	}

	/**
	 * Ends a refresh: back to {@linkplain RefreshState#RESET} (header hidden), then onPullEnded.
	 * Does nothing when no pull is under way.
	 */
	public final void onRefreshComplete() {
		if (state != RefreshState.RESET) {
			setState(RefreshState.RESET);
			if (listener != null) {
				listener.onPullEnded(this);
			}
		}
	}

	private void setState(final RefreshState state) {
		this.state = state;
		header.setState(state);
	}

	/**
	 * Takes the touch stream from the refreshable view once it is dragged down past the touch slop.
	 */
	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startPull(ev);
				return false;
			case MotionEvent.ACTION_MOVE:
				return pulling && ev.getY() - initialY > touchSlop;
			default:
				pulling = false;
				return false;
		}
	}

	/**
	 * Follows the pull: the header shows pull or release, and letting go past the threshold
	 * refreshes; letting go before it resets.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startPull(ev);
				return pulling;
			case MotionEvent.ACTION_MOVE:
				if (pulling) {
					setState(ev.getY() - initialY >= threshold ? RefreshState.RELEASE_TO_REFRESH
							: RefreshState.PULL_TO_REFRESH);
				}
				return pulling;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!pulling) {
					return false;
				}
				pulling = false;
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - initialY >= threshold) {
					setState(RefreshState.REFRESHING);
					if (listener != null) {
						listener.onPullStarted(this);
					}
				} else {
					setState(RefreshState.RESET);
				}
				return true;
			default:
				return pulling;
		}
	}

	/**
	 * A pull may start only from the start of a view at rest whose mode pulls from the start.
	 */
	private void startPull(final MotionEvent ev) {
		pulling = mode.isPullFromStart() && state == RefreshState.RESET && isReadyForPull();
		initialY = ev.getY();
	}
}

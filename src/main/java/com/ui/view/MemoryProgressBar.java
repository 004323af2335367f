/*
 * A circular gauge that draws a colored arc for a percentage, a dot at the arc's end and a thin
 * gray inner ring. setCurrentProgress stores the value and schedules a redraw. onDraw derives
 * every coordinate from the measured width alone, so the view is treated as square.
 */
package com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talmetec.DensityUtils;

public class MemoryProgressBar extends View {

	private static final int COLOR_GREEN = Color.parseColor("#1ddf41");
	private static final int COLOR_ORANGE = Color.parseColor("#ffa619");
	private static final int COLOR_RED = Color.parseColor("#ff471c");
	private static final int COLOR_GRAY = Color.parseColor("#cccccc");
	private static final int COLOR_BLUE = Color.parseColor("#2687ff");

	private int strokeWidth = DensityUtils.dipToPx(2.5);
	private int thinStrokeWidth = DensityUtils.dipToPx(1);
	private float progress = 50f;
	private Paint paint = new Paint();
	private RectF arcBounds;

	public MemoryProgressBar(Context context) {
		this(context, null);
	}

	public MemoryProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MemoryProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setAntiAlias(true);
	}

	/**
	 * Thresholds: below 60.1 is green, below 80.1 is orange, and anything else is red. So 60 gives
	 * green, 80 gives orange and 85 gives red.
	 */
	private int getColorFromProgress() {
		return progress < 60.1 ? COLOR_GREEN : progress < 80.1 ? COLOR_ORANGE
				: COLOR_RED;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int measuredWidth = getMeasuredWidth();
		int x = measuredWidth / 2;
		int y = x;
		// The arc bounds are inset by the stroke width, which gives the arc this same radius, so
		// the end dot lands on the arc. With width 200 and stroke 5, x is 100, the radius is 95
		// and the bounds run from 5 to 195.
		int radius = x - strokeWidth;

		// The bounds are built on the first draw and reused after that.
		if (arcBounds == null) {
			arcBounds = new RectF(strokeWidth, strokeWidth, measuredWidth
					- strokeWidth, measuredWidth - strokeWidth);
		}

		paint.setColor(getColorFromProgress());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		// Progress maps linearly to a sweep that starts at the top and runs clockwise: 25 gives 90
		// degrees and 100 gives a full circle.
		float degree = (float) (progress * 1.0 * 360.0 / 100.0);
		canvas.drawArc(arcBounds, -90, degree, false, paint);

		// Dot at the end of the arc, measured clockwise from the top
		float pointY = x - (float) Math.cos(degree / 180 * Math.PI) * radius;
		float pointX = y + (float) Math.sin(degree / 180 * Math.PI) * radius;
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(pointX, pointY, strokeWidth, paint);

		// Thin inner ring
		radius -= DensityUtils.dipToPx(5);
		paint.setColor(COLOR_GRAY);
		paint.setStrokeWidth(thinStrokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(x, y, radius, paint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setCurrentProgress(float progress) {
		this.progress = progress;
		invalidate();
	}
}

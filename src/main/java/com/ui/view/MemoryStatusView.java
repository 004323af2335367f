/*
 * Shows used and total memory as text, a percentage and a MemoryProgressBar, and hosts the
 * auto-optimize toggle and the optimize button. refresh pulls fresh figures from SystemOptimizer
 * each time it is called; nothing updates on its own. The toggle saves its state in AppSettings
 * and starts or stops the auto-kill alarm. The optimize button only reports to the caller's
 * listener, and it starts disabled until setOptimizeBtnEnable(true).
 */
package com.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmetec.FileSizeFormatter;
import com.talmetec.UsageTracker;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.AutoKillScheduler;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;

public class MemoryStatusView extends RelativeLayout implements View.OnClickListener{
	
	private static final int COLOR_GREEN = Color.parseColor("#1ddf41");
	private static final int COLOR_ORANGE = Color.parseColor("#ffa619");
	private static final int COLOR_RED = Color.parseColor("#ff471c");
	
	private MemoryProgressBar progressBar;
	private TextView totalMemoryView;
	private TextView percentView;
	private TextView usedMemoryView;
	private ImageView autoOptimizeToggle;
	private android.widget.TextView optimizeButton;

	private OptimizeListener optimizeListener;
	
	public MemoryStatusView(Context context) {
		this(context, null);
	}

	public MemoryStatusView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MemoryStatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	/**
	 * Uses the same cutoffs as MemoryProgressBar, so the used-memory text matches the arc color:
	 * 60 is green, 80 is orange and 81 is red.
	 */
	private int colorForPercent(float percent){
		return percent < 60.1 ? COLOR_GREEN : percent < 80.1 ? COLOR_ORANGE : COLOR_RED;
	}
	
	private void initView(){
		inflate(getContext(), R.layout.memory_status_view, this);
		
		usedMemoryView = (TextView) findViewById(R.id.used_memory_view);
		totalMemoryView = (TextView) findViewById(R.id.total_memory_view);
		progressBar = (MemoryProgressBar) findViewById(R.id.memory_progress_bar);

		autoOptimizeToggle = (ImageView) findViewById(R.id.auto_optimize_toggle);
		autoOptimizeToggle.setOnClickListener(this);
		// The toggle starts from the saved setting written by earlier taps.
		boolean autoKillEnable = AppSettings.getInstance(getContext()).isAutoKillEnable();
		autoOptimizeToggle.setSelected(autoKillEnable);
		percentView = (TextView) findViewById(R.id.memory_percent_text);
		optimizeButton = (android.widget.TextView) findViewById(R.id.btn_optimize);
		optimizeButton.setOnClickListener(this);
		optimizeButton.setEnabled(false);
	}
	
	public void refresh(){
		SystemOptimizer optimizer = SystemOptimizer.getInstance(getContext());
		
		long usedMemory = optimizer.getUsedMemory();
		long totalMemory = optimizer.getTotalMemory();
		String formattedUsedMemory = FileSizeFormatter.formatSize(usedMemory);
		String formattedTotalMemory = FileSizeFormatter.formatSize(totalMemory);
		usedMemoryView.setText(formattedUsedMemory);
		totalMemoryView.setText(formattedTotalMemory);
		
		// The 100d makes this a floating-point division. For example, 1.5 GB used of 3 GB gives
		// 50.0, and a zero total gives Infinity or NaN rather than an exception.
		float percent = (float) (usedMemory * 100d / totalMemory);
		usedMemoryView.setTextColor(colorForPercent(percent));
		progressBar.setCurrentProgress(percent);
		// The cast truncates, so 59.9 shows as 59, while the color still follows the unrounded
		// value.
		percentView.setText(String.valueOf((int)percent));
	}

	@Override
	public void onClick(View v) {
		if(v == autoOptimizeToggle){
			// The new state is read from the view itself and flipped, then written to the tracker,
			// the settings and the alarm, in that order.
			boolean selected = !autoOptimizeToggle.isSelected();
			autoOptimizeToggle.setSelected(selected);
			
			UsageTracker.autoOptimize(selected);
			
			AppSettings manager = AppSettings.getInstance(getContext());
			manager.setAutoKillEnable(selected);
			AutoKillScheduler alarmManager = AutoKillScheduler.getInstance(getContext());
			if(selected){
				alarmManager.startAutoKillAlarm();
			}else{
				alarmManager.stopAutoKillAlarm();
			}
		}else if(v == optimizeButton){
			UsageTracker.tapOptimize();
			if(optimizeListener != null){
				optimizeListener.onOptimize();
			}
		}
	}

	public void setOptimizeBtnEnable(boolean b) {
		optimizeButton.setEnabled(b);
	}

	public void setOptimizeBtnListener(OptimizeListener l) {
		optimizeListener = l;
	}
}

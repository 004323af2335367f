/*
 * A three-tab bar with a triangle marker under the selected tab. A click on a tab layout goes
 * through setCurrentSelected, which swaps the selected icon, requests a new layout and tells the
 * listener. The next onMeasure then recomputes the triangle's left margin from cached widths of
 * the leading space, a tab and the triangle.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldetia.taskkiller.pro.R;

public class TabSelectView extends LinearLayout implements View.OnClickListener{
	
	/**
	 * The tab constants are consecutive, so subtracting TAB_MEMORY gives indexes 0 to 2, used both
	 * for tabIcons and for the triangle offset.
	 */
	public static final int TAB_MEMORY = 0xff;
	public static final int TAB_APP = 0x100;
	public static final int TAB_SETTINGS = 0x101;
	
	private LinearLayout memoryLayout;
	private LinearLayout appLayout;
	private LinearLayout settingsLayout;
	private ImageView triangleView;
	private ImageView[] tabIcons;
	
	private View spaceLayout;
	
	private int selectedTab = TAB_MEMORY;
	private TabChangeListener listener;

	private int spaceWidth = 0;
	private int tabWidth = 0;
	private int triangleWidth = 0;
	
	public TabSelectView(Context context) {
		this(context, null);
	}

	public TabSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOrientation(HORIZONTAL);
		tabIcons = new ImageView[3];
		View root = inflate(getContext(), R.layout.tab_select_view, this);
		
		spaceLayout = root.findViewById(R.id.space_layout);
		memoryLayout = (LinearLayout) root.findViewById(R.id.memory_layout);
		appLayout = (LinearLayout) root.findViewById(R.id.app_layout);
		settingsLayout = (LinearLayout) root.findViewById(R.id.settings_layout);

		memoryLayout.setOnClickListener(this);
		appLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		
		triangleView = (ImageView) root.findViewById(R.id.triangle_view);

		tabIcons[0] = (ImageView) root.findViewById(R.id.memory_view);
		tabIcons[1] = (ImageView) root.findViewById(R.id.app_manager_view);
		tabIcons[2] = (ImageView) root.findViewById(R.id.settings_view);
		
		// Marks the initial tab's icon, which is index 0 for TAB_MEMORY.
		tabIcons[selectedTab - TAB_MEMORY].setSelected(true);
	}

	@Override
	public void onClick(View v) {
		if(v == memoryLayout){
			setCurrentSelected(TAB_MEMORY);
		}else if(v == appLayout){
			setCurrentSelected(TAB_APP);
		}else if(v == settingsLayout){
			setCurrentSelected(TAB_SETTINGS);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Each width is captured from the first measure pass that gives a nonzero value and is
		// kept after that.
		if(spaceWidth == 0){
			spaceWidth = spaceLayout.getMeasuredWidth();
		}
		if(tabWidth == 0){
			tabWidth = memoryLayout.getMeasuredWidth();
		}
		
		if(triangleWidth == 0){
			triangleWidth = triangleView.getMeasuredWidth();
		}
		
		// Center the triangle under the selected tab
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) triangleView.getLayoutParams();
		// Example: a leading space of 20, a tab width of 100, a triangle of 16 and TAB_APP
		// selected give 20 + 50 + 100 - 8 = 162.
		layoutParams.leftMargin = spaceWidth + tabWidth / 2 + (selectedTab - TAB_MEMORY) * tabWidth - triangleWidth / 2;
	}
	
	public void setCurrentSelected(int tab){
		// Reselecting the current tab does nothing. tab must be one of the three constants, or the
		// icon lookup goes out of bounds.
		if(tab != selectedTab){
			int oldTab = selectedTab;
			selectedTab = tab;
			tabIcons[selectedTab - TAB_MEMORY].setSelected(true);
			tabIcons[oldTab - TAB_MEMORY].setSelected(false);
			
			// Requesting layout makes onMeasure run again, which moves the triangle under the new
			// tab.
			triangleView.requestLayout();
			if(listener != null){
				listener.onTabChanged(oldTab, selectedTab);
			}
		}
	}
	
	public void setTabSelectedChangedListener(TabChangeListener listener){
		this.listener = listener;
	}
}

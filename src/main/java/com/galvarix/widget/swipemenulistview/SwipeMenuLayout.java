package com.galvarix.widget.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One row: the adapter's view, with the menu laid out just right of it. Scrolling the row to the
 * left by the menu's width shows the menu.
 */
class SwipeMenuLayout extends ViewGroup {

	View content;
	final LinearLayout menuView;
	final int menuWidth;
	int position;

	SwipeMenuLayout(View content, final SwipeMenu menu, final SwipeMenuListView list) {
		super(list.getContext());
		menuView = new LinearLayout(getContext());
		int width = 0;
		for (int i = 0; i < menu.items.size(); i++) {
			SwipeMenuItem item = menu.items.get(i);
			ImageView itemView = new ImageView(item.context);
			itemView.setBackgroundDrawable(item.background);
			if (item.icon != 0) {
				itemView.setImageResource(item.icon);
			}
			itemView.setScaleType(ImageView.ScaleType.CENTER);
			final int index = i;
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					list.onMenuItemClick(SwipeMenuLayout.this, menu, index);
				}
			});
			menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
			width += item.width;
		}
		menuWidth = width;
		setContent(content);
		addView(menuView);
	}

	void setContent(View view) {
		if (view != content) {
			if (content != null) {
				removeView(content);
			}
			content = view;
			addView(view, 0);
		}
	}

	/** Shows x pixels of the menu, 0 to menuWidth. */
	void swipeTo(int x) {
		scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		content.measure(widthMeasureSpec, heightMeasureSpec);
		int height = content.getMeasuredHeight();
		menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		content.layout(0, 0, width, b - t);
		menuView.layout(width, 0, width + menuWidth, b - t);
	}
}

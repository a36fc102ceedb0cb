package com.galvarix.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	final Context context;
	Drawable background;
	int width;
	int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	/** The item's background. */
	public void setBackground(Drawable background) {
		this.background = background;
	}

	/** The item's width in pixels. */
	public void setWidth(int width) {
		this.width = width;
	}

	/** The item's icon resource. */
	public void setIcon(int icon) {
		this.icon = icon;
	}
}

package com.galvarix.kingclient.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.galvarix.kingclient.R;
import com.galvarix.widget.swipemenulistview.SwipeMenu;
import com.galvarix.widget.swipemenulistview.SwipeMenuCreator;
import com.galvarix.widget.swipemenulistview.SwipeMenuItem;

class CheckInMenuCreator implements SwipeMenuCreator {
	final CheckInXunyeeActivity activity;

	CheckInMenuCreator(CheckInXunyeeActivity activity2) {
		activity = activity2;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem openItem2 = new SwipeMenuItem(
				activity.getApplicationContext());
		openItem2.a(new ColorDrawable(Color.rgb(
				0xF9, 0x3F, 0x25)));
		openItem2.b(activity.dpToPx(90));
		openItem2.a(R.drawable.ic_delete);
		menu.a(openItem2);
	}
}

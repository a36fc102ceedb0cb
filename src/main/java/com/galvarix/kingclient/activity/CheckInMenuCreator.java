/*
 * Builds the swipe menu for each check-in row: a single red delete item, 90 dp wide, with the
 * delete icon. Because it is the only item added, CheckInMenuItemListener receives it as index 0.
 */
package com.galvarix.kingclient.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.galvarix.kingclient.R;
import com.galvarix.widget.swipemenulistview.SwipeMenu;
import com.galvarix.widget.swipemenulistview.SwipeMenuCreator;
import com.galvarix.widget.swipemenulistview.SwipeMenuItem;

class CheckInMenuCreator implements SwipeMenuCreator {
	final CheckInXunyeeActivity activity;

	CheckInMenuCreator(CheckInXunyeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(
				0xF9, 0x3F, 0x25)));
		// The width scales with screen density, e.g. 90 dp on a 2.0-density screen gives 180 px.
		deleteItem.setWidth(activity.dpToPx(90));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}
}

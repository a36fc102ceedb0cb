/*
 * Maps swipe-menu clicks to actions. Index 0 is the delete item built by CheckInMenuCreator, and
 * it removes the user at that list position from both the database and the list.
 */
package com.galvarix.kingclient.activity;

import com.galvarix.widget.swipemenulistview.OnMenuItemClickListener;
import com.galvarix.widget.swipemenulistview.SwipeMenu;

class CheckInMenuItemListener implements
OnMenuItemClickListener {
	final CheckInXunyeeActivity activity;

	CheckInMenuItemListener(CheckInXunyeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu,
			int index) {
			switch (index) {
			case 0:
				// delete
				activity.deleteUser(position);
				break;
			}
	}
}

package com.galvarix.widget.swipemenulistview;

public interface OnMenuItemClickListener {
	/**
	 * index is the item's place in the menu, position the row's.
	 */
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}

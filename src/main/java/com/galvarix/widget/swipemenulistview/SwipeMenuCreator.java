package com.galvarix.widget.swipemenulistview;

/**
 * Builds the menu of one row; called once for each row view the list makes.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}

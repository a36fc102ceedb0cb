package com.galvarix.widget.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown beside a row when it is swiped to the left.
 */
public class SwipeMenu {

	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	/** Adds an item after the others. */
	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}

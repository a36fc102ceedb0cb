package com.galvarix.widget.swipemenulistview;

public interface OnSwipeListener {
	/** A swipe starts on the row at position. */
	void onSwipeStart(int position);

	/** The swipe on the row at position ends. */
	void onSwipeEnd(int position);
}

/*
 * Swipe listener registered on the check-in list. Both callbacks are empty, so the start and end
 * of a swipe trigger no extra work.
 */
package com.galvarix.kingclient.activity;

import com.galvarix.widget.swipemenulistview.OnSwipeListener;

class CheckInSwipeListener implements OnSwipeListener {
	final CheckInXunyeeActivity activity;

	CheckInSwipeListener(CheckInXunyeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart(int position) {
	}
	@Override
	public void onSwipeEnd(int position) {
	}
}

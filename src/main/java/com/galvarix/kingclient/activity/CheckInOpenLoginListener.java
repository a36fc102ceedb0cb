/*
 * Click listener for the check-in screen's switch button; it starts LoginXunyeeActivity so that
 * another user ID can be added.
 */
package com.galvarix.kingclient.activity;

import android.content.Intent;
import android.view.View;

class CheckInOpenLoginListener implements View.OnClickListener {
	final CheckInXunyeeActivity activity;

	CheckInOpenLoginListener(CheckInXunyeeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginXunyeeActivity.class);
		activity.startActivity(intent);
	}
}

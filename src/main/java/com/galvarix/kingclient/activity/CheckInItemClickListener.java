/*
 * Tapping a row starts a check-in for that row's user, and passes the position along with the user
 * ID to CheckInXunyeeActivity.checkIn.
 */
package com.galvarix.kingclient.activity;

import android.view.View;
import android.widget.AdapterView;

class CheckInItemClickListener implements
AdapterView.OnItemClickListener {
	final CheckInXunyeeActivity activity;

	CheckInItemClickListener(CheckInXunyeeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.checkIn(CheckInXunyeeActivity.users.get(position).getUserId(), position);
	}
}

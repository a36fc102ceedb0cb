/*
 * Wraps each request in its command and posts it to the looper handler, so the network call and
 * the parsing run on that thread. The same Result goes in as both result and callback, and the
 * manager as both owner and listener. handler must already be set, as LooperThread.submit does;
 * otherwise each load method throws a NullPointerException.
 */
package com.galvarix.data;

import android.content.Context;

import com.galvarix.data.bean.AccessRequestObject;
import com.galvarix.data.bean.WeiboOnlineListObject;
import com.galvarix.data.bean.XyCheckinListObject;
import com.galvarix.data.bean.XyCheckinResultObject;
import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.command.Result;

public class XyDataManager extends VideoManager {

	public XyDataManager() {
		super();
	}

	/**
	 * Index 0 sends an empty type label.
	 */
	static final String[] types = { "", "7day", "30day", "6month" };

	public void loadCheckinList(Result<XyCheckinListObject> result,
			Context context, int type) {
		handler.post(new CheckinListCommand(this, result, this, type, result));
	}

	public void loadWeiboOnline(Result<WeiboOnlineListObject> result,
			Context context, String day) {
		handler.post(new WeiboOnlineCommand(this, result, this, day, result));
	}

	public void checkin(Result<XyCheckinResultObject> result, Context context,
			String userID, int type) {
		handler.post(new CheckinResultCommand(this, result, this, userID,
				type, result));
	}

	public void loadIndexList(Result<XyIndexListObject> result,
			Context context, int type) {
		handler.post(new IndexListCommand(this, result, this, type, result));
	}
	
	public void loadAccessRequest(Result<AccessRequestObject> result,
			Context context, String version) {
		handler.post(new AccessRequestCommand(this, result, this, version, result));
	}
}

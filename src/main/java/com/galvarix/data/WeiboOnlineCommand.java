/*
 * GETs a static JSON list whose path and date query both come from date, logs the exchange, and
 * parses the body into a WeiboOnlineListObject stored in callback.
 */
package com.galvarix.data;

import android.util.Log;

import com.galvarix.data.bean.WeiboOnlineListObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.command.Command;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.net.HttpHelper;

import java.io.IOException;

class WeiboOnlineCommand extends Command<WeiboOnlineListObject> {

	private final String date;
	final XyDataManager owner;
	private final Result callback;

	WeiboOnlineCommand(XyDataManager owner, Result result,
			CommandCallback listener, String date, Result callback) {
		super(result, listener);
		this.owner = owner;
		this.date = date;
		this.callback = callback;
	}

	@Override
	public void execute() throws IOException {
		// date is inserted twice as given: a value d gives a path ending in d.json and a query
		// starting with date=d, while the other query values are fixed.
		String url = "http://static.mobile.idol001.com/star_weibo_online_list/490/"
				+ date + ".json?date=" + date + "&channelId=S009&starid=490&version=49";
		Log.v("Command", "WeiboFragment aaaa url:" + url);
		String data = HttpHelper.get(url);
		Log.v("Command", "WeiboFragment aaaa return data:" + data);
		owner.parseJson(callback, data, WeiboOnlineListObject.class);

	}

}

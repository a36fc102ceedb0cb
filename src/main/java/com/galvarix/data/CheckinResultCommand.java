/*
 * Sends a check-in for userId. It fills user_id, client, a fixed person_id and the current time,
 * builds the URL with UrlSigner.buildSignedUrl, fetches it and parses the body into an
 * XyCheckinResultObject held in callback.
 */
package com.galvarix.data;

import android.util.Log;

import com.galvarix.data.bean.XyCheckinResultObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.command.Command;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.net.HttpHelper;
import com.galvarix.kingclient.util.UrlSigner;

import java.io.IOException;
import java.util.HashMap;

class CheckinResultCommand extends Command<XyCheckinResultObject> {

	private final String userId;
	private final int type;
	final XyDataManager owner;
	private final Result callback;

	CheckinResultCommand(XyDataManager owner, Result result, CommandCallback listener,String userId, int type, Result callback) {
		super(result, listener);
		this.owner = owner;
		this.userId = userId;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void execute() throws IOException {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		// Concatenating an empty string turns a null userId into the text null instead of failing.
		hashmap.put("user_id", userId + "");
		hashmap.put("client", "android");
		hashmap.put("person_id", "41");
		hashmap.put("auth_timestamp", System.currentTimeMillis() + "");
		String url = "";
		// Both branches pass the same map and endpoint, so type does not change the URL.
		if(type==0){
			url = UrlSigner.buildSignedUrl(hashmap,
					"http://appapi.vlinkage.com/user/checkin");
		}else{
			url = UrlSigner.buildSignedUrl(hashmap,
					"http://appapi.vlinkage.com/user/checkin");
		}
		
		Log.v("Command", "getXunyeeCheckinResult aaaa url:" + url);
		String data = HttpHelper.get(url);
		Log.v("Command", "getXunyeeCheckinResult aaaa return data:" + data);
		owner.parseJson(callback, data, XyCheckinResultObject.class);

	}

}

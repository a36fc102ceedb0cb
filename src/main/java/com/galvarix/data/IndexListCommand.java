/*
 * Requests the index list with fixed paging values, the client name and a type label. It builds
 * the URL through UrlSigner.buildSignedUrl, fetches it and parses the body into an
 * XyIndexListObject stored in callback.
 */
package com.galvarix.data;

import android.util.Log;

import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.command.Command;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.net.HttpHelper;
import com.galvarix.kingclient.util.UrlSigner;

import java.io.IOException;
import java.util.HashMap;

class IndexListCommand extends Command<XyIndexListObject> {

	private final int type;
	final XyDataManager owner;
	private final Result callback;

	IndexListCommand(XyDataManager owner, Result result,
			CommandCallback listener,int type, Result callback) {
		super(result, listener);
		this.owner = owner;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void execute() throws IOException {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		// offset is 25 here and 10 in the check-in list request; start is 1 in both.
		hashmap.put("offset", "25");
		hashmap.put("start", "1");
		hashmap.put("client", "android");
		// The int is an index into types, so 1 gives 7day; a value outside 0 to 3 throws before
		// the request is made.
		hashmap.put("type", XyDataManager.types[type]);
		hashmap.put("auth_timestamp", System.currentTimeMillis() + "");
		String url = UrlSigner.buildSignedUrl(hashmap,
				"http://appapi.xunyee.cn/person/indexlist");
		Log.v("Command", "WeiboFragment aaaa url:" + url);
		String data= HttpHelper.get(url);
		Log.v("Command", "WeiboFragment aaaa return data:" + data);
		owner.parseJson(callback, data, XyIndexListObject.class);

	}

}

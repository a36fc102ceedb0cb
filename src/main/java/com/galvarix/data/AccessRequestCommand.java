/*
 * Fetches the config response for the given version with a plain GET, logs the URL and body, and
 * has owner.parseJson fill callback with an AccessRequestObject. An IOException from the request
 * or the parser propagates to Command.run, which passes it to reportError.
 */
package com.galvarix.data;

import android.util.Log;

import com.galvarix.data.bean.AccessRequestObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.command.Command;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.net.HttpHelper;

import java.io.IOException;

class AccessRequestCommand extends Command<AccessRequestObject> {

	private final String version;
	final XyDataManager owner;
	private final Result callback;

	AccessRequestCommand(XyDataManager owner, Result result,
			CommandCallback listener, String version, Result callback) {
		super(result, listener);
		this.owner = owner;
		this.version = version;
		this.callback = callback;
	}

	@Override
	public void execute() throws IOException {
		String url = "http://config-host.example/xunyee/config.php?p=android&v="
				+ version;
		Log.v("Command", "AccessRequest aaaa url:" + url);
		String data = HttpHelper.get(url);
		Log.v("Command", "AccessRequest aaaa return data:" + data);
		owner.parseJson(callback, data, AccessRequestObject.class);

	}

}

/*
 * Receives the fetched HTML on the handler's looper thread and renders it in the fragment's web
 * view, using the fetched page's site as the base for relative links. It then installs a client so
 * that tapped links load in the same view.
 */
package com.galvarix.kingclient.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class FetchPageHandler extends Handler
{
	final WebPageFragment pageFragment;

	FetchPageHandler(WebPageFragment webPageFragment)
	{
		this.pageFragment = webPageFragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		String charset = "utf-8";

		Bundle data = msg.getData();
		// This is null when the fetch threw, because no data was set on the message then.
		String result = data.getString("value");
		Log.e("SimpleFragment", "请求结果为-->" + result);

        pageFragment.webView.loadDataWithBaseURL("http://ins.idol001.com/", result, "text/html", charset,
				"http://ins.idol001.com/ins_list/starid_490.html");
        pageFragment.webView.setWebViewClient(new InsPageWebViewClient(this));

	}
}

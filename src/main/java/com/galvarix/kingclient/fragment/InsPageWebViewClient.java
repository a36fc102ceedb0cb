/*
 * Keeps navigation from the rendered fetched page inside the same WebView by loading each
 * requested URL there and reporting the request as handled.
 */
package com.galvarix.kingclient.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InsPageWebViewClient extends WebViewClient
{
	final FetchPageHandler handler;

	InsPageWebViewClient(FetchPageHandler fetchPageHandler)
	{
		this.handler = fetchPageHandler;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);// 使用当前WebView处理跳转
		return true;// true表示此事件在此处被处理，不需要再广播
	}
}

/*
 * Makes links in the licence page open in the same WebView, loading each URL itself and marking
 * the navigation as handled.
 */
package com.galvarix.kingclient.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlWebViewClient extends WebViewClient
{
	final WebPageFragment pageFragment;

	UrlWebViewClient(WebPageFragment webPageFragment)
	{
		this.pageFragment = webPageFragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);// 使用当前WebView处理跳转
		return true;// true表示此事件在此处被处理，不需要再广播
	}
}

/*
 * Help screen that shows a remote help page in a WebView with JavaScript enabled and UTF-8 as the
 * default text encoding. It reports each resume and pause to the analytics agent.
 */
package com.galvarix.kingclient.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvarix.kingclient.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("SetJavaScriptEnabled") public class XunyeeHelperActivity extends ActionBarActivity {
	
    WebView helpWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main);
        helpWebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = helpWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The default encoding applies only when the page does not declare its own charset.
        settings.setDefaultTextEncodingName("UTF-8");
        helpWebView.loadUrl("http://docs.example/help/howtofindid.html");
    }
    
    @Override
	protected void onRestart() {
		super.onRestart();
	}
    
    @Override
    public void onResume() {
        super.onResume();
        // Each onResume is paired with onPause, so the analytics agent sees the start and end of
        // every visit to this screen.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }
}

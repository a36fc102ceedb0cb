/*
 * Base of RankFragment and WebPageFragment. onCreateView inflates one shared layout, keeps its web
 * view and three containers, and turns on JavaScript, UTF-8 text and default caching. It then
 * calls the subclass's initViews and loadContent in that order, and subclasses choose in those
 * hooks which container or web view to show. onAttach keeps the host activity and reports tabIndex
 * to MainActivity, and onResume and onPause report the start and end of a page view under
 * menuItem.
 */
package com.galvarix.kingclient.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvarix.kingclient.MainActivity;
import com.galvarix.kingclient.R;
import com.galvarix.kingclient.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("SetJavaScriptEnabled")
public abstract class PageFragment extends Fragment
{
    protected WebView webView;

    protected Activity activity;

    protected int tabIndex;

    protected String menuItem;

    protected View rcdkContainer, weiboContainer, kingDbContainer;

    public PageFragment(int index)
    {
        tabIndex = index;
        menuItem = AppConfig.getMenuItems(activity).get(index);
    }

    /**
     * LOAD_DEFAULT uses a cached copy when its HTTP headers allow, and the network otherwise.
     */
    private void configureCache()
    {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public void reload()
    {
        // webView exists only after onCreateView, so calls made before then do nothing.
        if(webView != null)
        {
            webView.reload();
        }
    }

    /**
     * Returns true only if it stepped back in the web view's history. False means there was no web
     * view or no history, and the back press is left unhandled here.
     */
    public boolean goBackIfPossible()
    {
        boolean result = false;
        if(webView != null && webView.canGoBack())
        {
            webView.goBack();
            result = true;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        webView = (WebView) rootView.findViewById(R.id.webView);
        rcdkContainer = rootView.findViewById(R.id.rcdk);
        weiboContainer = rootView.findViewById(R.id.weibo_content);
        kingDbContainer = rootView.findViewById(R.id.king_db);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        configureCache();

        initViews();
        loadContent();

        return rootView;
    }

    public abstract void initViews();
    public abstract void loadContent();

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
        // Host activities of other types get no notification.
        if(activity instanceof MainActivity)
        {
            ((MainActivity) activity).onSectionAttached(tabIndex);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // page statistics: page start
        MobclickAgent.onPageStart(menuItem);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // page statistics: page end
        MobclickAgent.onPageEnd(menuItem);
    }
}

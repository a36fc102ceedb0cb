/*
 * A web-based tab that decides in loadContent what to show from its menu title: a fixed page for
 * two titles, a background HTML fetch for a third, the check-in button panel for a fourth, and the
 * licence page for any other title.
 */
package com.galvarix.kingclient.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.galvarix.kingclient.R;
import com.galvarix.kingclient.util.AppConfig;

public class WebPageFragment extends PageFragment
{

    public WebPageFragment(int index)
    {
        super(index);
    }

    /**
     * Made once per fragment, so each call of loadContent for that title starts a new Thread on
     * the same runnable.
     */
    Runnable fetchTask = new FetchPageRunnable(this);

    /**
     * Bound to the looper of the thread that constructs the fragment; FetchPageRunnable sends its
     * result here from the background thread.
     */
    @SuppressLint("HandlerLeak")
    Handler fetchHandler = new FetchPageHandler(this);

    @Override
    public void initViews()
    {
    }

    @Override
    public void loadContent()
    {
        if(menuItem.equals(AppConfig.infoTitle))
        {
            webView.loadUrl("http://kingclient.example/app/");
        }
        else if(menuItem.equals(AppConfig.aboutTitle))
        {
            webView.loadUrl("http://kingclient.example/app/about.html");
        }
        else if(menuItem.equals(AppConfig.instagramTitle))
        {
            new Thread(fetchTask).start();
        }
        else if(menuItem.equals(AppConfig.checkinTitle))
        {
            rcdkContainer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            Button checkin = (Button)rcdkContainer.findViewById(R.id.xybtn);
            checkin.setOnClickListener(new CheckInClickListener(this));
        }
        else
        {
            webView.loadUrl(AppConfig.licenceUrl);
            webView.setWebViewClient(new UrlWebViewClient(this));
        }
    }
}

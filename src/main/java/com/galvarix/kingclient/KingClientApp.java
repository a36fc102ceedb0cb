/*
 * Application object that exposes itself as a static singleton and loads a native library when the
 * class is loaded. At startup it runs AppInitializer and fills AppConfig's title fields from
 * string resources. exit finishes every activity still referenced in its list and then ends the
 * process.
 */
package com.galvarix.kingclient;

import android.app.Activity;
import android.app.Application;

import com.galvarix.kingclient.cache.AppInitializer;
import com.galvarix.kingclient.util.AppConfig;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class KingClientApp extends Application {
    private static KingClientApp instance;
    private List<WeakReference<Activity>> activities = new LinkedList<WeakReference<Activity>>();

    static {
        System.loadLibrary("Constant");
    }

    public static KingClientApp getInstance() {
        return instance;
    }

    public void exit() {
        for (WeakReference<Activity> reference : activities) {
            if (reference.get() != null) {
                reference.get().finish();
            }
        }
        activities.clear();
        System.exit(0);
    }

    @Override
    public void onCreate() {
        // Set before anything else so getInstance returns this object from the moment onCreate
        // begins.
        instance = this;
        super.onCreate();
        AppInitializer.load(this);

        // MainActivity compares menu entries against these titles to choose a fragment and to
        // decide whether to show the page menu, so they must be set before any activity uses them.
        AppConfig.infoTitle = getResources().getString(R.string.title_william_info);
        AppConfig.instagramTitle = getResources().getString(R.string.title_instagram);
        AppConfig.checkinTitle = getResources().getString(R.string.title_checkin);
        AppConfig.kingDataTitle = getResources().getString(R.string.title_kingdata);
        AppConfig.weiboTitle = getResources().getString(R.string.title_weibo);
        AppConfig.aboutTitle = getResources().getString(R.string.title_aboutus);
    }
}

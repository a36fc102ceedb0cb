package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * STAND-IN for the agent of an outside analytics service that the screens report to. The service
 * can't be had here, so each call is only logged.
 */
public class b {
    private static final String TAG = "AnalyticsStandIn";

    /** A screen pauses. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** A screen resumes. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** The app is about to exit. */
    public static void c(Context context) {
        Log.d(TAG, "exit " + context.getClass().getSimpleName());
    }

    /** A page starts. */
    public static void a(String page) {
        Log.d(TAG, "page start " + page);
    }

    /** A page ends. */
    public static void b(String page) {
        Log.d(TAG, "page end " + page);
    }
}

/*
 * Drawer toggle that keeps the standard indicator behaviour and adds two things. It records the
 * first time the user opens the drawer, and it rebuilds the options menu on every open and close.
 * The rebuild lets MainActivity.onCreateOptionsMenu switch between the drawer title and the page
 * title.
 */
package com.galvarix.kingclient;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout,
            int drawerImageRes, int openDrawerContentDescRes,
            int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes,
                closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Drawer events can arrive after the fragment is detached, when getActivity would be null;
        // the early return keeps the rest of the method from using it.
        if (!fragment.isAdded()) {
            return;
        }

        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(fragment.getActivity());
            // Persisting this flag stops NavigationDrawerFragment.setUp from opening the drawer by
            // itself on later launches.
            sp.edit().putBoolean("navigation_drawer_learned", true).commit();
        }

        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (!fragment.isAdded()) {
            return;
        }
        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}

/*
 * Re-syncs the drawer toggle's indicator with the drawer's open or closed state;
 * NavigationDrawerFragment.setUp posts it to the drawer layout.
 */
package com.galvarix.kingclient;

class DrawerSyncRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerSyncRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}

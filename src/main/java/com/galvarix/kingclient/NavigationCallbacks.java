/*
 * Contract through which the drawer fragment tells its host activity which menu position was
 * chosen; onAttach requires the host to implement it.
 */
package com.galvarix.kingclient;

public interface NavigationCallbacks {
    void onSectionSelected(int index);
}

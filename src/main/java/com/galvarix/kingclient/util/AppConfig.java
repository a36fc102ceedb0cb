/*
 * Global static settings: menu titles, flags, check-in days and the list of side-menu entries. The
 * menu list is filled from string resources by buildMenu. getMenuItems builds a default menu only
 * while the list is empty. Later calls to buildMenu or addMenuItem append to that same list.
 */
package com.galvarix.kingclient.util;

import android.content.Context;

import com.galvarix.kingclient.R;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    public static String infoTitle = "";
    public static String instagramTitle = "";
    public static String checkinTitle = "";
    public static String kingDataTitle = "";
    public static String weiboTitle = "";
    public static String aboutTitle = "";
    public static String licenceUrl = "http://app.example/licence.html";
    public static String vipFlag = "N";
    public static boolean checkedIn = false;
    /**
     * Default of 5 days, replaced whenever buildMenu adds the check-in entry.
     */
    public static int checkinDays = 5;

    private static final List<String> menuItems = new ArrayList<String>();

    public static List<String> getMenuItems(Context context) {
        // An empty list is built with every optional flag off, giving info, check-in only if
        // checkedIn is set, Weibo and About.
        if (menuItems == null || menuItems.size() == 0) {
            buildMenu(context, 0, 0, 0);
        }

        return menuItems;
    }

    /**
     * Appends without clearing, so a second call repeats every entry. The order is info, Instagram
     * (flag 1), check-in, king data (flag 1), Weibo, about.
     */
    public static List<String> buildMenu(Context context, int intaFlg, int kingDataFlg, int checkinDay) {
        menuItems.add(context.getString(R.string.title_william_info));
        if (intaFlg == 1)
            menuItems.add(context.getString(R.string.title_instagram));
        if (checkinDay > 0 || checkedIn) {
            // A value of 1 or less falls back to 5: 7 keeps 7, while 1 (or 0 with checkedIn set)
            // gives 5.
            checkinDays = checkinDay > 1 ? checkinDay : 5;
            menuItems.add(context.getString(R.string.title_checkin));
        }
        if (kingDataFlg == 1) {
            menuItems.add(context.getString(R.string.title_kingdata));
        }
        menuItems.add(context.getString(R.string.title_weibo));
        menuItems.add(context.getString(R.string.title_aboutus));
        return menuItems;
    }

    /**
     * Besides appending the entry, this replaces the shared licenceUrl with the given url.
     */
    public static void addMenuItem(String menuName, String url) {
        menuItems.add(menuName);
        licenceUrl = url;
    }
}

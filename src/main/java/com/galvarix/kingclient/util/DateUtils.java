package com.galvarix.kingclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Today as "yyyy-MM-dd", the form the date picker writes and the check-in rows compare.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}

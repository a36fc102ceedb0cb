/*
 * Checks three small utilities: the error logger's daily file, HmacSigner's handling of an unknown
 * algorithm, and how the AppConfig.buildMenu flags choose menu items and check-in days.
 */
package com.galvarix.kingclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvarix.kingclient.KingClientTestBase;
import com.galvarix.kingclient.R;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class AppRulesTest extends KingClientTestBase {

    @Test
    public void loggerErrorAppendsLineToTodaysFile() throws Exception {
        // The nanosecond suffix makes the message unique, so a match on the file's last line
        // proves this call wrote it, after a timestamp, the level e and the tag.
        String message = "check " + System.nanoTime();
        Logger.error("KingClientTest", message);
        List<String> lines = Files.readAllLines(
                new File("/sdcard/kingclient/log", DateUtils.getToday() + "Log.txt").toPath(), StandardCharsets.UTF_8);
        String last = lines.get(lines.size() - 1);
        assertTrue(last, last.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d    e    KingClientTest    .*" + message));
    }

    @Test(expected = IllegalArgumentException.class, timeout = 10000)
    public void signFailsOnAnUnknownAlgorithm() {
        HmacSigner.sign("a=1", "key", "HmacNone");
    }

    @Test
    public void menuFlagsPickItemsAndCheckinDays() {
        // getMenuItems returns the same list that buildMenu fills, so clearing it resets the menu
        // between cases.
        List<String> menu = AppConfig.getMenuItems(app);
        menu.clear();
        AppConfig.buildMenu(app, 0, 0, 1);
        assertEquals(Arrays.asList(app.getString(R.string.title_william_info), app.getString(R.string.title_checkin),
                app.getString(R.string.title_weibo), app.getString(R.string.title_aboutus)), menu);
        assertEquals(5, AppConfig.checkinDays);

        menu.clear();
        AppConfig.buildMenu(app, 0, 0, 0);
        assertEquals(3, menu.size());
        menu.clear();
        // Once checked in, getMenuItems refills the emptied list with the check-in title in second
        // place.
        AppConfig.checkedIn = true;
        AppConfig.getMenuItems(app);
        assertEquals(app.getString(R.string.title_checkin), menu.get(1));
    }
}

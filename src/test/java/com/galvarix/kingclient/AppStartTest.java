package com.galvarix.kingclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvarix.kingclient.util.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

public class AppStartTest extends KingClientTestBase {

    private LoadingActivity launch() {
        AppConfig.getMenuItems(app).clear();
        LoadingActivity.accessResult = null;
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    @Test
    public void launcherAsksConfigServerAndOpensMainWithItsMenu() throws Exception {
        final LoadingActivity loading = launch();
        idleUntil(() -> loading.isFinishing());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(AppConfig.infoTitle, AppConfig.instagramTitle, AppConfig.checkinTitle, AppConfig.kingDataTitle,
                AppConfig.weiboTitle, AppConfig.aboutTitle, "许可协议"), AppConfig.getMenuItems(app));
        assertEquals("http://app.example/extra.html", AppConfig.licenceUrl);
        assertEquals(3, AppConfig.checkinDays);
    }

    @Test
    public void errorReplyKeepsLoadingScreen() throws Exception {
        server.config.setProperty("errNo", "2");
        server.config.setProperty("errMsg", "out of service");
        LoadingActivity loading = launch();
        idleUntil(() -> LoadingActivity.accessResult != null);
        ShadowLooper.idleMainLooper();
        assertEquals("out of service", LoadingActivity.accessResult.getErrMsg());
        assertFalse(loading.isFinishing());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }
}

/*
 * Each test starts the app through Launched and checks what the start leaves behind, how page
 * events and Java-side events cross the bridge, and that destroying the activity reaches ReYun.
 * Results are read from Robolectric shadows: the page's last loaded URL and evaluated script, the
 * permission request, shared preferences, the content views and the per-tag ShadowLog.
 */
package com.ixlelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The start, the page bridge both ways and the exit. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startOpensThePageAsksPermissionsAndCreatesTheAds() {
        Launched app = new Launched();
        assertEquals("file:///android_asset/index.html", app.page.getLastLoadedUrl());
        assertNotNull(app.page.getJavascriptInterface("jsni"));
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(201, request.requestCode);
        assertEquals(Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                Arrays.asList(request.requestedPermissions));
        assertTrue(app.activity.getSharedPreferences("LRegisted", Context.MODE_PRIVATE).getBoolean("registed", false));
        // Child 0 of the content view is the page, so the container at index 1 is the first one
        // the ads added, and it already holds a banner view.
        assertTrue(((ViewGroup) app.content.getChildAt(1)).getChildAt(0) instanceof ATBannerView);
        assertTrue(Launched.log("Tracking").contains("init YOUR_REYUN_APP_KEY channel momoyu"));
    }

    @Test
    public void zhendongVibrates() {
        Launched app = new Launched();
        app.send("zhendong", "{}");
        assertTrue(shadowOf((Vibrator) app.activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void eventsThatAreNotNameAndDataJsonAreDropped() {
        Launched app = new Launched();
        // Not JSON, then no data, then no name: none of these may reach TalkingData as an event.
        app.send("not json");
        app.send("{\"name\":\"levelEnd\"}");
        app.send("{\"data\":{}}");
        assertTrue(Launched.log("TalkingDataGA").stream().noneMatch(m -> m.startsWith("event")));
    }

    @Test
    public void java2JsEventRunsTheRewardCallbacksOrTheScriptGiven() {
        Launched app = new Launched();
        // Called from the test's main thread without idling, so the script has already run when
        // the call returns. The two known names map to callbacks under the window.android prefix
        // that MainActivity gave Jsni.init, and any other string runs as given.
        Jsni.java2JsEvent("playADSuccess");
        assertEquals("window.android.videoRewardCb()", app.pageRan());
        Jsni.java2JsEvent("playADFailed");
        assertEquals("window.android.videoFailCb()", app.pageRan());
        Jsni.java2JsEvent("document.title = 'x'");
        assertEquals("document.title = 'x'", app.pageRan());
    }

    @Test
    public void destroyEndsTheReYunSession() {
        Launched app = new Launched();
        app.controller.destroy();
        assertTrue(Launched.log("Tracking").contains("exit"));
    }
}

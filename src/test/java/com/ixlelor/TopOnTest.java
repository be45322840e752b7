/*
 * Drives TopOn's banner, interstitial, reward and splash ads through page events, then checks the
 * views, ReYun's Tracking log and the page's callbacks. ATSDK.setLoadErrorCode makes every load
 * fail with the given code. A test sets it before launching to fail the loads made at start, or
 * later to fail only the loads that follow.
 */
package com.ixlelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.bwyxa.mmsx.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TopOn ads, driven through the page bridge of the started app. */
@RunWith(RobolectricTestRunner.class)
public class TopOnTest {
    /**
     * The load error code is static in ATSDK and would otherwise carry into the next test.
     */
    @After
    public void loadsFillAgain() {
        ATSDK.setLoadErrorCode(null);
    }

    @Test
    public void bannerShowsHidesAndComesBack() {
        Launched app = new Launched();
        View banner = ((ViewGroup) app.content.getChildAt(1)).getChildAt(0);
        app.send("showBanner", "{}");
        assertTrue(banner.isShown());
        app.send("closeBanner", "{}");
        assertFalse(banner.isShown());
        app.send("showBanner", "{}");
        assertTrue(banner.isShown());
    }

    @Test
    public void chaPingShowsTheInterstitialAndLoadsAnotherAfterClose() {
        Launched app = new Launched();
        app.send("showChaPing", "{}");
        app.send("showChaPing", "{}");
        // ATInterstitial shows only a ready ad and clears ready on show, so a second report proves
        // that a new load followed the close of the first.
        assertEquals(2, Collections.frequency(Launched.log("Tracking"), "adShow stand-in YOUR_INTERSTITIAL_PLACEMENT_ID 1"));
    }

    @Test
    public void rewardVideoEndsInTheRewardCallback() {
        Launched app = new Launched();
        app.send("showvideoAD", "{}");
        assertEquals("window.android.videoRewardCb()", app.pageRan());
    }

    @Test
    public void failedRewardLoadEndsInTheFailCallbackBut4004CountsAsSuccess() {
        ATSDK.setLoadErrorCode("2001");
        Launched app = new Launched();
        app.send("showvideoAD", "{}");
        assertEquals("window.android.videoFailCb()", app.pageRan());
        // With 4004 the load still fails, yet the page gets the reward callback.
        ATSDK.setLoadErrorCode("4004");
        app.send("showvideoAD", "{}");
        assertEquals("window.android.videoRewardCb()", app.pageRan());
    }

    @Test
    public void rewardAskedForBeforeItsAdLoadedPlaysOnceLoaded() {
        ATSDK.setLoadErrorCode("2001");
        Launched app = new Launched();
        // The reward ad failed to load at start; once loads fill again, the request still ends in
        // the reward after an ad has loaded.
        ATSDK.setLoadErrorCode(null);
        app.send("showvideoAD", "{}");
        assertEquals("window.android.videoRewardCb()", app.pageRan());
    }

    @Test
    public void shownAndClickedAdsAreReportedToReYun() {
        Launched app = new Launched();
        ((ViewGroup) ((ViewGroup) app.content.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
        app.send("showvideoAD", "{}");
        assertTrue(Launched.log("Tracking").containsAll(Arrays.asList(
                "adShow stand-in YOUR_BANNER_PLACEMENT_ID 1", "adClick stand-in YOUR_BANNER_PLACEMENT_ID",
                "adShow stand-in YOUR_SPLASH_PLACEMENT_ID 1", "adShow stand-in YOUR_REWARD_PLACEMENT_ID 1")));
    }

    @Test
    public void splashGoesWhenDismissedWhenTappedAndWhenThereIsNoAd() {
        Launched dismissed = new Launched();
        // The splash container follows the page and the banner container. Its two children are the
        // ad, put at index 0, and the container's own toponTextView above it.
        ViewGroup splash = (ViewGroup) dismissed.content.getChildAt(2);
        assertEquals(2, splash.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.COUNTDOWN_MILLIS));
        assertNull(splash.getParent());

        Launched tapped = new Launched();
        tapped.activity.findViewById(R.id.toponTextView).performClick();
        // Tapping toponTextView removes the splash at once, leaving only the page and the banner
        // container.
        assertEquals(2, tapped.content.getChildCount());

        // With no ad to show, the splash container is gone by the end of the start.
        ATSDK.setLoadErrorCode("3001");
        assertEquals(2, new Launched().content.getChildCount());
    }

    @Test
    public void aSplashShownAgainAfterOneWentCanBeClosedToo() {
        Launched app = new Launched();
        // A second TopOn on the same activity adds its own containers, so the splash it shows
        // again is the last child of the content view.
        TopOn topOn = new TopOn(app.activity);
        Launched.idle();
        topOn.hideSplashAd();
        topOn.showSplashAd();
        Launched.idle();
        ViewGroup splash = (ViewGroup) app.content.getChildAt(app.content.getChildCount() - 1);
        assertEquals(2, splash.getChildCount());
        splash.findViewById(R.id.toponTextView).performClick();
        assertNull(splash.getParent());
    }
}

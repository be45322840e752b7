/*
 * Drives a CsjAd built directly on the started app's activity and checks its splash, banner,
 * full-screen video, interstitial and reward ads. The checks read the content views, the TTAdSdk
 * log, the latest dialog and the page's last script.
 */
package com.ixlelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The CSJ ads, on a CsjAd made for the started app, as Jsni makes it on the csj channel. */
@RunWith(RobolectricTestRunner.class)
public class CsjAdTest {
    private final Launched app = new Launched();
    /**
     * Taken before CsjAd is built, so before and before + 1 index the two containers it adds.
     * JUnit builds a fresh instance, and so a fresh app, for each test.
     */
    private final int before = app.content.getChildCount();
    private final CsjAd csjAd = new CsjAd(app.activity);
    /** CsjAd adds its banner container, then its splash container. */
    private final ViewGroup banners = (ViewGroup) app.content.getChildAt(before);
    private final ViewGroup splash = (ViewGroup) app.content.getChildAt(before + 1);

    @Test
    public void splashShowsGoesAtItsTimeOverAndShowsAgain() {
        Launched.idle();
        assertEquals(1, splash.getChildCount());
        // Runs the clock to the end of the splash countdown, after which the dismissed splash's
        // container is off the screen. Showing again puts a new container at the same index.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.COUNTDOWN_MILLIS));
        assertNull(splash.getParent());
        csjAd.showSplashAd();
        Launched.idle();
        assertTrue(((ViewGroup) app.content.getChildAt(before + 1)).getChildAt(0).isShown());
    }

    @Test
    public void bannerShowsHidesAndComesBack() {
        csjAd.showBannerAd();
        Launched.idle();
        View banner = banners.getChildAt(0);
        // Hiding detaches the banner, and showing again reattaches the very same view without a
        // new load.
        csjAd.hideBannerAd();
        assertEquals(0, banners.getChildCount());
        csjAd.showBannerAd();
        assertSame(banner, banners.getChildAt(0));
    }

    @Test
    public void fullScreenVideoAndInterstitialShow() {
        // Idling first lets the full-screen video finish loading before it is asked to show.
        Launched.idle();
        csjAd.showFullScreenVideoAd();
        Launched.idle();
        assertTrue(Launched.log("TTAdSdk").contains("show full-screen video YOUR_FULLSCREEN_CODE_ID"));
        csjAd.showInterstitialAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardEndsInTheRewardCallback() {
        csjAd.showRewardAd();
        Launched.idle();
        assertEquals("window.android.videoRewardCb()", app.pageRan());
    }
}

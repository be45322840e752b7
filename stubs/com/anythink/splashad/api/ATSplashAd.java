// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: no network, every
// request fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** Loads when asked; once shown, it dismisses itself when its countdown ends. */
public class ATSplashAd {
    public static final long COUNTDOWN_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load(handler, listener::onAdLoaded, listener::onNoAdError);
    }

    /** No default configuration is kept here, so there is none to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Object defaultConfig) {
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo(placementId);
        View ad = ATSDK.placeholder(activity, 0xFFE65100);
        ad.setOnClickListener(v -> listener.onAdClick(info));
        // Under the container's own views, such as its close button.
        container.addView(ad, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> listener.onAdShow(info));
        handler.postDelayed(() -> listener.onAdDismiss(info, null), COUNTDOWN_MILLIS);
    }

    /** Drops whatever the ad still had to report. */
    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}

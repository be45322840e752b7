// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: no network, every
// request fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** A loaded ad is shown once; show reports it shown, then closed. */
public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        ATSDK.load(handler, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, listener::onInterstitialAdLoadFail);
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}

// Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: no network, every load
// fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Its view counts down from the moment it is taken, then reports the time over. */
public class TTSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;
    private static final int INTERACTION_BROWSER = 2;
    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        View view = TTAdSdk.placeholder(context, 0xFFE65100);
        view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_BROWSER));
        TTAdSdk.post(() -> listener.onAdShow(view, INTERACTION_BROWSER), 0);
        TTAdSdk.post(() -> listener.onAdTimeOver(), COUNTDOWN_MILLIS);
        return view;
    }
}

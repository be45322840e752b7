// Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: no network, every load
// fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load posts to the main looper and then reports success with new placeholder ads, so onError
 * and onTimeout are never called, unlike the real SDK, whose network loads can fail.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 0xFF1565C0);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 0xFF2E7D32);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, int color) {
        TTAdSdk.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) ads.add(new TTNativeExpressAd(context, slot, color));
            listener.onNativeExpressAdLoad(ads);
        }, 0);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        }, 0);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.post(() -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
            listener.onFullScreenVideoCached();
        }, 0);
    }

    /** Every load fills at once, well within the timeout. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        // timeoutMillis is ignored here; the splash ad always loads.
        TTAdSdk.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)), 0);
    }
}

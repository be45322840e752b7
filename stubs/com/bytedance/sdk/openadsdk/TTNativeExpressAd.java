// Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: no network, every load
// fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A banner or interstitial that renders to a view of its own. */
public class TTNativeExpressAd {
    /** Opens a page when clicked; 4 would be an app download, which the stand-in offers none of. */
    private static final int INTERACTION_BROWSER = 2;
    private final Context context;
    private final AdSlot slot;
    private final int color;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        this.context = context;
        this.slot = slot;
        this.color = color;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdSdk.post(() -> {
            view = TTAdSdk.placeholder(context, color);
            view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_BROWSER));
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        }, 0);
    }

    /** There is one creative, so nothing slides. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    /** The placeholder offers no dislike menu. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Shows the rendered interstitial over the activity until the user closes it. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        TTAdSdk.post(() -> listener.onAdShow(view, INTERACTION_BROWSER), 0);
    }
}

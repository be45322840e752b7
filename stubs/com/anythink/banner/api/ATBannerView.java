// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: no network, every
// request fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** Shows each banner it loads inside itself, in place of the one before. */
public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load(handler, () -> {
            ATAdInfo info = new ATAdInfo(placementId);
            View ad = ATSDK.placeholder(getContext(), 0xFF1565C0);
            ad.setOnClickListener(v -> listener.onBannerClicked(info));
            removeAllViews();
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (50 * getResources().getDisplayMetrics().density)));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        }, listener::onBannerFailed);
    }
}

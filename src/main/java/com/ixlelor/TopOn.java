/*
 * Wraps the AnyThink ad SDK for one Activity. The constructor initializes the SDK, attaches a
 * bottom-aligned container and starts loading banner, interstitial, rewarded and splash ads. Each
 * ad type has an init method that creates its ad object and listener the first time, then either
 * shows a ready ad or requests a load; each show method just calls init with autoShow true.
 * Listener callbacks report shows and clicks to ReYunTracking, and rewarded outcomes go out
 * through Jsni.java2JsEvent as "playADSuccess" or "playADFailed". Full-screen video calls are
 * routed to the interstitial methods.
 */
package com.ixlelor;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.bwyxa.mmsx.R;

public class TopOn {
    /**
     * Host activity, used as the SDK context, as the parent for added content views and as the
     * target of every show call.
     */
    private Activity activity;
    private final String TAG = "TopOn";
    private final String appId = "YOUR_TOPON_APP_ID";
    private final String appKey = "YOUR_TOPON_APP_KEY";
    private final String appName = "末世求生日记";
    private final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    private final String interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private final String rewardId = "YOUR_REWARD_PLACEMENT_ID";
    private final String splashId = "YOUR_SPLASH_PLACEMENT_ID";
    private final String fullScreenId = "";
    private final boolean countDownSplash = false;

    /**
     * Screen width and height in pixels, set once in the constructor from the default display.
     */
    private int expressViewWidth, expressViewHeight;

    /**
     * Full-width, bottom-centered container layered over the activity content; the banner view is
     * added into it.
     */
    private FrameLayout mExpressContainer;
    private ATBannerView mBannerView;
    private ATInterstitial mInterstitialAd;
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Pending show request for a rewarded ad that was not ready when asked for; set by
     * initRewardAd and cleared just before the delayed show.
     */
    private boolean rewardAutoShow = false;
    /**
     * Set by onReward and consumed on close, so "playADSuccess" is sent once per granted reward,
     * and only after the ad has closed.
     */
    private boolean rewardWhenClose = false;

    private View splashView, bannerView;
    private ATSplashAd splashAd;
    /**
     * Overlay that holds the splash ad; non-null only between initSplashAd and hideSplashAd.
     */
    private FrameLayout mSplashContainer;

    /**
     * Order matters: the SDK is initialized before any ad object is built, and the bottom
     * container is attached before initBannerAd adds the banner into it.
     */
    public TopOn(Activity a) {
        activity = a;

    // parameter 1: application context.
    // parameter 2: your AppId
    // parameter 3: your AppKey
        ATSDK.init(activity, appId, appKey);

        ATSDK.setNetworkLogDebug(true);

        // Get the expressViewWidth/expressViewHeight here from your personal calculation
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;

        // Created here, before any ad, because initBannerAd and the banner callbacks expect it to
        // exist.
        mExpressContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // addContentView layers the container on top of the existing content instead of replacing
        // it, so the game view stays underneath.
        activity.addContentView(mExpressContainer, params);

        // Only the splash is started with autoShow true, so it appears as soon as it loads; the
        // other three are just loaded in advance.
        initBannerAd(false);
        initInterstitialAd(false);
        initRewardAd(false);
        initSplashAd(true);
    }

    /**
     * The banner view and its listener are built on the first call only; every call, including the
     * first, then requests a load.
     */
    public void initBannerAd(final boolean autoShow) {
        if (mBannerView == null) {
            mBannerView = new ATBannerView(activity);

            // replace with your placement id.
            mBannerView.setPlacementId(bannerId);
            mExpressContainer.addView(mBannerView);

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();

            // Width is the full display width from the resources' metrics; height follows the ad
            // content.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dm.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
            mBannerView.setLayoutParams(layoutParams);

            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i(TAG, "onBannerLoaded:");
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }

                @Override
                public void onBannerShow(ATAdInfo entity) {
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                }

                @Override
                public void onBannerClose(ATAdInfo entity) {
                    // Checking the parent lets a repeated close pass without error; after removal
                    // mBannerView still holds the view, but it is no longer in mExpressContainer.
                    if(mBannerView != null && mBannerView.getParent() != null){
                        ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
                    }
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }

            });
        }

        // Runs on every call, so each showBannerAd also asks for a fresh ad.
        mBannerView.loadAd(); // load or cache ad
    }

    /**
     * Relies on the constructor having created mBannerView; makes the view visible, then reloads
     * through initBannerAd.
     */
    public void showBannerAd() {
        mBannerView.setVisibility(View.VISIBLE);
        initBannerAd(true);
    }

    public void hideBannerAd() {
        // Only hides the view; the view and its loaded ad are kept, so showBannerAd can reveal it
        // again.
        mBannerView.setVisibility(View.GONE);
    }

    /**
     * When autoShow is true and an ad is ready it is shown at once. When none is ready a load
     * starts, but nothing shows the ad once that load finishes, so the caller has to ask again.
     */
    public void initInterstitialAd(final boolean autoShow) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, interstitialId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                    Log.v(null, "ReYunTracking.setAdShow");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    // Reloads after each close, so the next showInterstitialAd usually finds a
                    // ready ad.
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    Log.v(null, "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }
            });
        }
        if (mInterstitialAd.isAdReady()) {
            if (autoShow) mInterstitialAd.show(activity);
            else {
                Log.v(TAG, "ad is ready");
            }
        } else {
            mInterstitialAd.load();
            Log.v(TAG, "mInterstitialAd is NOT ready");
        }
    }

    public void showInterstitialAd() {
        initInterstitialAd(true);
    }

    public void hideFullScreenVideoAd() {

    }

    /**
     * Same create-once pattern as the interstitial. A show request that arrives while no ad is
     * ready is remembered in rewardAutoShow and carried out when the load finishes.
     */
    public void initRewardAd(final boolean autoShow) {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // show the ad that was requested before it had finished loading
                    if (rewardAutoShow) {
                        rewardAutoShow = false;
                        showRewardAd();
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.i(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    // Error code "4004" is sent to the script as success, and any other code as
                    // failure. Every load failure sends one of these events, including a failure
                    // of the preload started by the constructor, when no show was requested.
                    if(adError.getCode().equals("4004")) Jsni.java2JsEvent("playADSuccess");
                    else Jsni.java2JsEvent("playADFailed");
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                    Log.i(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                    Jsni.java2JsEvent("playADFailed");
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    // Reloads first so the next request can be served; closing without a prior
                    // onReward sends no event at all.
                    mRewardVideoAd.load();
                    if(rewardWhenClose){
                        rewardWhenClose = false;
                        Jsni.java2JsEvent("playADSuccess");
                    }
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    // Only records the reward; the success event waits for
                    // onRewardedVideoAdClosed.
                    rewardWhenClose = true;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }
            });
        }
        if (mRewardVideoAd.isAdReady()) {
            if (autoShow) mRewardVideoAd.show(activity);
            else {
                Log.v(TAG, "ad is ready");
            }
        } else {
            mRewardVideoAd.load();
            // A preload call passes false and clears any pending request, while a show call arms
            // it. Example: showRewardAd with nothing ready starts a load and sets the flag;
            // onRewardedVideoAdLoaded then clears it and calls showRewardAd again, and now
            // isAdReady is true, so the ad shows.
            rewardAutoShow = autoShow;
        }
    }

    public void showRewardAd() {
        initRewardAd(true);
    }

    public void hideRewardAd() {

    }

    /**
     * Does nothing while splashAd is set. After hideSplashAd clears splashAd and the container,
     * the next call builds both again and loads a new ad.
     */
    public void initSplashAd(final boolean autoShow) {
        if (splashAd == null) {
            // The container is inflated and attached once per splash; hideSplashAd takes it down.
            if (mSplashContainer == null) {
                mSplashContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.topon_splash,null);
                // The text view in the splash layout works as a manual close: tapping it tears the
                // splash down through hideSplashAd.
                mSplashContainer.findViewById(R.id.toponTextView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideSplashAd();
                    }
                });
                // Fills the whole content area, so the splash covers the game until it is hidden.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
                activity.addContentView(mSplashContainer, params);
            }
            // replace with your placement id here.
            splashAd = new ATSplashAd(activity, splashId, new ATSplashAdListener() {
                @Override
                public void onAdLoaded() {
                    // autoShow is captured when the ad is created. With false the loaded ad stays
                    // in splashAd unshown, and a later showSplashAd returns early because splashAd
                    // is already set.
                    if(autoShow) {
                        splashAd.show(activity, mSplashContainer);
                    }
                }

                @Override
                public void onNoAdError(AdError adError) {
                    // With no ad to show, the overlay is removed at once so it does not keep
                    // covering the game.
                    hideSplashAd();
                }

                @Override
                public void onAdShow(ATAdInfo entity) {
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                }

                @Override
                public void onAdClick(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }

                @Override
                public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
                    // Dismissal goes through the same teardown as a tap on the text view or a load
                    // failure.
                    hideSplashAd();
                }

            });

            ATSplashAd.checkSplashDefaultConfigList(activity, splashId, null);
            splashAd.loadAd();
        }
    }

    public void showSplashAd(){
        initSplashAd(true);
    }

    /**
     * Both fields are checked for null and then set to null, so a repeated call finds nothing left
     * and does nothing.
     */
    public void hideSplashAd(){
        if(mSplashContainer != null){
            // Empties the container and takes it off the activity; the next initSplashAd
            // inflates a new one, with its own toponTextView.
            mSplashContainer.removeAllViews();
            ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
            mSplashContainer = null;
        }

        if(splashAd != null){
            // Frees the SDK's splash object before the reference is dropped; a new one is built
            // only by the next initSplashAd.
            splashAd.onDestory();
            splashAd = null;
        }
    }

    /**
     * Full-screen video shares the interstitial object and placement, so its load and ready state
     * are the interstitial's.
     */
    public void initFullScreenVideoAd(boolean autoShow){
        initInterstitialAd(autoShow);
    }

    /**
     * Same routing as initFullScreenVideoAd: a ready interstitial is shown, otherwise a load
     * starts.
     */
    public void showFullScreenVideoAd(){
        showInterstitialAd();
    }
}

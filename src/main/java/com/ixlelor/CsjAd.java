/*
 * Wraps the ad SDK for one Activity. The constructor starts the SDK, measures the screen and
 * attaches a bottom-anchored banner container. It then preloads banner, interstitial and reward
 * ads, and requests a splash ad that appears as soon as it loads. Each init method requests an ad
 * and keeps the result in a field. Each show method uses a ready ad or view if there is one;
 * otherwise it calls init with true, so the ad shows once it arrives. Banner and interstitial ads
 * must render before showing, and bindAdListener's render callback finishes those deferred shows.
 * Reward video outcomes go back to script through Jsni.java2JsEvent.
 */
package com.ixlelor;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

public class CsjAd {
    private Activity activity;
    private final String appId = "YOUR_CSJ_APP_ID";
    private final String appName = "火柴人逃亡日记";

    /**
     * Ad slot code ids, one per ad kind; each init method passes its own id to AdSlot.setCodeId.
     */
    private final String bannerId = "YOUR_BANNER_CODE_ID";
    private final String interstitialId = "YOUR_INTERSTITIAL_CODE_ID";
    private final String rewardId = "YOUR_REWARD_CODE_ID";
    private final String splashId = "YOUR_SPLASH_CODE_ID";
    private final String fullScreenId = "YOUR_FULLSCREEN_CODE_ID";

    private TTAdNative mTTAdNative;

    /**
     * Full display size in pixels, measured once in the constructor; every screen-relative AdSlot
     * size below is derived from these two values.
     */
    private int expressViewWidth;
    private int expressViewHeight;

    /**
     * Overlay that holds only the banner view, pinned bottom-centre; showBannerAd and hideBannerAd
     * work by swapping its children.
     */
    private FrameLayout mExpressContainer;

    private TTNativeExpressAd mTTAdBanner;
    private View bannerView;

    /**
     * Full-screen overlay for the splash view, created lazily by initSplashAd and detached again
     * by hideSplashAd.
     */
    private FrameLayout mSplashContainer;
    private View splashView;

    private TTNativeExpressAd mTTAdInterstitial;

    protected int sw, sh;

    private TTRewardVideoAd mttRewardVideoAd;

    private TTFullScreenVideoAd mttFullVideoAd;

    /**
     * The SDK must be initialised before createAdNative, and the banner container must be attached
     * before any banner load can call back into it.
     */
    public CsjAd(Activity _activity){
        activity = _activity;

        // Starts the SDK with this app's id and name; the TTAdNative created just below issues
        // every ad request in this class.
        TTAdSdk.init(_activity, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true)
                .directDownloadNetworkType(4) //允许直接下载的网络状态
                .supportMultiProcess(true) //是否支持多进程，true支持
                .asyncInit(true)
                .build());

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(_activity);

        // Reads the default display's pixel size; the ad request sizes are all scaled from it.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;

        mExpressContainer = new FrameLayout(activity);
        // Full width and content height with bottom gravity keep the banner along the screen's
        // lower edge; addContentView lays it over the existing content instead of replacing it.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        _activity.addContentView(mExpressContainer, flp);

        // Preloads pass false so nothing appears yet; only the splash request passes true, so it
        // shows as soon as it loads.
        initBannerAd(false);
        initInterstitialAd(false);
        initRewardAd(false);
        initSplashAd(true);
    }

    public void initBannerAd(boolean _needShow){
        // Clearing the cached view makes showBannerAd treat the banner as not ready until a new
        // render succeeds.
        bannerView = null;

        // Asks for a banner half the screen wide and one twentieth as tall, e.g. 1080x2340 gives
        // 540 by 117 (integer 2340/20). Up to three ads are requested but only the first is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth * 0.5f, expressViewHeight / 20)
                .setImageAcceptedSize(expressViewWidth / 2, expressViewHeight / 20)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code,String message) {
                Log.v("CsjAd", "load error : " + code + ", " + message);
                // A failed load also empties the container, so any banner that was showing
                // disappears.
                mExpressContainer.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves mTTAdBanner and bannerView unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                mTTAdBanner = ads.get(0);
                //设置广告轮播时间
                mTTAdBanner.setSlideIntervalTime(10 * 1000);
                // The rendered view reaches bindAdListener's onRenderSuccess, which shows it only
                // when _needShow was true.
                mTTAdBanner.render();
                bindAdListener(mTTAdBanner, "banner", _needShow);
            }
        });
    }

    public void showBannerAd(){
        if(bannerView != null){
            // A view still attached is left alone; a detached one (after hideBannerAd) is put back
            // without a new request.
            if(bannerView.getParent() == null) {
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(bannerView);
            }
        }else{
            // No view yet: request a banner and have it shown once it renders.
            initBannerAd(true);
        }
    }

    public void hideBannerAd(){
        // Detaches the banner; showBannerAd adds bannerView back.
        mExpressContainer.removeAllViews();
    }

    public void initInterstitialAd(boolean _needShow){
        // Cleared first so a showInterstitialAd call made during the load requests its own ad
        // instead of using the old one.
        mTTAdInterstitial = null;

        // Square slot half the screen width on each side, e.g. 1080 wide gives 540 by 540.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interstitialId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth * 0.5f, expressViewWidth * 0.5f)
                .setImageAcceptedSize(expressViewWidth / 2, expressViewWidth / 2)
                .build();

        //加载广告
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("CsjAd", "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAdInterstitial = ads.get(0);
                // The listener is bound before render so onRenderSuccess can call
                // showInterstitialAd. That call finds mTTAdInterstitial already set and shows it.
                bindAdListener(mTTAdInterstitial, "interstitial", _needShow);
                mTTAdInterstitial.render();
            }
        });
    }

    public void showInterstitialAd(){
        if(mTTAdInterstitial != null) {
            //展示广告
            mTTAdInterstitial.showInteractionExpressAd(activity);
            // Each loaded interstitial is shown once; clearing the field makes the next call load
            // a fresh one.
            mTTAdInterstitial = null;
        }else{
            initInterstitialAd(true);
        }
    }

    public void hideInterstitialAd(){
        Log.v(null, "hideInterstitialAd is not done");
    }

    public void initRewardAd(boolean _needShow){
        // Full-screen reward slot with a fixed reward of one named "reward" and an empty user id.
        mttRewardVideoAd = null;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(expressViewWidth, expressViewHeight)
                .setRewardName("reward") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(2)
                .setMediaExtra("")

                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Load failures are reported to script only when a show was requested; preload
                // failures stay silent.
                if(_needShow) Jsni.java2JsEvent("playADFailed");
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                mttRewardVideoAd = ad;

                // Each outcome that ends playback clears mttRewardVideoAd, so the next
                // showRewardAd loads a new video instead of replaying this one.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // Success is reported on video completion; onRewardVerify is not used to
                        // decide the reward.
                        Jsni.java2JsEvent("playADSuccess");
                        mttRewardVideoAd = null;
                    }

                    @Override
                    public void onVideoError() {
                        Jsni.java2JsEvent("playADFailed");
                        mttRewardVideoAd = null;
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        mttRewardVideoAd = null;
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                // Finishes a deferred show from showRewardAd when no ad was ready.
                if(_needShow) {
                    showRewardAd();
                }
            }

        });
    }

    public void showRewardAd(){
        // Unlike the interstitial path, the field is not cleared here; the interaction callbacks
        // above clear it when the video ends, fails or closes.
        if(mttRewardVideoAd != null) {
            //展示广告，并传入广告展示的Activity
            mttRewardVideoAd.showRewardVideoAd(activity);
        }else{
            initRewardAd(true);
        }
    }

    public void hideRewardAd(){
        Log.v(null, "hideRewardAd is not done");
    }

    public void initSplashAd(boolean _needShow){
        // Dropping the old view makes showSplashAd wait for this request's result.
        splashView = null;

        // 开屏广告容器在代码里创建并加到界面上
        if (mSplashContainer == null || mSplashContainer.getParent() == null) {
            // Rebuilt whenever hideSplashAd has detached the previous container, so each splash
            // request gets a full-screen overlay attached to the activity.
            mSplashContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.gravity = Gravity.CENTER;
            activity.addContentView(mSplashContainer, layoutParams);
        }
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();

        // Error and timeout both call hideSplashAd, so a splash that never loads does not leave
        // the overlay covering the game.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("CsjAd", message);
                hideSplashAd();
            }

            @Override
            public void onTimeout() {
                hideSplashAd();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("CsjAd", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                //获取SplashView
                splashView = ad.getSplashView();
                // The view is shown before the interaction listener is set; skip and countdown end
                // both close the overlay through hideSplashAd.
                if(_needShow) {
                    showSplashAd();
                }
                // 设置开屏广告互动监听回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        hideSplashAd();
                    }

                    @Override
                    public void onAdTimeOver() {
                        hideSplashAd();
                    }
                });

            }
        }, 3000);
    }

    public void showSplashAd(){
        if(splashView != null){
            // Clearing first keeps only one splash view in the container.
            mSplashContainer.removeAllViews();
            mSplashContainer.addView(splashView);
        }else{
            // After hideSplashAd the view is null, so this path loads again and initSplashAd
            // reattaches a new container.
            initSplashAd(true);
        }
    }

    public void hideSplashAd(){
        // This detaches the whole container from its parent. The mSplashContainer field keeps its
        // reference, and the next initSplashAd attaches a new container.
        splashView = null;

        if (mSplashContainer != null) {
            ViewGroup parent = (ViewGroup)mSplashContainer.getParent();
            if (parent != null) {
                parent.removeView(mSplashContainer);
            }
        }
    }


    /**
     * Unlike the other init methods, this one does not clear its field first and uses a fixed 1080
     * by 1920 image size instead of the measured screen.
     */
    public void initFullScreenVideoAd(boolean _needShow){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(fullScreenId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(2)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("CsjAd", message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                // All interaction callbacks are empty, so full-screen video results are not
                // reported to script.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                if(_needShow) {
                    showFullScreenVideoAd();
                }
            }
            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public void showFullScreenVideoAd(){
        if(mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(activity);
            // Each loaded video is shown once; the next call loads a new one.
            mttFullVideoAd = null;
        }else{
            initFullScreenVideoAd(true);
        }
    }

    public void hideFullScreenVideoAd(){
    }

    /**
     * adType decides what a successful render does: "banner" stores the view and attaches it, and
     * "interstitial" shows the ad. With _needShow false, a render stores nothing.
     */
    private void bindAdListener(TTNativeExpressAd ad, final String adType, final boolean _needShow) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.v("CsjAd", "onRenderFail : " + code + ", " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(_needShow) {
                    if (adType.equals("banner")) {
                        // bannerView is set only here, so a banner preloaded with false leaves it
                        // null, and the first showBannerAd issues a new request.
                        bannerView = view;
                        showBannerAd();
                    } else if (adType.equals("interstitial")) {
                        showInterstitialAd();
                    }
                }
            }
        });
        //dislike设置
        if(adType.equals("banner")){
            // Only banners get the dislike callback.
            bindDislike(ad, false);
        }
        //可选，下载监听设置
        if (ad.getInteractionType() != 4){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Every callback is empty, so choosing a dislike reason does not itself remove the banner
        // from the container.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }

}

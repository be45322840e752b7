package com.ixlelor;

import android.content.Context;

import com.reyun.tracking.sdk.Tracking;

/**
 * Starts ReYun's tracking and reports the ads shown and clicked, and the end of the session.
 */
public class ReYunTracking {
    private static final String appKey = "YOUR_REYUN_APP_KEY";

    public ReYunTracking(Context context, String channel){
        Tracking.init(context.getApplicationContext(), appKey, channel);
    }

    public static void setAdShow(String adSourceId, String placementId, String success){
        Tracking.setAdShow(adSourceId, placementId, success);
    }

    public static void setAdClick(String adSourceId, String placementId){
        Tracking.setAdClick(adSourceId, placementId);
    }

    public static void exitApp(){
        Tracking.exitSdk();
    }
}

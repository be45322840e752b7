// Stand-in for ReYun's tracking SDK, which no registry here serves. It sends nothing: what it is
// given goes to the log under the tag "Tracking", in the place of its server.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";

    public static void init(Context context, String appKey, String channelId) {
        Log.i(TAG, "init " + appKey + " channel " + channelId);
    }

    public static void setAdShow(String adPlatform, String adId, String success) {
        Log.i(TAG, "adShow " + adPlatform + " " + adId + " " + success);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i(TAG, "adClick " + adPlatform + " " + adId);
    }

    public static void exitSdk() {
        Log.i(TAG, "exit");
    }
}

// Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: no network, every load
// fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i(TAG, "init " + config.appId + " " + config.appName);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** An ad's creative: a solid box with the word "Ad". */
    static View placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}

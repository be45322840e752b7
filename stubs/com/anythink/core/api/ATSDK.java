// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: no network, every
// request fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

public class ATSDK {
    private static String loadErrorCode;

    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId);
    }

    /** Nothing goes over a network here, so there is no network log to turn on. */
    public static void setNetworkLogDebug(boolean debug) {
    }

    /** For tests: every load fails with this code until it is set back to null. */
    public static void setLoadErrorCode(String code) {
        loadErrorCode = code;
    }

    /** Answers a load on the handler's looper: filled, or failed while a load error is set. */
    public static void load(Handler handler, Runnable filled, Consumer<AdError> failed) {
        handler.post(() -> {
            if (loadErrorCode == null) filled.run();
            else failed.accept(new AdError(loadErrorCode, "load failed"));
        });
    }

    /** The ad's creative: a solid box with the word "Ad". */
    public static View placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}

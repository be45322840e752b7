// Stand-in for TalkingData's game analytics SDK, which no registry here serves. It sends nothing:
// what it is given goes to the log under the tag "TalkingDataGA", in the place of its server.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    private static final String TAG = "TalkingDataGA";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " channel " + channelId + " device " + getDeviceId(context));
    }

    /** Made on the first call and kept in the app's prefs from then on. */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("TalkingDataGA", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", id).commit();
        }
        return id;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.i(TAG, "event " + eventId + " " + eventData);
    }
}

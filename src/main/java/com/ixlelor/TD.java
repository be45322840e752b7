package com.ixlelor;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataGA;

import org.json.JSONObject;

/**
 * Starts TalkingData game analytics and sends the page's custom events to it.
 */
public class TD {
    private static final String appId = "YOUR_TALKINGDATA_APP_KEY";

    public TD(Context context, String channel){
        TalkingDataGA.init(context.getApplicationContext(), appId, channel);
    }

    public static void tdevent(String name, JSONObject data){
        TalkingDataGA.onEvent(name, UMeng.toMap(data));
    }
}

package com.ixlelor;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Starts UMeng analytics and sends the page's custom events to it.
 */
public class UMeng {
    private static final String appKey = "YOUR_UMENG_APP_KEY";
    private static Context context;

    public UMeng(Context _context, String channel){
        context = _context.getApplicationContext();
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void umevent(String name, JSONObject data){
        MobclickAgent.onEventObject(context, name, toMap(data));
    }

    /**
     * The fields of a JSON object as a map, as the analytics SDKs take event data.
     */
    static Map<String, Object> toMap(JSONObject data){
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = data.keys();
        while(keys.hasNext()){
            String key = keys.next();
            map.put(key, data.opt(key));
        }
        return map;
    }
}

package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app under Robolectric, its host here, and sends it the page events given in
 * -Devents (a JSON array), as the page would. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        System.out.println("page: " + page.getLastLoadedUrl());
        JSONArray events = new JSONArray(System.getProperty("events", "[]"));
        for (int i = 0; i < events.length(); i++) {
            ((MainActivity) page.getJavascriptInterface("jsni")).js2JavaEvent(events.get(i).toString());
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("event " + events.get(i) + " -> page ran: " + page.getLastEvaluatedJavascript());
        }
    }
}

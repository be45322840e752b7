package com.ixlelor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.carson_ho.webview_demo.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The app started as a person starts it, with the page events sent as the page sends them. */
class Launched {
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    /** The page, then the views that the ads add over it, in the order they were added. */
    final ViewGroup content = activity.findViewById(android.R.id.content);
    final ShadowWebView page = shadowOf((WebView) content.getChildAt(0));

    Launched() {
        idle();
    }

    void send(String json) {
        ((MainActivity) page.getJavascriptInterface("jsni")).js2JavaEvent(json);
        idle();
    }

    void send(String name, String data) {
        send("{\"name\":\"" + name + "\",\"data\":" + data + "}");
    }

    String pageRan() {
        return page.getLastEvaluatedJavascript();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }
}

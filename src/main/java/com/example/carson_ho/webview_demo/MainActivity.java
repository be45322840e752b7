package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixlelor.Jsni;

/**
 * Shows the game page from the app's assets and joins it to Jsni: the page calls jsni.js2JavaEvent,
 * and Jsni answers through evalueString.
 */
public class MainActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "jsni");
        setContentView(webView);
        webView.loadUrl("file:///android_asset/index.html");
        // After the content is set, so that the ad containers lie over the page.
        Jsni.init(this, "window.android");
    }

    @JavascriptInterface
    public void js2JavaEvent(String data) {
        Jsni.js2JavaEvent(data);
    }

    public void evalueString(final String script) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        Jsni.onDestroy();
        super.onDestroy();
    }
}

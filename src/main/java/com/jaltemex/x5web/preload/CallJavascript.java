/*
 * Forwards strings from Java to the page's JavaScript: init stores one shared X5WebView, and
 * sendToServer later posts a callJS call onto that view's thread.
 */
package com.jaltemex.x5web.preload;

import android.util.Log;

import org.json.JSONObject;

import com.jaltemex.x5web.utils.CsjAd;
import com.jaltemex.x5web.utils.X5WebView;

public class CallJavascript {
     static X5WebView mWebView;
    public static void sendToServer(final String msg){
        Log.d(CsjAd.TAG, "callJsalert: " +msg);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // JSONObject.quote turns msg into a double-quoted, escaped JavaScript string
                // literal, so callJS receives it as one string argument.
                mWebView.loadUrl("javascript:callJS("+JSONObject.quote(msg)+")");

            }
        });
    }

    public static void init(X5WebView mWebView) {
        CallJavascript.mWebView = mWebView;
    }
}

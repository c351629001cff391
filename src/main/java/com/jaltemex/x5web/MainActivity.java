/*
 * Runs the app as one full-screen X5 web view. onCreate first sets up FileUtil, PreloadUtils with
 * the app's cache directory path, and CsjAd. It then builds the view and hands it to
 * CallJavascript. Next it exposes JsBridge to page script under the name android, and finally it
 * loads PreloadUtils.bastPath. Through the bridge the page can start a reward video from either ad
 * network.
 */
package com.jaltemex.x5web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.jaltemex.x5web.preload.CallJavascript;
import com.jaltemex.x5web.preload.FileUtil;
import com.jaltemex.x5web.preload.PreloadUtils;
import com.jaltemex.x5web.utils.CsjAd;
import com.jaltemex.x5web.utils.TaptapAd;
import com.jaltemex.x5web.utils.X5WebView;

public class MainActivity extends Activity {
    public static MainActivity main;
    X5WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        main = this;
        FileUtil.Init(this);
        PreloadUtils.Init(getCacheDir().getAbsolutePath());
        CsjAd.init(this);
        mWebView = new X5WebView(this);
        // CallJavascript gets this view before the page loads, so later calls such as sendToServer
        // have a view to load into.
        CallJavascript.init(mWebView);
        mWebView.addJavascriptInterface(new JsBridge(), "android");
        setContentView(mWebView);
        mWebView.loadUrl(PreloadUtils.bastPath);
    }

    /**
     * 页面请求激励视频的入口
     */
    class JsBridge {
        @JavascriptInterface
        public void startCsjAd(String rid, String codeId, String userId) {
            CsjAd.startMeirichongzhi(MainActivity.this, rid, codeId, userId);
        }

        @JavascriptInterface
        public void startTaptapAd(String rid, int spaceId, String rewardName) {
            TaptapAd.startMeirichongzhi(MainActivity.this, rid, spaceId, rewardName);
        }
    }
}

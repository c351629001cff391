/*
 * Builds a Tencent X5 WebView with JavaScript on, whose client lets PreloadUtils answer any
 * request under bastPath. The client reads bastPath on every request, so changing it later still
 * takes effect.
 */
package com.jaltemex.x5web.utils;

import android.content.Context;

import com.jaltemex.x5web.preload.PreloadUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    public X5WebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith(PreloadUtils.bastPath)) {
                    WebResourceResponse response = PreloadUtils.CreateResponse(url.substring(PreloadUtils.bastPath.length()));
                    if (response != null)
                        return response;
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
    }
}

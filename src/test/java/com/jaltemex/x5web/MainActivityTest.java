/*
 * Drives MainActivity through Robolectric. Each test gets a fresh activity and keeps the Android
 * WebView behind its X5WebView, so shadows can report loaded URLs, settings and the registered
 * bridge. The tests cover the start page, messages sent into the page and both reward video paths.
 * The ad SDKs used here only log, so results are read from ShadowLog.
 */
package com.jaltemex.x5web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jaltemex.x5web.preload.CallJavascript;
import com.jaltemex.x5web.preload.PreloadUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebView page;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        page = (WebView) activity.mWebView.getView();
    }

    private String lastUrl() {
        // Idles the main looper first so work queued on it has run before the last loaded URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastLoadedUrl();
    }

    private boolean logged(String tag, String text) {
        // A substring match: true when any log line under the tag contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    private MainActivity.JsBridge bridge() {
        return (MainActivity.JsBridge) shadowOf(page).getJavascriptInterface("android");
    }

    @Test
    public void startShowsGamePage() {
        assertSame(activity, MainActivity.main);
        assertSame(activity.mWebView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.mWebView.isShown());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(PreloadUtils.bastPath, lastUrl());
        assertEquals(activity.getCacheDir().getAbsolutePath(), PreloadUtils.CachePath);
    }

    @Test
    public void sendToServerCallsPage() {
        CallJavascript.sendToServer("hello");
        assertEquals("javascript:callJS(\"hello\")", lastUrl());
        CallJavascript.sendToServer("say \"hi\" \\");
        // Quotes and backslashes must be escaped inside the JS string literal, so say "hi" \
        // arrives as say \"hi\" \\ and the page sees the original text.
        assertEquals("javascript:callJS(\"say \\\"hi\\\" \\\\\")", lastUrl());
    }

    @Test
    public void csjRewardVideoFromPage() {
        // Set true first so the test can see the CSJ reward path turn it back to false.
        GlobalConst.isLogined = true;
        bridge().startCsjAd("42", "code1", "u1");
        // The logged mediaExtra shows rid 42 sent as a JSON number, not as a string.
        assertTrue(logged("TTAdSdk", "codeId=code1 mediaExtra={\"rid\":42}"));
        assertTrue(logged("CsjAd", "奖励是否有效：true"));
        assertFalse(GlobalConst.isLogined);

        // An empty code id makes the ad load fail, and the error message must come back to the
        // page through callJS.
        bridge().startCsjAd("43", "", "u1");
        assertEquals("javascript:callJS(\"code id is empty\")", lastUrl());
    }

    @Test
    public void taptapRewardVideoFromPage() {
        bridge().startTaptapAd("7", 1001, "gold");
        // The TapTap path uploads three user actions to the SDK besides loading the video.
        assertTrue(logged("TapAdSdk", "uploadUserAction 3 actions"));
        assertTrue(logged("TapAdSdk", "spaceId=1001 rewardName=gold extra1={\"rid\":7}"));

        // Clearing the log means the second request is judged only by its own lines.
        ShadowLog.clear();
        // Space id 0 fails to load, so no video may be shown and the failure must be logged under
        // TapTap-AD.
        bridge().startTaptapAd("8", 0, "gold");
        assertTrue(logged("TapTap-AD", "获取失败"));
        assertFalse(logged("TapAdSdk", "showRewardVideoAd"));
    }
}

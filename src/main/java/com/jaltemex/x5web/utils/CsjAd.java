/*
 * Loads and immediately shows a mediated rewarded video through the ByteDance ad SDK (TTAdSdk),
 * after init has configured and started that SDK. startMeirichongzhi stores the caller's activity
 * and rid in static fields, then requests an ad. When the load callback fires, the ad is saved and
 * showAD displays it on that stored activity. Load errors are forwarded through
 * CallJavascript.sendToServer. Playback and reward callbacks only write to the log. Because all
 * state is static, a newer request replaces the activity, rid and ad of an earlier one.
 */
package com.jaltemex.x5web.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.jaltemex.x5web.GlobalConst;
import com.jaltemex.x5web.preload.CallJavascript;

public class CsjAd {
    public static String TAG="CsjAd";

    /**
     * Holds the rid from the latest startMeirichongzhi call; it is embedded in the media extra
     * string sent with that ad load.
     */
    public static String game_rid="";
    public static String mMediaId;
    /**
     * Written by startMeirichongzhi and read later by showAD, so the ad always appears on the
     * activity of the most recent request.
     */
    static Activity activity;
    private static TTAdNative.RewardVideoAdListener mRewardVideoListener;
    /**
     * Latest loaded ad, written by both load callbacks and consumed by showAD; each new load
     * overwrites it.
     */
    private static TTRewardVideoAd mTTRewardVideoAd;
    private static TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    /**
     * Every override returns the superclass result, so device-info and privacy permissions keep
     * the SDK's default behaviour; the nested MediationPrivacyConfig does the same for the
     * mediation settings.
     */
    private static TTCustomController getTTCustomController(){
        return new TTCustomController(){
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig(){
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }
    public static void init(Context con){
        // Mediation and multi-process support are enabled here; start's callbacks only log, so
        // callers are never told whether the SDK became ready.
        TTAdSdk.init(con, new TTAdConfig.Builder()
            .appId("YOUR_CSJ_APP_ID")
            .useMediation(true)
            .supportMultiProcess(true)
            .customController(CsjAd.getTTCustomController())
            .build());
        TTAdSdk.start(new TTAdSdk.Callback(){
            @Override
            public void success() {
                Log.i(TAG, "CsjAd.init: "+TTAdSdk.isSdkReady());
            }
            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
    }
    public static void startMeirichongzhi(Activity a,String r,String codeId,String userId){
        // The login flag is cleared before the load begins, regardless of whether the ad later
        // loads or fails.
        GlobalConst.isLogined = false;
        game_rid = r;
        activity = a;
        // The rid is concatenated without quotes, so r = "42" gives {"rid":42}.
        String extraData = "{\"rid\":"+CsjAd.game_rid+"}";
        // getAdManager depends on init having run first, since init is what registers the
        // configuration with TTAdSdk.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadRewardVideoAd(
                new AdSlot.Builder()
                        .setCodeId(codeId)//广告代码位ID
                        .setMediaExtra(extraData)
                        .setOrientation(2)//激励视频的方向
                        .setMediationAdSlot(
                                new MediationAdSlot.Builder()
                                        .setExtraObject("pangle", "pangleRewardCustomData")
                                        .setExtraObject("gdt", "gdtRewardCustomData")
                                        .setExtraObject("baidu", "baiduRewardCustomData")
                                        .build()
                        )
                        .build(),
                new TTAdNative.RewardVideoAdListener()
                {
                    @Override
                    public void onError(int code, String message)
                    {
                        Log.d(TAG, message);
                        // Only the message text is logged and forwarded; the numeric error code is
                        // dropped.
                        CallJavascript.sendToServer(message);
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                        // This callback only stores the ad; display is triggered from
                        // onRewardVideoAdLoad instead, so the ad plays as soon as it loads,
                        // without waiting for caching.
                        mTTRewardVideoAd = ttRewardVideoAd;
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd)
                    {
                        mTTRewardVideoAd = ttRewardVideoAd;
                        showAD();
                    }
                });
    }
    /**
     * Expects mTTRewardVideoAd and activity to have been set by the startMeirichongzhi load path.
     * The listener is attached before showRewardVideoAd so no playback event is missed.
     * onRewardVerify is empty and onRewardArrived only logs, so no reward is granted in this
     * class.
     */
    static void showAD() {
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.e(TAG, "onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid,int rewardType, Bundle extraInfo)
            {
                Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived " +
                        "\n奖励是否有效：" + isRewardValid +
                        "\n奖励类型：" + rewardType);
            }

            @Override
            public void onSkippedVideo() {
                Log.e(TAG, "onSkippedVideo");
            }
        });
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }
}

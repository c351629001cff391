/*
 * Requests, loads and shows a TapTap rewarded video ad, reconfiguring the TapAd SDK each time.
 * startMeirichongzhi stores the rid, asks for permissions on the given activity, and initializes
 * the SDK with a custom controller backed by the public static fields. It then uploads three
 * sample user actions and calls getAd. getAd issues the load request, and showAd plays the ad once
 * its material is cached. Errors go to CallJavascript.sendToServer; every other callback only
 * logs.
 */
package com.jaltemex.x5web.utils;

import android.app.Activity;
import android.util.Log;

import com.jaltemex.x5web.MainActivity;
import com.jaltemex.x5web.preload.CallJavascript;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.Callback;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.tapsdk.tapad.UserAction;
import com.tapsdk.tapad.exceptions.AdException;

public class TaptapAd {
    public static String game_user_id = "";
    public static String game_rid ="";
    /**
     * The controller built in startMeirichongzhi reads these flags and device values each time the
     * SDK calls it, so the SDK receives whatever values the fields hold at that moment.
     */
    public static boolean enableGetLocation = true;
    public static boolean enableGetPhoneState = true;
    public static boolean enableGetWifiState = true;
    public static boolean enableWriteExternal = true;
    public static boolean enableGetAppList = true;
    public static boolean enableGetAndroidId = true;
    public static String imei = "";
    public static String oaid = "";
    /**
     * Location fields default to zero; getTapAdLocation wraps whatever they currently hold into a
     * new TapAdLocation on every call.
     */
    public static double longitude = 0d;
    public static double latitude = 0d;
    public static double accuracy = 0d;
    /**
     * These profile values feed provideCustomUser, which builds a fresh CustomUser on each call;
     * status is used for both the new-user and paid-user fields.
     */
    public static int age = 0;
    public static int sex = 0;
    public static int avatarLevel = 0;
    public static int avatarSex = 0;
    public static int status = 0;
    public static int finished = 0;
    public static int cnt = 0;

    public static void startMeirichongzhi(Activity a, String r, int spaceId, String rewardName){
        TaptapAd.game_rid = r;

        // Permissions are requested on the caller's activity before the SDK is initialized.
        TapAdManager.get().requestPermissionIfNecessary(a);

        // The config is rebuilt and TapAdSdk.init is run on every startMeirichongzhi call, not
        // only once.
        TapAdConfig config = new TapAdConfig.Builder().withMediaId(1004228L) // mediaId应用唯一标识
        
        .withMediaName("体素战舰") // 开发者应用名称
        .withMediaKey("YOUR_TAPAD_MEDIA_KEY") // 与广告投放平台对接的密钥
        .withMediaVersion("1") // 当前应用的版本
        .withTapClientId("YOUR_TAP_CLIENT_ID") // 云控 APP-ID
        .enableDebug(true) // 设置是否显示日志
        .withGameChannel("bt_taptap") // 推广渠道
        .withCustomController(new TapAdCustomController() { // 屏蔽接口示例
            @Override
            public boolean isCanUseLocation() {
                return enableGetLocation;
            }

            @Override
            public TapAdLocation getTapAdLocation() {
                return new TapAdLocation(longitude, latitude, accuracy);
            }

            @Override
            public boolean isCanUsePhoneState() {
                return enableGetPhoneState;
            }

            @Override
            public String getDevImei() {
                return imei;
            }

            @Override
            public boolean isCanUseWifiState() {
                return enableGetWifiState;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return enableWriteExternal;
            }

            @Override
            public String getDevOaid() {
                return oaid;
            }

            @Override
            public boolean alist() {
                return enableGetAppList;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return enableGetAndroidId;
            }

            @Override
            public CustomUser provideCustomUser() {
                return new CustomUser.Builder().withRealAge(age) // 年龄
                        .withRealSex(sex) // 性别
                        .withAvatarSex(avatarSex)// 角色性别
                        .withAvatarLevel(avatarLevel) // 角色等级
                        .withNewUserStatus(status) // 新用户状态
                        .withPayedUserStatus(status) // 付费用户状态
                        .withBeginMissionFinished(finished) // 新手任务完成状态
                        .withAvatarPayedToolCnt(cnt) // 已支付计数
                        .build();
            }
        }).build();

        // Initialization and ad creation use MainActivity.main; the parameter a is only used for
        // the permission request and for showing the ad.
        TapAdSdk.init(MainActivity.main, config);

        //上传用户行为
        UserAction[] actions = new UserAction[3];
        // With i = 0, 1, 2 this builds action types 0, 1 and 2, amounts 0, 1000 and 2000, and win
        // statuses 0, 1 and 0, all stamped with the current time.
        for (int i = 0; i < actions.length; i++) {
            actions[i] = new UserAction.Builder()
                    .withActionType(i) // 用户行为类型
                    .withActionTime(System.currentTimeMillis()) //  用户行为发生的时间
                    .withAmount(i * 1000) // 消费金额
                    .withWinStatus(i % 2) // 胜负状态
                    .build();
        }
        // Both upload callbacks are empty, and getAd runs right away without waiting for the
        // upload to finish.
        TapAdManager.get().uploadUserAction(actions, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(AdException e) {
            }
        });

        getAd(a, spaceId, rewardName);
    }
    static void getAd(Activity a, int spaceId, String rewardName){
        TapAdNative tapAdNative = TapAdManager.get().createAdNative(MainActivity.main);

        // The rid is inserted unquoted, so game_rid = "7" yields {"rid":7}; an empty game_rid
        // yields {"rid":}.
        String extraData = "{\"rid\":"+game_rid+"}";
        // The literal text {query} is passed unchanged as the query parameter.
        String query = "{query}";

        // The request asks for a reward amount of 1 and uses game_user_id as it stands, which is
        // empty unless set elsewhere.
        tapAdNative.loadRewardVideoAd(
                new AdRequest.Builder()
                    .withSpaceId(spaceId) // 广告位 id
                    .withRewordName(rewardName) // 服务器回调时的奖励名称
                    .withRewordAmount(1) //  服务器回调时的奖励数量
                    .withExtra1(extraData) //  服务器回调时的自定义参数
                    .withUserId(game_user_id) //  游戏中用户 id
                    .withQuery(query) // 透传给广告投放平台的查询参数
                    .build(),
            new TapAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d("TapTap-AD", "获取失败 " + code + " " + message);
                    CallJavascript.sendToServer(message);
                }
                // Loading alone only logs; the ad is shown from onRewardVideoCached once its
                // material is available.
                @Override
                public void onRewardVideoAdLoad(TapRewardVideoAd ad) {
                    Log.d("TapTap-AD", "获取广告成功，可以展示广告");
                }
                @Override
                public void onRewardVideoCached(TapRewardVideoAd ad) {
                    Log.d("TapTap-AD", "获取广告素材成功，可以展示广告，如果没有选择在 RewardVideoAdLoad 时展示广告。（更建议在这个回调中展示广告，体验更好）");
                    // The ad is shown on the activity passed into startMeirichongzhi, which is
                    // carried through getAd.
                    showAd(a, ad);
                }
            }
        );
    }
    /**
     * The listener is attached before showRewardVideoAd so the show, close and completion events
     * are captured. onRewardVerify ignores its arguments and only logs, so no reward is granted in
     * this class.
     */
    static void showAd(Activity a ,TapRewardVideoAd ad){
        ad.setRewardAdInteractionListener(new TapRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("TapTap-AD", "激励广告已显示");
            }

            @Override
            public void onAdClose() {
                Log.d("TapTap-AD", "激励广告已经关闭");
            }

            @Override
            public void onVideoComplete() {
                Log.d("TapTap-AD", "视频播放结束");
            }

            @Override
            public void onVideoError() {
                Log.d("TapTap-AD", "视频出错");
            }

            @Override
            public void onRewardVerify(boolean rewardValid, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.d("TapTap-AD", "激励任务已完成，游戏可以选择在此时进行玩家奖励，或者进一步通过 s2s 的流程来确认是否可以对当前玩家发放奖励");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("TapTap-AD", "激励广告中玩家点击了跳过视频的按钮");
            }
        });
        ad.showRewardVideoAd(a);
    }
}

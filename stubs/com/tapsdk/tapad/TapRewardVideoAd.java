// Stand-in for the TapTap ad SDK, which no registry serves: showing logs what would play and runs
// the listener through a watched, rewarded video.
package com.tapsdk.tapad;

import android.app.Activity;
import android.util.Log;

public class TapRewardVideoAd {
    private final AdRequest request;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardValid, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    TapRewardVideoAd(AdRequest request) {
        this.request = request;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub logs the request and fires show, complete, a verified reward and close at once;
     * the SDK plays the video and calls back later.
     */
    public void showRewardVideoAd(Activity activity) {
        Log.i("TapAdSdk", "showRewardVideoAd spaceId=" + request.spaceId + " rewardName=" + request.rewordName
                + " extra1=" + request.extra1 + " userId=" + request.userId);
        if (listener == null)
            return;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, request.rewordAmount, request.rewordName, 0, null);
        listener.onAdClose();
    }
}

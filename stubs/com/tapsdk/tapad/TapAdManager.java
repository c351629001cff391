// Stand-in for the TapTap ad SDK, which no registry serves: after init, user actions are taken and
// a reward video loads for any space id above 0; nothing is sent or fetched.
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tapsdk.tapad.exceptions.AdException;

public class TapAdManager {
    private static final TapAdManager INSTANCE = new TapAdManager();

    public static TapAdManager get() {
        return INSTANCE;
    }

    public void requestPermissionIfNecessary(Activity activity) {
        // The stand-in reads no device data, so it asks for no permission.
    }

    public void uploadUserAction(UserAction[] actions, Callback callback) {
        if (TapAdSdk.config == null) {
            callback.onError(new AdException("sdk is not initialized"));
            return;
        }
        Log.i("TapAdSdk", "uploadUserAction " + actions.length + " actions");
        callback.onSuccess();
    }

    public TapAdNative createAdNative(Context context) {
        return (request, listener) -> {
            if (TapAdSdk.config == null) {
                listener.onError(-1, "sdk is not initialized");
                return;
            }
            if (request.spaceId <= 0) {
                listener.onError(-2, "invalid space id " + request.spaceId);
                return;
            }
            TapRewardVideoAd ad = new TapRewardVideoAd(request);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        };
    }
}

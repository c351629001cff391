// Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: a reward video loads for any
// code id once the SDK is ready; nothing is fetched.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onError(-1, "sdk is not ready");
                return;
            }
            if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
                listener.onError(40006, "code id is empty");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        };
    }
}

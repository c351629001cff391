// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad;

public abstract class TapAdCustomController {
    public abstract boolean isCanUseLocation();

    public abstract TapAdLocation getTapAdLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getDevOaid();

    public abstract boolean alist();

    public abstract boolean isCanUseAndroidId();

    public abstract CustomUser provideCustomUser();
}

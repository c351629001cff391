// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad;

public class TapAdLocation {
    public TapAdLocation(double longitude, double latitude, double accuracy) {
    }
}

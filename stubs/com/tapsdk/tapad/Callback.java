// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad;

import com.tapsdk.tapad.exceptions.AdException;

public interface Callback {
    void onSuccess();

    void onError(AdException e);
}

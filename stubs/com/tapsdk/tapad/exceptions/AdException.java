// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad.exceptions;

public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}

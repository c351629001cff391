// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad;

public class TapAdConfig {
    public static class Builder {
        public Builder withMediaId(long mediaId) {
            return this;
        }

        public Builder withMediaName(String mediaName) {
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            return this;
        }

        public Builder withMediaVersion(String mediaVersion) {
            return this;
        }

        public Builder withTapClientId(String tapClientId) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder withGameChannel(String gameChannel) {
            return this;
        }

        public Builder withCustomController(TapAdCustomController customController) {
            return this;
        }

        /**
         * This stub ignores the media id, key, debug flag and other settings and builds an empty
         * config.
         */
        public TapAdConfig build() {
            return new TapAdConfig();
        }
    }
}

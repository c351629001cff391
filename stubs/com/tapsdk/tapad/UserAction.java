// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad;

public class UserAction {
    public static class Builder {
        public Builder withActionType(int actionType) {
            return this;
        }

        public Builder withActionTime(long actionTime) {
            return this;
        }

        public Builder withAmount(int amount) {
            return this;
        }

        public Builder withWinStatus(int winStatus) {
            return this;
        }

        public UserAction build() {
            return new UserAction();
        }
    }
}

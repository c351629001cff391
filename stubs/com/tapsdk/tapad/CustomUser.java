// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad;

public class CustomUser {
    public static class Builder {
        public Builder withRealAge(int realAge) {
            return this;
        }

        public Builder withRealSex(int realSex) {
            return this;
        }

        public Builder withAvatarSex(int avatarSex) {
            return this;
        }

        public Builder withAvatarLevel(int avatarLevel) {
            return this;
        }

        public Builder withNewUserStatus(int newUserStatus) {
            return this;
        }

        public Builder withPayedUserStatus(int payedUserStatus) {
            return this;
        }

        public Builder withBeginMissionFinished(int beginMissionFinished) {
            return this;
        }

        public Builder withAvatarPayedToolCnt(int avatarPayedToolCnt) {
            return this;
        }

        /**
         * This stub ignores every value set above and builds an empty user, while the SDK's
         * builder keeps them.
         */
        public CustomUser build() {
            return new CustomUser();
        }
    }
}

// Stand-in for the TapTap ad SDK, which no registry serves: only what TaptapAd calls.
package com.tapsdk.tapad;

/**
 * The Builder fills one request that build returns; withQuery drops its argument, and no field is
 * checked.
 */
public class AdRequest {
    int spaceId;
    String rewordName;
    int rewordAmount;
    String extra1;
    String userId;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder withSpaceId(int spaceId) {
            request.spaceId = spaceId;
            return this;
        }

        public Builder withRewordName(String rewordName) {
            request.rewordName = rewordName;
            return this;
        }

        public Builder withRewordAmount(int rewordAmount) {
            request.rewordAmount = rewordAmount;
            return this;
        }

        public Builder withExtra1(String extra1) {
            request.extra1 = extra1;
            return this;
        }

        public Builder withUserId(String userId) {
            request.userId = userId;
            return this;
        }

        public Builder withQuery(String query) {
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}

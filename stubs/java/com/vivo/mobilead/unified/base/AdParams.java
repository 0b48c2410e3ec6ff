/*
 * Stand-in for the store's ad SDK; not the real SDK. It fills ads with a plain view.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int timeoutMs) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setFloorPrice(int price) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}

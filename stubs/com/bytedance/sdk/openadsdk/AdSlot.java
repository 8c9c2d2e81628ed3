// Stand-in for the Pangle (TikTok/ByteDance) ad SDK (no network): only what this app calls.
package com.bytedance.sdk.openadsdk;

/** What to load: for express ads, the accepted size. */
public class AdSlot {
    final float expressWidth;
    final float expressHeight;

    private AdSlot(Builder builder) {
        this.expressWidth = builder.expressWidth;
        this.expressHeight = builder.expressHeight;
    }

    public static class Builder {
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

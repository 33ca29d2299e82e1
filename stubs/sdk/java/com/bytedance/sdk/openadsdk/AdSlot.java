/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.AdSlot (the SDK is not served here):
 * the description of an ad request.
 */
package com.bytedance.sdk.openadsdk;

/**
 * A Builder gathers the code id, accepted express size and load type; build() copies them into
 * final fields, which have no getters.
 */
public class AdSlot {
    private final String codeId;
    private final float expressWidth, expressHeight;
    private final TTAdLoadType loadType;

    AdSlot(Builder b) {
        codeId = b.codeId;
        expressWidth = b.width;
        expressHeight = b.height;
        loadType = b.loadType;
    }

    public static class Builder {
        private String codeId;
        private float width, height;
        private TTAdLoadType loadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            this.loadType = loadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

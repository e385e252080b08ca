// Stand-in for the Pangle (CSJ) ad SDK of ByteDance, an ad service that is not rebuilt here.
// The request for one ad, as ADUtils builds it.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {

    private final String codeId;
    private final int orientation;
    private final int imageWidth;
    private final int imageHeight;
    private final MediationAdSlot mediationAdSlot;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        orientation = b.orientation;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
        mediationAdSlot = b.mediationAdSlot;
    }

    public static final class Builder {
        private String codeId;
        private int orientation;
        private int imageWidth;
        private int imageHeight;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }

        public Builder setImageAcceptedSize(int width, int height) { imageWidth = width; imageHeight = height; return this; }

        public Builder setMediationAdSlot(MediationAdSlot slot) { this.mediationAdSlot = slot; return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}

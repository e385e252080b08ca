// Stand-in for the Pangle (CSJ) ad SDK of ByteDance, an ad service that is not rebuilt here.
// The mediation part of an ad request, as ADUtils builds it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {

    private final boolean splashShakeButton;
    private final boolean splashPreLoad;

    private MediationAdSlot(Builder b) {
        splashShakeButton = b.splashShakeButton;
        splashPreLoad = b.splashPreLoad;
    }

    public static final class Builder {
        private boolean splashShakeButton = true;
        private boolean splashPreLoad;

        public Builder setSplashShakeButton(boolean shake) { splashShakeButton = shake; return this; }

        public Builder setSplashPreLoad(boolean preLoad) { splashPreLoad = preLoad; return this; }

        public MediationAdSlot build() { return new MediationAdSlot(this); }
    }
}

// Stand-in for the Pangle (CSJ) ad SDK of ByteDance, an ad service that is not rebuilt here.
// The start settings that ImeApplication builds; the stand-in only keeps them.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private final String appId;
    private final boolean debug;
    private final boolean useMediation;
    private final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
        useMediation = b.useMediation;
        customController = b.customController;
    }

    public static final class Builder {
        private String appId;
        private boolean debug;
        private boolean useMediation;
        private TTCustomController customController;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public Builder useMediation(boolean useMediation) { this.useMediation = useMediation; return this; }

        public Builder customController(TTCustomController controller) { this.customController = controller; return this; }

        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}

// Stand-in for ByteDance AppLog (com.bytedance.applog), an analytics service that is not rebuilt here.
// The start settings the report SDK fills in; the stand-in only keeps them for its log.
package com.bytedance.applog;

public class InitConfig {

    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean imei, mac, iccId, serialNumber, gaid, operatorInfo, autoTrack, deferredALink, log, play;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }

    public void setImeiEnable(boolean enable) { imei = enable; }

    public void setMacEnable(boolean enable) { mac = enable; }

    public void setIccIdEnabled(boolean enable) { iccId = enable; }

    public void setSerialNumberEnable(boolean enable) { serialNumber = enable; }

    public void setGaidEnabled(boolean enable) { gaid = enable; }

    public void setOperatorInfoEnabled(boolean enable) { operatorInfo = enable; }

    public void setAutoTrackEnabled(boolean enable) { autoTrack = enable; }

    public void enableDeferredALink() { deferredALink = true; }

    public void setLogEnable(boolean enable) { log = enable; }

    public void setEnablePlay(boolean enable) { play = enable; }

    @Override
    public String toString() {
        return "InitConfig{appId=" + appId + ", channel=" + channel + ", uriConfig=" + uriConfig
                + ", imei=" + imei + ", mac=" + mac + ", iccId=" + iccId + ", serialNumber=" + serialNumber
                + ", gaid=" + gaid + ", operatorInfo=" + operatorInfo + ", autoTrack=" + autoTrack
                + ", deferredALink=" + deferredALink + ", log=" + log + ", play=" + play + "}";
    }
}

/*
 * Public entry point of the reporting SDK, reached through one static instance. init runs
 * GateChecker on the application and channel before SdkCore.start. reportPayment repeats a
 * GateChecker check with the stored token, tracks the payment locally and then sends an "xh_paid"
 * event. isEnabled reads the remote status from SdkState.
 */
package com.norronia.report.sdk;

import core.EventTracker;
import core.GateChecker;
import core.SdkConfig;
import core.SdkOptions;
import core.SdkState;
import core.StatusInfo;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计上报SDK的对外接口，用于初始化、数据上报。
 */
public class XHReportSdk {

    /**
     * 唯一实例
     */
    public static final XHReportSdk instance = new XHReportSdk();

    /**
     * 获取统计上报SDK入口
     * @return 唯一实例对象
     */
    public static XHReportSdk getInstance() {
        return instance;
    }

    /**
     * 获取本SDK的版本号
     * @return 当前SDK版本号
     */
    public String getVersion() {
        return "4.1.0";
    }

    /**
     * 获取SDK的配置
     * @return SDK的配置
     */
    public SdkConfig getConfig() {
        return SdkCore.getSdkConfig();
    }

    /**
     * 初始化SDK服务
     * @param context        应用 Context
     * @param options 配置参数
     */
    public void init(Application context, SdkOptions options) {
        // A failed check returns without starting SdkCore and gives the caller no sign of failure.
        if (!GateChecker.check(context, options.getChannel())) { // 校验初始化参数是否合法
            return;
        }
        SdkCore.start(context, options);
    }

    /**
     * 判断 SDK 远程控制是否已许可上报
     * @return 是否已许可上报
     */
    public boolean isEnabled() {
        StatusInfo si = SdkState.getStatus();
        // A missing status counts as 0, so only a status of exactly 1 enables reporting.
        int status = si == null ? 0 : si.status;
        return status == 1;
    }

    /**
     * 上报支付上报事件
     * @param category           事件名
     * @param amount             付费金额
     * @param currency           货币单位
     * @param parameters         附加参数
     */
    public void reportPayment(String category, double amount, PaymentCurrency currency, Map<String, Object> parameters) {
        // The payment is dropped silently when the check against the stored token fails.
        if (!GateChecker.check(SdkCore.application, SdkCore.getToken())) {
            return;
        }

        // A caller's map is changed in place and must be mutable; amount 6.0 in USD adds
        // paymentAmount 6.0 and paymentCurrency "USD". A null currency throws NullPointerException
        // at the switch.
        if (parameters == null) { // 不允许为空，以便方便追加
            parameters = new HashMap<>();
        }
        parameters.put("paymentAmount", amount);
        switch (currency) {
            case CNY: parameters.put("paymentCurrency", "CNY"); break;
            case USD: parameters.put("paymentCurrency", "USD"); break;
        }
        EventTracker.track(category, System.currentTimeMillis(), parameters);

        // Sent only after the payment is tracked, with no extra data.
        SdkCore.sendEvent("xh_paid", null, false);
    }

    /**
     * 支付货币
     */
    public static enum PaymentCurrency {
        CNY, // 人民币
        USD, // 美元
    }
}

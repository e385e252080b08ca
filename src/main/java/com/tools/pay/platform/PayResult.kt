package com.tools.pay.platform

/** The Alipay SDK's pay answer: resultStatus "9000" paid, "6001" cancelled, anything else failed. */
class PayResult(rawResult: Map<String, String>?) {
    /**
     * A null map or a missing key gives an empty string, which matches no known status and counts
     * as failed.
     */
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    /**
     * Null when the SDK's answer has no memo.
     */
    val memo: String? = rawResult?.get("memo")
}

package app.payment

interface PaymentCallback {
    /**
     * msg defaults to null, so callers may report only a code.
     */
    fun onFail(code: Int, msg: String? = null)
    fun onSuccess()

    /** The Alipay and DouGong channels' form of onFail. */
    fun onError(code: Int, messageInfo: String? = null, msg: String? = null) = onFail(code, msg)
}

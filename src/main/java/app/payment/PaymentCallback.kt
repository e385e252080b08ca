package app.payment

interface PaymentCallback {
    /**
     * msg defaults to null, so callers may report only a code.
     */
    fun onFail(code: Int, msg: String? = null)
    fun onSuccess()
}

package pay

import com.google.gson.annotations.SerializedName

/** An Alipay order from the pay server: the order string for the Alipay SDK, or sign params for a cycle (auto-renew) plan. */
class AliPayData(
    @SerializedName("aliPayParams")
    val aliPayParams: String? = null,
    @SerializedName("isCycle")
    val isCycle: Boolean = false,
    @SerializedName("token")
    val token: String? = null,
)

/*
 * Holds a redemption outcome: an optional new expiry string and a required day count.
 */
package com.pridador.smartkeyboard.entity

data class RedeemCodeResult(
    /**
     * 新的会员到期时间
     */
    val vip_expire_at: String?,

    /**
     * 增加的会员天数
     */
    val vip_days: Int
)

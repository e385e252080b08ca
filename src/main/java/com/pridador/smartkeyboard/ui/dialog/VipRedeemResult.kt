package com.pridador.smartkeyboard.ui.dialog

/**
 * What a redeem call hands back to [VipBenefitRedeemDialog]: the date the benefit is valid until,
 * or the message to show.
 */
sealed class VipRedeemResult {
    /**
     * Success carries the valid-until date as text; Failure carries the message as it is shown.
     */
    data class Success(val value: String) : VipRedeemResult()
    data class Failure(val message: String) : VipRedeemResult()
}

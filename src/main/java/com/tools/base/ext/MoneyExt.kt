package com.tools.base.ext

import java.math.BigDecimal

/** An amount in fen as yuan, without trailing zeros: 1990 is "19.9", 2000 is "20". */
val Long.fenToYuan: String
    get() = BigDecimal.valueOf(this, 2).stripTrailingZeros().toPlainString()

fun Long.toPriceText(): String = fenToYuan

fun Long.formatMoney(): String = fenToYuan

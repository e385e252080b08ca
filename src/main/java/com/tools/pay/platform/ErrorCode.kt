package com.tools.pay.platform

/** Pay failure codes that PaySdk turns into texts (-2: cancelled by the user). */
object ErrorCode {
    /**
     * PaySdk reads this code as a cancel rather than a failure.
     */
    const val USER_CANCEL = -2
    /**
     * The channel itself reported a failure.
     */
    const val CHANNEL_FAIL = -1
}

/*
 * Feedback request body in which package, version and OS version fill themselves in, the last from
 * the device SDK version name.
 */
package com.pridador.smartkeyboard.entity

import com.blankj.utilcode.util.DeviceUtils

data class FeedbackParams(
    val user_id: String,
    val content: ContentBean,
    val username: String? = null,
    val contact: String? = null,
    val pkg: String = "com.pridador.smartkeyboard",
    val version: String = "1.4.3",
    val os_version: String = DeviceUtils.getSDKVersionName()
)

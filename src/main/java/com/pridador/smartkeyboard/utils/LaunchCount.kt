package com.pridador.smartkeyboard.utils

private const val KEY_LAUNCH_COUNT = "LaunchCount"

/** How many times the app has started (ImeApplication counts each start). */
fun getLaunchCount(): Int = MMKvUtils.getInt(KEY_LAUNCH_COUNT, 0)

/**
 * The first start stores 1, because a missing count reads as 0.
 */
fun countLaunch() {
    MMKvUtils.putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1)
}

/*
 * Extension that gives KeyboardAnalyzeView recent screenshot URIs from ScreenshotUtils, passing a
 * limit of 30.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.net.Uri

import com.pridador.smartkeyboard.utils.ScreenshotUtils

internal fun KeyboardAnalyzeView.loadScreenShotList(): List<Uri> {
    return ScreenshotUtils.getRecentScreenshots(context, 30)
}

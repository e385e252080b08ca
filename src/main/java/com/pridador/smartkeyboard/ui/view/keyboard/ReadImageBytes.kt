/*
 * Extension that returns the view's loadImageBytes result for a URI, including null.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.net.Uri

internal fun KeyboardAnalyzeView.readImageBytes(uri: Uri): ByteArray? {
    return loadImageBytes(uri)
}

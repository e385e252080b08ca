/*
 * Suspends while it asks the backend to presign an upload for a keyboard V3 analysis image, and
 * returns the ApiResponse unchanged.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import com.pridador.smartkeyboard.entity.KeyboardV3AnalysisUploadPresignData
import com.pridador.smartkeyboard.entity.KeyboardV3AnalysisUploadPresignParams
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.apiService

internal suspend fun requestPresign(): ApiResponse<KeyboardV3AnalysisUploadPresignData> {
    val api = apiService()
    // The content type is always fixed to image/jpeg, so every request made here declares JPEG.
    return api.presignKeyboardV3AnalysisUpload(
        KeyboardV3AnalysisUploadPresignParams(
            "image/jpeg",
        ),
    )
}

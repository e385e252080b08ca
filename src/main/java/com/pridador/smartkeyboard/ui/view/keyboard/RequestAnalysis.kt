/*
 * Suspends while it calls the backend's keyboard V3 analysis endpoint for an image named by its
 * storage URI. It returns the ApiResponse unchanged, so the caller handles any failure.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import com.pridador.smartkeyboard.entity.KeyboardV3AnalysisGenerateData
import com.pridador.smartkeyboard.entity.KeyboardV3AnalyzeParams
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.apiService

internal suspend fun requestAnalysis(
    storageUri: String,
): ApiResponse<KeyboardV3AnalysisGenerateData> {
    val api = apiService()
    return api.generateKeyboardV3Analysis(KeyboardV3AnalyzeParams(storageUri))
}

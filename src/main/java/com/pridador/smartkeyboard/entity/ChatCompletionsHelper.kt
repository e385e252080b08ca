/*
 * Builds ChatCompletionsParams request bodies from selected text or a screen image. Each builder
 * reads gender and birthday from MMKvUtils storage, with gender falling back to MALE, and wraps
 * its input in a one-element message list. Images are first capped in height, then compressed and
 * Base64-encoded into the message content.
 */
package com.pridador.smartkeyboard.entity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.EncodeUtils
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.pridador.smartkeyboard.utils.MMKvUtils

object ChatCompletionsHelper {
    private const val MAX_IMAGE_HEIGHT = 1024

    /**
     * Keeps the aspect ratio with integer math: a 2000x3000 bitmap becomes 682x1024, while bitmaps
     * 1024 high or less are returned unchanged.
     */
    private fun resizeBitmapIfNecessary(bitmap: Bitmap): Bitmap {
        if (bitmap.height > MAX_IMAGE_HEIGHT) {
            return ImageUtils.scale(
                bitmap,
                bitmap.width * MAX_IMAGE_HEIGHT / bitmap.height, MAX_IMAGE_HEIGHT
            )!!
        }
        return bitmap
    }

    /**
     * A non-null result from SelectToSpeakService.f is returned as is; only on null is a plain
     * user text message built with no persona.
     */
    fun getHeartTextMessage(selectId: String, resultText: String, type: ChatAction) =
        SelectToSpeakService.f(selectId, resultText, type) ?: run {
            MMKvUtils.run {
                ChatCompletionsParams(
                    sug_id = selectId,
                    client_persona_id = null,
                    action = type,
                    gender = getString("Sex", "MALE"),
                    birthday = getString("BirthdayStr"),
                    messages = listOf(Message("", resultText, ChatRole.user))
                )
            }
        }

    fun getImageMessage(
        sugId: String,
        bitmap: Bitmap,
        action: ChatAction,
        role: ChatRole,
        base64Prefix: String
    ): ChatCompletionsParams {
        // Any prefix containing png selects PNG, and all others JPEG, at quality 100.
        val imgBytes = ImageUtils.bitmap2Bytes(
            resizeBitmapIfNecessary(bitmap),
            if (base64Prefix.contains("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            100
        )
        val base64 = EncodeUtils.base64Encode2String(imgBytes)
        return MMKvUtils.run {

            // The content is the caller's prefix, a comma, then the Base64 data, marked as an
            // image under the caller's role.
            ChatCompletionsParams(
                sug_id = sugId,
                client_persona_id = null,
                action = action,
                gender = getString("Sex", "MALE"),
                birthday = getString("BirthdayStr") ,
                messages = listOf(
                    Message(
                        "",
                        "$base64Prefix,$base64",
                        role,
                        ChatType.image
                    )
                )
            )
        }
    }

    fun getTextMessage(
        selectId: String,
        resultText: String,
        type: ChatAction,
        clientPersonaId: String? = null,
        styleOption: StyleOption? = null
    ) =
        MMKvUtils.run {
            // Unlike the other builders, passes through an optional persona id and style option,
            // both null by default.
            ChatCompletionsParams(
                sug_id = selectId,
                client_persona_id = clientPersonaId,
                style_option = styleOption,
                action = type,
                gender = getString("Sex", "MALE"),
                birthday = getString("BirthdayStr"),
                messages = listOf(Message("", resultText, ChatRole.user))
            )
        }
}

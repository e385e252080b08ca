package com.pridador.smartkeyboard.ui.keyboard

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.pridador.smartkeyboard.R
import com.blankj.utilcode.util.Utils
import java.util.Objects

// Keys are Objects.hash(key code, state); -1 is the shift key, -2 the input mode switch.
val keyIconMap: Map<Int, Drawable?> = mapOf(
    Objects.hash(-1, 0) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.shift_off_0_icon
    ), // 0 shift
    Objects.hash(-1, 1) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.shift_on_1_icon
    ), //1 shift
    Objects.hash(-1, 2) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.shift_lock_2_icon
    ),
    Objects.hash(-1, 3) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.shift_off_3_icon
    ),
    Objects.hash(-1, 4) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.shift_on_4_icon
    ),
    Objects.hash(-1, 5) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.shift_lock_5_icon
    ),
    Objects.hash(-2,0) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.sdk_skb_key_input_mode_cn_icon
    ),
    Objects.hash(-2,1) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.sdk_skb_key_input_mode_en_icon
    ),
    Objects.hash(-2,2) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.sdk_skb_key_input_mode_cn_float_icon
    ),
    Objects.hash(-2,3) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.sdk_skb_key_input_mode_en_float_icon
    ),
    Objects.hash(-4,0) to ContextCompat.getDrawable( // 表情
        Utils.getApp(), R.drawable.ic_menu_emoji
    ),
    Objects.hash(KeyEvent.KEYCODE_SPACE,0) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.sdk_skb_key_space_icon
    ),
    Objects.hash(KeyEvent.KEYCODE_DEL,0) to ContextCompat.getDrawable(
        Utils.getApp(), R.drawable.sdk_skb_key_delete_icon
    )
)

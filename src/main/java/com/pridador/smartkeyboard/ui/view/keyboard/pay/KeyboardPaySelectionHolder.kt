/*
 * Holds one process-wide selected SkuBean; volatile makes writes visible across threads, and
 * clearSelection resets it to null.
 */
package com.pridador.smartkeyboard.ui.view.keyboard.pay

import com.pridador.smartkeyboard.entity.SkuBean

/**
 * 键盘内嵌套餐选中状态全局单例。
 */
object KeyboardPaySelectionHolder {

    /**
     * 当前选中 SKU，volatile 保证跨线程可见性。
     */
    @Volatile
    var selectedSku: SkuBean? = null

    /** 清空选中 */
    fun clearSelection() {
        selectedSku = null
    }
}

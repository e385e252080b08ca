/*
 * Builds soft keyboards from integer key codes. For each keyboard type, loadKeyboard turns rows of
 * codes into SoftKey objects through one of four preset builders and appends the row from
 * buildBottomRow. layoutKeyboard then places every key, and the result goes into a cache shared by
 * the companion object. getKeyboard serves from that cache and builds on a miss; clearCache forces
 * a rebuild. Sizes and offsets are fractions: a full row sums to just under 1 after the 0.005
 * start.
 */
package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyToggle
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyboard
import com.pridador.smartkeyboard.entity.keyboard.ToggleState
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.keyboard.getEnglishKeyPresets
import com.pridador.smartkeyboard.ui.keyboard.getLocalizedKeyPresets
import com.pridador.smartkeyboard.ui.keyboard.getNumberKeyPresets
import com.pridador.smartkeyboard.ui.keyboard.getNumberSymbolKeyPresets
import com.pridador.smartkeyboard.ui.keyboard.getPhoneKeyPresets
import java.util.LinkedList

/**
 * Only one instance is made, through getInstance; the cache lives in the companion, so all callers
 * share it.
 */
class KeyboardLoaderUtil private constructor() {
    private var layoutTag: String? = null
    /**
     * Set at the start of loadKeyboard and read by buildKeysFromPresetC, so preset C uses phone
     * presets only while an SKB_PHONE keyboard is loading.
     */
    private var keyboardType = 0

    /**
     * After this, each getKeyboard call builds its keyboard again through loadKeyboard and caches
     * the new object.
     */
    fun clearCache() {
        keyboardCache.clear()
    }

    fun createToggleKey(code: Int): SoftKeyToggle {
        return SoftKeyToggle(code)
    }

    /** 预设A：主字符、副字符、提示 */
    fun buildKeysFromPresetA(codes: Array<Int>): Array<SoftKey> {
        // Looks each code up in the English preset table; a missing code or a short entry leaves
        // those strings empty. Every key gets width 0.099, so ten keys span 0.99.
        val keys: MutableList<SoftKey> = ArrayList<SoftKey>()
        for (code in codes) {
            val data: Array<String>? = getEnglishKeyPresets()[code]
            val main = if (data != null && data.size > 0) data[0] else ""
            val sub = if (data != null && data.size > 1) data[1] else ""
            val hint = if (data != null && data.size > 2) data[2] else ""

            val key = SoftKey(code, main, sub, hint)
            key.setWidthRatio(0.099f)
            keys.add(key)
        }
        return keys.toTypedArray<SoftKey>()
    }

    /** 预设B：主字符、副字符，提示另取 */
    fun buildKeysFromPresetB(codes: Array<Int>): Array<SoftKey> {
        // This map is empty, so every key built here gets an empty hint; only main and sub
        // characters come from the localized presets.
        val hint_data = emptyMap<Int, String>()
        val keys: MutableList<SoftKey> = ArrayList<SoftKey>()
        val presets = getLocalizedKeyPresets()
        for (code in codes) {
            val data: Array<String>? = presets[code]
            val main = if ((data != null) && (data.size > 0)) data[0] else ""
            val sub = if ((data != null) && (data.size > 1)) data[1] else ""

            val hint = hint_data.get(code) ?: ""

            val key = SoftKey(code, main, sub, hint)
            key.setWidthRatio(0.099f)
            keys.add(key)
        }
        return keys.toTypedArray<SoftKey>()
    }

    /** 预设C：主字符、提示（按键盘类型选择预设表） */
    fun buildKeysFromPresetC(codes: Array<Int>): Array<SoftKey> {
        val keys: MutableList<SoftKey> = ArrayList<SoftKey>()
        for (code in codes) {
            // Phone presets are used only when keyboardType equals SKB_PHONE; T9 and every other
            // type read the number presets.
            val data: Array<String>?
            if (keyboardType == InputModeSwitcherManager.SKB_PHONE) data =
                getPhoneKeyPresets()[code]
            else data = getNumberKeyPresets()[code]
            val main = if ((data != null) && (data.size > 0)) data[0] else ""
            val hint = if ((data != null) && (data.size > 1)) data[1] else ""

            // Preset C keys carry no sub character. Width 0.21 fits three keys between two 0.18
            // keys: 0.18 + 3 × 0.21 + 0.18 = 0.99.
            val key = SoftKey(code, main, hint)
            key.setWidthRatio(0.21f)
            keys.add(key)
        }
        return keys.toTypedArray<SoftKey>()
    }

    /** 预设D：主字符、提示 */
    fun buildKeysFromPresetD(codes: Array<Int>): Array<SoftKey> {
        val keys: MutableList<SoftKey> = ArrayList<SoftKey>()
        for (code in codes) {
            val data: Array<String>? = getNumberSymbolKeyPresets()[code]

            // getOrNull covers both a missing entry and a short one, giving the same empty
            // defaults as the size checks in the other builders.
            val main = (data?.getOrNull(0)) ?: ""
            val hint = (data?.getOrNull(1)) ?: ""

            val key = SoftKey(code, main, hint)
            key.setWidthRatio(0.21f)
            keys.add(key)
        }
        return keys.toTypedArray<SoftKey>()
    }

    /**
     * 获取键盘（优先使用缓存，没有则构建）
     */
    fun getKeyboard(skbValue: Int): SoftKeyboard {
        // A miss calls loadKeyboard, which stores its result, so only the first call for a value
        // builds anything.
        return keyboardCache[skbValue] ?: loadKeyboard(skbValue)
    }

    /** 设置行/键的位置和尺寸 */
    fun layoutKeyboard(skbValue: Int, allKeys: List<List<SoftKey>>): SoftKeyboard {
        // Places keys left to right. A key whose left or top is -1 gets the running position, with
        // any preset left or top overriding that coordinate; a key with both preset keeps its
        // place. The cursor then moves to left + width. After each key, the next row's top becomes
        // that key's top + height, so a row's last key decides where the next row starts.
        val env = EnvironmentSingleton
        val keyboardWidth: Int = env.getInstance().getSkbWidth()
        val keyboardHeight: Int = env.getInstance().getSkbHeight()
        val skb: SoftKeyboard = SoftKeyboard(keyboardWidth, keyboardHeight)
        var currentTop: Float = 0f

        for (line in allKeys) { // 每行的按键
            // Example: in a row of ten 0.099-wide keys without presets, lefts run 0.005, 0.104,
            // 0.203 and so on, ending at 0.995.
            var currentLeft: Float = 0.005f // 开始位置
            var rowTop: Float = currentTop

            for (key in line) { // 单个按键
                // 检查预设值
                var left: Float = key.getLeftRatio()
                val top: Float = key.getTopRatio()
                val width: Float = key.getWidthRatio()
                val height: Float = key.getHeightRatio()

                // 如果布局位置未定制 -> 填充布局位置
                if (left == -1f || top == -1f) {
                    // A preset left moves the cursor, so later keys follow it. A row starting at
                    // 0.06 with nine 0.099 keys ends at 0.951.
                    if (left != -1f) currentLeft = left
                    if (top != -1f) rowTop = top
                    key.setPosition(currentLeft, rowTop)
                    left = currentLeft
                } else {
                    rowTop = top
                }

                // 水平赋值
                currentLeft = left + width
                // 垂直赋值
                currentTop = rowTop + height
            }
        }
        // Rows are handed to the keyboard only after every key has its position.
        skb.setKeyRows(allKeys)
        skb.initKeys()
        skb.setSkbValue(skbValue)
        return skb
    }

    // 构建底部行按键
    fun buildBottomRow(skbValue: Int): List<SoftKey> {
        // Five labelled states with ids 0 to 4 for the action key. State 0 is selected below, and
        // the English layout later sets state 1 on a key in this row.
        val actionKeyData: List<ToggleState> = listOf(
            ToggleState(Utils.getApp().getString(R.string.key_to), 0),
            ToggleState(Utils.getApp().getString(R.string.key_search), 1),
            ToggleState(Utils.getApp().getString(R.string.key_send), 2),
            ToggleState(Utils.getApp().getString(R.string.key_next), 3),
            ToggleState(Utils.getApp().getString(R.string.key_complete), 4)
        )

        val imeKey: SoftKeyToggle = createToggleKey(66)
        imeKey.setWidthRatio(0.18f)
        imeKey.setStateId(0)
        imeKey.setToggleStates(actionKeyData)

        val bottomRow: MutableList<SoftKey> = ArrayList<SoftKey>()

        val __keys: Array<SoftKey>
        // T9 and phone share four codes through preset C, number uses four preset D codes, and
        // English and every other value get five codes.
        when (skbValue) {
            InputModeSwitcherManager.SKB_T9 -> __keys =
                buildKeysFromPresetC(arrayOf<Int>(-3, -5, 62, -2))

            InputModeSwitcherManager.SKB_QWERTY_EN -> __keys =
                buildKeysFromPresetA(arrayOf<Int>(-3, -5, -14, 62, -2))

            InputModeSwitcherManager.SKB_NUMBER -> __keys =
                buildKeysFromPresetD(arrayOf<Int>(-3, -6, 7, 62))

            InputModeSwitcherManager.SKB_PHONE -> __keys =
                buildKeysFromPresetC(arrayOf<Int>(-3, -5, 62, -2))

            else -> __keys =
                buildKeysFromPresetB(arrayOf<Int>(-3, -5, -13, 62, -2))
        }

        // Widths are rewritten to fill the row. Five keys: 0.147 + 0.099 + 0.099 + 0.396 + 0.099
        // plus the 0.147 action key is 0.987. Four keys: 0.18 + 0.147 + 0.336 + 0.147 plus the
        // 0.18 action key is 0.99.
        if (__keys.size == 5) {
            imeKey.setWidthRatio(0.147f)
            __keys[0].setWidthRatio(0.147f)
            __keys[1].setWidthRatio(0.099f)
            __keys[2].setWidthRatio(0.099f)
            __keys[3].setWidthRatio(0.396f)
            __keys[4].setWidthRatio(0.099f)
        } else {
            __keys[0].setWidthRatio(0.18f)
            __keys[1].setWidthRatio(0.147f)
            __keys[2].setWidthRatio(0.336f)
            __keys[3].setWidthRatio(0.147f)
        }

        bottomRow.addAll(__keys.toList())
        // The action key always ends the row, after the preset keys.
        bottomRow.add(imeKey)

        return bottomRow
    }

    // 按键盘类型构建各行按键，再统一排版并缓存
    fun loadKeyboard(skbValue: Int): SoftKeyboard {
        // Must be set before any builder runs, because buildKeysFromPresetC reads it while this
        // call builds rows.
        keyboardType = skbValue

        // Six states, 0–5, for the -1 toggle key used by SKB_QWERTY_CN_SHIFT and SKB_QWERTY_EN.
        val toggleData: MutableList<ToggleState> = LinkedList<ToggleState>(listOf(
            ToggleState(0),
            ToggleState(1),
            ToggleState(2),
            ToggleState(3),
            ToggleState(4),
            ToggleState(5)
        ))
        // Rows in top-to-bottom order; layoutKeyboard stacks them in this order.
        val allKeys: MutableList<List<SoftKey>> = LinkedList<List<SoftKey>>()

        // A value without a branch, including SKB_PHONE, leaves allKeys empty. The resulting keyboard
        // has no rows and is still cached.
        when (skbValue) {
            InputModeSwitcherManager.SKB_QWERTY_CN -> {
                val layout: MutableList<Array<Int>> = arrayListOf(
                    arrayOf<Int>(45, 51, 33, 46, 48, 53, 49, 37, 43, 44),
                    arrayOf<Int>(29, 47, 32, 34, 35, 36, 38, 39, 40),
                    arrayOf<Int>(75, 54, 52, 31, 50, 30, 42, 41, 67)
                )

                // 首行
                val row1: MutableList<SoftKey> = ArrayList<SoftKey>()
                row1.addAll(buildKeysFromPresetB(layout[0]))
                allKeys.add(row1)

                // 第2行
                val row2: MutableList<SoftKey> = LinkedList<SoftKey>()
                val keys2: Array<SoftKey> = buildKeysFromPresetB(layout[1])
                keys2.first().setLeftRatio(0.06f)
                row2.addAll(keys2)
                allKeys.add(row2)

                // 第3行
                val row3: MutableList<SoftKey> = LinkedList<SoftKey>()
                val keys3: Array<SoftKey> = buildKeysFromPresetB(layout[2])
                // With both ends at 0.147, the row spans 0.147 + 7 × 0.099 + 0.147 = 0.987.
                keys3.first().setWidthRatio(0.147f)
                keys3.last().setWidthRatio(0.147f)
                row3.addAll(keys3)
                allKeys.add(row3)

                // # 底部行
                val bottomRow: List<SoftKey> = buildBottomRow(skbValue)
                allKeys.add(bottomRow)
            }

            InputModeSwitcherManager.SKB_T9 -> {
                // 首行：首键纵跨三行
                val keys1: Array<SoftKey> = buildKeysFromPresetC(arrayOf(-12, 75, 9, 10, 67))
                keys1.first().setWidthRatio(0.18f)
                // The 0.75 height does not push the next row down, since layoutKeyboard takes the
                // row bottom from the last key.
                keys1.first().setHeightRatio(0.75f)
                keys1.last().setWidthRatio(0.18f)

                val row1: MutableList<SoftKey> = LinkedList<SoftKey>()
                row1.addAll(listOf<SoftKey>(*keys1))
                allKeys.add(row1)

                // 第2行
                val keys2: Array<SoftKey> = buildKeysFromPresetC(arrayOf(11, 12, 13, 28))
                // 0.185 is the 0.005 start plus the 0.18 width of the tall first key, so this row
                // begins right of that column and spans 0.185 + 3 × 0.21 + 0.18 = 0.995.
                keys2.first().setLeftRatio(0.185f)
                (keys2.last()).setWidthRatio(0.18f)

                val row2: MutableList<SoftKey> = LinkedList<SoftKey>()
                row2.addAll(keys2)
                allKeys.add(row2)

                // 第3行
                val keys3: Array<SoftKey> = buildKeysFromPresetC(arrayOf(14, 15, 16, 7))
                keys3.first().setLeftRatio(0.185f)
                keys3.last().setWidthRatio(0.18f)

                val row3: MutableList<SoftKey> = LinkedList<SoftKey>()
                row3.addAll(keys3)
                allKeys.add(row3)

                // 底部行
                val bottomRow = buildBottomRow(skbValue)
                allKeys.add(bottomRow)
            }

            InputModeSwitcherManager.SKB_QWERTY_CN_SHIFT -> {
                layoutTag = ImePrefs.getInstance().getKeyboardPrefs().getKeyboardLayout().getValue()

                val layout: MutableList<Array<Int>> = arrayListOf(
                    arrayOf<Int>(45, 51, 33, 46, 48, 53, 49, 37, 43, 44),
                    arrayOf<Int>(29, 47, 32, 34, 35, 36, 38, 39, 40),
                    arrayOf<Int>(54, 52, 31, 50, 30, 42, 41, 67)
                )

                // 首行
                val row1: MutableList<SoftKey> = ArrayList<SoftKey>()
                row1.addAll(buildKeysFromPresetB(layout[0]))
                allKeys.add(row1)

                // 第2行
                val row2: MutableList<SoftKey> = LinkedList<SoftKey>()
                val keys2: Array<SoftKey> = buildKeysFromPresetB(layout[1])
                keys2.first().setLeftRatio(0.06f)
                row2.addAll(keys2)
                allKeys.add(row2)

                // 第3行
                val row3: MutableList<SoftKey> = LinkedList<SoftKey>()
                // 特殊
                val toggleKey =
                    createToggleKey(-1)
                // Code -1 replaces code 75 at the start of the localized third row. The span stays
                // 0.147 + 7 × 0.099 + 0.147 = 0.987.
                toggleKey.setWidthRatio(0.147f)
                toggleKey.setToggleStates(toggleData)
                row3.add(toggleKey)
                val keys3: Array<SoftKey> = buildKeysFromPresetB(layout[2])
                keys3.last().setWidthRatio(0.147f)
                row3.addAll(keys3)
                allKeys.add(row3)

                // # 底部行
                val bottomRow: List<SoftKey> = buildBottomRow(skbValue)
                allKeys.add(bottomRow)
            }

            InputModeSwitcherManager.SKB_QWERTY_EN -> {
                // Same code rows as the localized layout, but built with preset A, so keys also
                // carry a hint from the English table.
                val ___row1 = buildKeysFromPresetA(arrayOf<Int>(45, 51, 33, 46, 48, 53, 49, 37, 43, 44))

                // 首行
                val row1: MutableList<SoftKey> = LinkedList<SoftKey>()
                row1.addAll(listOf<SoftKey>(*___row1))
                allKeys.add(row1)

                // 第2行
                val row2: MutableList<SoftKey> = LinkedList<SoftKey>()
                val ___row2: Array<SoftKey> = buildKeysFromPresetA(arrayOf<Int>(29, 47, 32, 34, 35, 36, 38, 39, 40))

                ___row2.first().setLeftRatio(0.06f)

                row2.addAll(___row2)
                allKeys.add(row2)

                // 第3行
                val row3 = LinkedList<SoftKey>()
                // 特殊
                val toggleKey =
                    createToggleKey(-1)
                toggleKey.setWidthRatio(0.147f)
                toggleKey.setToggleStates(toggleData)
                // 构建
                val ___row3: Array<SoftKey> = buildKeysFromPresetA(arrayOf<Int>(54, 52, 31, 50, 30, 42, 41, 67))

                val _tKey: SoftKey = toggleKey
                row3.add(_tKey)
                (row3.addAll(___row3))
                // row3.last() is the last preset key, widened after it was added.
                row3.last().setWidthRatio(0.147f)
                allKeys.add(row3)

                // # 底部栏
                val bottomRow: List<SoftKey> = buildBottomRow(skbValue)
                // In this six-key bottom row, index size - 2 is the preset key with code -2, the
                // one just before the action key.
                bottomRow.get(bottomRow.size - 2).setStateId(1)
                allKeys.add(bottomRow)
            }

            InputModeSwitcherManager.SKB_NUMBER -> { // 第1行
                val firstRowCodes: Array<Int> = arrayOf(-12, 8, 9, 10, 67)
                // ## 首行：首键纵跨三行
                val keys1: Array<SoftKey> = buildKeysFromPresetD(firstRowCodes)
                keys1.first().setWidthRatio(0.18f)
                keys1.first().setHeightRatio(0.75f)
                val _k1 = keys1.last()
                _k1.setWidthRatio(0.18f)

                val row1: MutableList<SoftKey> = LinkedList<SoftKey>()
                row1.addAll(listOf<SoftKey>(*keys1))
                allKeys.add(row1)

                // 第2行
                val firstRowCodes2: Array<Int> = arrayOf(11, 12, 13, -14)
                val keys2: Array<SoftKey> = buildKeysFromPresetD(firstRowCodes2)
                // 宽度
                keys2.first().setLeftRatio(0.185f)
                (keys2.last()).setWidthRatio(0.18f)

                val row2: MutableList<SoftKey> = LinkedList<SoftKey>()
                row2.addAll(keys2)
                allKeys.add(row2)

                // 第3行
                val keys3: Array<SoftKey> = buildKeysFromPresetD(arrayOf(14, 15, 16, 77))
                keys3.first().setLeftRatio(0.185f)
                keys3.last().setWidthRatio(0.18f)

                val row3: MutableList<SoftKey> = LinkedList<SoftKey>()
                row3.addAll(keys3)
                allKeys.add(row3)

                // 底部行
                val bottomRow = buildBottomRow(skbValue)
                allKeys.add(bottomRow)
            }
        }
        // Layout runs once here; the cached keyboard keeps these positions until clearCache.
        val skb = layoutKeyboard(skbValue, allKeys)
        // 缓存
        keyboardCache.put(skbValue, skb)
        return skb
    }

    companion object {
        private var instance: KeyboardLoaderUtil? = null
        /**
         * Keyed by the skbValue passed to loadKeyboard. Entries are replaced only by another
         * loadKeyboard call for that value or removed by clearCache.
         */
        private val keyboardCache: HashMap<Int, SoftKeyboard> = HashMap<Int, SoftKeyboard>()

        fun getInstance(): KeyboardLoaderUtil {
            if (instance == null) {
                instance = KeyboardLoaderUtil()
            }
            return instance!!
        }
    }
}

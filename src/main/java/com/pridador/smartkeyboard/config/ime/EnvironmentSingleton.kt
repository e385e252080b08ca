/*
 * Works out the keyboard's pixel dimensions from the display metrics and the user's layout
 * preferences, and keeps them in one shared instance that is created on first access.
 * initDimensions runs from init and fills every derived field. Those fields change again only when
 * initDimensions is called again. Landscape values are used only when the screen is landscape and
 * the keyboard is not floating. The float flag itself is read from the landscape or portrait
 * preference according to isLandscape. Setting keyboardHeightRatio stores and persists the ratio
 * but leaves keyboardHeight and the other fields unchanged until the next initDimensions.
 */
package com.pridador.smartkeyboard.config.ime

import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.config.key.KeyUiPrefs
import com.pridador.smartkeyboard.prefs.AppPrefs

import kotlin.math.max
import kotlin.math.min

class EnvironmentSingleton private constructor() {
    companion object {
        /**
         * Created lazily by getInstance; once created, the same instance is returned on every
         * later call.
         */
        private var environment: EnvironmentSingleton? = null

        val instance: EnvironmentSingleton get() = getInstance()

        /**
         * Java callers see this accessor as environment() instead of getInstance().
         */
        @JvmName("environment")
        fun getInstance(): EnvironmentSingleton {
            if (environment == null) {
                environment = EnvironmentSingleton()
            }
            return environment!!
        }
    }

    /**
     * Holds the ratio chosen by initDimensions or the last value given to the setter.
     */
    private var keyboardHeightRatioValue = 0f
    /**
     * Setting writes to the landscape preference in landscape when not floating, else to the portrait
     * preference; the in-memory value is kept as given.
     */
    var keyboardHeightRatio: Float
        get() = keyboardHeightRatioValue
        set(value) {
            keyboardHeightRatioValue = value
            // isLandscape is the value from the last initDimensions, so the preference written
            // follows the orientation measured then.
            if (isLandscape && !isFloatMode) {
                AppPrefs.getInstance().keyboardSetting.keyboardHeightRatioLandscape.setValue(value)
            } else {
                AppPrefs.getInstance().keyboardSetting.keyboardHeightRatio.setValue(value)
            }
        }

    var screenWidth = 0
        private set
    var screenHeight = 0
        private set
    var contentWidth = 0
        private set
    var totalHeight = 0
        private set
    var keyboardHeight = 0
        private set
    var sideMargin = 0
        private set
    var keysHeight = 0
        private set
    var spaceRowHeight = 0
        private set
    var functionRowHeight = 0
        private set
    var smallRowHeight = 0
        private set
    var smallPadding = 0
        private set
    var tinyPadding = 0
        private set
    var barHeight = 0
        private set
    var isLandscape = false
        private set
    /**
     * Not stored: each read goes to the float preference for the current orientation, so changing
     * isLandscape switches which flag is seen.
     */
    var isFloatMode: Boolean
        get() = (if (isLandscape) {
            AppPrefs.getInstance().keyboardSetting.floatModeLandscape
        } else {
            AppPrefs.getInstance().keyboardSetting.floatMode
        }).getValue()
        set(isFloatMode) {
            if (isLandscape) {
                AppPrefs.getInstance().keyboardSetting.floatModeLandscape.setValue(isFloatMode)
            } else {
                AppPrefs.getInstance().keyboardSetting.floatMode.setValue(isFloatMode)
            }
        }
    var keyHorizontalScale = 0f
        private set
    var keyVerticalScale = 0f
        private set
    var keyboardType = 0
    /** Width of one cell of the symbol and emoji grids. */
    val skbFeatureWidth get() = contentWidth / 10

    /**
     * Text size is tied to keyboard height, for example 6% of 720 gives 43 pixels.
     */
    fun keyTextSize() = smallPadding
    fun keyTextSmallSize() = tinyPadding
    /** The language key shows its floating-mode icons (states 2 and 3) while the keyboard floats. */
    fun useAlternateShiftState() = isFloatMode
    /** A narrow keyboard (the floating one): the scene polish grid gets two columns, not three. */
    fun isCompactLayout() = isFloatMode
    fun getSkbWidth() = contentWidth
    fun getSkbHeight() = keyboardHeight

    fun initDimensions() {
        val metrics = Utils.getApp().resources.displayMetrics
        var width = metrics.widthPixels
        screenWidth = width
        var height = metrics.heightPixels
        screenHeight = height
        // A square screen counts as landscape.
        isLandscape = height <= width
        val prefs = AppPrefs.getInstance()
        val keySidePadding = prefs.layoutSetting.sidePaddingEnabled.getValue()
        // Must follow the isLandscape assignment, because isFloatMode reads the preference for
        // that orientation.
        keyboardHeightRatioValue =
            if (isLandscape && !isFloatMode) {
                prefs.keyboardSetting.keyboardHeightRatioLandscape.getValue()
            } else {
                prefs.keyboardSetting.keyboardHeightRatio.getValue()
            }
        val keyHeightRatio =
            if (isLandscape && !isFloatMode) {
                prefs.keyboardSetting.keyHeightRatioLandscape.getValue()
            } else {
                prefs.keyboardSetting.keyHeightRatio.getValue()
            }
        // In float mode the layout is based on three quarters of the screen
        if (isFloatMode) {
            // min and max make the result independent of orientation: on a 1080x2340 screen the
            // floating area is 810 wide and 1755 high.
            width =
                (min(metrics.widthPixels, metrics.heightPixels) * (2 + 1.0f) / 4.0f).toInt()
            height =
                (max(metrics.widthPixels, metrics.heightPixels) * (2 + 1.0f) / 4.0f).toInt()
        }
        // For example a 2340 pixel height with ratio 0.3 gives 702.
        keyboardHeight = (height * keyboardHeightRatioValue).toInt()
        // With side padding on, 20% of the width is reserved: 1080 gives a margin of 216 and a
        // content width of 864.
        sideMargin = if (keySidePadding) (0.2f * width).toInt() else 0
        contentWidth = width - sideMargin
        keysHeight = (height * keyHeightRatio).toInt()
        // The space, function and small row heights are fixed fractions of keysHeight, not of the
        // screen.
        spaceRowHeight = (keysHeight * 0.5f).toInt()
        functionRowHeight = (keysHeight * 0.7f).toInt()
        smallRowHeight = (keysHeight * 0.2f).toInt()
        smallPadding = (keyboardHeight * 0.06f).toInt()
        tinyPadding = (keyboardHeight * 0.04f).toInt()
        // The key scale preferences are stored in thousandths, so 1000 gives a scale of 1.0.
        keyHorizontalScale =
            KeyUiPrefs.keyHorizontalScale() / 1000.0f
        keyVerticalScale =
            KeyUiPrefs.keyVerticalScale() / 1000.0f
        barHeight =
            (keysHeight * (0.3f + prefs.layoutSetting.barHeightPercent.getValue() / 100.0f)).toInt()
        totalHeight = keyboardHeight + keysHeight
    }

    init {
        // Dimensions are ready as soon as the instance exists, because the constructor fills them.
        initDimensions()
    }
}

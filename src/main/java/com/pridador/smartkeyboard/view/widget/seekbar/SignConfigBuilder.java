/*
 * Collects display settings for a SignSeekBar in public fields through chained setters that each
 * return this. apply then hands the whole builder to the bar's applyConfig. Some setters convert
 * dp or sp to pixels through DevicesUtils, while others store the value as given. Fields never set
 * keep Java defaults (0, false, null). Setter order matters, because setMin also rewrites max.
 */
package com.pridador.smartkeyboard.view.widget.seekbar;

import com.pridador.smartkeyboard.utils.DevicesUtils;

import java.text.NumberFormat;

/**
 * 设置SeekBar属性
 */
public class SignConfigBuilder {

    public SignSeekBar seekBar;
    /**
     * 增量
     */
    public float step;
    /**
     * 最小值
     */
    public float min;
    /**
     * 最大值
     */
    public float max;
    public String suffix;
    public NumberFormat numberFormat;

    /*track */
    public int trackHeight;
    public int trackRadius;
    public int trackColor;

    /*thumb */
    public int thumbSize;
    public int thumbBorder;
    public int thumbShadow;

    /*marker */
    public boolean showMark;
    /**
     * No setter exists for this or many neighbouring fields; since all are public, callers assign
     * them directly before apply.
     */
    public int markColor;
    public int markTextColor;

    /*text */
    public boolean showSectionText;
    public int secondaryTextColor;
    public int textSize;
    public int sectionTextSize;
    public int secondaryTextSize;
    public int sectionTextColor;
    public int sectionCount;
    public boolean showSectionMark;
    public boolean autoAdjustSectionMark;
    public boolean touchToSeek;
    public boolean hideBubble;
    public float thumbOffset;
    public int sectionMarginTop;
    public int sectionMarginBottom;
    public float progressScale;

    /*tip*/
    public boolean alwaysShow;
    public boolean floating;
    public int textColor;
    public int tipTextSize;
    public int tipTextColor;
    public boolean showIndicator;
    public boolean showSignTextAsMax;
    public int indicatorColor;
    public int indicatorTextPadding;

    public boolean reverse;

    public boolean showThumb;
    public int paddingTop;
    public int paddingBottom;

    public String[] texts;

    public boolean animate;
    /**
     * enableAnimation only sets the flag, so this stays 0 unless assigned directly.
     */
    public long animationDuration;

    public int indicatorTextSize;

    public SignConfigBuilder(SignSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public SignConfigBuilder alwaysShow() {
        this.alwaysShow = true;
        return this;
    }

    public SignConfigBuilder setTexts(String[] texts) {
        this.texts = texts;
        return this;
    }

    /**
     * Setters only change fields here; nothing reaches the bar until this call.
     */
    public void apply() {
        seekBar.applyConfig(this);
    }

    public SignConfigBuilder setStep(float step) {
        this.step = step;
        return this;
    }

    /**
     * Also resets max to min, so call setMax afterwards; setMax(10).setMin(0) leaves both at 0.
     */
    public SignConfigBuilder setMin(float min) {
        this.min = min;
        this.max = min;
        return this;
    }

    public SignConfigBuilder setMax(float max) {
        this.max = max;
        return this;
    }

    /**
     * Copies the raw value, with no sp conversion, into four size fields; assign a field directly
     * afterwards to make it differ.
     */
    public SignConfigBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        this.sectionTextSize = textSize;
        this.secondaryTextSize = textSize;
        this.tipTextSize = textSize;
        return this;
    }

    public SignConfigBuilder setTrackColor(int color) {
        trackColor = color;
        return this;
    }

    public SignConfigBuilder setTrackRadius(int radius) {
        trackRadius = radius;
        return this;
    }

    /**
     * Converted from sp to pixels here, unlike setTextSize, so pass sp units.
     */
    public SignConfigBuilder setIndicatorTextSize(int size) {
        indicatorTextSize = DevicesUtils.sp2px(size);
        return this;
    }

    public SignConfigBuilder setFloating(boolean f) {
        this.floating = f;
        return this;
    }

    public SignConfigBuilder setProgressScale(float scale) {
        progressScale = scale;
        return this;
    }

    /**
     * Takes dp and stores pixels, as setThumbBorder and setTrackHeight do; setTrackRadius and
     * setPadding store their values unconverted.
     */
    public SignConfigBuilder setThumbSize(int size) {
        thumbSize = DevicesUtils.dp2px(size);
        return this;
    }

    public SignConfigBuilder setThumbBorder(int size) {
        thumbBorder = DevicesUtils.dp2px(size);
        return this;
    }

    public SignConfigBuilder setThumbOffset(float offset) {
        thumbOffset = offset;
        return this;
    }

    public SignConfigBuilder enableAnimation() {
        animate = true;
        return this;
    }

    /**
     * Sets only top and bottom, both to the same unconverted value.
     */
    public SignConfigBuilder setPadding(int padding) {
        paddingTop = padding;
        paddingBottom = padding;
        return this;
    }

    public SignConfigBuilder setTrackHeight(int trackHeight) {
        this.trackHeight = DevicesUtils.dp2px(trackHeight);
        return this;
    }
}

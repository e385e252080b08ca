package com.pridador.smartkeyboard.ui.view.card;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card of two concentric capsules drawn under its children: an outer capsule with a vertical
 * gradient fill, a gradient stroke, a drop shadow and a glow inside its edge, and an inner capsule,
 * inset by a band, with its own gradient fill, stroke and inner glow. The children sit in the inner
 * capsule.
 */
public class CapsuleCardLayout extends FrameLayout {
    private final float density = getResources().getDisplayMetrics().density;
    private final float shadowBlur = 12 * density;
    private final float shadowDy = 4 * density;
    private final float band = 6 * density;
    private final float stroke = 1 * density;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clip = new Path();

    /**
     * Each pair is the top colour, then the bottom colour, of a vertical gradient. Setters replace
     * the arrays rather than changing them in place.
     */
    private int[] outerFill = {0x80FFFFFF, 0x80FFFFFF};
    private int[] outerStroke = {0x80FFFFFF, 0x80FFFFFF};
    private int outerDropShadowColor = 0x17000000;
    private int outerInnerShadowColor = 0x66FFFFFF;
    private int[] innerFill = {0xFFFFFFFF, 0xFFFFFFFF};
    private int[] innerStroke = {0xFFFFFFFF, 0xFFFFFFFF};
    private int innerShadowColor = 0x66FFFFFF;

    public CapsuleCardLayout(Context context) {
        this(context, null);
    }

    public CapsuleCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this is cleared; the capsules are drawn there.
        setWillNotDraw(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // BlurMaskFilter is not drawn under hardware acceleration before API 28, so older
            // devices draw this view in software.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(stroke);
        int reach = (int) Math.ceil(shadowBlur);
        int inset = (int) Math.ceil(band + stroke);
        // Keeps room for the shadow's blur on every side. The capsule sits shadowDy higher, so top
        // padding shrinks and bottom padding grows by shadowDy, plus the band and stroke that put
        // the children inside the inner capsule. At density 2 that gives 38 on each side, 30 at
        // the top and 46 at the bottom.
        setPadding(reach + inset, reach - (int) shadowDy + inset, reach + inset, reach + (int) shadowDy + inset);
    }

    public void setOuterFillColors(int top, int bottom) {
        outerFill = new int[] {top, bottom};
        invalidate();
    }

    public void setOuterStrokeColors(int top, int bottom) {
        outerStroke = new int[] {top, bottom};
        invalidate();
    }

    public void setOuterDropShadowColor(int color) {
        outerDropShadowColor = color;
        invalidate();
    }

    public void setOuterInnerShadowColor(int color) {
        outerInnerShadowColor = color;
        invalidate();
    }

    public void setInnerFillColors(int top, int bottom) {
        innerFill = new int[] {top, bottom};
        invalidate();
    }

    public void setInnerStrokeColors(int top, int bottom) {
        innerStroke = new int[] {top, bottom};
        invalidate();
    }

    public int getInnerShadowColor() {
        return innerShadowColor;
    }

    public void setInnerShadowColor(int color) {
        innerShadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int reach = (int) Math.ceil(shadowBlur);
        // The outer capsule is raised by shadowDy, so its shadow, moved down by the same amount,
        // ends a full blur reach from the bottom.
        rect.set(reach, reach - shadowDy, getWidth() - reach, getHeight() - reach - shadowDy);
        // A view too small for the shadow margins draws nothing.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        float radius = rect.height() / 2;
        shadow.setColor(outerDropShadowColor);
        shadow.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));
        rect.offset(0, shadowDy);
        canvas.drawRoundRect(rect, radius, radius, shadow);
        // The rect is moved back so the outer capsule covers the area above its shadow.
        rect.offset(0, -shadowDy);
        drawCapsule(canvas, outerFill, outerStroke, outerInnerShadowColor);
        // The inner capsule lies one band inside the outer; its radius is recomputed from its own
        // height, so it stays a capsule.
        rect.inset(band, band);
        drawCapsule(canvas, innerFill, innerStroke, innerShadowColor);
    }

    private void drawCapsule(Canvas canvas, int[] fillColors, int[] strokeColors, int glowColor) {
        float radius = rect.height() / 2;
        // The gradient is built for each capsule, because each one spans a different height.
        fill.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, fillColors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, fill);
        // glow: a blurred stroke along the edge, of which the clip keeps the inner half
        int save = canvas.save();
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        shadow.setColor(glowColor);
        shadow.setStyle(Paint.Style.STROKE);
        // A stroke one band wide, halved by the clip, leaves a glow half a band deep.
        shadow.setStrokeWidth(band);
        shadow.setMaskFilter(new BlurMaskFilter(band / 2, BlurMaskFilter.Blur.NORMAL));
        canvas.drawRoundRect(rect, radius, radius, shadow);
        // The drop shadow in onDraw uses this paint without setting its style, so it must be left
        // as a fill.
        shadow.setStyle(Paint.Style.FILL);
        canvas.restoreToCount(save);
        line.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, strokeColors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, line);
    }
}

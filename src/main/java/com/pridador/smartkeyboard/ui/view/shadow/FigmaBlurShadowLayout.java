package com.pridador.smartkeyboard.ui.view.shadow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * FrameLayout that draws Figma-style shadows for the rounded rect of its content: drop shadows
 * under the children, inner shadows over them, clipped to the outline. With shadowAffectsSpacing
 * the layout pads itself by the reach of its drop shadows so that none is clipped; without it the
 * content fills the layout and the shadows fall outside it, where the parent must not clip.
 */
public class FigmaBlurShadowLayout extends FrameLayout {
    private final List<ShadowConfig> shadows = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final RectF rect = new RectF();
    private final RectF hole = new RectF();
    private final Path path = new Path();
    private final int[] basePadding;
    private float cornerRadius;
    private boolean shadowAffectsSpacing = true;
    private boolean shadowDrawEnabled = true;
    private float innerShadowInset;
    // reserved space per side: left, top, right, bottom
    private final int[] reach = new int[4];

    public FigmaBlurShadowLayout(Context context) {
        this(context, null);
    }

    public FigmaBlurShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigmaBlurShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Padding from the layout file is kept here, and the shadows' reach is added on top of it
        // each time they are laid out.
        basePadding = new int[] {getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
        setWillNotDraw(false);
        // Lets the children draw into the padding that holds the shadows.
        setClipToPadding(false);
    }

    public boolean getShadowAffectsSpacing() {
        return shadowAffectsSpacing;
    }

    public void setShadowAffectsSpacing(boolean affects) {
        shadowAffectsSpacing = affects;
        layoutShadows();
    }

    public boolean getShadowDrawEnabled() {
        return shadowDrawEnabled;
    }

    public void setShadowDrawEnabled(boolean enabled) {
        // Turning drawing off keeps the padding, so the reserved space stays.
        shadowDrawEnabled = enabled;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        // The corner radius doesn't affect the padding, so a redraw is enough.
        cornerRadius = radius;
        invalidate();
    }

    /** Moves the inner shadows in from the outline, e.g. by a border stroke drawn over the edge. */
    public void setInnerShadowInset(float inset) {
        innerShadowInset = inset;
        invalidate();
    }

    public void addShadow(ShadowConfig shadow) {
        shadows.add(shadow);
        // Every added shadow lays the padding out again.
        layoutShadows();
    }

    /** Replaces the shadows with the given one. */
    public void applyShadow(ShadowConfig shadow) {
        shadows.clear();
        addShadow(shadow);
    }

    /**
     * Lays the shadows out again; with none set, the app's card shadow (16% #5872FF, 6dp blur)
     * is applied.
     */
    public void applyShadow() {
        // The default is added only while the list is empty, so calling this again doesn't stack
        // it.
        if (shadows.isEmpty()) {
            float density = getResources().getDisplayMetrics().density;
            shadows.add(new ShadowConfig(0x295872FF, 6 * density, 0f, 0f, 0f, false));
        }
        layoutShadows();
    }

    private void layoutShadows() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // hardware canvases ignore BlurMaskFilter before API 28
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        for (int i = 0; i < 4; i++) {
            reach[i] = 0;
        }
        // Only drop shadows need room; without spacing the reach stays 0 and the content fills the
        // view.
        if (shadowAffectsSpacing) {
            for (ShadowConfig s : shadows) {
                if (s.getInner()) {
                    continue;
                }
                // A side needs blur plus spread, less the offset towards it: radius 6, spread 0
                // and offsetY 2 give 4 on top, 8 at the bottom and 6 at the sides.
                float r = s.getRadius() + s.getSpread();
                // Rounded up to whole pixels, and never below 0 since reach starts at 0.
                reach[0] = Math.max(reach[0], (int) Math.ceil(r - s.getOffsetX()));
                reach[1] = Math.max(reach[1], (int) Math.ceil(r - s.getOffsetY()));
                reach[2] = Math.max(reach[2], (int) Math.ceil(r + s.getOffsetX()));
                reach[3] = Math.max(reach[3], (int) Math.ceil(r + s.getOffsetY()));
            }
        }
        super.setPadding(basePadding[0] + reach[0], basePadding[1] + reach[1],
                basePadding[2] + reach[2], basePadding[3] + reach[3]);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The outline is the view less the reserved reach; the layout file's padding lies inside
        // it.
        content.set(reach[0], reach[1], getWidth() - reach[2], getHeight() - reach[3]);
        // Nothing is drawn for an empty outline or while drawing is off.
        boolean draw = shadowDrawEnabled && content.width() > 0 && content.height() > 0;
        if (draw) {
            // Drop shadows go down before the children and inner shadows after, so they lie under
            // and over the content.
            for (ShadowConfig s : shadows) {
                if (s.getInner()) {
                    continue;
                }
                prepare(s);
                rect.set(content);
                // Grown by the spread, then moved by the offset; the corner radius grows with the
                // spread and never drops below 0.
                rect.inset(-s.getSpread(), -s.getSpread());
                rect.offset(s.getOffsetX(), s.getOffsetY());
                float r = Math.max(0f, cornerRadius + s.getSpread());
                canvas.drawRoundRect(rect, r, r, paint);
            }
        }
        super.dispatchDraw(canvas);
        if (draw) {
            drawInnerShadows(canvas);
        }
    }

    private void drawInnerShadows(Canvas canvas) {
        rect.set(content);
        // The inset outline gets a smaller radius, so its corners stay concentric with the outer
        // ones.
        rect.inset(innerShadowInset, innerShadowInset);
        float outline = Math.max(0f, cornerRadius - innerShadowInset);
        for (ShadowConfig s : shadows) {
            if (!s.getInner()) {
                continue;
            }
            // Saved and restored for each shadow, so every clip starts from the full canvas.
            int save = canvas.save();
            path.reset();
            path.addRoundRect(rect, outline, outline, Path.Direction.CW);
            canvas.clipPath(path);
            // a frame around the outline, moved by the offset and narrowed by the spread: its blur
            // bleeds inwards
            float far = s.getRadius() + s.getSpread() + Math.abs(s.getOffsetX()) + Math.abs(s.getOffsetY()) + 1;
            path.reset();
            // EVEN_ODD with the outer rectangle and the hole leaves only the ring; with radius 4,
            // spread 1 and offset (0, 2), far puts its outer edge 8 px past the outline.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(rect.left - far, rect.top - far, rect.right + far, rect.bottom + far, Path.Direction.CW);
            hole.set(rect);
            // A positive spread shrinks the hole, so the shadow reaches further in.
            hole.inset(s.getSpread(), s.getSpread());
            hole.offset(s.getOffsetX(), s.getOffsetY());
            float r = Math.max(0f, outline - s.getSpread());
            path.addRoundRect(hole, r, r, Path.Direction.CW);
            prepare(s);
            canvas.drawPath(path, paint);
            canvas.restoreToCount(save);
        }
    }

    private void prepare(ShadowConfig s) {
        paint.setColor(s.getColor());
        // BlurMaskFilter needs a radius above 0, so a shadow without blur is drawn with no filter.
        paint.setMaskFilter(s.getRadius() > 0 ? new BlurMaskFilter(s.getRadius(), BlurMaskFilter.Blur.NORMAL) : null);
    }
}

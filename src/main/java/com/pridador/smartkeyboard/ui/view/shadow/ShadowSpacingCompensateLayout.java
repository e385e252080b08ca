package com.pridador.smartkeyboard.ui.view.shadow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shadow layout for small round views (icons, avatars, check marks) that always compensates the
 * reach of its shadows with padding, so that the whole shadow stays inside a parent that clips.
 */
public class ShadowSpacingCompensateLayout extends FigmaBlurShadowLayout {

    public ShadowSpacingCompensateLayout(Context context) {
        this(context, null);
    }

    public ShadowSpacingCompensateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the argument: padding always compensates the shadow here, so a caller can't turn it
     * off.
     */
    @Override
    public void setShadowAffectsSpacing(boolean affects) {
        super.setShadowAffectsSpacing(true);
    }
}

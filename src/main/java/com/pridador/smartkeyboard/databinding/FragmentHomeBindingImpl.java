/*
 * Implements the fragment_home binding for a layout that declares ids but no variables or
 * expressions. A static table gives each id a slot in an array of 34 views, with slot 0 for the
 * root. The constructor has the library fill that array from the view tree, then passes each slot
 * to the superclass constructor in parameter order. The dirty-flag methods keep the rebind cycle
 * working, but executeBindings has nothing to evaluate, so a rebind only clears the flags.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * No other layouts are included here, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array that mapBindings fills. The indexes 1
     * to 33 must match the casts in the private constructor; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.btnSetting, 2);
        sViewsWithIds.put(R.id.tvHomeTitle, 3);
        sViewsWithIds.put(R.id.btnVip, 4);
        sViewsWithIds.put(R.id.romanticLuckCard, 5);
        sViewsWithIds.put(R.id.btnAction, 6);
        sViewsWithIds.put(R.id.campaignBanner, 7);
        sViewsWithIds.put(R.id.ivCampaignIcon, 8);
        sViewsWithIds.put(R.id.tvCampaignDesc, 9);
        sViewsWithIds.put(R.id.layoutCampaignPrice, 10);
        sViewsWithIds.put(R.id.tvCampaignPriceHighlight, 11);
        sViewsWithIds.put(R.id.tvCampaignPriceNormal, 12);
        sViewsWithIds.put(R.id.tvCampaignCountdown, 13);
        sViewsWithIds.put(R.id.btnCampaignUpgrade, 14);
        sViewsWithIds.put(R.id.cardPersonaMarket, 15);
        sViewsWithIds.put(R.id.personaContent, 16);
        sViewsWithIds.put(R.id.personaIcon, 17);
        sViewsWithIds.put(R.id.personaTitle, 18);
        sViewsWithIds.put(R.id.personaDesc, 19);
        sViewsWithIds.put(R.id.personaArrow, 20);
        sViewsWithIds.put(R.id.cardCustomPersona, 21);
        sViewsWithIds.put(R.id.customContent, 22);
        sViewsWithIds.put(R.id.customIcon, 23);
        sViewsWithIds.put(R.id.customTitle, 24);
        sViewsWithIds.put(R.id.customDesc, 25);
        sViewsWithIds.put(R.id.customArrow, 26);
        sViewsWithIds.put(R.id.cardKeyboardManage, 27);
        sViewsWithIds.put(R.id.keyboardContent, 28);
        sViewsWithIds.put(R.id.keyboardIcon, 29);
        sViewsWithIds.put(R.id.keyboardTitle, 30);
        sViewsWithIds.put(R.id.keyboardDesc, 31);
        sViewsWithIds.put(R.id.keyboardArrow, 32);
        sViewsWithIds.put(R.id.ivSubscribeDiscount, 33);
    }
    /**
     * All bits start set and are narrowed to 0x1 by invalidateAll in the constructor; zero means
     * no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one slot for the root plus the 33 mapped ids; a smaller value would leave room for
        // fewer than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot that sViewsWithIds gave that id. For example, btnAction is slot 6
     * and btnCampaignUpgrade is slot 14; a wrong pairing would throw ClassCastException or bind
     * the wrong view.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.btn.CommonButton) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.pridador.smartkeyboard.ui.view.btn.TitleBarButton) bindings[2]
            , (com.pridador.smartkeyboard.ui.view.btn.TitleBarButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout) bindings[21]
            , (com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout) bindings[27]
            , (com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.pridador.smartkeyboard.ui.view.RomanticLuckCardView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root, which ViewDataBinding uses to find views while mapping
        // bindings.
        this.homeRoot.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables that could be
                // invalidated on their own.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one held wherever mDirtyFlags is written, so the read sees the
        // latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass: there are no expressions to evaluate, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the views of the view_keyboard_analyze layout to typed, final fields so callers can use
 * them without repeated id lookups. inflate adds the layout's views to a caller-supplied parent
 * and then hands that parent to bind. bind can also be called on its own for a view tree that
 * already contains the layout. bind looks up 48 ids one after another beneath the root and builds
 * the binding only when each one is found, so an instance never holds a null view. The first id
 * that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonGradientButton;

/**
 * Immutable holder: every field is final and set once by the private constructor. The class keeps
 * no other state, listeners or adapters, so any behaviour on these views must be attached by
 * whoever uses the binding.
 */
public final class ViewKeyboardAnalyzeBinding implements ViewBinding {
    /**
     * When the binding comes from inflate this is the caller's parent itself, not a separate
     * top-level view, so it may also contain views the parent held before the layout was added.
     */
    @NonNull
    private final View rootView;

    /**
     * The CommonGradientButton fields are assigned from an unchecked generic lookup in bind. A
     * view that has a matching id but a different class therefore causes a ClassCastException
     * there, not the missing-view exception.
     */
    @NonNull
    public final CommonGradientButton btnEntryStart;

    @NonNull
    public final CommonGradientButton btnErrorAction;

    @NonNull
    public final CommonGradientButton btnLimitOpen;

    @NonNull
    public final CommonGradientButton btnPermissionConfirm;

    @NonNull
    public final CommonGradientButton btnResultSend;

    @NonNull
    public final CommonGradientButton btnSelectConfirm;

    @NonNull
    public final ConstraintLayout clLimitContent;

    /**
     * The seven fields with ids prefixed container_ are only exposed here; this class never
     * changes their visibility or content.
     */
    @NonNull
    public final ConstraintLayout containerAnalyzeLimit;

    @NonNull
    public final ConstraintLayout containerEntry;

    @NonNull
    public final ConstraintLayout containerError;

    @NonNull
    public final ConstraintLayout containerGalleryPermission;

    @NonNull
    public final ConstraintLayout containerLoading;

    @NonNull
    public final ConstraintLayout containerResult;

    @NonNull
    public final ConstraintLayout containerSelect;

    /**
     * Like every field, this is found anywhere beneath the root, so where it sits in the hierarchy
     * relative to svResult is not checked.
     */
    @NonNull
    public final FrameLayout flResultScroll;

    /**
     * ImageViews are bound as plain ImageView, so any ImageView subclass under these ids satisfies
     * the lookup; no click listener is attached here.
     */
    @NonNull
    public final ImageView ivEntryClose;

    @NonNull
    public final ImageView ivEntryInfo;

    @NonNull
    public final ImageView ivEntryTitleIc;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivErrorClose;

    @NonNull
    public final ImageView ivErrorTitleIc;

    @NonNull
    public final ImageView ivLimitClose;

    @NonNull
    public final ImageView ivLoadingClose;

    @NonNull
    public final ImageView ivLoadingTitleIc;

    @NonNull
    public final ImageView ivPermissionClose;

    @NonNull
    public final ImageView ivResultClose;

    @NonNull
    public final ImageView ivResultTitleIc;

    @NonNull
    public final ImageView ivSelectClose;

    @NonNull
    public final ImageView ivSelectTitleIc;

    /**
     * Any LinearLayout subclass found under ll_entry_title or ll_permission_card is accepted.
     */
    @NonNull
    public final LinearLayout llEntryTitle;

    @NonNull
    public final LinearLayout llPermissionCard;

    /**
     * Only the reference is held; the binding does not start, stop or configure the animation.
     */
    @NonNull
    public final LottieAnimationView lottieLoading;

    /**
     * No layout manager or adapter is set on rvResult or rvScreenshots here; the caller must
     * attach both before either list can show items.
     */
    @NonNull
    public final RecyclerView rvResult;

    @NonNull
    public final RecyclerView rvScreenshots;

    /**
     * Children of this scroll view are not exposed unless they carry one of the ids listed in
     * bind.
     */
    @NonNull
    public final NestedScrollView svResult;

    /**
     * The tv_ ids are looked up last, so a missing text view is reported only when every earlier
     * view was found.
     */
    @NonNull
    public final TextView tvChatAnalysis;

    @NonNull
    public final TextView tvEntryTips;

    @NonNull
    public final TextView tvEntryTitle;

    @NonNull
    public final TextView tvErrorTip;

    @NonNull
    public final TextView tvErrorTitle;

    @NonNull
    public final TextView tvLimitTitle;

    @NonNull
    public final TextView tvLoadingTitle;

    @NonNull
    public final TextView tvNextSuggestion;

    @NonNull
    public final TextView tvPermissionCancel;

    @NonNull
    public final TextView tvPermissionDesc;

    @NonNull
    public final TextView tvPermissionTitle;

    @NonNull
    public final TextView tvResultTitle;

    @NonNull
    public final TextView tvSelectTitle;

    /**
     * Private, so bind is the only way to build an instance, and that is what guarantees every
     * field has passed a null check. Parameters follow the field order.
     */
    private ViewKeyboardAnalyzeBinding(@NonNull View rootView,
            @NonNull CommonGradientButton btnEntryStart,
            @NonNull CommonGradientButton btnErrorAction,
            @NonNull CommonGradientButton btnLimitOpen,
            @NonNull CommonGradientButton btnPermissionConfirm,
            @NonNull CommonGradientButton btnResultSend,
            @NonNull CommonGradientButton btnSelectConfirm,
            @NonNull ConstraintLayout clLimitContent, @NonNull ConstraintLayout containerAnalyzeLimit,
            @NonNull ConstraintLayout containerEntry, @NonNull ConstraintLayout containerError,
            @NonNull ConstraintLayout containerGalleryPermission,
            @NonNull ConstraintLayout containerLoading, @NonNull ConstraintLayout containerResult,
            @NonNull ConstraintLayout containerSelect, @NonNull FrameLayout flResultScroll,
            @NonNull ImageView ivEntryClose, @NonNull ImageView ivEntryInfo,
            @NonNull ImageView ivEntryTitleIc, @NonNull ImageView ivError,
            @NonNull ImageView ivErrorClose, @NonNull ImageView ivErrorTitleIc,
            @NonNull ImageView ivLimitClose, @NonNull ImageView ivLoadingClose,
            @NonNull ImageView ivLoadingTitleIc, @NonNull ImageView ivPermissionClose,
            @NonNull ImageView ivResultClose, @NonNull ImageView ivResultTitleIc,
            @NonNull ImageView ivSelectClose, @NonNull ImageView ivSelectTitleIc,
            @NonNull LinearLayout llEntryTitle, @NonNull LinearLayout llPermissionCard,
            @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView rvResult,
            @NonNull RecyclerView rvScreenshots, @NonNull NestedScrollView svResult,
            @NonNull TextView tvChatAnalysis, @NonNull TextView tvEntryTips,
            @NonNull TextView tvEntryTitle, @NonNull TextView tvErrorTip,
            @NonNull TextView tvErrorTitle, @NonNull TextView tvLimitTitle,
            @NonNull TextView tvLoadingTitle, @NonNull TextView tvNextSuggestion,
            @NonNull TextView tvPermissionCancel, @NonNull TextView tvPermissionDesc,
            @NonNull TextView tvPermissionTitle, @NonNull TextView tvResultTitle,
            @NonNull TextView tvSelectTitle) {
        // Arguments are positional and many share a type. Swapping two ImageView or TextView
        // arguments here or in the call in bind still compiles but points fields at the wrong
        // views, so keep both lists in the same order.
        this.rootView = rootView;
        this.btnEntryStart = btnEntryStart;
        this.btnErrorAction = btnErrorAction;
        this.btnLimitOpen = btnLimitOpen;
        this.btnPermissionConfirm = btnPermissionConfirm;
        this.btnResultSend = btnResultSend;
        this.btnSelectConfirm = btnSelectConfirm;
        this.clLimitContent = clLimitContent;
        this.containerAnalyzeLimit = containerAnalyzeLimit;
        this.containerEntry = containerEntry;
        this.containerError = containerError;
        this.containerGalleryPermission = containerGalleryPermission;
        this.containerLoading = containerLoading;
        this.containerResult = containerResult;
        this.containerSelect = containerSelect;
        this.flResultScroll = flResultScroll;
        this.ivEntryClose = ivEntryClose;
        this.ivEntryInfo = ivEntryInfo;
        this.ivEntryTitleIc = ivEntryTitleIc;
        this.ivError = ivError;
        this.ivErrorClose = ivErrorClose;
        this.ivErrorTitleIc = ivErrorTitleIc;
        this.ivLimitClose = ivLimitClose;
        this.ivLoadingClose = ivLoadingClose;
        this.ivLoadingTitleIc = ivLoadingTitleIc;
        this.ivPermissionClose = ivPermissionClose;
        this.ivResultClose = ivResultClose;
        this.ivResultTitleIc = ivResultTitleIc;
        this.ivSelectClose = ivSelectClose;
        this.ivSelectTitleIc = ivSelectTitleIc;
        this.llEntryTitle = llEntryTitle;
        this.llPermissionCard = llPermissionCard;
        this.lottieLoading = lottieLoading;
        this.rvResult = rvResult;
        this.rvScreenshots = rvScreenshots;
        this.svResult = svResult;
        this.tvChatAnalysis = tvChatAnalysis;
        this.tvEntryTips = tvEntryTips;
        this.tvEntryTitle = tvEntryTitle;
        this.tvErrorTip = tvErrorTip;
        this.tvErrorTitle = tvErrorTitle;
        this.tvLimitTitle = tvLimitTitle;
        this.tvLoadingTitle = tvLoadingTitle;
        this.tvNextSuggestion = tvNextSuggestion;
        this.tvPermissionCancel = tvPermissionCancel;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvPermissionTitle = tvPermissionTitle;
        this.tvResultTitle = tvResultTitle;
        this.tvSelectTitle = tvSelectTitle;
    }

    /**
     * Returns the view given to bind unchanged; for a binding created by inflate, that is the
     * parent argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always attaches the inflated views to parent. There is no option to inflate without
     * attaching, and no overload that omits the parent.
     */
    @NonNull
    public static ViewKeyboardAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with the message
        // parent before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, LayoutInflater.inflate adds the inflated hierarchy to parent as
        // children. Its return value is ignored because bind is given parent directly.
        inflater.inflate(R.layout.view_keyboard_analyze, parent);
        // The lookups search all of parent's children, not only the ones just added.
        // findChildViewById walks the children in order and returns the first match. If parent
        // already held an earlier child with one of these ids, that child is bound instead of the
        // new view.
        return bind(parent);
    }

    /**
     * Works on any root whose descendants carry the layout's ids. The root itself is never matched
     * against an id, only the views beneath it. Each field costs one subtree search.
     */
    @NonNull
    public static ViewKeyboardAnalyzeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed; the error message needs it.
        int id;
        // The labeled block is the single failure exit. Every null check breaks out to the throw
        // below, and full success returns from inside the block, so the code after it runs only
        // when a view is missing.
        missingId: {
            // If rootView is not a ViewGroup, findChildViewById returns null here, and the
            // exception names btn_entry_start even though nothing at all was found.
            id = R.id.btn_entry_start;
            CommonGradientButton btnEntryStart = ViewBindings.findChildViewById(rootView, id);
            if (btnEntryStart == null) {
                break missingId;
            }

            id = R.id.btn_error_action;
            CommonGradientButton btnErrorAction = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorAction == null) {
                break missingId;
            }

            id = R.id.btn_limit_open;
            CommonGradientButton btnLimitOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnLimitOpen == null) {
                break missingId;
            }

            id = R.id.btn_permission_confirm;
            CommonGradientButton btnPermissionConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnPermissionConfirm == null) {
                break missingId;
            }

            id = R.id.btn_result_send;
            CommonGradientButton btnResultSend = ViewBindings.findChildViewById(rootView, id);
            if (btnResultSend == null) {
                break missingId;
            }

            id = R.id.btn_select_confirm;
            CommonGradientButton btnSelectConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectConfirm == null) {
                break missingId;
            }

            id = R.id.cl_limit_content;
            ConstraintLayout clLimitContent = ViewBindings.findChildViewById(rootView, id);
            if (clLimitContent == null) {
                break missingId;
            }

            id = R.id.container_analyze_limit;
            ConstraintLayout containerAnalyzeLimit = ViewBindings.findChildViewById(rootView, id);
            if (containerAnalyzeLimit == null) {
                break missingId;
            }

            id = R.id.container_entry;
            ConstraintLayout containerEntry = ViewBindings.findChildViewById(rootView, id);
            if (containerEntry == null) {
                break missingId;
            }

            id = R.id.container_error;
            ConstraintLayout containerError = ViewBindings.findChildViewById(rootView, id);
            if (containerError == null) {
                break missingId;
            }

            id = R.id.container_gallery_permission;
            ConstraintLayout containerGalleryPermission = ViewBindings.findChildViewById(rootView, id);
            if (containerGalleryPermission == null) {
                break missingId;
            }

            id = R.id.container_loading;
            ConstraintLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
            if (containerLoading == null) {
                break missingId;
            }

            id = R.id.container_result;
            ConstraintLayout containerResult = ViewBindings.findChildViewById(rootView, id);
            if (containerResult == null) {
                break missingId;
            }

            id = R.id.container_select;
            ConstraintLayout containerSelect = ViewBindings.findChildViewById(rootView, id);
            if (containerSelect == null) {
                break missingId;
            }

            id = R.id.fl_result_scroll;
            FrameLayout flResultScroll = ViewBindings.findChildViewById(rootView, id);
            if (flResultScroll == null) {
                break missingId;
            }

            id = R.id.iv_entry_close;
            ImageView ivEntryClose = ViewBindings.findChildViewById(rootView, id);
            if (ivEntryClose == null) {
                break missingId;
            }

            id = R.id.iv_entry_info;
            ImageView ivEntryInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivEntryInfo == null) {
                break missingId;
            }

            id = R.id.iv_entry_title_ic;
            ImageView ivEntryTitleIc = ViewBindings.findChildViewById(rootView, id);
            if (ivEntryTitleIc == null) {
                break missingId;
            }

            // Example: for a root that lacks both iv_error and tv_error_tip, the first eighteen
            // lookups succeed and this one fails. id is then R.id.iv_error, and the message ends
            // with id/iv_error. tv_error_tip is never looked up, so each attempt reports only the
            // first gap.
            id = R.id.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_error_close;
            ImageView ivErrorClose = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorClose == null) {
                break missingId;
            }

            id = R.id.iv_error_title_ic;
            ImageView ivErrorTitleIc = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorTitleIc == null) {
                break missingId;
            }

            id = R.id.iv_limit_close;
            ImageView ivLimitClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitClose == null) {
                break missingId;
            }

            id = R.id.iv_loading_close;
            ImageView ivLoadingClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingClose == null) {
                break missingId;
            }

            id = R.id.iv_loading_title_ic;
            ImageView ivLoadingTitleIc = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingTitleIc == null) {
                break missingId;
            }

            id = R.id.iv_permission_close;
            ImageView ivPermissionClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPermissionClose == null) {
                break missingId;
            }

            id = R.id.iv_result_close;
            ImageView ivResultClose = ViewBindings.findChildViewById(rootView, id);
            if (ivResultClose == null) {
                break missingId;
            }

            id = R.id.iv_result_title_ic;
            ImageView ivResultTitleIc = ViewBindings.findChildViewById(rootView, id);
            if (ivResultTitleIc == null) {
                break missingId;
            }

            id = R.id.iv_select_close;
            ImageView ivSelectClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectClose == null) {
                break missingId;
            }

            id = R.id.iv_select_title_ic;
            ImageView ivSelectTitleIc = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectTitleIc == null) {
                break missingId;
            }

            id = R.id.ll_entry_title;
            LinearLayout llEntryTitle = ViewBindings.findChildViewById(rootView, id);
            if (llEntryTitle == null) {
                break missingId;
            }

            id = R.id.ll_permission_card;
            LinearLayout llPermissionCard = ViewBindings.findChildViewById(rootView, id);
            if (llPermissionCard == null) {
                break missingId;
            }

            // The layout must hold a Lottie view under this id; a plain ImageView with
            // lottie_loading would fail the cast in this assignment instead of being reported as
            // missing.
            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.rv_result;
            RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
            if (rvResult == null) {
                break missingId;
            }

            id = R.id.rv_screenshots;
            RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
            if (rvScreenshots == null) {
                break missingId;
            }

            id = R.id.sv_result;
            NestedScrollView svResult = ViewBindings.findChildViewById(rootView, id);
            if (svResult == null) {
                break missingId;
            }

            id = R.id.tv_chat_analysis;
            TextView tvChatAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvChatAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_entry_tips;
            TextView tvEntryTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEntryTips == null) {
                break missingId;
            }

            id = R.id.tv_entry_title;
            TextView tvEntryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEntryTitle == null) {
                break missingId;
            }

            id = R.id.tv_error_tip;
            TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTip == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tv_limit_title;
            TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTitle == null) {
                break missingId;
            }

            id = R.id.tv_loading_title;
            TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingTitle == null) {
                break missingId;
            }

            id = R.id.tv_next_suggestion;
            TextView tvNextSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvNextSuggestion == null) {
                break missingId;
            }

            id = R.id.tv_permission_cancel;
            TextView tvPermissionCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionCancel == null) {
                break missingId;
            }

            id = R.id.tv_permission_desc;
            TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDesc == null) {
                break missingId;
            }

            id = R.id.tv_permission_title;
            TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 48 ids resolved to
            // non-null views.
            id = R.id.tv_select_title;
            TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTitle == null) {
                break missingId;
            }

            // The binding is built only here, with rootView first and then the views in field
            // order, so a partially filled binding is never returned.
            return new ViewKeyboardAnalyzeBinding(rootView, btnEntryStart, btnErrorAction,
                    btnLimitOpen, btnPermissionConfirm, btnResultSend, btnSelectConfirm,
                    clLimitContent, containerAnalyzeLimit, containerEntry, containerError,
                    containerGalleryPermission, containerLoading, containerResult,
                    containerSelect, flResultScroll, ivEntryClose, ivEntryInfo, ivEntryTitleIc,
                    ivError, ivErrorClose, ivErrorTitleIc, ivLimitClose, ivLoadingClose,
                    ivLoadingTitleIc, ivPermissionClose, ivResultClose, ivResultTitleIc,
                    ivSelectClose, ivSelectTitleIc, llEntryTitle, llPermissionCard,
                    lottieLoading, rvResult, rvScreenshots, svResult, tvChatAnalysis, tvEntryTips,
                    tvEntryTitle, tvErrorTip, tvErrorTitle, tvLimitTitle, tvLoadingTitle,
                    tvNextSuggestion, tvPermissionCancel, tvPermissionDesc, tvPermissionTitle,
                    tvResultTitle, tvSelectTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so the message names the view by its layout id rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to handle it. A layout that
        // drops any listed id fails here on the first bind, not later when the field is first
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Declares typed fields for the views of the activity_user_guide layout, plus static inflate and
 * bind entry points that build a binding through the data binding runtime. The fields cover a
 * title bar and back button, and images for messages, an input bar and a keyboard. They also cover
 * a mask and an overlay layer, highlight and description images with Lottie arrow animations and
 * plain click views, a skip control, and a completion layer with its own animation, texts and
 * button. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and the result is cast to this type.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;
import com.pridador.smartkeyboard.ui.view.btn.CommonDialogButton;

@SuppressWarnings("unused")
public abstract class ActivityUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final CommonDialogButton btnCompleteUse;

  @NonNull
  public final LinearLayout btnSkip;

  @NonNull
  public final FrameLayout completeLayer;

  @NonNull
  public final ImageView imgChangeDesc;

  @NonNull
  public final ImageView imgCopyDesc;

  @NonNull
  public final ImageView imgCopyHighlight;

  @NonNull
  public final ImageView imgInputBar;

  @NonNull
  public final ImageView imgKeyboard;

  @NonNull
  public final ImageView imgMessageMyself;

  @NonNull
  public final ImageView imgMessageOther;

  @NonNull
  public final ImageView imgSelectDesc;

  @NonNull
  public final ImageView imgSelectHighlight;

  @NonNull
  public final ImageView imgSendDesc;

  @NonNull
  public final LottieAnimationView lottieChangeArrow;

  @NonNull
  public final LottieAnimationView lottieComplete;

  @NonNull
  public final LottieAnimationView lottieCopyArrow;

  @NonNull
  public final LottieAnimationView lottieSelectArrow;

  @NonNull
  public final LottieAnimationView lottieSendArrow;

  @NonNull
  public final FrameLayout overlayLayer;

  /**
   * Root ConstraintLayout of the layout; ActivityUserGuideBindingImpl fills it from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final ConstraintLayout sceneRoot;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvCompleteSubtitle;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSkipArrow;

  /**
   * Typed only as View, as are vSendClick and viewMask, so it offers just the View API without a
   * cast.
   */
  @NonNull
  public final View vChangeClick;

  @NonNull
  public final NestedScrollView vMiddle;

  @NonNull
  public final View vSendClick;

  @NonNull
  public final View viewMask;

  /**
   * Takes the thirty views in alphabetical order of their field names, not in the layout's slot
   * order. Ten parameters share the ImageView type, so swapping two of them would still compile
   * but would bind the wrong image.
   */
  public ActivityUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBackButton btnBack, CommonDialogButton btnCompleteUse, LinearLayout btnSkip,
      FrameLayout completeLayer, ImageView imgChangeDesc, ImageView imgCopyDesc,
      ImageView imgCopyHighlight, ImageView imgInputBar, ImageView imgKeyboard,
      ImageView imgMessageMyself, ImageView imgMessageOther, ImageView imgSelectDesc,
      ImageView imgSelectHighlight, ImageView imgSendDesc, LottieAnimationView lottieChangeArrow,
      LottieAnimationView lottieComplete, LottieAnimationView lottieCopyArrow,
      LottieAnimationView lottieSelectArrow, LottieAnimationView lottieSendArrow,
      FrameLayout overlayLayer, ConstraintLayout sceneRoot, FrameLayout titleBar,
      TextView tvCompleteSubtitle, TextView tvCompleteTitle, TextView tvSkip, TextView tvSkipArrow,
      View vChangeClick, NestedScrollView vMiddle, View vSendClick, View viewMask) {
    // Only the first three arguments reach the base class; the views are stored afterwards and are
    // available once construction returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCompleteUse = btnCompleteUse;
    this.btnSkip = btnSkip;
    this.completeLayer = completeLayer;
    this.imgChangeDesc = imgChangeDesc;
    this.imgCopyDesc = imgCopyDesc;
    this.imgCopyHighlight = imgCopyHighlight;
    this.imgInputBar = imgInputBar;
    this.imgKeyboard = imgKeyboard;
    this.imgMessageMyself = imgMessageMyself;
    this.imgMessageOther = imgMessageOther;
    this.imgSelectDesc = imgSelectDesc;
    this.imgSelectHighlight = imgSelectHighlight;
    this.imgSendDesc = imgSendDesc;
    this.lottieChangeArrow = lottieChangeArrow;
    this.lottieComplete = lottieComplete;
    this.lottieCopyArrow = lottieCopyArrow;
    this.lottieSelectArrow = lottieSelectArrow;
    this.lottieSendArrow = lottieSendArrow;
    this.overlayLayer = overlayLayer;
    this.sceneRoot = sceneRoot;
    this.titleBar = titleBar;
    this.tvCompleteSubtitle = tvCompleteSubtitle;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvSkip = tvSkip;
    this.tvSkipArrow = tvSkipArrow;
    this.vChangeClick = vChangeClick;
    this.vMiddle = vMiddle;
    this.vSendClick = vSendClick;
    this.viewMask = viewMask;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime maps this layout id to a subclass of this type, such as
    // ActivityUserGuideBindingImpl.
    return (ActivityUserGuideBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and, through the overload it calls, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and carries no
    // parent-specific layout params.
    return (ActivityUserGuideBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_user_guide, null, false, component);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View view) {
    // Binds to an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_user_guide, since the layout id given here selects which
    // binding class the runtime builds.
    return (ActivityUserGuideBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_guide);
  }
}

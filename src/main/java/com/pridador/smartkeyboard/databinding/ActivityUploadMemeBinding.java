/*
 * Declares typed view fields for the activity_upload_meme layout, plus static entry points that
 * create a binding through the data binding runtime. inflate builds a new view tree from the
 * layout, and bind attaches to a view that already exists. Both resolve to a concrete subclass
 * picked by the layout id, and the result is cast to this type. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;

@SuppressWarnings("unused")
public abstract class ActivityUploadMemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass in views they have already located; this constructor only forwards the first
   * three arguments to the base class and stores the views.
   */
  public ActivityUploadMemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, TabLayout tabLayout, ToolBar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime maps this layout id to a subclass of this type, such as
    // ActivityUploadMemeBindingImpl.
    return (ActivityUploadMemeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_upload_meme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not attached to any
    // container.
    return (ActivityUploadMemeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_upload_meme, null, false, component);
  }

  @NonNull
  public static ActivityUploadMemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadMemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout instead of inflating a new one; the layout
    // id tells the runtime which binding class to build.
    return (ActivityUploadMemeBinding) ViewDataBinding.bind(component, view, R.layout.activity_upload_meme);
  }
}

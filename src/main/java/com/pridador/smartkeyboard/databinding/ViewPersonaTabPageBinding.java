/*
 * Collects the eleven named child views of the persona tab page layout, whose root is a
 * FrameLayout: several FrameLayouts and ConstraintLayouts, two RecyclerViews, a plain View, a
 * NestedScrollableHost, a TabLayout and a ViewPager2. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order and throws for the first one absent. As a result, no
 * field of a returned binding is null, and the caller can use them all without checks.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.activity.home.persona.NestedScrollableHost;

public final class ViewPersonaTabPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, while each public field is a
   * descendant found below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnExpandTabs;

  @NonNull
  public final ConstraintLayout collapsedTabRow;

  @NonNull
  public final FrameLayout expandOverlay;

  @NonNull
  public final RecyclerView inlineFlexTabs;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without the lookup
   * failing on a cast.
   */
  @NonNull
  public final View overlayCloseIndicator;

  @NonNull
  public final ConstraintLayout overlayContent;

  @NonNull
  public final RecyclerView overlayFlexTabs;

  @NonNull
  public final NestedScrollableHost subPagerHost;

  @NonNull
  public final TabLayout subTabLayout;

  @NonNull
  public final ViewPager2 subViewPager;

  @NonNull
  public final FrameLayout tabContainer;

  private ViewPersonaTabPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnExpandTabs, @NonNull ConstraintLayout collapsedTabRow,
      @NonNull FrameLayout expandOverlay, @NonNull RecyclerView inlineFlexTabs,
      @NonNull View overlayCloseIndicator, @NonNull ConstraintLayout overlayContent,
      @NonNull RecyclerView overlayFlexTabs, @NonNull NestedScrollableHost subPagerHost,
      @NonNull TabLayout subTabLayout, @NonNull ViewPager2 subViewPager,
      @NonNull FrameLayout tabContainer) {
    this.rootView = rootView;
    this.btnExpandTabs = btnExpandTabs;
    this.collapsedTabRow = collapsedTabRow;
    this.expandOverlay = expandOverlay;
    this.inlineFlexTabs = inlineFlexTabs;
    this.overlayCloseIndicator = overlayCloseIndicator;
    this.overlayContent = overlayContent;
    this.overlayFlexTabs = overlayFlexTabs;
    this.subPagerHost = subPagerHost;
    this.subTabLayout = subTabLayout;
    this.subViewPager = subViewPager;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonaTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy and
    // supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonaTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root for bind;
    // addView does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_persona_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonaTabPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view; for example,
    // if subTabLayout is absent, btnExpandTabs through subPagerHost are found, id is
    // R.id.subTabLayout, and the exception names it.
    missingId: {
      id = R.id.btnExpandTabs;
      // The result is cast to the declared type, so a view with the right ID but another class
      // throws ClassCastException rather than taking the missing-ID path.
      FrameLayout btnExpandTabs = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandTabs == null) {
        break missingId;
      }

      id = R.id.collapsedTabRow;
      ConstraintLayout collapsedTabRow = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTabRow == null) {
        break missingId;
      }

      id = R.id.expandOverlay;
      FrameLayout expandOverlay = ViewBindings.findChildViewById(rootView, id);
      if (expandOverlay == null) {
        break missingId;
      }

      id = R.id.inlineFlexTabs;
      RecyclerView inlineFlexTabs = ViewBindings.findChildViewById(rootView, id);
      if (inlineFlexTabs == null) {
        break missingId;
      }

      id = R.id.overlayCloseIndicator;
      View overlayCloseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (overlayCloseIndicator == null) {
        break missingId;
      }

      id = R.id.overlayContent;
      ConstraintLayout overlayContent = ViewBindings.findChildViewById(rootView, id);
      if (overlayContent == null) {
        break missingId;
      }

      id = R.id.overlayFlexTabs;
      RecyclerView overlayFlexTabs = ViewBindings.findChildViewById(rootView, id);
      if (overlayFlexTabs == null) {
        break missingId;
      }

      id = R.id.subPagerHost;
      // Like the other children, this view may sit at any depth, because findViewById on each
      // direct child searches its whole subtree.
      NestedScrollableHost subPagerHost = ViewBindings.findChildViewById(rootView, id);
      if (subPagerHost == null) {
        break missingId;
      }

      id = R.id.subTabLayout;
      TabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayout == null) {
        break missingId;
      }

      id = R.id.subViewPager;
      ViewPager2 subViewPager = ViewBindings.findChildViewById(rootView, id);
      if (subViewPager == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a non-FrameLayout root fails
      // here with ClassCastException.
      return new ViewPersonaTabPageBinding((FrameLayout) rootView, btnExpandTabs, collapsedTabRow,
          expandOverlay, inlineFlexTabs, overlayCloseIndicator, overlayContent, overlayFlexTabs,
          subPagerHost, subTabLayout, subViewPager, tabContainer);
    }
    // The numeric ID becomes its full resource name for the message, and the NullPointerException
    // is thrown explicitly to report the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

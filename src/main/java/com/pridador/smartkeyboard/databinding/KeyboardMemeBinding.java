/*
 * Wraps an inflated keyboard_meme layout and holds typed references to its ConstraintLayout root
 * and 25 named child views. Callers get an instance in one of two ways: through inflate, which
 * builds the view tree and passes it on, or through bind, which takes a tree that already exists.
 * bind looks up every child by id in a fixed order and fails at the first one it cannot find. No
 * lookup happens after construction, so callers reach the views directly through the public final
 * fields for as long as they keep the binding.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable once built, and every field refers to a view inside the tree returned by
 * getRoot. The binding only holds these references; the view hierarchy stays owned by whatever it
 * is attached to.
 */
public final class KeyboardMemeBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot. It is typed ConstraintLayout because bind
   * casts the passed root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDefaultResult;

  @NonNull
  public final ConstraintLayout clMenuBar;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final RecyclerView emotionTabsRecyclerView;

  /**
   * gpDefault, gpSearch and gpSearchNoResult are ConstraintLayout Group helpers. bind looks them
   * up by id like any visible child, so each one must be present in the layout or binding fails.
   */
  @NonNull
  public final Group gpDefault;

  @NonNull
  public final Group gpSearch;

  @NonNull
  public final Group gpSearchNoResult;

  @NonNull
  public final ImageView imageNoResult;

  @NonNull
  public final ImageView inputWithMemeSwitch;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final TextView noResultTips;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchClearIc;

  @NonNull
  public final ImageView searchIc;

  @NonNull
  public final EditText searchInput;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchInputBg;

  @NonNull
  public final TextView searching;

  @NonNull
  public final TextView tabTitleEmoji;

  @NonNull
  public final TextView tabTitleMeme;

  @NonNull
  public final LinearLayout titleHost;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout toastView;

  @NonNull
  public final ViewPager2 viewpager;

  private KeyboardMemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDefaultResult, @NonNull ConstraintLayout clMenuBar,
      @NonNull ConstraintLayout clSearchResult, @NonNull RecyclerView emotionTabsRecyclerView,
      @NonNull Group gpDefault, @NonNull Group gpSearch, @NonNull Group gpSearchNoResult,
      @NonNull ImageView imageNoResult, @NonNull ImageView inputWithMemeSwitch,
      @NonNull ImageView menuBack, @NonNull ImageView menuSearch, @NonNull TextView noResultTips,
      @NonNull RecyclerView recyclerViewSearchResult, @NonNull TextView searchCancel,
      @NonNull ImageView searchClearIc, @NonNull ImageView searchIc, @NonNull EditText searchInput,
      @NonNull View searchInputBg, @NonNull TextView searching, @NonNull TextView tabTitleEmoji,
      @NonNull TextView tabTitleMeme, @NonNull LinearLayout titleHost, @NonNull TextView toastText,
      @NonNull LinearLayout toastView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clDefaultResult = clDefaultResult;
    this.clMenuBar = clMenuBar;
    this.clSearchResult = clSearchResult;
    this.emotionTabsRecyclerView = emotionTabsRecyclerView;
    this.gpDefault = gpDefault;
    this.gpSearch = gpSearch;
    this.gpSearchNoResult = gpSearchNoResult;
    this.imageNoResult = imageNoResult;
    this.inputWithMemeSwitch = inputWithMemeSwitch;
    this.menuBack = menuBack;
    this.menuSearch = menuSearch;
    this.noResultTips = noResultTips;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.searchCancel = searchCancel;
    this.searchClearIc = searchClearIc;
    this.searchIc = searchIc;
    this.searchInput = searchInput;
    this.searchInputBg = searchInputBg;
    this.searching = searching;
    this.tabTitleEmoji = tabTitleEmoji;
    this.tabTitleMeme = tabTitleMeme;
    this.titleHost = titleHost;
    this.toastText = toastText;
    this.toastView = toastView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, or the one that inflate created.
    return rootView;
  }

  @NonNull
  public static KeyboardMemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes have no parent to resolve against. Callers
    // should use the three-argument form when those parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that fit the
    // parent without adding the view yet. Attaching, if wanted, happens separately below.
    View root = inflater.inflate(R.layout.keyboard_meme, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent; calling with attachToParent true and a null parent
      // fails here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardMemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // A failed lookup breaks out of this block, which skips every later lookup and the constructor
    // and falls through to the error path. Only the first missing id in this order is reported,
    // even if several views are absent.
    missingId: {
      id = R.id.cl_default_result;
      // findChildViewById searches the descendants of rootView through its children, not rootView
      // itself. It returns null when rootView is not a ViewGroup, so that case fails at this first
      // id.
      ConstraintLayout clDefaultResult = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultResult == null) {
        break missingId;
      }

      id = R.id.cl_menu_bar;
      ConstraintLayout clMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (clMenuBar == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.emotion_tabs_recyclerView;
      RecyclerView emotionTabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emotionTabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.gp_default;
      Group gpDefault = ViewBindings.findChildViewById(rootView, id);
      if (gpDefault == null) {
        break missingId;
      }

      id = R.id.gp_search;
      Group gpSearch = ViewBindings.findChildViewById(rootView, id);
      if (gpSearch == null) {
        break missingId;
      }

      id = R.id.gp_search_no_result;
      Group gpSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (gpSearchNoResult == null) {
        break missingId;
      }

      id = R.id.image_no_result;
      ImageView imageNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imageNoResult == null) {
        break missingId;
      }

      id = R.id.input_with_meme_switch;
      ImageView inputWithMemeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inputWithMemeSwitch == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.no_result_tips;
      TextView noResultTips = ViewBindings.findChildViewById(rootView, id);
      if (noResultTips == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchResult;
      RecyclerView recyclerViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_clear_ic;
      ImageView searchClearIc = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIc == null) {
        break missingId;
      }

      id = R.id.search_ic;
      ImageView searchIc = ViewBindings.findChildViewById(rootView, id);
      if (searchIc == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_bg;
      View searchInputBg = ViewBindings.findChildViewById(rootView, id);
      if (searchInputBg == null) {
        break missingId;
      }

      id = R.id.searching;
      TextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.tab_title_emoji;
      TextView tabTitleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleEmoji == null) {
        break missingId;
      }

      id = R.id.tab_title_meme;
      TextView tabTitleMeme = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleMeme == null) {
        break missingId;
      }

      id = R.id.title_host;
      LinearLayout titleHost = ViewBindings.findChildViewById(rootView, id);
      if (titleHost == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.toast_view;
      LinearLayout toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new KeyboardMemeBinding((ConstraintLayout) rootView, clDefaultResult, clMenuBar,
          clSearchResult, emotionTabsRecyclerView, gpDefault, gpSearch, gpSearchNoResult,
          imageNoResult, inputWithMemeSwitch, menuBack, menuSearch, noResultTips,
          recyclerViewSearchResult, searchCancel, searchClearIc, searchIc, searchInput, searchInputBg,
          searching, tabTitleEmoji, tabTitleMeme, titleHost, toastText, toastView, viewpager);
    }
    // Reached only after a break, with id set to the view that failed. For example, if
    // cl_default_result is found but cl_menu_bar is absent, id holds R.id.cl_menu_bar and this
    // yields a name of the form package:id/cl_menu_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a checked exception, so
    // callers do not have to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

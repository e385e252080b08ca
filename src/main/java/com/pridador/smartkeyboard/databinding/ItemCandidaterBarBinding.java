/*
 * Gives typed, non-null access to the child views of the item_candidater_bar layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing root view to bind. Both paths end in bind, which finds each of 54 child views
 * by resource id in a fixed order and passes them all to the private constructor. If any id has no
 * matching view beneath the root, bind throws a NullPointerException naming that resource instead
 * of returning a partly filled object. The references never change after construction, so callers
 * read the public fields directly rather than repeating lookups.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.SceneLayout;

/**
 * Instances can only come from bind, so every field of a live instance refers to a view that was
 * present under the root when it was bound.
 */
public final class ItemCandidaterBarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view object that was given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is final and assigned once in the constructor. The NonNull
   * promise is backed by bind, which refuses to build an instance while any lookup has returned
   * null.
   */
  @NonNull
  public final View boView;

  @NonNull
  public final ConstraintLayout clClipboard;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final TextView clipboardTitle;

  @NonNull
  public final TextView close;

  /**
   * Holds only the list widget. bind sets no adapter or layout manager on it or on
   * rvClipboardList, so whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView dataCandidates;

  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final ConstraintLayout dialogDelete;

  @NonNull
  public final ImageView empty;

  /**
   * A ConstraintLayout Group controls the visibility of the widgets it references. Changing this
   * field's visibility therefore acts on several views at once, and the Group draws nothing
   * itself.
   */
  @NonNull
  public final Group gpDelete;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final SceneLayout itemPolishView;

  @NonNull
  public final ImageView ivCloseClipboard;

  @NonNull
  public final ImageView ivCloseMore;

  @NonNull
  public final ImageView ivCloseWords;

  /**
   * A Lottie view, so it plays an animation rather than holding a plain drawable like the
   * ImageView fields around it.
   */
  @NonNull
  public final LottieAnimationView ivHand;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivSelectModel;

  @NonNull
  public final ImageView keyBoardIcon;

  @NonNull
  public final RelativeLayout keyFloat;

  @NonNull
  public final ImageView keyFloatIcon;

  @NonNull
  public final ImageView keyModelsIcon;

  @NonNull
  public final RelativeLayout keySetting;

  @NonNull
  public final ImageView keySettingIcon;

  @NonNull
  public final RelativeLayout keySwitch;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final ImageView menuPolish;

  @NonNull
  public final ConstraintLayout menuView;

  @NonNull
  public final ImageView polishEmoji;

  @NonNull
  public final LinearLayout polishReplay;

  @NonNull
  public final LinearLayout polishSay;

  @NonNull
  public final ImageView polishShot;

  @NonNull
  public final RecyclerView rvClipboardList;

  @NonNull
  public final RelativeLayout selectModels;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout toastView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvFloatText;

  @NonNull
  public final TextView tvKeyboardStatus;

  @NonNull
  public final TextView tvKeyboardSwitch;

  @NonNull
  public final TextView tvModels;

  @NonNull
  public final TextView tvModelsName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPolish;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSetClipboard;

  @NonNull
  public final View viewRedDot;

  @NonNull
  public final ConstraintLayout wordView;

  /**
   * Parameters follow the same order as the fields and as the argument list at the end of bind.
   * Eighteen of them are TextViews, so reordering one list without the other still compiles but
   * wires views to the wrong fields.
   */
  private ItemCandidaterBarBinding(@NonNull ConstraintLayout rootView, @NonNull View boView,
      @NonNull ConstraintLayout clClipboard, @NonNull ConstraintLayout clMore,
      @NonNull TextView clipboardTitle, @NonNull TextView close,
      @NonNull RecyclerView dataCandidates, @NonNull ConstraintLayout dataView,
      @NonNull View dialogBg, @NonNull ConstraintLayout dialogDelete, @NonNull ImageView empty,
      @NonNull Group gpDelete, @NonNull ImageView imageView17,
      @NonNull SceneLayout itemPolishView, @NonNull ImageView ivCloseClipboard,
      @NonNull ImageView ivCloseMore, @NonNull ImageView ivCloseWords,
      @NonNull LottieAnimationView ivHand, @NonNull ImageView ivHeart,
      @NonNull ImageView ivSelectModel, @NonNull ImageView keyBoardIcon,
      @NonNull RelativeLayout keyFloat, @NonNull ImageView keyFloatIcon,
      @NonNull ImageView keyModelsIcon, @NonNull RelativeLayout keySetting,
      @NonNull ImageView keySettingIcon, @NonNull RelativeLayout keySwitch,
      @NonNull ImageView menuArrow, @NonNull ImageView menuPolish,
      @NonNull ConstraintLayout menuView, @NonNull ImageView polishEmoji,
      @NonNull LinearLayout polishReplay, @NonNull LinearLayout polishSay,
      @NonNull ImageView polishShot, @NonNull RecyclerView rvClipboardList,
      @NonNull RelativeLayout selectModels, @NonNull TextView textView22,
      @NonNull TextView textView24, @NonNull TextView title, @NonNull TextView toastText,
      @NonNull LinearLayout toastView, @NonNull TextView tvCustom, @NonNull TextView tvCustomText,
      @NonNull TextView tvFloat, @NonNull TextView tvFloatText, @NonNull TextView tvKeyboardStatus,
      @NonNull TextView tvKeyboardSwitch, @NonNull TextView tvModels,
      @NonNull TextView tvModelsName, @NonNull TextView tvOk, @NonNull TextView tvPolish,
      @NonNull TextView tvReturn, @NonNull TextView tvSetClipboard, @NonNull View viewRedDot,
      @NonNull ConstraintLayout wordView) {
    // These are plain assignments with no checks. The non-null guarantee comes entirely from bind
    // having verified every argument first.
    this.rootView = rootView;
    this.boView = boView;
    this.clClipboard = clClipboard;
    this.clMore = clMore;
    this.clipboardTitle = clipboardTitle;
    this.close = close;
    this.dataCandidates = dataCandidates;
    this.dataView = dataView;
    this.dialogBg = dialogBg;
    this.dialogDelete = dialogDelete;
    this.empty = empty;
    this.gpDelete = gpDelete;
    this.imageView17 = imageView17;
    this.itemPolishView = itemPolishView;
    this.ivCloseClipboard = ivCloseClipboard;
    this.ivCloseMore = ivCloseMore;
    this.ivCloseWords = ivCloseWords;
    this.ivHand = ivHand;
    this.ivHeart = ivHeart;
    this.ivSelectModel = ivSelectModel;
    this.keyBoardIcon = keyBoardIcon;
    this.keyFloat = keyFloat;
    this.keyFloatIcon = keyFloatIcon;
    this.keyModelsIcon = keyModelsIcon;
    this.keySetting = keySetting;
    this.keySettingIcon = keySettingIcon;
    this.keySwitch = keySwitch;
    this.menuArrow = menuArrow;
    this.menuPolish = menuPolish;
    this.menuView = menuView;
    this.polishEmoji = polishEmoji;
    this.polishReplay = polishReplay;
    this.polishSay = polishSay;
    this.polishShot = polishShot;
    this.rvClipboardList = rvClipboardList;
    this.selectModels = selectModels;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.title = title;
    this.toastText = toastText;
    this.toastView = toastView;
    this.tvCustom = tvCustom;
    this.tvCustomText = tvCustomText;
    this.tvFloat = tvFloat;
    this.tvFloatText = tvFloatText;
    this.tvKeyboardStatus = tvKeyboardStatus;
    this.tvKeyboardSwitch = tvKeyboardSwitch;
    this.tvModels = tvModels;
    this.tvModelsName = tvModelsName;
    this.tvOk = tvOk;
    this.tvPolish = tvPolish;
    this.tvReturn = tvReturn;
    this.tvSetClipboard = tvSetClipboard;
    this.viewRedDot = viewRedDot;
    this.wordView = wordView;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. Repeated calls yield the
   * identical ConstraintLayout rather than a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * cannot create layout params for the root, so the root's layout_ attributes from the XML are
   * not applied.
   */
  @NonNull
  public static ItemCandidaterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ItemCandidaterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, even when attachToParent is true. LayoutInflater then
    // uses parent only to build matching layout params and returns the inflated root itself; with
    // true it would return the parent instead. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_candidater_bar, parent, false);
    // Adding the view here rather than through inflate keeps root pointing at the layout's own
    // root, which bind must receive so it can cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so the missing-view check applies equally to freshly inflated
    // views and to views supplied from elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view, but only the ConstraintLayout root of this layout gives a usable result. A
   * view lacking one of the ids makes bind throw, and a root of another type fails the cast at the
   * end with a ClassCastException.
   */
  @NonNull
  public static ItemCandidaterBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the throw below.
    // At that point id still holds the resource that was just searched for. For example, if
    // bo_view is found but cl_clipboard is not, id equals R.id.cl_clipboard at the break and the
    // exception message names that resource.
    missingId: {
      // Each id is stored before its lookup, not after. That way the value seen after a break
      // names the view that failed rather than the last one that succeeded.
      id = R.id.bo_view;
      // findChildViewById searches beneath rootView and returns null when no descendant carries
      // the id, which is the case each null check below catches.
      View boView = ViewBindings.findChildViewById(rootView, id);
      if (boView == null) {
        // Breaking out skips every later lookup, so only the first missing view is reported even
        // when several are absent.
        break missingId;
      }

      id = R.id.cl_clipboard;
      ConstraintLayout clClipboard = ViewBindings.findChildViewById(rootView, id);
      if (clClipboard == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.clipboard_title;
      TextView clipboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTitle == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data_candidates;
      RecyclerView dataCandidates = ViewBindings.findChildViewById(rootView, id);
      if (dataCandidates == null) {
        break missingId;
      }

      id = R.id.data_view;
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialog_delete;
      ConstraintLayout dialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelete == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gp_delete;
      Group gpDelete = ViewBindings.findChildViewById(rootView, id);
      if (gpDelete == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.item_polish_view;
      SceneLayout itemPolishView = ViewBindings.findChildViewById(rootView, id);
      if (itemPolishView == null) {
        break missingId;
      }

      id = R.id.iv_close_clipboard;
      ImageView ivCloseClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseClipboard == null) {
        break missingId;
      }

      id = R.id.iv_close_more;
      ImageView ivCloseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMore == null) {
        break missingId;
      }

      id = R.id.iv_close_words;
      ImageView ivCloseWords = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWords == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      // The declared type at each lookup is what the found view is cast to. If the layout put
      // another widget class under iv_hand, this assignment would throw ClassCastException rather
      // than reaching the null check.
      LottieAnimationView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_select_model;
      ImageView ivSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectModel == null) {
        break missingId;
      }

      id = R.id.key_board_icon;
      ImageView keyBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardIcon == null) {
        break missingId;
      }

      id = R.id.key_float;
      RelativeLayout keyFloat = ViewBindings.findChildViewById(rootView, id);
      if (keyFloat == null) {
        break missingId;
      }

      id = R.id.key_float_icon;
      ImageView keyFloatIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyFloatIcon == null) {
        break missingId;
      }

      id = R.id.key_models_icon;
      ImageView keyModelsIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyModelsIcon == null) {
        break missingId;
      }

      id = R.id.key_setting;
      RelativeLayout keySetting = ViewBindings.findChildViewById(rootView, id);
      if (keySetting == null) {
        break missingId;
      }

      id = R.id.key_setting_icon;
      ImageView keySettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (keySettingIcon == null) {
        break missingId;
      }

      id = R.id.key_switch;
      RelativeLayout keySwitch = ViewBindings.findChildViewById(rootView, id);
      if (keySwitch == null) {
        break missingId;
      }

      id = R.id.menu_arrow;
      ImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menu_polish;
      ImageView menuPolish = ViewBindings.findChildViewById(rootView, id);
      if (menuPolish == null) {
        break missingId;
      }

      id = R.id.menu_view;
      ConstraintLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.polish_emoji;
      ImageView polishEmoji = ViewBindings.findChildViewById(rootView, id);
      if (polishEmoji == null) {
        break missingId;
      }

      id = R.id.polish_replay;
      LinearLayout polishReplay = ViewBindings.findChildViewById(rootView, id);
      if (polishReplay == null) {
        break missingId;
      }

      id = R.id.polish_say;
      LinearLayout polishSay = ViewBindings.findChildViewById(rootView, id);
      if (polishSay == null) {
        break missingId;
      }

      id = R.id.polish_shot;
      ImageView polishShot = ViewBindings.findChildViewById(rootView, id);
      if (polishShot == null) {
        break missingId;
      }

      id = R.id.rv_clipboard_list;
      RecyclerView rvClipboardList = ViewBindings.findChildViewById(rootView, id);
      if (rvClipboardList == null) {
        break missingId;
      }

      id = R.id.select_models;
      RelativeLayout selectModels = ViewBindings.findChildViewById(rootView, id);
      if (selectModels == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_float_text;
      TextView tvFloatText = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatText == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_status;
      TextView tvKeyboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardStatus == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_switch;
      TextView tvKeyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSwitch == null) {
        break missingId;
      }

      id = R.id.tv_models;
      TextView tvModels = ViewBindings.findChildViewById(rootView, id);
      if (tvModels == null) {
        break missingId;
      }

      id = R.id.tv_models_name;
      TextView tvModelsName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelsName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_polish;
      TextView tvPolish = ViewBindings.findChildViewById(rootView, id);
      if (tvPolish == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_set_clipboard;
      TextView tvSetClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSetClipboard == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = R.id.word_view;
      // Last lookup. Reaching the return below means all 54 views were found, so every constructor
      // argument is non-null.
      ConstraintLayout wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because the lookups above only searched
      // beneath it and never checked its own type.
      return new ItemCandidaterBarBinding((ConstraintLayout) rootView, boView, clClipboard, clMore,
          clipboardTitle, close, dataCandidates, dataView, dialogBg, dialogDelete, empty, gpDelete,
          imageView17, itemPolishView, ivCloseClipboard, ivCloseMore, ivCloseWords, ivHand, ivHeart,
          ivSelectModel, keyBoardIcon, keyFloat, keyFloatIcon, keyModelsIcon, keySetting,
          keySettingIcon, keySwitch, menuArrow, menuPolish, menuView, polishEmoji, polishReplay,
          polishSay, polishShot, rvClipboardList, selectModels, textView22, textView24, title,
          toastText, toastView, tvCustom, tvCustomText, tvFloat, tvFloatText, tvKeyboardStatus,
          tvKeyboardSwitch, tvModels, tvModelsName, tvOk, tvPolish, tvReturn, tvSetClipboard,
          viewRedDot, wordView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no try block at the call site. The failure surfaces
    // wherever bind or inflate was called, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

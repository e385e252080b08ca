/*
 * Wraps the dialog_sku layout: two images, a back image, three text controls and an included item
 * layout that is exposed as its own ItemPayViewBinding. Inflation goes through bind, which checks
 * each required child in order and throws on the first one that is absent. The included item is
 * bound right after its view is found, before the remaining views are checked.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class DialogSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView skuImg1;

  @NonNull
  public final ImageView skuImg2;

  /**
   * Nested binding for the included item rather than a plain view, so its children are reached
   * through it.
   */
  @NonNull
  public final ItemPayViewBinding skuItem;

  @NonNull
  public final ImageView subBack;

  @NonNull
  public final TextView subBtn;

  @NonNull
  public final TextView subCheckbox;

  @NonNull
  public final TextView subRestore;

  private DialogSkuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView skuImg1,
      @NonNull ImageView skuImg2, @NonNull ItemPayViewBinding skuItem, @NonNull ImageView subBack,
      @NonNull TextView subBtn, @NonNull TextView subCheckbox, @NonNull TextView subRestore) {
    this.rootView = rootView;
    this.skuImg1 = skuImg1;
    this.skuImg2 = skuImg2;
    this.skuItem = skuItem;
    this.subBack = subBack;
    this.subBtn = subBtn;
    this.subCheckbox = subCheckbox;
    this.subRestore = subRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, the block is left with id still set to that view's id.
    missingId: {
      id = R.id.sku_img_1;
      ImageView skuImg1 = ViewBindings.findChildViewById(rootView, id);
      if (skuImg1 == null) {
        break missingId;
      }

      id = R.id.sku_img_2;
      ImageView skuImg2 = ViewBindings.findChildViewById(rootView, id);
      if (skuImg2 == null) {
        break missingId;
      }

      id = R.id.sku_item;
      // Looked up as a plain View because only its presence matters here; the typed children come
      // from ItemPayViewBinding.
      View skuItem = ViewBindings.findChildViewById(rootView, id);
      if (skuItem == null) {
        break missingId;
      }
      // Leaves checking the included item's own children to ItemPayViewBinding; this runs before
      // sub_back and the later ids are looked up.
      ItemPayViewBinding binding_skuItem = ItemPayViewBinding.bind(skuItem);

      id = R.id.sub_back;
      ImageView subBack = ViewBindings.findChildViewById(rootView, id);
      if (subBack == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      TextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.sub_checkbox;
      TextView subCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subCheckbox == null) {
        break missingId;
      }

      id = R.id.sub_restore;
      TextView subRestore = ViewBindings.findChildViewById(rootView, id);
      if (subRestore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast.
      return new DialogSkuBinding((ConstraintLayout) rootView, skuImg1, skuImg2, binding_skuItem,
          subBack, subBtn, subCheckbox, subRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the relationship item, whose root is a shadow layout holding one name text view. The root
 * is stored twice, as rootView and as shadow, and only tvName is looked up. bind therefore either
 * returns a complete instance or throws NullPointerException naming tv_name.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public final class ItemKeyboardPolishRelationshipBinding implements ViewBinding {
  @NonNull
  private final FigmaBlurShadowLayout rootView;

  /**
   * Same object as the root; it is not looked up by id.
   */
  @NonNull
  public final FigmaBlurShadowLayout shadow;

  @NonNull
  public final TextView tvName;

  private ItemKeyboardPolishRelationshipBinding(@NonNull FigmaBlurShadowLayout rootView,
      @NonNull FigmaBlurShadowLayout shadow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FigmaBlurShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardPolishRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate paths end in bind. attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ItemKeyboardPolishRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard_polish_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardPolishRelationshipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong class throws ClassCastException
      // even if tv_name exists.
      FigmaBlurShadowLayout shadow = (FigmaBlurShadowLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemKeyboardPolishRelationshipBinding((FigmaBlurShadowLayout) rootView, shadow,
          tvName);
    }
    // id can only be R.id.tv_name here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

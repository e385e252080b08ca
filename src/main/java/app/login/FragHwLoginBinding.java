package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

/**
 * View binding for frag_hw_login with 7 required views.
 */
public final class FragHwLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LlHwLogin;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView ivAppLaunch;

  @NonNull
  public final AppCompatImageView ivLoginIcon;

  @NonNull
  public final AppCompatTextView tvBtnName;

  @NonNull
  public final AppCompatTextView tvLoginBottomInfo;

  @NonNull
  public final AppCompatTextView tvPageName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragHwLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout LlHwLogin, @NonNull AppCompatImageView back, @NonNull AppCompatImageView ivAppLaunch, @NonNull AppCompatImageView ivLoginIcon, @NonNull AppCompatTextView tvBtnName, @NonNull AppCompatTextView tvLoginBottomInfo, @NonNull AppCompatTextView tvPageName) {
    this.rootView = rootView;
    this.LlHwLogin = LlHwLogin;
    this.back = back;
    this.ivAppLaunch = ivAppLaunch;
    this.ivLoginIcon = ivLoginIcon;
    this.tvBtnName = tvBtnName;
    this.tvLoginBottomInfo = tvLoginBottomInfo;
    this.tvPageName = tvPageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the layout's own root comes back instead of the parent; it is
    // attached by hand below.
    View root = inflater.inflate(R.layout.frag_hw_login, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHwLoginBinding bind(@NonNull View rootView) {
    // id holds the ID of the last lookup, so the error below names the first missing view.
    int id;
    // Any missing view breaks out of this block, and only a full set of views reaches the
    // constructor.
    missingId: {
      id = R.id.LlHwLogin;
      // findChildViewById searches only below rootView, so the root never matches its own ID.
      LinearLayout LlHwLogin = ViewBindings.findChildViewById(rootView, id);
      if (LlHwLogin == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivAppLaunch;
      AppCompatImageView ivAppLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLaunch == null) {
        break missingId;
      }

      id = R.id.ivLoginIcon;
      AppCompatImageView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.tvBtnName;
      AppCompatTextView tvBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnName == null) {
        break missingId;
      }

      id = R.id.tvLoginBottomInfo;
      AppCompatTextView tvLoginBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      AppCompatTextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragHwLoginBinding((ConstraintLayout) rootView, LlHwLogin, back, ivAppLaunch, ivLoginIcon, tvBtnName, tvLoginBottomInfo, tvPageName);
    }
    // getResourceName gives the full name, ending in "id/back" for the back view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

/**
 * View binding for phone_input with 16 required views.
 */
public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreeInfo;

  @NonNull
  public final AppCompatTextView btnGetPhone;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatEditText etInputPhone;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final LinearLayout llGoAliLogin;

  @NonNull
  public final LinearLayout llGoHonorLogin;

  @NonNull
  public final LinearLayout llGoHwLogin;

  @NonNull
  public final LinearLayout llGoWxLogin;

  @NonNull
  public final LinearLayout llInputArea;

  @NonNull
  public final LinearLayout llPhoneParent;

  /** The get-code button (btnGetPhone), under the name PhoneInputWatcher enables it by. */
  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final AppCompatImageView multipleIvAgree;

  @NonNull
  public final ConstraintLayout phoneRoot;

  @NonNull
  public final AppCompatTextView tvLoginBottomInfo;

  @NonNull
  public final AppCompatTextView tvPhoneInfo;

  @NonNull
  public final AppCompatTextView tvPrefix;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way in. It runs 16 lookups, and two fields reuse the root or a
   * view already found.
   */
  private PhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView agreeInfo, @NonNull AppCompatTextView btnGetPhone, @NonNull AppCompatImageView close, @NonNull AppCompatEditText etInputPhone, @NonNull AppCompatImageView ivClearInput, @NonNull LinearLayout llGoAliLogin, @NonNull LinearLayout llGoHonorLogin, @NonNull LinearLayout llGoHwLogin, @NonNull LinearLayout llGoWxLogin, @NonNull LinearLayout llInputArea, @NonNull LinearLayout llPhoneParent, @NonNull AppCompatTextView loginButton, @NonNull AppCompatImageView multipleIvAgree, @NonNull ConstraintLayout phoneRoot, @NonNull AppCompatTextView tvLoginBottomInfo, @NonNull AppCompatTextView tvPhoneInfo, @NonNull AppCompatTextView tvPrefix, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.agreeInfo = agreeInfo;
    this.btnGetPhone = btnGetPhone;
    this.close = close;
    this.etInputPhone = etInputPhone;
    this.ivClearInput = ivClearInput;
    this.llGoAliLogin = llGoAliLogin;
    this.llGoHonorLogin = llGoHonorLogin;
    this.llGoHwLogin = llGoHwLogin;
    this.llGoWxLogin = llGoWxLogin;
    this.llInputArea = llInputArea;
    this.llPhoneParent = llPhoneParent;
    this.loginButton = loginButton;
    this.multipleIvAgree = multipleIvAgree;
    this.phoneRoot = phoneRoot;
    this.tvLoginBottomInfo = tvLoginBottomInfo;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvPrefix = tvPrefix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the layout's own root comes back instead of the parent; it is
    // attached by hand below.
    View root = inflater.inflate(R.layout.phone_input, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    // id holds the ID of the last lookup, so the error below names the first missing view.
    int id;
    // Lookups run in this order, and if several views are missing, only the first one is reported.
    missingId: {
      id = R.id.agreeInfo;
      // findChildViewById searches only the root's children, never the root itself.
      AppCompatTextView agreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (agreeInfo == null) {
        break missingId;
      }

      id = R.id.btnGetPhone;
      AppCompatTextView btnGetPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhone == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The found view is cast to the declared type, so a plain EditText with this ID fails with
      // ClassCastException.
      id = R.id.etInputPhone;
      AppCompatEditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.llGoAliLogin;
      LinearLayout llGoAliLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoAliLogin == null) {
        break missingId;
      }

      id = R.id.llGoHonorLogin;
      LinearLayout llGoHonorLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoHonorLogin == null) {
        break missingId;
      }

      id = R.id.llGoHwLogin;
      LinearLayout llGoHwLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoHwLogin == null) {
        break missingId;
      }

      id = R.id.llGoWxLogin;
      LinearLayout llGoWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoWxLogin == null) {
        break missingId;
      }

      id = R.id.llInputArea;
      LinearLayout llInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llInputArea == null) {
        break missingId;
      }

      id = R.id.llPhoneParent;
      LinearLayout llPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneParent == null) {
        break missingId;
      }

      id = R.id.multipleIvAgree;
      AppCompatImageView multipleIvAgree = ViewBindings.findChildViewById(rootView, id);
      if (multipleIvAgree == null) {
        break missingId;
      }

      id = R.id.tvLoginBottomInfo;
      AppCompatTextView tvLoginBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvPhoneInfo;
      AppCompatTextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      AppCompatTextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // phoneRoot is the root itself, because a child lookup can never return the root.
      ConstraintLayout phoneRoot = (ConstraintLayout) rootView;

      // Arguments follow the constructor's order. btnGetPhone is passed twice, second as
      // loginButton, and phoneRoot sits between multipleIvAgree and tvLoginBottomInfo.
      return new PhoneInputBinding((ConstraintLayout) rootView, agreeInfo, btnGetPhone, close, etInputPhone, ivClearInput, llGoAliLogin, llGoHonorLogin, llGoHwLogin, llGoWxLogin, llInputArea, llPhoneParent, btnGetPhone, multipleIvAgree, phoneRoot, tvLoginBottomInfo, tvPhoneInfo, tvPrefix, tvTitle);
    }
    // getResourceName gives the full name, ending in "id/tvTitle" when the title is the view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

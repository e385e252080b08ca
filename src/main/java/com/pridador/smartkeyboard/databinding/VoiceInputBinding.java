/*
 * Binds the voice_input layout by inflating it or wrapping an existing view, then resolving ten
 * required children by id and keeping them in final fields for direct use; the children include a
 * ConstraintLayout Group and a SoundWaveView. Both inflate overloads route into bind, which builds
 * an instance only after every lookup succeeds, so no field of a returned object is null.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.SoundWaveView;

public final class VoiceInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnEnd;

  @NonNull
  public final LinearLayout btnTranslator;

  /**
   * Found by id like the other children, so the layout must declare it even though a Group only
   * refers to other views.
   */
  @NonNull
  public final Group gpInput;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView retryVoiceInput;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView title;

  @NonNull
  public final SoundWaveView waveView;

  /**
   * Private, so instances come only from bind, after all ten views have been found.
   */
  private VoiceInputBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnEnd,
      @NonNull LinearLayout btnTranslator, @NonNull Group gpInput, @NonNull ImageView imageView18,
      @NonNull ImageView ivCloseInput, @NonNull LinearLayout llError,
      @NonNull TextView retryVoiceInput, @NonNull TextView textView27, @NonNull TextView title,
      @NonNull SoundWaveView waveView) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnTranslator = btnTranslator;
    this.gpInput = gpInput;
    this.imageView18 = imageView18;
    this.ivCloseInput = ivCloseInput;
    this.llError = llError;
    this.retryVoiceInput = retryVoiceInput;
    this.textView27 = textView27;
    this.title = title;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated ConstraintLayout itself;
    // attaching afterwards by hand needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each one sets id first; the first null breaks out with
    // id naming that view, so if ll_error is absent, retry_voice_input and the later ids are never
    // searched.
    missingId: {
      id = R.id.btn_end;
      LinearLayout btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_translator;
      LinearLayout btnTranslator = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslator == null) {
        break missingId;
      }

      id = R.id.gp_input;
      Group gpInput = ViewBindings.findChildViewById(rootView, id);
      if (gpInput == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.iv_close_input;
      ImageView ivCloseInput = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInput == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.retry_voice_input;
      TextView retryVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (retryVoiceInput == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waveView;
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the null-pointer exception below.
      return new VoiceInputBinding((ConstraintLayout) rootView, btnEnd, btnTranslator, gpInput,
          imageView18, ivCloseInput, llError, retryVoiceInput, textView27, title, waveView);
    }
    // getResourceName turns the id into package:type/entry form for the message, and the failure
    // is reported as a NullPointerException rather than as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

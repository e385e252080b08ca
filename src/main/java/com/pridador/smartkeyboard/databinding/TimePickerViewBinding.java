/*
 * Binds the time_picker_view layout by inflating it or wrapping an existing view, then finding a
 * container view and three PickerView children by id and holding them in final fields so callers
 * need no further lookups. Both inflate overloads end in bind, which checks every required child
 * before it builds the object, so a returned instance never has a null view field.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.PickerView;

public final class TimePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final PickerView pvwDay;

  @NonNull
  public final PickerView pvwMonth;

  @NonNull
  public final PickerView pvwYear;

  private TimePickerViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dataView,
      @NonNull PickerView pvwDay, @NonNull PickerView pvwMonth, @NonNull PickerView pvwYear) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.pvwDay = pvwDay;
    this.pvwMonth = pvwMonth;
    this.pvwYear = pvwYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is always the
    // layout's own root rather than the parent; attaching is then done by hand, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; for example, a missing pvw_month skips the year lookup and reports pvw_month.
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.pvw_day;
      PickerView pvwDay = ViewBindings.findChildViewById(rootView, id);
      if (pvwDay == null) {
        break missingId;
      }

      id = R.id.pvw_month;
      PickerView pvwMonth = ViewBindings.findChildViewById(rootView, id);
      if (pvwMonth == null) {
        break missingId;
      }

      id = R.id.pvw_year;
      PickerView pvwYear = ViewBindings.findChildViewById(rootView, id);
      if (pvwYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new TimePickerViewBinding((ConstraintLayout) rootView, dataView, pvwDay, pvwMonth,
          pvwYear);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

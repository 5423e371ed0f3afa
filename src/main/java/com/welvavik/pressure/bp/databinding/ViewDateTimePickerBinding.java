/*
 * Abstract binding for view_date_time_picker that exposes five NumberPickerView fields for year,
 * month, day, hour and minute. It offers two entry points that use the default binding component:
 * inflate creates the layout and its binding, and bind wraps a view already inflated from that
 * layout. Both return the concrete binding typed as this base class.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import fitness.health.loseweight.R;

public abstract class ViewDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPickerView dayPicker;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final NumberPickerView monthPicker;

  @NonNull
  public final NumberPickerView yearPicker;

  /**
   * Parameters come in alphabetical order (day, hour, minute, month, year), not in slot order, so
   * a subclass must map its slots to this order.
   */
  protected ViewDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPickerView dayPicker, NumberPickerView hourPicker, NumberPickerView minutePicker, NumberPickerView monthPicker, NumberPickerView yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ViewDateTimePickerBinding>inflateInternal(inflater, R.layout.view_date_time_picker, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDateTimePickerBinding bind(@NonNull View view) {
    return (ViewDateTimePickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_date_time_picker);
  }
}

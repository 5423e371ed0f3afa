/*
 * Declares the abstract data binding for the alarm setting dialog: thirteen typed view fields that
 * the constructor sets once, plus an inflate factory. Subclasses supply the views from their own
 * lookup. inflate goes through ViewDataBinding.inflateInternal with the default binding component
 * and returns the concrete binding that the runtime maps to dialog_set_alarm.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import fitness.health.loseweight.R;

public abstract class DialogSetAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView dayFriday;

  @NonNull
  public final TextView dayMonday;

  @NonNull
  public final TextView daySaturday;

  @NonNull
  public final TextView daySunday;

  @NonNull
  public final TextView dayThursday;

  @NonNull
  public final TextView dayTuesday;

  @NonNull
  public final TextView dayWednesday;

  @NonNull
  public final NumberPickerView extraPicker;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical order of the fields, not the order in the layout, so
   * subclasses must pass views in exactly this order. _localFieldCount is the number of observed
   * fields the superclass tracks.
   */
  protected DialogSetAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnSave, TextView dayFriday, TextView dayMonday,
      TextView daySaturday, TextView daySunday, TextView dayThursday, TextView dayTuesday,
      TextView dayWednesday, NumberPickerView extraPicker, NumberPickerView hourPicker,
      NumberPickerView minutePicker, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.dayFriday = dayFriday;
    this.dayMonday = dayMonday;
    this.daySaturday = daySaturday;
    this.daySunday = daySunday;
    this.dayThursday = dayThursday;
    this.dayTuesday = dayTuesday;
    this.dayWednesday = dayWednesday;
    this.extraPicker = extraPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null. The component passed is whatever
    // DataBindingUtil currently holds as its default.
    return ViewDataBinding.<DialogSetAlarmBinding>inflateInternal(inflater, R.layout.dialog_set_alarm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

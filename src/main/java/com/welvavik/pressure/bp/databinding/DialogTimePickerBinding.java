/*
 * Exposes the eight views of the dialog_time_picker layout as public final fields: a title, a save
 * button and six NumberPickerView wheels named for year, month, day, hour, dot and minute. The
 * static inflate and bind methods create the binding. Overloads without a component use
 * DataBindingUtil's default component and delegate to those that take one. Those overloads pass
 * the dialog_time_picker layout id to ViewDataBinding. The concrete subclass finds the views and
 * passes them to the protected constructor, which only stores them.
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

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class DialogTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnSave;

  /**
   * The NumberPickerView fields come from the numberpickerview library. Their displayed values are
   * not set by this binding.
   */
  @NonNull
  public final NumberPickerView npViewDay;

  @NonNull
  public final NumberPickerView npViewDot;

  @NonNull
  public final NumberPickerView npViewHour;

  @NonNull
  public final NumberPickerView npViewMinute;

  @NonNull
  public final NumberPickerView npViewMonth;

  @NonNull
  public final NumberPickerView npViewYear;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The parameter order follows the fields' alphabetical order, not the order of views in the
   * layout. The subclass maps its array slots to it.
   */
  protected DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnSave, NumberPickerView npViewDay, NumberPickerView npViewDot,
      NumberPickerView npViewHour, NumberPickerView npViewMinute, NumberPickerView npViewMonth,
      NumberPickerView npViewYear, CustomTextView tvTitle) {
    // The base class receives the component, the root and the count of observed fields before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.npViewDay = npViewDay;
    this.npViewDot = npViewDot;
    this.npViewHour = npViewHour;
    this.npViewMinute = npViewMinute;
    this.npViewMonth = npViewMonth;
    this.npViewYear = npViewYear;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, because the delegated call inflates with no root
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static DialogTimePickerBinding bind(@NonNull View view) {
    // Works on a view already inflated from dialog_time_picker and returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built; the result is cast to this type.
    return (DialogTimePickerBinding)bind(component, view, R.layout.dialog_time_picker);
  }
}

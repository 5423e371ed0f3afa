/*
 * Declares the weight picker dialog's view fields and the static entry points that inflate or bind
 * the dialog_body_weight_picker layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, using DataBindingUtil's default component when the caller gives
 * none. bind casts the result of the base lookup to this type. A concrete subclass locates the
 * views in the inflated tree and passes them in through the protected constructor.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.BodyWeightValueView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class DialogBodyWeightPickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnKg;

  @NonNull
  public final CustomTextView btnLbs;

  @NonNull
  public final CustomTextView btnOk;

  @NonNull
  public final ConstraintLayout btnSelectTime;

  @NonNull
  public final ImageView imgAddGuide;

  @NonNull
  public final ImageView ivTimeIc;

  @NonNull
  public final RelativeLayout lyInput;

  @NonNull
  public final LinearLayout lyUnit;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValue;

  @NonNull
  public final View viewLabel;

  @NonNull
  public final BodyWeightValueView weightBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view is stored
   * as given, so the fields are only as non-null as the views the subclass found.
   */
  protected DialogBodyWeightPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnKg, CustomTextView btnLbs, CustomTextView btnOk,
      ConstraintLayout btnSelectTime, ImageView imgAddGuide, ImageView ivTimeIc,
      RelativeLayout lyInput, LinearLayout lyUnit, CustomTextView tvTime, CustomTextView tvTitle,
      CustomTextView tvValue, View viewLabel, BodyWeightValueView weightBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKg = btnKg;
    this.btnLbs = btnLbs;
    this.btnOk = btnOk;
    this.btnSelectTime = btnSelectTime;
    this.imgAddGuide = imgAddGuide;
    this.ivTimeIc = ivTimeIc;
    this.lyInput = lyInput;
    this.lyUnit = lyUnit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewLabel = viewLabel;
    this.weightBar = weightBar;
  }

  @NonNull
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root still
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All four inflate paths reach this call, which ties the binding to
    // R.layout.dialog_body_weight_picker.
    return ViewDataBinding.<DialogBodyWeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_weight_picker, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBodyWeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_weight_picker, null, false, bindingComponent);
  }

  public static DialogBodyWeightPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBodyWeightPickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up a binding for view against this layout id and casts the result; callers get this
    // type rather than the base ViewDataBinding.
    return (DialogBodyWeightPickerBinding)bind(bindingComponent, view, R.layout.dialog_body_weight_picker);
  }
}

/*
 * Declares the data-binding class for the dialog_body_height_picker layout. It exposes ten views
 * as public final fields, among them the cm, ft and OK buttons, a BodyHeightValueView, the title
 * and value texts and a plain View. The class is abstract, so every inflate and bind overload
 * resolves through ViewDataBinding to the implementation registered for this layout id. Overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.BodyHeightValueView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class DialogBodyHeightPickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cmButton;

  @NonNull
  public final CustomTextView ftButton;

  @NonNull
  public final CustomTextView okButton;

  @NonNull
  public final BodyHeightValueView heightBar;

  @NonNull
  public final ImageView addGuideImage;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final View labelView;

  /**
   * The constructor is called by the generated implementation with views already found in the
   * inflated tree. _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected DialogBodyHeightPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnCm, CustomTextView btnFt, CustomTextView btnOk,
      BodyHeightValueView heightBar, ImageView imgAddGuide, RelativeLayout lyInput,
      LinearLayout lyUnit, CustomTextView tvTitle, CustomTextView tvValue, View viewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmButton = btnCm;
    this.ftButton = btnFt;
    this.okButton = btnOk;
    this.heightBar = heightBar;
    this.addGuideImage = imgAddGuide;
    this.inputLayout = lyInput;
    this.unitLayout = lyUnit;
    this.titleText = tvTitle;
    this.valueText = tvValue;
    this.labelView = viewLabel;
  }

  @NonNull
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this chains to the component overload, which inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both four-argument paths share one inflation
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_body_height_picker into root, attaching only if attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<DialogBodyHeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_height_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and no attach, then bound.
    return ViewDataBinding.<DialogBodyHeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_height_picker, null, false, component);
  }

  public static DialogBodyHeightPickerBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBodyHeightPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and returns it as a general
    // binding, so it is cast here.
    return (DialogBodyHeightPickerBinding)bind(component, view, R.layout.dialog_body_height_picker);
  }
}

/*
 * Defines the view handles and the BmiRecordModel item slot for the item_history_weight layout,
 * along with factories to create them. Inflating goes through ViewDataBinding.inflateInternal with
 * R.layout.item_history_weight. Binding an existing view goes through ViewDataBinding.bind with
 * the same id. The convenience overloads supply DataBindingUtil's default component. A subclass
 * fills the five final view fields through the constructor and implements setItem.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemHistoryWeightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightArrow;

  /**
   * The root FrameLayout, which the subclass passes in as the root view itself.
   */
  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final CustomTextView tvRecordTime;

  @NonNull
  public final CustomTextView tvWeight;

  @NonNull
  public final CustomTextView tvWeightUnit;

  @Bindable
  protected BmiRecordModel mItem;

  /**
   * Each view argument lands in the field of the same name, so argument order is the contract with
   * the subclass. _localFieldCount is 0 there.
   */
  protected ItemHistoryWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRightArrow, FrameLayout lyRoot, CustomTextView tvRecordTime,
      CustomTextView tvWeight, CustomTextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightArrow = ivRightArrow;
    this.lyRoot = lyRoot;
    this.tvRecordTime = tvRecordTime;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Left abstract so the subclass decides what storing the item triggers.
   */
  public abstract void setItem(@Nullable BmiRecordModel item);

  @Nullable
  public BmiRecordModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is not added to parent; parent only shapes its
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryWeightBinding>inflateInternal(inflater, R.layout.item_history_weight, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: root layout attributes that need a parent are not applied.
    return ViewDataBinding.<ItemHistoryWeightBinding>inflateInternal(inflater, R.layout.item_history_weight, null, false, component);
  }

  public static ItemHistoryWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated from item_history_weight. The cast narrows the
    // general result.
    return (ItemHistoryWeightBinding)bind(component, view, R.layout.item_history_weight);
  }
}

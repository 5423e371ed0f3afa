/*
 * Declares the typed view handles and the FoodBean item slot for the item_history_qr_scan layout,
 * plus static factories that create them. The two-argument inflate falls through to
 * inflateInternal with no parent. The three-argument inflate falls through to the four-argument
 * form, which also calls inflateInternal. Both forms inflate that layout and wrap it. bind instead
 * wraps a view tree that is already inflated. The view fields are final and set once in the
 * constructor from the views a subclass has located. The subclass also decides what setItem does
 * with the item.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.nex3z.flowlayout.FlowLayout;

import fitness.health.loseweight.R;

public abstract class ItemHistoryQrScanBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvFood;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivFoodImg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final FrameLayout lyCard;

  @NonNull
  public final LinearLayout lyEnergyContainer;

  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final CustomTextView tvBpm;

  @NonNull
  public final CustomTextView tvEnergyUnit;

  @NonNull
  public final CustomTextView tvEnergyValue;

  @NonNull
  public final CustomTextView tvFoodName;

  @NonNull
  public final CustomTextView tvPlaceholder;

  @NonNull
  public final CustomTextView tvRecordTime;

  @NonNull
  public final CustomTextView tvUnit;

  @NonNull
  public final CustomTextView tvVal;

  @NonNull
  public final CustomTextView tvValUnit;

  @Bindable
  protected FoodBean mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   * Every view argument is stored in the field of the same name, so a subclass must pass them in
   * exactly this order.
   */
  protected ItemHistoryQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvFood, FlowLayout flowLayout, ImageView ivFoodImg, ImageView ivLevel,
      FrameLayout lyCard, LinearLayout lyEnergyContainer, FrameLayout lyRoot, CustomTextView tvBpm,
      CustomTextView tvEnergyUnit, CustomTextView tvEnergyValue, CustomTextView tvFoodName,
      CustomTextView tvPlaceholder, CustomTextView tvRecordTime, CustomTextView tvUnit,
      CustomTextView tvVal, CustomTextView tvValUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFood = cvFood;
    this.flowLayout = flowLayout;
    this.ivFoodImg = ivFoodImg;
    this.ivLevel = ivLevel;
    this.lyCard = lyCard;
    this.lyEnergyContainer = lyEnergyContainer;
    this.lyRoot = lyRoot;
    this.tvBpm = tvBpm;
    this.tvEnergyUnit = tvEnergyUnit;
    this.tvEnergyValue = tvEnergyValue;
    this.tvFoodName = tvFoodName;
    this.tvPlaceholder = tvPlaceholder;
    this.tvRecordTime = tvRecordTime;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
    this.tvValUnit = tvValUnit;
  }

  /**
   * Abstract so that the subclass decides whether storing the item also marks the binding dirty.
   */
  public abstract void setItem(@Nullable FoodBean item);

  @Nullable
  public FoodBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHistoryQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the returned root is not
    // added to it. Row adapters need exactly this, because the list attaches rows itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths for this layout end here. The layout id ties the returned binding to
    // item_history_qr_scan.
    return ViewDataBinding.<ItemHistoryQrScanBinding>inflateInternal(inflater, R.layout.item_history_qr_scan, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHistoryQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout attributes that depend on a parent are not applied.
    return ViewDataBinding.<ItemHistoryQrScanBinding>inflateInternal(inflater, R.layout.item_history_qr_scan, null, false, component);
  }

  public static ItemHistoryQrScanBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example a row view being reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryQrScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (ItemHistoryQrScanBinding)bind(component, view, R.layout.item_history_qr_scan);
  }
}

/*
 * Holds the view handles and the WaterModel item slot for the item_history_water layout, and
 * offers factories that inflate or wrap that layout. inflate(inflater) and bind(view) pick up the
 * default DataBindingComponent before delegating. The component-taking overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_history_water. The constructor fills
 * every final view field once from arguments supplied by a subclass, and leaves setItem for that
 * subclass to define.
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

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.nex3z.flowlayout.FlowLayout;

import fitness.health.loseweight.R;

public abstract class ItemHistoryWaterBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final FrameLayout lyCard;

  /**
   * The row's root FrameLayout. The subclass passes the root view here rather than a looked-up
   * child.
   */
  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final CustomTextView tvBpm;

  @NonNull
  public final CustomTextView tvCupVal;

  @NonNull
  public final CustomTextView tvCupValUnit;

  @NonNull
  public final CustomTextView tvPlaceholder;

  @NonNull
  public final CustomTextView tvRecordTime;

  @NonNull
  public final CustomTextView tvUnit;

  @Bindable
  protected WaterModel mItem;

  /**
   * Arguments are assigned by position to the field of the same name, so a subclass passing two
   * CustomTextViews in swapped order would silently swap the fields. _localFieldCount tells the
   * base class how many observables to track.
   */
  protected ItemHistoryWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ImageView ivCup, ImageView ivLevel, FrameLayout lyCard,
      FrameLayout lyRoot, CustomTextView tvBpm, CustomTextView tvCupVal,
      CustomTextView tvCupValUnit, CustomTextView tvPlaceholder, CustomTextView tvRecordTime,
      CustomTextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.ivCup = ivCup;
    this.ivLevel = ivLevel;
    this.lyCard = lyCard;
    this.lyRoot = lyRoot;
    this.tvBpm = tvBpm;
    this.tvCupVal = tvCupVal;
    this.tvCupValUnit = tvCupValUnit;
    this.tvPlaceholder = tvPlaceholder;
    this.tvRecordTime = tvRecordTime;
    this.tvUnit = tvUnit;
  }

  /**
   * Subclasses implement this and decide whether the new item triggers a rebind.
   */
  public abstract void setItem(@Nullable WaterModel item);

  @Nullable
  public WaterModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHistoryWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the two-argument overload with DataBindingUtil's default component, which
    // may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps parent for layout params. With attachToParent false the caller, such as a list
    // adapter, adds the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id here is what makes the result an ItemHistoryWaterBinding; inflateInternal both
    // inflates the layout and wraps it.
    return ViewDataBinding.<ItemHistoryWaterBinding>inflateInternal(inflater, R.layout.item_history_water, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHistoryWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, root layout attributes that need a parent are not
    // applied.
    return ViewDataBinding.<ItemHistoryWaterBinding>inflateInternal(inflater, R.layout.item_history_water, null, false, component);
  }

  public static ItemHistoryWaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryWaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_history_water view tree. The cast narrows the general binding
    // result.
    return (ItemHistoryWaterBinding)bind(component, view, R.layout.item_history_water);
  }
}

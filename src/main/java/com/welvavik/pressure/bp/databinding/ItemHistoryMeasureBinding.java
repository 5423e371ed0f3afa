/*
 * Holds references to the views of item_history_measure and a nullable HrvRecordModel item. The
 * views are four LinearLayout sections (energy, HRV, pulse and zone) and CustomTextViews for
 * energy, HRV, pulse, time and heart-rate level. The constructor only stores the views it is
 * given. How mItem reaches those views is up to the subclass that implements setItem. inflate
 * creates an instance from the layout with the default binding component.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemHistoryMeasureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyEnergy;

  @NonNull
  public final LinearLayout lyHrv;

  @NonNull
  public final LinearLayout lyPulse;

  @NonNull
  public final LinearLayout lyZone;

  @NonNull
  public final CustomTextView tvEnergy;

  @NonNull
  public final CustomTextView tvHrv;

  @NonNull
  public final CustomTextView tvPulse;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvHrLevel;

  /**
   * The last item passed to setItem. It is null until set, and getItem returns it unchanged.
   */
  @Bindable
  protected HrvRecordModel mItem;

  /**
   * The fields are filled by position, so a subclass must pass the nine views in exactly this
   * sequence, the four layouts first and then the five texts.
   */
  protected ItemHistoryMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyEnergy,
      LinearLayout lyHrv, LinearLayout lyPulse, LinearLayout lyZone, CustomTextView tvEnergy, CustomTextView tvHrv,
      CustomTextView tvPulse, CustomTextView tvTime, CustomTextView tvHrLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyEnergy = lyEnergy;
    this.lyHrv = lyHrv;
    this.lyPulse = lyPulse;
    this.lyZone = lyZone;
    this.tvEnergy = tvEnergy;
    this.tvHrv = tvHrv;
    this.tvPulse = tvPulse;
    this.tvTime = tvTime;
    this.tvHrLevel = tvHrLevel;
  }

  public abstract void setItem(@Nullable HrvRecordModel item);

  @Nullable
  public HrvRecordModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHistoryMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal inflates R.layout.item_history_measure into parent, attaching it only when
    // attachToParent is true, and returns the binding typed as this class.
    return ViewDataBinding.<ItemHistoryMeasureBinding>inflateInternal(inflater, R.layout.item_history_measure, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}

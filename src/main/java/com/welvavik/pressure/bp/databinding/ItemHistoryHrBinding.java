/*
 * Holds direct references to the views of the item_history_hr layout: a level ImageView, a
 * FlowLayout for notes, and CustomTextViews for bpm, level and time. It also holds a nullable
 * HrRecordModel record. An instance comes either from inflate, which inflates the layout with the
 * default binding component, or from bind, which wraps a view that is already inflated. A subclass
 * supplies setRecord, and getRecord reads back the field that setRecord fills.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemHistoryHrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final FlowLayout lyNotes;

  @NonNull
  public final CustomTextView tvBpm;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvTime;

  /**
   * The record most recently passed to setRecord. It is null until then, and getRecord returns it
   * as it is.
   */
  @Bindable
  protected HrRecordModel mRecord;

  /**
   * The views are assigned by position, so a subclass must pass them in exactly this order:
   * ivLevel, lyNotes, tvBpm, tvLevel, tvTime.
   */
  protected ItemHistoryHrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLevel, FlowLayout lyNotes, CustomTextView tvBpm, CustomTextView tvLevel, CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.lyNotes = lyNotes;
    this.tvBpm = tvBpm;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
  }

  public abstract void setRecord(@Nullable HrRecordModel record);

  @Nullable
  public HrRecordModel getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemHistoryHrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemHistoryHrBinding>inflateInternal(inflater, R.layout.item_history_hr, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryHrBinding bind(@NonNull View view) {
    // The base-class result is cast to this type, so the view handed in must have been inflated
    // from R.layout.item_history_hr.
    return (ItemHistoryHrBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_history_hr);
  }
}

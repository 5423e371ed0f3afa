/*
 * Concrete binding for dialog_time_picker. It collects the title, the six pickers and the save
 * button into a slot array with mapBindings, then hands them to the parent constructor in that
 * constructor's order. A dirty flag is the only state. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it. No variables are handled.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class DialogTimePickerBindingImpl extends DialogTimePickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Begins with every bit set; the constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;


  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    // Wheel slots go in layout order: year 2, month 3, day 4, hour 5, dot 6, minute 7; tv_title is
    // 1 and btn_save is 8.
    sViewsWithIds.put(R.id.np_view_year, 2);
    sViewsWithIds.put(R.id.np_view_month, 3);
    sViewsWithIds.put(R.id.np_view_day, 4);
    sViewsWithIds.put(R.id.np_view_hour, 5);
    sViewsWithIds.put(R.id.np_view_dot, 6);
    sViewsWithIds.put(R.id.np_view_minute, 7);
    sViewsWithIds.put(R.id.btn_save, 8);
  }

  public DialogTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root at index 0 plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogTimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Maps slots to parameters: btnSave 8, npViewDay 4, npViewDot 6, npViewHour 5, npViewMinute 7,
    // npViewMonth 3, npViewYear 2, tvTitle 1. A mismatch here would make the casts throw or bind
    // the wrong wheel.
    super(bindingComponent, root, 0, (CustomTextView) bindings[8], (NumberPickerView) bindings[4], (NumberPickerView) bindings[6], (NumberPickerView) bindings[5], (NumberPickerView) bindings[7], (NumberPickerView) bindings[3], (NumberPickerView) bindings[2], (CustomTextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) root;
    // The root's tag is cleared, then setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind runs after the flag is set outside the lock, so the pending rebind sees the
    // flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Accepts every id as set, though no field changes.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views; clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

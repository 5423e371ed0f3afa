/*
 * Concrete binding for the scan screen. It maps three view IDs to slots 1 to 3 of the array filled
 * by mapBindings, hands them to the abstract base in its parameter order, and keeps the root typed
 * as FitsSystemWindowFrameLayout. The layout has no observed fields, so executeBindings only
 * clears the dirty flag set by invalidateAll.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.ui.common.FitsSystemWindowFrameLayout;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class ActivityScanMainBindingImpl extends ActivityScanMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final FitsSystemWindowFrameLayout mboundView0;

  static {
    // The layout has no included layouts to map.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_history, 2);
    sViewsWithIds.put(R.id.btn_scan, 3);
  }

  public ActivityScanMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: index 0 is not read by the constructor, which uses indexes 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityScanMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base expects the scan button, then back, then history, so slot 3 is passed first.
    super(bindingComponent, root, 0, (CustomTextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
    // The root must be a FitsSystemWindowFrameLayout; any other root type throws
    // ClassCastException here.
    this.mboundView0 = (FitsSystemWindowFrameLayout) root;
    // Clears the root's tag so setRootTag can attach this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single pending-bind bit; executeBindings resets it to zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

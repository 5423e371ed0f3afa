/*
 * Concrete binding for dialog_start_day. It finds the layout's views by id into an array, passes
 * them to the parent constructor and keeps a dirty flag. sViewsWithIds maps each view id to the
 * slot that mapBindings fills, with slot 0 left for the root. No variable is handled here, so
 * executeBindings only clears the flag.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class DialogStartDayBindingImpl extends DialogStartDayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, all bits set, so the binding reads as pending even before the constructor's
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;


  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes the private constructor reads: view_label 1, tv_title 2,
    // tv_desc 3, btn_ok 4.
    sViewsWithIds.put(R.id.view_label, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_desc, 3);
    sViewsWithIds.put(R.id.btn_ok, 4);
  }

  public DialogStartDayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: slot 0 for the root plus the four id-mapped views in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogStartDayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders array slots into the parent's parameter order: btnOk from slot 4, tvDesc 3, tvTitle
    // 2, viewLabel 1.
    super(bindingComponent, root, 0, (CustomTextView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (View) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) root;
    // Clears the root's own tag before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      // Returns true for every id; nothing is stored.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Once cleared, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

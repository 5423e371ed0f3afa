/*
 * Concrete binding for dialog_type_picker. It maps the three id-mapped views into slots 1 to 3,
 * passes them to the parent constructor, and implements the click-listener variable. A listener
 * can be set directly or through setVariable with id 1. It is only stored. executeBindings just
 * clears the dirty flag, so the listener is not applied to any view here.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class DialogTypePickerBindingImpl extends DialogTypePickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Begins with every bit set. invalidateAll replaces it with 0x2, and executeBindings sets it to
   * 0.
   */
  private long mDirtyFlags = -1L;


  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots: tv_title 1, recycler_view 2, btn_save 3.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.btn_save, 3);
  }

  public DialogTypePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root in slot 0 plus three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogTypePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to parameter: btnSave 3, recyclerView 2, tvTitle 1.
    super(bindingComponent, root, 0, (CustomTextView) bindings[3], (RecyclerView) bindings[2], (CustomTextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) root;
    this.rootLayout.setTag(null);
    // The root's tag is cleared, then setRootTag attaches this binding to the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value differs from the other bindings. Any nonzero value still makes
      // hasPendingBindings return true until executeBindings runs.
      mDirtyFlags = 0x2L;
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
    // variable id of the click listener
    if (1 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      // Returns false so the caller can tell that this binding has no variable with that id.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    // No dirty bit is set and no rebind is requested; the new value is only visible through
    // getClickListener.
    this.mClickListener = ClickListener;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // mClickListener is not read here, so a rebind changes no view.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Locates the four id-bearing views of the weight history row and passes them, with the root
 * FrameLayout, to the parent binding. mapBindings uses sViewsWithIds to place each view in a
 * 5-slot array. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags only to
 * track whether a pass is owed. No view is ever filled from the BmiRecordModel stored by setItem.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class ItemHistoryWeightBindingImpl extends ItemHistoryWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_weight, 1);
        sViewsWithIds.put(R.id.tv_weight_unit, 2);
        sViewsWithIds.put(R.id.tv_record_time, 3);
        sViewsWithIds.put(R.id.iv_right_arrow, 4);
    }
    /**
     * Every bit is set initially, so the binding reads as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHistoryWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: ivRightArrow is slot 4, while tvWeight and tvWeightUnit
        // are slots 1 and 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FrameLayout) root
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[2]
            );
        // Clears the root's tag so that setRootTag can attach this binding to the same view.
        this.lyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock. executeBindings follows later.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "item" variable
        if (2 == variableId) {
            // A non-BmiRecordModel object throws ClassCastException. Other ids return false and
            // leave mItem unchanged.
            setItem((BmiRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BmiRecordModel Item) {
        // Stores only, without setting a dirty bit.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the entire pass. It resets the state that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}

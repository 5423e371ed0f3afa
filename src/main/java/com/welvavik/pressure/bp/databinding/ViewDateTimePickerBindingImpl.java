/*
 * Collects the five pickers from the inflated view through a slot table and hands them to the base
 * class. The table numbers them year 1, month 2, day 3, hour 4 and minute 5. The base constructor
 * takes day, hour, minute, month, year, so the private constructor reads slots 3, 4, 5, 2 and 1.
 * There are no variables; the dirty word is only set by invalidateAll and cleared by
 * executeBindings.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import fitness.health.loseweight.R;

public class ViewDateTimePickerBindingImpl extends ViewDateTimePickerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.year_picker, 1);
        sViewsWithIds.put(R.id.month_picker, 2);
        sViewsWithIds.put(R.id.day_picker, 3);
        sViewsWithIds.put(R.id.hour_picker, 4);
        sViewsWithIds.put(R.id.minute_picker, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewDateTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one above the highest table entry, minute_picker at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NumberPickerView) bindings[3]
            , (NumberPickerView) bindings[4]
            , (NumberPickerView) bindings[5]
            , (NumberPickerView) bindings[2]
            , (NumberPickerView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 after construction, so hasPendingBindings is true until the
        // scheduled executeBindings resets it to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Finds the views of a history row whose root is a ConstraintLayout and holds an HrvRecordModel as
 * the row's item. sViewsWithIds tells mapBindings which array slot each view id fills. The private
 * constructor then casts those slots in the order the parent constructor expects. invalidateAll,
 * hasPendingBindings and executeBindings share the mDirtyFlags state. executeBindings writes
 * nothing to any view, so setting the item only stores it.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class ItemHistoryMeasureBindingImpl extends ItemHistoryMeasureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_zone, 1);
        sViewsWithIds.put(R.id.tv_zone_title, 2);
        sViewsWithIds.put(R.id.tv_record_time, 3);
        sViewsWithIds.put(R.id.ly_pulse, 4);
        sViewsWithIds.put(R.id.tv_pulse, 5);
        sViewsWithIds.put(R.id.ly_hrv, 6);
        sViewsWithIds.put(R.id.tv_hrv, 7);
        sViewsWithIds.put(R.id.ly_energy, 8);
        sViewsWithIds.put(R.id.tv_energy, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x2 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHistoryMeasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) root;
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled even though no item has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "item" variable
        if (2 == variableId) {
            // Any object that is not an HrvRecordModel (and not null) throws ClassCastException
            // here. For example, setVariable(2, record) returns true, while setVariable(3, record)
            // returns false and leaves mItem as it was.
            setItem((HrvRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HrvRecordModel Item) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

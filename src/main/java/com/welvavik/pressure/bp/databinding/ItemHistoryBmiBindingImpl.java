/*
 * Concrete binding for item_history_bmi. mapBindings fills eight slots from the view tree,
 * sViewsWithIds places its seven ids in slots 1 to 7, and the private constructor casts those
 * views into ItemHistoryBmiBinding's fields. The record arrives through setVariable or setRecord
 * and is only stored, for getRecord. Dirty flags mark a pending rebind, and executeBindings clears
 * them without touching any view.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fitness.health.loseweight.R;

public class ItemHistoryBmiBindingImpl extends ItemHistoryBmiBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.level_icon, 1);
        sViewsWithIds.put(R.id.level_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.weight_text, 4);
        sViewsWithIds.put(R.id.weight_unit_text, 5);
        sViewsWithIds.put(R.id.height_text, 6);
        sViewsWithIds.put(R.id.tag_container, 7);
    }
    /**
     * Although declared before the constructors, it is assigned only after super returns. The
     * constructor's invalidateAll then replaces -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryBmiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemHistoryBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.nex3z.flowlayout.FlowLayout) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2. Any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x2L;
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
        // 2 is the id of the "record" variable
        if (2 == variableId) {
            // Throws ClassCastException if anything other than a BmiRecordModel is passed for id
            // 2. A null passes and clears the stored record.
            setRecord((com.welvavik.pressure.bp.beans.BmiRecordModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRecord(@Nullable com.welvavik.pressure.bp.beans.BmiRecordModel record) {
        // Only stores the model for getRecord. It neither sets a dirty bit nor requests a rebind.
        this.mRecord = record;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression writes to views, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
}

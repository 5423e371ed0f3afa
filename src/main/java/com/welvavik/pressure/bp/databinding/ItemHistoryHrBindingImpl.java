/*
 * Concrete binding for item_history_hr. The public constructor gathers the id-bearing views into a
 * six-slot array through mapBindings. The private constructor passes slots 1 to 5 to the parent,
 * tags the root with this binding and calls invalidateAll. mDirtyFlags is the shared state, always
 * touched under synchronized(this): invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. setVariable accepts the record under BR.item.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvavik.pressure.bp.BR;
import android.widget.ImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class ItemHistoryHrBindingImpl extends ItemHistoryHrBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 5 are used, which is why
        // the constructor asks for an array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_level, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.ly_notes, 4);
        sViewsWithIds.put(R.id.tv_bpm, 5);
    }

    /**
     * Starts with all 64 bits set, so hasPendingBindings would report true even before the
     * constructor calls invalidateAll, which then replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHistoryHrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemHistoryHrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 4 is the FlowLayout and slot 5 is
        // the bpm text. Any edit to sViewsWithIds must keep these casts in step with it.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FlowLayout) bindings[4]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            );
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can later be retrieved from the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules a rebind; executeBindings runs later, and that is when the flag is
        // cleared.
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
        // Only BR.item is accepted, and it is routed to setRecord. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (BR.item == variableId) {
            setRecord((HrRecordModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRecord(@Nullable HrRecordModel record) {
        // Only the reference is stored; mDirtyFlags is left as it was.
        this.mRecord = record;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for view_note_item_result in which the root view is the note text itself, with
 * no variables and no observed fields, so a rebind only resets the dirty flag. The constructor
 * maps views, tags the root and requests a first rebind. From then on, invalidateAll,
 * hasPendingBindings and executeBindings read and write mDirtyFlags under the instance lock.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class ViewNoteItemResultBindingImpl extends ViewNoteItemResultBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * All bits set at the start, so the binding reports pending work until executeBindings runs
     * once.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewNoteItemResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ViewNoteItemResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The root is cast directly to CustomTextView, so a layout whose root
        // is another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (CustomTextView) root
            );
        root.setTag(null);
        setRootTag(root);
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
        // With no variables, every id is rejected.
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

/*
 * Concrete binding for item_insight. Construction maps the two views into a three-slot array and
 * passes slots 1 and 2 to the parent as cover and title. It then tags the root with this binding
 * and calls invalidateAll. A lock on this guards mDirtyFlags, which invalidateAll sets to 0x2,
 * hasPendingBindings compares with 0 and executeBindings clears. BR.item is the one variable id
 * setVariable accepts.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fitness.health.loseweight.R;

public class ItemInsightBindingImpl extends ItemInsightBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds iv_cover and slot 2 holds tv_title, matching the ImageView and TextView
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemInsightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 covers indexes 0 to 2, the largest slot being 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemInsightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (com.welvavik.pressure.bp.BR.item == variableId) {
            // A null passes the cast and clears item; an object of another type throws
            // ClassCastException.
            setItem((com.welvavik.pressure.bp.beans.InfoCateModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.welvavik.pressure.bp.beans.InfoCateModel item) {
        // Only the reference is stored; the dirty flag is not changed.
        this.item = item;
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

    /**
     * Although it is declared after the methods, this initializer runs before the constructor
     * body. The invalidateAll call there therefore replaces this all-ones value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

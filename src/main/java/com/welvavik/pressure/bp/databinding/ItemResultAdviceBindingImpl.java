/*
 * Fills the three view fields of ItemResultAdviceBinding from the views mapBindings finds under
 * the root, using a table of id-to-slot numbers. After construction the dirty flag word is 0x1,
 * and hasPendingBindings reports true until executeBindings clears it. setVariable accepts no
 * variable, so a rebind changes no view.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public class ItemResultAdviceBindingImpl extends ItemResultAdviceBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_icon, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll call replaces this value with 0x1 right
     * after field initialization.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemResultAdviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemResultAdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of table order to fit the base constructor's parameter order:
        // desc_text is slot 3, level_icon is slot 1 and title_text is slot 2.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (View) bindings[1]
            , (CustomTextView) bindings[2]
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

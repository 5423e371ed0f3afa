/*
 * Concrete binding for item_dialog_select. mapBindings places the icon, title and check views in
 * slots 1 to 3, and the root LinearLayout is passed directly as container. With no variables or
 * observable fields, the dirty-flag word only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public class ItemDialogSelectBindingImpl extends ItemDialogSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 fit the four-element array requested below; slot 0 is not read.
        viewIdMap.put(R.id.iv_icon, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.iv_check, 3);
    }

    public ItemDialogSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ItemDialogSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following viewIdMap, slot 3 (iv_check) feeds ivCheck, slot 1 (iv_icon) feeds ivIcon, and
        // slot 2 (tv_title) feeds tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[2]
            );
        // container is the root view, so its tag is cleared before setRootTag records this binding
        // on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit makes hasPendingBindings return true until executeBindings
                // runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the word under the same lock that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

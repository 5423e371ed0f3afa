/*
 * Concrete binding for item_body_specific_hor_view: it finds four tagged views under a FrameLayout
 * root and keeps a pending-rebind flag. mapBindings collects the views, the private constructor
 * casts them into the parent's fields, and invalidateAll then requests the first rebind. There are
 * no variables to bind, so setVariable stores nothing. executeBindings only clears the flag.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fitness.health.loseweight.R;

public class ItemBodySpecificHorViewBindingImpl extends ItemBodySpecificHorViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_info_title, 3);
        sViewsWithIds.put(R.id.tv_info_desc, 4);
    }
    // non-zero while a rebind is pending; all bits set until the first bind
    private long mDirtyFlags = -1L;
    /**
     * The root view, kept as a FrameLayout; it is not one of the public fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBodySpecificHorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 through 4, the highest being the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBodySpecificHorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds: background 1, cover 2, description 4, title 3; the 0
        // means no observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) root;
        // Clears the root tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with a non-zero flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with 1 rather than adding to it; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flag is 1, so this returns true until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored, and the method returns true whatever id
        // or value it gets.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag to 0 makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for item_action: it finds the tagged views, registers itself on the root and
 * keeps a pending-rebind flag. The public constructor runs mapBindings to collect the views into
 * an array. The private constructor then casts array slots into the parent's fields, and
 * invalidateAll marks the binding dirty and asks for a rebind. executeBindings only clears that
 * flag and writes nothing to the views. onFieldChange reports no change because no observable
 * fields are registered.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fitness.health.loseweight.R;

public class ItemActionBindingImpl extends ItemActionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.iv_done, 4);
    }
    // non-zero while a rebind is pending; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ItemActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given 5 slots, enough for indexes 0 through 4, and fills them from the
        // view tree before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds: 1 is the cover image, 4 the done image, 3 the
        // count text and 2 the name text, while the root itself becomes bgLayout; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so a later bind call
        // on the same view can find this binding.
        this.bgLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with a non-zero flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier flag value is overwritten;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flag is 2, so this returns true until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; any other id leaves the binding unchanged and returns false. An
        // object that is not a CourseAction fails the cast.
        if (2 == variableId) {
            setCourseAction((com.welvavik.pressure.bp.beans.CourseAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseAction(@Nullable com.welvavik.pressure.bp.beans.CourseAction CourseAction) {
        // Stores the reference only; mDirtyFlags is not touched and no rebind is requested.
        this.mCourseAction = CourseAction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

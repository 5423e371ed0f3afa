/*
 * Concrete binding for dialog_action_detail. At construction it maps the inflated tree into an
 * array of views by slot number and passes them, cast, to the abstract parent's constructor. The
 * layout declares no variables or expressions, so a rebind only clears the dirty flag. dirtyFlags
 * is shared state guarded by synchronized(this). invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fitness.health.loseweight.R;

public class DialogActionDetailBindingImpl extends DialogActionDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is mapped to its slot in the bindings array, and slot 0 is left for the
        // root. For example, R.id.btn_close maps to slot 3, which the constructor casts to
        // ImageView and passes as btnClose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_video, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.tv_action_name, 4);
        sViewsWithIds.put(R.id.tv_steps, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.ly_control_container, 7);
        sViewsWithIds.put(R.id.ly_btn_start, 8);
        sViewsWithIds.put(R.id.btn_pre, 9);
        sViewsWithIds.put(R.id.iv_pre, 10);
        sViewsWithIds.put(R.id.tv_index, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
        sViewsWithIds.put(R.id.iv_next, 13);
        sViewsWithIds.put(R.id.btn_start, 14);
        sViewsWithIds.put(R.id.btn_continue, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogActionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: the root in slot 0 plus the 15 ids listed above. sIncludes is
        // null because the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogActionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The argument order must
        // match the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[11]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[5]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (com.welvavik.pressure.bp.widget.jzvd.JZVideoView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) root;
        // The root's tag is cleared after mapping, and setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // dirtyFlags already holds all ones from its initializer. This call lowers it to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough, since there are no variables to track separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist. It returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only marks the binding
        // clean.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the super constructor returns and before the rest of the
     * constructor body, so invalidateAll then overwrites this all-ones value with 1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}

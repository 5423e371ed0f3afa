/*
 * Concrete binding for fragment_reminder. It maps the inflated views into an index array, hands
 * them to FragmentReminderBinding, and tracks pending work in one dirty-flag word. It binds no
 * variables or observed fields, so executeBindings only clears the flags.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public class FragmentReminderBindingImpl extends FragmentReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 11, so the
        // array of 12 leaves index 0 unused by this map.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ly_title_bar, 1);
        viewIdMap.put(R.id.btn_back, 2);
        viewIdMap.put(R.id.ly_tip, 3);
        viewIdMap.put(R.id.tv_desc, 4);
        viewIdMap.put(R.id.ad_container, 5);
        viewIdMap.put(R.id.native_view, 6);
        viewIdMap.put(R.id.recycler_view, 7);
        viewIdMap.put(R.id.view_gradient, 8);
        viewIdMap.put(R.id.btn_add_reminder, 9);
        viewIdMap.put(R.id.ly_finish_view, 10);
        viewIdMap.put(R.id.lottie_finish, 11);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and places each view found under a mapped id at that
        // id's slot in a 12-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    private FragmentReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match viewIdMap. For example, ad_container maps to 5, so bindings[5]
        // becomes adContainer. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.vellaria.ad.view.NativeView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.rootFrame = (android.widget.FrameLayout) root;
        this.rootFrame.setTag(null);
        // This stores the binding on the root view so it can be found from the view later.
        setRootTag(root);
        // The field initializer has already run, so this call replaces the all-ones value with 1,
        // and requestRebind schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 1 is the only flag this class sets.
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
        // Every variable id is accepted and ignored, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. hasPendingBindings then returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

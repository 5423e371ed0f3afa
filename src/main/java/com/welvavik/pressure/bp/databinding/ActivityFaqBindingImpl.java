/*
 * Concrete binding for activity_faq. It maps each child view to a slot in an object array, passes
 * those slots to the ActivityFaqBinding constructor, and tracks whether a rebind is pending
 * through a dirty-flag field. The constructor runs mapBindings once over the view tree, then marks
 * the binding dirty and requests a rebind. executeBindings later only clears the flag, so the
 * binding holds view references and pending state and updates no view.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public class ActivityFaqBindingImpl extends ActivityFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves every slot from sViewsWithIds alone.
        sIncludes = null;
        // Maps each view id to its slot index in the bindings array; slot 0 holds the root, so
        // these indices run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(fitness.health.loseweight.R.id.img_top, 2);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_title, 3);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ad_container, 4);
        sViewsWithIds.put(fitness.health.loseweight.R.id.native_view, 5);
        sViewsWithIds.put(fitness.health.loseweight.R.id.recycler_view, 6);
        sViewsWithIds.put(fitness.health.loseweight.R.id.top_nav_bg, 7);
        sViewsWithIds.put(fitness.health.loseweight.R.id.top_nav, 8);
        sViewsWithIds.put(fitness.health.loseweight.R.id.view_back_holder, 9);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_title2, 10);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_back, 11);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_loading, 12);
        sViewsWithIds.put(fitness.health.loseweight.R.id.lottie_loading, 13);
    }
    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll narrows it to one bit; every
     * read and write is guarded by synchronizing on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at index 0 plus the 13 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the table above. For example, ad_container was put at 4, so
        // bindings[4] is cast to FrameLayout and becomes adContainer, while btn_back at 11 becomes
        // btnBack.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.vellaria.ad.view.NativeView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // The root's tag is cleared first, and then setRootTag stores this binding on the root,
        // where the data binding library can find it later for the same view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock before requestRebind ensures that
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed field ever schedules a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only clears the dirty flag, which makes hasPendingBindings return false; no view is
        // changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

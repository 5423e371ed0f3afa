/*
 * Data-binding implementation for the life-style content layout, which has no bound variables or
 * expressions, so its only work is wiring views and tracking a dirty flag. A static table maps 24
 * view IDs to indexes 1 through 24 of the array that mapBindings fills. The private constructor
 * casts each slot to its view type in the order the superclass expects. invalidateAll then marks
 * the binding dirty and schedules a rebind, and executeBindings only clears that flag.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fitness.health.loseweight.R;

public class ActivityLifeStyleContentBindingImpl extends ActivityLifeStyleContentBinding {

    /**
     * Built once in the static block below; each view ID maps to its index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.ly_recipe_container, 3);
        sViewsWithIds.put(R.id.ly_sound_container, 4);
        sViewsWithIds.put(R.id.ly_test_container, 5);
        sViewsWithIds.put(R.id.ly_title_bar, 6);
        sViewsWithIds.put(R.id.native_view, 7);
        sViewsWithIds.put(R.id.recycle_view, 8);
        sViewsWithIds.put(R.id.recycler_view_recipe_breakfast, 9);
        sViewsWithIds.put(R.id.recycler_view_recipe_dinner, 10);
        sViewsWithIds.put(R.id.recycler_view_recipe_heart, 11);
        sViewsWithIds.put(R.id.recycler_view_recipe_lunch, 12);
        sViewsWithIds.put(R.id.recycler_view_recipe_meditation, 13);
        sViewsWithIds.put(R.id.recycler_view_recipe_nature, 14);
        sViewsWithIds.put(R.id.recycler_view_recipe_stress, 15);
        sViewsWithIds.put(R.id.recycler_view_test, 16);
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.top_scrollview, 18);
        sViewsWithIds.put(R.id.tv_all, 19);
        sViewsWithIds.put(R.id.tv_anxiety, 20);
        sViewsWithIds.put(R.id.tv_depression, 21);
        sViewsWithIds.put(R.id.tv_heart_health, 22);
        sViewsWithIds.put(R.id.tv_stress, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
    }

    public ActivityLifeStyleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each view whose ID appears in
        // sViewsWithIds at the mapped index. Its 25 slots cover indexes 0 to 24, and the
        // constructor reads only 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivityLifeStyleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The casts must follow the superclass constructor's
        // parameter order: index 1 is the FrameLayout under ad_container and index 24 the
        // CustomTextView under tv_title. A view of another type under any of these IDs throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.vellaria.ad.view.NativeView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[19]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[20]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[21]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[22]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[23]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[24]);
        // Clears the root's tag before setRootTag stores this binding on it, so the binding can
        // later be recovered from the view.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding ever sets; it means a full bind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings resets the flag to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable ID is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so only the flag is reset, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. Field initializers run right after the superclass constructor
     * returns and before invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

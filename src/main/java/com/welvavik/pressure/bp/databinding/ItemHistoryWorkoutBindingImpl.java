/*
 * Concrete binding for the workout history row. The public constructor builds a six-slot view
 * array from sViewsWithIds. The private one casts slots 1 to 5 to TextViews in the order name,
 * time, exercise count, duration and calories. It then tags the root and calls invalidateAll.
 * mDirtyFlags, read and written under synchronized(this), tracks pending work: invalidateAll sets
 * it to 0x2 and executeBindings resets it to 0.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fitness.health.loseweight.R;

public class ItemHistoryWorkoutBindingImpl extends ItemHistoryWorkoutBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_workout_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_exercise_count, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.tv_calories, 5);
    }
    /**
     * -1L has all 64 bits set, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryWorkoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers index 0 plus the five mapped slots; adding another id would
        // need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemHistoryWorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        // Construction ends with mDirtyFlags at 0x2, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is overwritten rather than OR-ed, so any earlier flags are replaced by
            // 0x2.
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
        // 2 is the id of the "item" variable
        if (2 == variableId) {
            // An object of another type would throw ClassCastException here. A null passes the
            // cast and clears mItem.
            setItem((com.welvavik.pressure.bp.beans.WorkoutModel) variable);
            return true;
        }
        // Every id other than 2 is rejected with false.
        return false;
    }

    @Override
    public void setItem(@Nullable com.welvavik.pressure.bp.beans.WorkoutModel item) {
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This uses the same lock as hasPendingBindings, so a concurrent check sees either the
            // old flags or 0.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for item_may_like_hor_view. Four ids are mapped into a five-slot array, and the
 * private constructor casts slot 1 to the cover ImageView and slots 2 to 4 to the title, time and
 * kcal TextViews. It then tags the root and calls invalidateAll, which sets mDirtyFlags to 0x2.
 * executeBindings clears it, under the same lock hasPendingBindings uses. setVariable accepts only
 * BR.course.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fitness.health.loseweight.R;

public class ItemMayLikeHorViewBindingImpl extends ItemMayLikeHorViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view ids differ from the field names (tv_info_title feeds infoTitleText, for
        // example); the slot number alone links each id to its field.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_info_title, 2);
        sViewsWithIds.put(R.id.tv_info_time, 3);
        sViewsWithIds.put(R.id.tv_info_kcal, 4);
    }
    /**
     * -1L has all bits set, so a pending rebind is reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ItemMayLikeHorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemMayLikeHorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any previous value with 0x2 rather than adding to it.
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
        if (com.welvavik.pressure.bp.BR.course == variableId) {
            // A null passes the cast and clears mCourse; an object of another type throws
            // ClassCastException.
            setCourse((com.welvavik.pressure.bp.beans.BodyCourseModel) variable);
            return true;
        }
        // Any id other than BR.course is rejected.
        return false;
    }

    @Override
    public void setCourse(@Nullable com.welvavik.pressure.bp.beans.BodyCourseModel course) {
        // Only the reference is stored; mDirtyFlags is left unchanged.
        this.mCourse = course;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}

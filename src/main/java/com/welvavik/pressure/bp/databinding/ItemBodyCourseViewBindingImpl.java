/*
 * Concrete binding for item_body_course_view: it finds seven tagged views under a FrameLayout root
 * and tracks a pending-rebind flag. mapBindings fills an array of views, the private constructor
 * casts its slots into the parent's fields, and invalidateAll then marks the binding dirty and
 * requests a rebind. The model setter only stores the reference. executeBindings only clears the
 * flag, so none of the views is written from the model here.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fitness.health.loseweight.R;

public class ItemBodyCourseViewBindingImpl extends ItemBodyCourseViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_info_title, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.tv_dot, 5);
        sViewsWithIds.put(R.id.tv_calories, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
    }
    // non-zero while a rebind is pending; all bits set until the first bind
    private long mDirtyFlags = -1L;
    /**
     * The root view, kept as a FrameLayout; the card is a separate child in slot 1, not the root.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBodyCourseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots cover indexes 0 through 7, the highest being the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBodyCourseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds: card 1, arrow 7, cover 2, calories 6, dot 5, duration 4,
        // title 3; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[5]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) root;
        // Clears the root tag, which setRootTag then replaces with this binding so later bind
        // calls on the same root can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into a non-zero flag and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any previous value rather than adding a bit, then requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flag is 2, so this returns true until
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
        // Id 2 is the only one handled; other ids return false and change nothing, and a value
        // that is not a BodyCourseModel fails the cast.
        if (2 == variableId) {
            setBodyCourse((com.welvavik.pressure.bp.beans.BodyCourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBodyCourse(@Nullable com.welvavik.pressure.bp.beans.BodyCourseModel BodyCourse) {
        // Stores the reference without marking the binding dirty.
        this.mBodyCourse = BodyCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With the flag at 0, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for item_course. It locates the layout's fifteen child views by id, passes them
 * to the ItemCourseBinding constructor, and tracks whether a rebind is pending through one
 * dirty-flag word. A course set through setCourse or setVariable is only stored; executeBindings
 * clears the flags without writing anything to the views.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public class ItemCourseBindingImpl extends ItemCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the array returned by mapBindings. Slots 1 to 15 are
     * used; slot 0 is never read because the constructor passes the root directly.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.divider_view, 1);
        viewIdMap.put(R.id.cv_cover, 2);
        viewIdMap.put(R.id.iv_cover, 3);
        viewIdMap.put(R.id.iv_workout, 4);
        viewIdMap.put(R.id.tv_action_day, 5);
        viewIdMap.put(R.id.tv_time_kcal, 6);
        viewIdMap.put(R.id.tv_rest_day, 7);
        viewIdMap.put(R.id.ly_end, 8);
        viewIdMap.put(R.id.iv_end_arrow, 9);
        viewIdMap.put(R.id.iv_end, 10);
        viewIdMap.put(R.id.ly_progress, 11);
        viewIdMap.put(R.id.progress_bar, 12);
        viewIdMap.put(R.id.tv_progress, 13);
        viewIdMap.put(R.id.start_container, 14);
        viewIdMap.put(R.id.tv_start, 15);
    }

    public ItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 16 slots so that the highest index in viewIdMap, 15, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    private ItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot through viewIdMap: for example, bindings[10] holds iv_end and
        // becomes ivEnd, while bindings[9] holds iv_end_arrow. The 0 declares no observable
        // fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (com.welvavik.pressure.bp.widget.CircleProgressView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[5]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[13]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[7]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            );
        // this.root is the inherited root field, the ConstraintLayout. Its tag is cleared before
        // setRootTag attaches this binding to the same view.
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the dirtyFlags initializer, which executes as soon as super returns. As a
        // result, the all-ones start value is replaced by 0x2 before the constructor ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this one bit is enough for hasPendingBindings to report true until
                // executeBindings resets the word to zero.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 2 is accepted, and the cast throws ClassCastException for any object
        // that is not a CourseModel. Every other id returns false with nothing stored.
        if (2 == variableId) {
            setCourse((com.welvavik.pressure.bp.beans.CourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.welvavik.pressure.bp.beans.CourseModel Course) {
        // Stores the model without touching dirtyFlags or requesting a rebind.
        this.course = Course;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locked like invalidateAll and hasPendingBindings, so the reset cannot interleave with
        // their reads and writes of dirtyFlags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

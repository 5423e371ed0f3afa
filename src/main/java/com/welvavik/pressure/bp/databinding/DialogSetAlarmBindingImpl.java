/*
 * Concrete binding for the alarm dialog that maps the layout's ids into a slot array and passes
 * the views on to DialogSetAlarmBinding. The static table gives the title, the seven day views,
 * the three pickers and the two buttons the slots 1 to 13. mapBindings fills a 14-slot array from
 * that table, and the private constructor reorders the slots into the superclass's alphabetical
 * parameters. A single dirty flag, guarded by the instance lock, is the only mutable state.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import fitness.health.loseweight.R;

public class DialogSetAlarmBindingImpl extends DialogSetAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.day_sunday, 2);
        sViewsWithIds.put(R.id.day_monday, 3);
        sViewsWithIds.put(R.id.day_tuesday, 4);
        sViewsWithIds.put(R.id.day_wednesday, 5);
        sViewsWithIds.put(R.id.day_thursday, 6);
        sViewsWithIds.put(R.id.day_friday, 7);
        sViewsWithIds.put(R.id.day_saturday, 8);
        sViewsWithIds.put(R.id.hour_picker, 9);
        sViewsWithIds.put(R.id.extra_picker, 10);
        sViewsWithIds.put(R.id.minute_picker, 11);
        sViewsWithIds.put(R.id.btn_delete, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogSetAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root at 0 plus the thirteen mapped ids; sIncludes is null, so no
        // included layouts are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSetAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by table index, not by position. For example, slot 12 (btn_delete) goes
        // first as btnDelete, and slot 1 (title_text) goes last as titleText.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (NumberPickerView) bindings[10]
            , (NumberPickerView) bindings[9]
            , (NumberPickerView) bindings[11]
            , (TextView) bindings[1]
            );
        // The root must be a LinearLayout. Its tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (LinearLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings write under, so a flag set
     * on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding takes no variables, so any id yields false and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because no view property depends on a variable.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

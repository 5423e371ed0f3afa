/*
 * Builds the alarm row binding. Five child ids map to slots 1 to 5, and mapBindings returns them
 * in a six-slot array. The private constructor reorders them into the base class parameters and
 * keeps the root as a LinearLayout. setVariable routes variable id 2 to setAlarm, which only
 * stores the model, and executeBindings clears the dirty word without writing any view.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.AlarmModel;

import fitness.health.loseweight.R;

public class ItemViewAlarmBindingImpl extends ItemViewAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.repeat_text, 4);
        sViewsWithIds.put(R.id.alarm_switch, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemViewAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is switch, icon, repeat, time, title, so the slots read are 5,
        // 1, 4, 2 and 3.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (LinearLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "alarm" variable
        if (2 == variableId) {
            // A non-null value that is not an AlarmModel throws ClassCastException; null clears
            // mAlarm.
            setAlarm((AlarmModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlarm(@Nullable AlarmModel Alarm) {
        // Stores the model only. mDirtyFlags and requestRebind are left alone, so this call does
        // not change hasPendingBindings.
        this.mAlarm = Alarm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the weight BMI result layout to typed view references through the androidx data binding
 * runtime. A static id table gives eighteen layout ids the slots 1 to 18 of the array that
 * mapBindings fills when the public constructor runs. The private constructor casts each slot to
 * its view type and hands all of them to the superclass. No variables are bound, so the only state
 * is a dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fitness.health.loseweight.R;

public class ActivityWeightBmiResultBindingImpl extends ActivityWeightBmiResultBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.delete_button, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.bmi_text, 5);
        sViewsWithIds.put(R.id.weight_text, 6);
        sViewsWithIds.put(R.id.height_text, 7);
        sViewsWithIds.put(R.id.level_text, 8);
        sViewsWithIds.put(R.id.level_tips_button, 9);
        sViewsWithIds.put(R.id.level_range_text, 10);
        sViewsWithIds.put(R.id.bmi_level_view, 11);
        sViewsWithIds.put(R.id.healthy_weight_text, 12);
        sViewsWithIds.put(R.id.tag_container, 13);
        sViewsWithIds.put(R.id.description_text, 14);
        sViewsWithIds.put(R.id.extra_view, 15);
        sViewsWithIds.put(R.id.bmi_chart, 16);
        sViewsWithIds.put(R.id.history_button, 17);
        sViewsWithIds.put(R.id.ad_view, 18);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeightBmiResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: slot 0 is the root and slots 1 to 18 come from sViewsWithIds,
        // while null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityWeightBmiResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked. Each cast must match
        // the view type in the layout or a ClassCastException is thrown here; for example, slot 11
        // must be a WeightBmiLevelView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.welvavik.pressure.bp.widget.WeightBmiLevelView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.nex3z.flowlayout.FlowLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.github.mikephil.charting.charts.BarChart) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.vellaria.ad.view.NativeView) bindings[18]);
        // Clears the tag the inflater left on the root so that setRootTag can store this binding
        // on it instead.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag so that the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable is handled here, so any id returns false and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on a variable, so a rebind only resets the flag and hasPendingBindings turns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Locates the fifteen id-bearing views of the QR-scan history row and hands them, along with the
 * root FrameLayout, to the parent binding. Slot numbers come from sViewsWithIds through
 * mapBindings. The constructor then reorders them to match the parent's parameter list.
 * invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags field.
 * executeBindings only resets the flags, so a FoodBean passed to setItem is stored but never
 * written into the views by this class.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.nex3z.flowlayout.FlowLayout;

import fitness.health.loseweight.R;

public class ItemHistoryQrScanBindingImpl extends ItemHistoryQrScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_card, 1);
        sViewsWithIds.put(R.id.tv_placeholder, 2);
        sViewsWithIds.put(R.id.tv_bpm, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.iv_level, 5);
        sViewsWithIds.put(R.id.cv_food, 6);
        sViewsWithIds.put(R.id.iv_food_img, 7);
        sViewsWithIds.put(R.id.tv_food_name, 8);
        sViewsWithIds.put(R.id.tv_val, 9);
        sViewsWithIds.put(R.id.tv_val_unit, 10);
        sViewsWithIds.put(R.id.flow_layout, 11);
        sViewsWithIds.put(R.id.tv_record_time, 12);
        sViewsWithIds.put(R.id.ly_energy_container, 13);
        sViewsWithIds.put(R.id.tv_energy_value, 14);
        sViewsWithIds.put(R.id.tv_energy_unit, 15);
    }
    /**
     * -1L sets every bit, so the binding reads as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryQrScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: the root plus the 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemHistoryQrScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // cvFood takes slot 6, flowLayout takes slot 11, and lyRoot takes root itself.
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (FlowLayout) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[13]
            , (FrameLayout) root
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            );
        // lyRoot is the root view here, so this clears the root's tag before setRootTag puts this
        // binding on it.
        this.lyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and any nonzero value means pending.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings. The lock is released first, so the flag
        // write is not held across the request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because apart from the
            // initializer only invalidateAll and executeBindings write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "item" variable
        if (2 == variableId) {
            // Any object that is not a FoodBean (and not null) throws ClassCastException here. Any
            // id other than 2 leaves mItem untouched and returns false.
            setItem((FoodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FoodBean Item) {
        // Stores the reference only. No flag is set, so no rebind follows.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No view is updated from mItem.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

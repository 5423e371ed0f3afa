/*
 * Finds the ten id-bearing views of the water history row and passes them, together with the root
 * FrameLayout, to the parent binding in its parameter order. mapBindings fills an 11-slot array
 * using the id-to-slot table in sViewsWithIds. The dirty-flag trio of invalidateAll,
 * hasPendingBindings and executeBindings only tracks whether a rebind is owed. Because
 * executeBindings writes nothing, the WaterModel given to setItem is kept but not shown by this
 * class.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.nex3z.flowlayout.FlowLayout;

import fitness.health.loseweight.R;

public class ItemHistoryWaterBindingImpl extends ItemHistoryWaterBinding  {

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
        sViewsWithIds.put(R.id.iv_cup, 6);
        sViewsWithIds.put(R.id.tv_cup_val, 7);
        sViewsWithIds.put(R.id.tv_cup_val_unit, 8);
        sViewsWithIds.put(R.id.flow_layout, 9);
        sViewsWithIds.put(R.id.tv_record_time, 10);
    }
    /**
     * All bits are set at first, so hasPendingBindings is true before the constructor even runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryWaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHistoryWaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, flowLayout comes from slot 9 and ivCup from slot 6. The order matches the
        // parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[1]
            , (FrameLayout) root
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[4]
            );
        // lyRoot and root are the same view, so the root's tag is cleared before setRootTag
        // attaches this binding.
        this.lyRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty (0x2) and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released. The library later runs executeBindings.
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
        // 2 is the id of the "item" variable
        if (2 == variableId) {
            // A value of another type throws ClassCastException. For example, setVariable(2, null)
            // clears mItem and returns true.
            setItem((WaterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WaterModel Item) {
        // Assignment only. mDirtyFlags is untouched, so no rebind is scheduled.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

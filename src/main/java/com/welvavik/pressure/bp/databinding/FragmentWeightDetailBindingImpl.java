/*
 * Concrete binding for fragment_weight_detail. A static table maps view ids to slots in a 35-entry
 * array, and the constructor has mapBindings fill that array from the inflated tree before handing
 * the slots to the base class. It also attaches two item_insights_recommend bindings found among
 * the children of the recommend container. The class keeps no variables or observed fields, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings mostly forward to those
 * two child bindings, with one dirty flag, guarded by the instance lock, marking a pending pass.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

public class FragmentWeightDetailBindingImpl extends FragmentWeightDetailBinding {

    /**
     * Records which slot holds an include container and which slots its included bindings occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 35 must equal the slot count given to mapBindings in the public constructor,
        // since slots run from 0 to 34.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Slot 1, the recommend container, holds two includes of item_insights_recommend assigned
        // slots 2 and 3. The tag names come from StringDecoder, and the three arrays are read
        // index by index, so they must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            new int[] {2, 3},
            new int[] {R.layout.item_insights_recommend, R.layout.item_insights_recommend});
        // Each id gets a fixed slot from 4 to 34, and the private constructor reads views back by
        // these numbers. Changing a slot here means changing the matching bindings[...] index
        // below; for example, R.id.bg_view at slot 4 becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.btn_reminder, 7);
        sViewsWithIds.put(fitness.health.loseweight.R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.ly_type, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.btn_pick_date, 11);
        sViewsWithIds.put(R.id.tv_date_range, 12);
        sViewsWithIds.put(R.id.ly_chart_weight, 13);
        sViewsWithIds.put(R.id.tv_weight, 14);
        sViewsWithIds.put(R.id.tv_unit_weight, 15);
        sViewsWithIds.put(R.id.ly_max_weight, 16);
        sViewsWithIds.put(R.id.tv_max_weight, 17);
        sViewsWithIds.put(R.id.ly_min_weight, 18);
        sViewsWithIds.put(R.id.tv_min_weight, 19);
        sViewsWithIds.put(R.id.ly_average_weight, 20);
        sViewsWithIds.put(R.id.tv_average_weight, 21);
        sViewsWithIds.put(R.id.line_chart_view_weight, 22);
        sViewsWithIds.put(R.id.ly_history, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
        sViewsWithIds.put(R.id.btn_all_history, 25);
        sViewsWithIds.put(R.id.ly_add_alarm, 26);
        sViewsWithIds.put(R.id.tv_alarm_title, 27);
        sViewsWithIds.put(R.id.tv_alarm_desc, 28);
        sViewsWithIds.put(R.id.ly_guide_mask, 29);
        sViewsWithIds.put(R.id.ly_alarm_bubble, 30);
        sViewsWithIds.put(R.id.ly_guide_bubble, 31);
        sViewsWithIds.put(R.id.iv_tip, 32);
        sViewsWithIds.put(R.id.tv_tip, 33);
        sViewsWithIds.put(R.id.btn_add_record, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding includedLayout;
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding includedLayout0;

    /**
     * mapBindings walks root once, places each view found by id or by binding tag in its slot, and
     * returns the filled array to the private constructor.
     */
    public FragmentWeightDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentWeightDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange observing nothing. The casts follow
        // the base constructor's parameter order, not slot order, so slot 1 lands in the
        // recommendLayout position and slot 8 in scrollView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[34]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (com.github.mikephil.charting.charts.LineChart) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[28]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[27]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[21]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[12]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[10]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[17]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[19]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[33]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[14]
            );
        // Slot 1 has no entry in the id table, so mapBindings located it by its tag; clearing the
        // tag leaves it free once the binding is built.
        this.recommendLayout.setTag(null);
        // The layout root must be a FrameLayout; any other root type throws ClassCastException
        // here.
        this.rootLayout = (android.widget.FrameLayout) root;
        this.rootLayout.setTag(null);
        // Child positions 0 and 1 decide which include becomes includedLayout and which becomes
        // includedLayout0, so reordering the includes in the layout swaps them.
        // setContainedBinding makes each child's rebind requests go through this binding.
        this.includedLayout = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(0));
        setContainedBinding(this.includedLayout);
        this.includedLayout0 = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(1));
        setContainedBinding(this.includedLayout0);
        // Stores this binding on the root view so the library can return it later for the same
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock because hasPendingBindings and
        // executeBindings read or clear it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The includes are invalidated outside the lock; each keeps its own flags.
        includedLayout.invalidateAll();
        includedLayout0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flag first, then each include, and reports true if any of the
            // three still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (includedLayout0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // super does not reach the includes, so the owner is passed to each one explicitly.
        includedLayout.setLifecycleOwner(lifecycleOwner);
        includedLayout0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the includes run, so an invalidateAll arriving during the
            // pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, inside this pass, rather
        // than waiting for a separate pass.
        executeBindingsOn(includedLayout);
        executeBindingsOn(includedLayout0);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the water detail layout's view tree to the view fields of FragmentWaterDetailBinding and
 * keeps two nested ItemInsightsRecommendBinding rows in step with it. The public constructor calls
 * mapBindings, which walks the root view and fills a 34-slot array using sIncludes and
 * sViewsWithIds. The private constructor then casts each slot into the base constructor and binds
 * the two rows held under slot 1. The binding has no variables and no observed fields, so
 * mDirtyFlags only records whether a rebind is pending. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their work on to both nested rows.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fitness.health.loseweight.R;

public class FragmentWaterDetailBindingImpl extends FragmentWaterDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the include container, and slots 2 and 3 the two included
        // rows. Slots 4 to 33 are the views listed in sViewsWithIds, giving a size of 34.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The two includes sit inside the view at slot 1, take slots 2 and 3, and are both
        // item_insights_recommend layouts; their tag strings come from StringDecoder.decode.
        sIncludes.setIncludes(1, 
            new String[] {com.welvavik.pressure.bp.StringDecoder.decode("", ""), com.welvavik.pressure.bp.StringDecoder.decode("", "")}, 
            new int[] {2, 3}, 
            new int[] {fitness.health.loseweight.R.layout.item_insights_recommend, fitness.health.loseweight.R.layout.item_insights_recommend});
        // Maps each view id to its slot in the bindings array. For example, R.id.btn_back goes to
        // index 5, and the private constructor casts bindings[5] to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.btn_reminder, 7);
        sViewsWithIds.put(fitness.health.loseweight.R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.ly_chart, 9);
        sViewsWithIds.put(R.id.ly_type, 10);
        sViewsWithIds.put(R.id.tv_detail, 11);
        sViewsWithIds.put(R.id.btn_pick_date, 12);
        sViewsWithIds.put(R.id.tv_date_range, 13);
        sViewsWithIds.put(R.id.ly_details, 14);
        sViewsWithIds.put(R.id.ly_max, 15);
        sViewsWithIds.put(R.id.tv_max, 16);
        sViewsWithIds.put(R.id.tv_max_unit, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.ly_average, 19);
        sViewsWithIds.put(R.id.tv_aver_title, 20);
        sViewsWithIds.put(R.id.tv_average, 21);
        sViewsWithIds.put(R.id.tv_average_unit, 22);
        sViewsWithIds.put(R.id.bar_chart_view, 23);
        sViewsWithIds.put(R.id.ly_history, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.btn_all_history, 26);
        sViewsWithIds.put(R.id.ly_add_alarm, 27);
        sViewsWithIds.put(R.id.tv_alarm_title, 28);
        sViewsWithIds.put(R.id.tv_alarm_desc, 29);
        sViewsWithIds.put(R.id.ly_guide_mask, 30);
        sViewsWithIds.put(R.id.ly_alarm_bubble, 31);
        sViewsWithIds.put(R.id.btn_add_record, 32);
        sViewsWithIds.put(R.id.lottie_loading, 33);
    }
    
    /**
     * Starts at -1, so every bit reads dirty until invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @Nullable
    private final ItemInsightsRecommendBinding recommendItemOne;
    @Nullable
    private final ItemInsightsRecommendBinding recommendItemTwo;

    /**
     * The 34 must match the IncludedLayouts size, because the private constructor reads indexes up
     * to 33.
     */
    public FragmentWaterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentWaterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, which fits onFieldChange never reacting.
        // Each cast must match the view type in its slot, otherwise a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[23]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[29]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[28]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[20]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[21]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[22]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[13]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[11]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[16]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[17]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (android.view.View) bindings[18]
            );
        // Clears the tags on the include container and the root once mapBindings has located them.
        this.lyRecommend.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) root;
        this.rootFrame.setTag(null);
        // Assumes the first two children of the slot 1 container are the two included rows, in
        // layout order. Reordering those children changes which row each field binds.
        this.recommendItemOne = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(0));
        // Makes this binding the row's container, so the row's rebind requests are routed through
        // this binding.
        setContainedBinding(this.recommendItemOne);
        this.recommendItemTwo = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(1));
        setContainedBinding(this.recommendItemTwo);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, in invalidateAll,
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        recommendItemOne.invalidateAll();
        recommendItemTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding's own flag is set or either row still has work queued.
        // It returns false only when all three are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendItemOne.hasPendingBindings()) {
            return true;
        }
        if (recommendItemTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are accepted and true is returned
        // without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands both rows the same owner that super has just recorded for this binding.
        recommendItemOne.setLifecycleOwner(lifecycleOwner);
        recommendItemTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change triggers a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the rows run. An invalidateAll arriving during their pass
        // therefore sets it again and schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(recommendItemOne);
        executeBindingsOn(recommendItemTwo);
    }
}

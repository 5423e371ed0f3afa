/*
 * Turns the inflated heart-rate detail view tree into the parent class's typed fields and keeps
 * two nested item_insights_recommend bindings in step with it. A static table gives each view with
 * an id a slot in a 58-entry array, and slot 1 is declared as the container of two included
 * layouts. The public constructor has mapBindings fill the array, and the private one casts each
 * slot into the parent constructor and binds the two included children. This binding stores no
 * variables and observes no fields. Its invalidate, pending check, lifecycle and execute calls
 * therefore act on one dirty-flag word and then forward to the two nested bindings.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.StringDecoder;

/**
 * Its two nested bindings are created once per instance and are covered by every rebind of this
 * binding.
 */
public class FragmentHeartRateDetailBindingImpl extends FragmentHeartRateDetailBinding  {

    /**
     * Describes the layouts included inside this one. Together with sViewsWithIds it decides which
     * slot of the array each view occupies.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 58 must match the count passed to mapBindings in the constructor and cover slot 57,
        // the highest slot used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // Declares that the view in slot 1 includes two item_insights_recommend layouts, assigned
        // slots 2 and 3, with tag strings produced by StringDecoder.decode. The constructor never
        // reads slots 2 and 3; it binds the container's children by position instead.
        sIncludes.setIncludes(1, 
            new String[] {StringDecoder.decode("", ""),StringDecoder.decode("", "")},
            new int[] {2,3},
            new int[] {fitness.health.loseweight.R.layout.item_insights_recommend,fitness.health.loseweight.R.layout.item_insights_recommend});
        // Maps each view's resource id to its slot. For example, R.id.btn_back maps to 4, so
        // bindings[4] is cast to ImageView and passed as btnBack, the fourth view argument. Slots
        // 1 to 3 are described by sIncludes rather than here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_back, 4);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_title, 5);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_reminder, 6);
        sViewsWithIds.put(fitness.health.loseweight.R.id.scroll_view, 7);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_type, 8);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_detail, 9);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_pick_date, 10);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_date_range, 11);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_index, 12);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_pulse, 13);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_stress, 14);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_hrv, 15);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_energy, 16);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_chart, 17);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_dth_trends, 18);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_max, 19);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_max, 20);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_min, 21);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_min, 22);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_average, 23);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_average, 24);
        sViewsWithIds.put(fitness.health.loseweight.R.id.line_chart_view, 25);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_history, 26);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_history, 27);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_all_history, 28);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_history_view_more, 29);
        sViewsWithIds.put(fitness.health.loseweight.R.id.recycler_view, 30);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ad_container, 31);
        sViewsWithIds.put(fitness.health.loseweight.R.id.native_view, 32);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_statistics, 33);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_dth_distribution, 34);
        sViewsWithIds.put(fitness.health.loseweight.R.id.pie_chart_view, 35);
        sViewsWithIds.put(fitness.health.loseweight.R.id.hr_type_0, 36);
        sViewsWithIds.put(fitness.health.loseweight.R.id.iv_hr_type_0, 37);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_hr_type_0, 38);
        sViewsWithIds.put(fitness.health.loseweight.R.id.hr_type_1, 39);
        sViewsWithIds.put(fitness.health.loseweight.R.id.iv_hr_type_1, 40);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_hr_type_1, 41);
        sViewsWithIds.put(fitness.health.loseweight.R.id.hr_type_2, 42);
        sViewsWithIds.put(fitness.health.loseweight.R.id.iv_hr_type_2, 43);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_hr_type_2, 44);
        sViewsWithIds.put(fitness.health.loseweight.R.id.hr_type_3, 45);
        sViewsWithIds.put(fitness.health.loseweight.R.id.iv_hr_type_3, 46);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_hr_type_3, 47);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_recommend, 48);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_add_alarm, 49);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_alarm_title, 50);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_alarm_desc, 51);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_guide_mask, 52);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_alarm_bubble, 53);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_guide_bubble, 54);
        sViewsWithIds.put(fitness.health.loseweight.R.id.iv_tip, 55);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_tip, 56);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_add_record, 57);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Nested bindings for the container's first and second child. Both are assigned in the
     * constructor, and every invalidate, pending check, lifecycle change and execution here is
     * forwarded to them.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView10;
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView11;

    /**
     * Has mapBindings walk the inflated tree and collect the 58 slots, then hands them to the
     * private constructor. root must be this layout's FrameLayout, because it is cast to that type
     * there.
     */
    public FragmentHeartRateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the observed-field count, which matches onFieldChange ignoring every change. Each
     * cast takes the slot that sViewsWithIds gave the matching id, in the parent's parameter
     * order. lyRecommendItemContainer takes slot 1, the include container.
     */
    private FragmentHeartRateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[55]
            , (com.github.mikephil.charting.charts.LineChart) bindings[25]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.view.View) bindings[52]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (com.vellaria.ad.view.NativeView) bindings[32]
            , (com.github.mikephil.charting.charts.PieChart) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[51]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[50]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[24]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[11]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[9]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[34]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[18]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[16]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[27]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[29]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[38]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[41]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[44]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[47]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[20]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[22]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[13]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[14]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[56]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[5]
            );
        // The container and the root now live in fields, so their plain view tags are cleared.
        this.lyRecommendItemContainer.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) root;
        this.rootFrame.setTag(null);
        // Relies on the two included layouts being child 0 and child 1 of the container; changing
        // that child order in the layout would bind the wrong views. setContainedBinding makes
        // this binding the container of each nested one, so their rebind requests go through it.
        this.mboundView10 = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(0));
        setContainedBinding(this.mboundView10);
        this.mboundView11 = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(1));
        setContainedBinding(this.mboundView11);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The last step of construction replaces the all-ones starting flags with a single dirty
        // bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this) blocks, here and in
        // hasPendingBindings and executeBindings. A value of 1 is the single bit this binding
        // uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested bindings are invalidated before requestRebind, so the pass that runs will
        // find them dirty too.
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or if either nested binding has
     * pending work. Only the flag read is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    /**
     * Gives both nested bindings the same owner, so lifecycle-aware observers they hold follow the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With no observed fields registered, no field change can need a rebind, so every change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are cleared first, under the lock, so an invalidate that arrives while this runs marks
     * the binding dirty again. This binding has no expressions of its own to apply, so its work is
     * running each nested binding's pending updates in turn.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

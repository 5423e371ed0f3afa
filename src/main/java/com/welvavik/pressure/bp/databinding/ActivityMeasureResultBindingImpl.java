/*
 * Builds and maintains the view binding for a measurement result screen whose root is a
 * FrameLayout, using 106 binding slots. One static table maps view IDs to slot numbers, and a
 * second declares two copies of one included layout nested under slot 1. The public constructor
 * walks the inflated tree into a slot array, and the private constructor casts each slot into the
 * typed view fields of the superclass, attaches the two nested bindings and marks everything
 * dirty. The layout has no variables or observed fields, so a rebind only clears this object's
 * dirty flag and passes pending work on to the two nested bindings.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.TabLayoutView;
import com.welvavik.pressure.bp.widget.WorkoutZoneProgressView;

import fitness.health.loseweight.R;

/**
 * The superclass owns the typed view fields, and this class supplies the slot lookup, the
 * nested-binding wiring and the rebind cycle.
 */
public class ActivityMeasureResultBindingImpl extends ActivityMeasureResultBinding  {

    /**
     * Describes the layouts included inside this one; it is shared by all instances and filled
     * once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource ID to its slot in the bindings array, so the tree walk can store each
     * view it finds at a fixed index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 106 must equal the count passed to mapBindings and cover the highest slot used,
        // 105, or the later views would have no slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(106);
        // Declares that the view in slot 1 holds two includes of item_insights_recommend, in slots
        // 2 and 3; the tag strings come from StringDecoder and are passed in unchanged.
        sIncludes.setIncludes(1, 
            new String[] {StringDecoder.decode("", ""),
                StringDecoder.decode("", "")},
            new int[] {2, 3},
            new int[] {R.layout.item_insights_recommend,
                R.layout.item_insights_recommend});
        // Slots 0 to 3 are taken by the root, the include container and the two includes, so the
        // ID entries start at 4 and run without gaps to 105.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 4);
        sViewsWithIds.put(R.id.ly_title_bar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.btn_done, 9);
        // This is the same R class as the import, written out in full, and the entry behaves like
        // the others.
        sViewsWithIds.put(fitness.health.loseweight.R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.ly_summary, 11);
        sViewsWithIds.put(R.id.tv_summary_title, 12);
        sViewsWithIds.put(R.id.status_progress_bar, 13);
        sViewsWithIds.put(R.id.tv_pulse_value, 14);
        sViewsWithIds.put(R.id.iv_icon_heart, 15);
        sViewsWithIds.put(R.id.tv_pulse_value_unit, 16);
        sViewsWithIds.put(R.id.ly_tag_container, 17);
        sViewsWithIds.put(R.id.ly_tag_rest, 18);
        sViewsWithIds.put(R.id.tv_tag_rest, 19);
        sViewsWithIds.put(R.id.ly_tag_warm_up, 20);
        sViewsWithIds.put(R.id.tv_tag_warm_up, 21);
        sViewsWithIds.put(R.id.ly_tag_fat_burning, 22);
        sViewsWithIds.put(R.id.tv_tag_fat_burning, 23);
        sViewsWithIds.put(R.id.ly_tag_anaerobic, 24);
        sViewsWithIds.put(R.id.tv_tag_anaerobic, 25);
        sViewsWithIds.put(R.id.ly_data, 26);
        sViewsWithIds.put(R.id.hrv_flow, 27);
        sViewsWithIds.put(R.id.ly_zone_value, 28);
        sViewsWithIds.put(R.id.tv_zone_value, 29);
        sViewsWithIds.put(R.id.tv_zone_title, 30);
        sViewsWithIds.put(R.id.ly_hrv_value, 31);
        sViewsWithIds.put(R.id.tv_hrv_value, 32);
        sViewsWithIds.put(R.id.tv_hrv_title, 33);
        sViewsWithIds.put(R.id.ly_energy_value, 34);
        sViewsWithIds.put(R.id.tv_energy_value, 35);
        sViewsWithIds.put(R.id.tv_energy_title, 36);
        sViewsWithIds.put(R.id.ly_ly_advice_condition_container, 37);
        sViewsWithIds.put(R.id.ly_advice_condition, 38);
        sViewsWithIds.put(R.id.ly_tab_container, 39);
        sViewsWithIds.put(R.id.ly_condition_tab_pulse, 40);
        sViewsWithIds.put(R.id.tv_condition_pulse, 41);
        sViewsWithIds.put(R.id.view_indicator_pulse, 42);
        sViewsWithIds.put(R.id.ly_condition_tab_hrv, 43);
        sViewsWithIds.put(R.id.tv_condition_hrv, 44);
        sViewsWithIds.put(R.id.view_indicator_hrv, 45);
        sViewsWithIds.put(R.id.ly_condition_tab_energy, 46);
        sViewsWithIds.put(R.id.tv_condition_energy, 47);
        sViewsWithIds.put(R.id.view_indicator_energy, 48);
        sViewsWithIds.put(R.id.btn_collage_condition, 49);
        sViewsWithIds.put(R.id.tab_layout_condition, 50);
        sViewsWithIds.put(R.id.ly_header_condition, 51);
        sViewsWithIds.put(R.id.ly_value_condition, 52);
        sViewsWithIds.put(R.id.tv_value_condition, 53);
        sViewsWithIds.put(R.id.tv_unit_condition, 54);
        sViewsWithIds.put(R.id.tv_range_condition, 55);
        sViewsWithIds.put(R.id.cv_level_condition, 56);
        sViewsWithIds.put(R.id.tv_level_condition, 57);
        sViewsWithIds.put(R.id.tv_desc_condition, 58);
        sViewsWithIds.put(R.id.advice_container_condition, 59);
        sViewsWithIds.put(R.id.ly_mask_condition, 60);
        sViewsWithIds.put(R.id.ly_unlock_condition, 61);
        sViewsWithIds.put(R.id.tv_watch_ad_condition, 62);
        sViewsWithIds.put(R.id.ly_unlock_button_condition, 63);
        sViewsWithIds.put(R.id.btn_reward_condition, 64);
        sViewsWithIds.put(R.id.ly_reward_inters_condition, 65);
        sViewsWithIds.put(R.id.inters_loading_condition, 66);
        sViewsWithIds.put(R.id.tv_reward_inters_condition, 67);
        sViewsWithIds.put(R.id.btn_reward_cancel_condition, 68);
        sViewsWithIds.put(R.id.ly_advice_hrv_container, 69);
        sViewsWithIds.put(R.id.ly_advice_hrv, 70);
        sViewsWithIds.put(R.id.tab_layout_hrv, 71);
        sViewsWithIds.put(R.id.ly_header_hrv, 72);
        sViewsWithIds.put(R.id.ly_value_hrv, 73);
        sViewsWithIds.put(R.id.tv_value_hrv, 74);
        sViewsWithIds.put(R.id.tv_unit_hrv, 75);
        sViewsWithIds.put(R.id.tv_level_hrv, 76);
        sViewsWithIds.put(R.id.tv_range_hrv, 77);
        sViewsWithIds.put(R.id.btn_collage_hrv, 78);
        sViewsWithIds.put(R.id.tv_desc_hrv, 79);
        sViewsWithIds.put(R.id.advice_container_hrv, 80);
        sViewsWithIds.put(R.id.ly_mask_hrv, 81);
        sViewsWithIds.put(R.id.ly_unlock_hrv, 82);
        sViewsWithIds.put(R.id.tv_watch_ad_hrv, 83);
        sViewsWithIds.put(R.id.ly_unlock_button_hrv, 84);
        sViewsWithIds.put(R.id.btn_reward_hrv, 85);
        sViewsWithIds.put(R.id.native_view, 86);
        sViewsWithIds.put(R.id.ly_chart, 87);
        sViewsWithIds.put(R.id.tv_dth_trends, 88);
        sViewsWithIds.put(R.id.line_chart_view, 89);
        sViewsWithIds.put(R.id.ly_history, 90);
        sViewsWithIds.put(R.id.tv_history, 91);
        sViewsWithIds.put(R.id.btn_all_history, 92);
        sViewsWithIds.put(R.id.tv_history_view_more, 93);
        sViewsWithIds.put(R.id.history_recycler_view, 94);
        sViewsWithIds.put(R.id.ly_recommend_workout, 95);
        sViewsWithIds.put(R.id.tv_recommend_title, 96);
        sViewsWithIds.put(R.id.recommend_workout_recycler_view, 97);
        sViewsWithIds.put(R.id.ly_behind, 98);
        sViewsWithIds.put(R.id.tv_behind_link, 99);
        sViewsWithIds.put(R.id.tv_title_faqs, 100);
        sViewsWithIds.put(R.id.faq_recycler_view, 101);
        sViewsWithIds.put(R.id.ly_recommend, 102);
        sViewsWithIds.put(R.id.ly_add_alarm, 103);
        sViewsWithIds.put(R.id.tv_alarm_title, 104);
        sViewsWithIds.put(R.id.tv_alarm_desc, 105);
    }
    /**
     * The root view, cast from the root argument; it is never null because the constructor always
     * assigns it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the first included recommendation item, which is child 0 of slot 1. Although it
     * is annotated nullable, every method below calls it without a null check, so it must be set
     * once construction ends.
     */
    @Nullable
    private final ItemInsightsRecommendBinding mboundView2;
    /**
     * Binding of the second included recommendation item, which is child 1 of slot 1; it is used
     * the same way as the first.
     */
    @Nullable
    private final ItemInsightsRecommendBinding mboundView3;

    /**
     * Walks the inflated tree once through mapBindings, using both static tables, and fills a
     * 106-element array that the private constructor then unpacks.
     */
    public ActivityMeasureResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; each cast must match the view class in the layout, or a
     * ClassCastException is thrown here.
     */
    private ActivityMeasureResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the number of locally observed fields, which matches onFieldChange never
        // handling any. Each argument picks a slot by number; for example, bindings[6] is the view
        // whose ID was mapped to 6 above, btn_back, and it is passed as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[80]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[78]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[68]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[85]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[101]
            , (androidx.recyclerview.widget.RecyclerView) bindings[94]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[27]
            , (android.widget.ProgressBar) bindings[66]
            , (android.widget.ImageView) bindings[15]
            , (com.github.mikephil.charting.charts.LineChart) bindings[89]
            , (android.widget.RelativeLayout) bindings[103]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.cardview.widget.CardView) bindings[69]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.vellaria.ad.view.NativeView) bindings[86]
            , (androidx.recyclerview.widget.RecyclerView) bindings[97]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (WorkoutZoneProgressView) bindings[13]
            , (TabLayoutView) bindings[50]
            , (TabLayoutView) bindings[71]
            , (CustomTextView) bindings[105]
            , (CustomTextView) bindings[104]
            , (CustomTextView) bindings[99]
            , (CustomTextView) bindings[47]
            , (CustomTextView) bindings[44]
            , (CustomTextView) bindings[41]
            , (CustomTextView) bindings[58]
            , (CustomTextView) bindings[79]
            , (CustomTextView) bindings[88]
            , (CustomTextView) bindings[36]
            , (CustomTextView) bindings[35]
            , (CustomTextView) bindings[91]
            , (CustomTextView) bindings[93]
            , (CustomTextView) bindings[33]
            , (CustomTextView) bindings[32]
            , (CustomTextView) bindings[57]
            , (CustomTextView) bindings[76]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[55]
            , (CustomTextView) bindings[77]
            , (CustomTextView) bindings[96]
            , (CustomTextView) bindings[67]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[100]
            , (CustomTextView) bindings[54]
            , (CustomTextView) bindings[75]
            , (CustomTextView) bindings[53]
            , (CustomTextView) bindings[74]
            , (CustomTextView) bindings[62]
            , (CustomTextView) bindings[83]
            , (CustomTextView) bindings[30]
            , (CustomTextView) bindings[29]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[42]
            );
        // Clears the tag on the include container so it no longer carries a marker value after
        // mapping.
        this.lyRecommendItemContainer.setTag(null);
        // The root itself is the FrameLayout, and its tag is cleared before setRootTag stores the
        // binding on it.
        this.mboundView0 = (android.widget.FrameLayout) root;
        this.mboundView0.setTag(null);
        // Relies on child order inside slot 1: child 0 must be the first include, so reordering
        // the container's children would bind the wrong views or fail the bind.
        this.mboundView2 = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(0));
        // Registers the nested binding as contained in this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.mboundView2);
        // The second include is child 1 of the same container and corresponds to slot 3.
        this.mboundView3 = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(1));
        setContainedBinding(this.mboundView3);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Marks this binding and both nested bindings dirty, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against a concurrent executeBindings clearing it.
        // Bit 0x1 is the only flag because the layout has no variables.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested bindings are invalidated as well, so the next pass refreshes them too.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        // This only schedules the rebind; the actual work runs later in executeBindings.
        requestRebind();
    }

    /**
     * Returns true if this binding or either nested one still has work. For example, right after
     * invalidateAll mDirtyFlags is 1 and the result is true; after executeBindings it is false
     * unless a nested binding was invalidated again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so no lock on this is held while the nested binding
        // runs its own check.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports success for every variableId, including unknown ones, since the
     * layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to both nested bindings so they share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing in this layout is computed from data, so the pass only resets the flag and runs the
     * nested bindings.
     */
    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before the nested bindings run, so an invalidateAll
        // that arrives during them sets the flag again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested bindings' pending work now, the first include before the second.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1; executeBindings later resets it to zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the heart-rate result screen's layout to typed view fields. A static table maps each view
 * id to a slot in a 38-slot view array, and the constructor passes that array to the superclass.
 * It then binds two copies of the recommendation item layout that sit inside slot 1. No variables
 * or observable fields are bound, so a rebind only clears the dirty flag and passes the call on to
 * the two nested item bindings. Lifecycle owner, invalidation and pending-binding checks are also
 * passed down, which keeps the outer binding and both children in step.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

public class ActivityHeartRateResultBindingImpl extends ActivityHeartRateResultBinding  {

    /**
     * Describes the included layouts: slot 1 is a container holding two inclusions of the
     * recommendation item layout, whose own roots fill slots 2 and 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 is the number of binding slots, 0 through 37, and must match the count the
        // constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // Both inclusions use the same item layout resource, so the two tags given here are what
        // tell them apart during mapping.
        sIncludes.setIncludes(1, 
            new String[] {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            new int[] {2, 3},
            new int[] {R.layout.item_insights_recommend,
                R.layout.item_insights_recommend});
        // Each put maps a view id to its slot in the bindings array. Slots 0 to 3 are not listed
        // here: the root, the include container and the two included roots are placed by the
        // include table and by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 4);
        sViewsWithIds.put(R.id.ly_title_bar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.btn_done, 9);
        sViewsWithIds.put(fitness.health.loseweight.R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.ly_summary, 11);
        sViewsWithIds.put(R.id.tv_pulse, 12);
        sViewsWithIds.put(R.id.tv_unit, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.flow_layout, 15);
        sViewsWithIds.put(R.id.ly_result, 16);
        sViewsWithIds.put(R.id.tv_level, 17);
        sViewsWithIds.put(R.id.iv_info, 18);
        sViewsWithIds.put(R.id.tv_range, 19);
        sViewsWithIds.put(R.id.hr_bar, 20);
        sViewsWithIds.put(R.id.ly_advice, 21);
        sViewsWithIds.put(R.id.iv_advice, 22);
        sViewsWithIds.put(R.id.btn_collage, 23);
        sViewsWithIds.put(R.id.iv_collage, 24);
        sViewsWithIds.put(R.id.tv_result_desc, 25);
        sViewsWithIds.put(R.id.advice_container, 26);
        sViewsWithIds.put(R.id.ly_mask, 27);
        sViewsWithIds.put(R.id.ly_unlock, 28);
        sViewsWithIds.put(R.id.btn_reward, 29);
        sViewsWithIds.put(R.id.ly_reward_inters, 30);
        sViewsWithIds.put(R.id.inters_loading, 31);
        sViewsWithIds.put(R.id.tv_reward_inters, 32);
        sViewsWithIds.put(R.id.btn_reward_cancel, 33);
        sViewsWithIds.put(R.id.native_view, 34);
        sViewsWithIds.put(R.id.ly_chart, 35);
        sViewsWithIds.put(R.id.btn_all_history, 36);
        sViewsWithIds.put(R.id.bar_chart_view, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding for the first recommendation item, bound to child 0 of the slot-1 container; the
     * constructor always assigns it, and the other methods call it without a null check.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView1;
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView2;

    /**
     * mapBindings walks the view tree under root and fills a 38-slot array using sIncludes and
     * sViewsWithIds, then hands it to the private constructor.
     */
    public ActivityHeartRateResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 26,
        // the second slot 37. Swapping two casts of the same type would compile and bind the wrong
        // view, and a wrong type throws ClassCastException. The 0 is the number of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[26]
            , (com.github.mikephil.charting.charts.BarChart) bindings[37]
            , (android.view.View) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[23]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[33]
            , (com.nex3z.flowlayout.FlowLayout) bindings[15]
            , (com.welvavik.pressure.bp.widget.HeartRateBarView) bindings[20]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (com.vellaria.ad.view.NativeView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[17]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[12]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[19]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[25]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[32]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[14]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[7]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[13]
            );
        // Clears the binding tags on the include container and the root once mapping has used
        // them.
        this.lyRecommend.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) root;
        this.mboundView0.setTag(null);
        // The item bindings attach to children 0 and 1 of the container, so the layout must keep
        // the two inclusions in that order. setContainedBinding links each one so it is rebound
        // along with this binding.
        this.mboundView1 = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(0));
        setContainedBinding(this.mboundView1);
        this.mboundView2 = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(1));
        setContainedBinding(this.mboundView2);
        // setRootTag records this binding on the root view; invalidateAll then schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(mboundView1);
        ViewDataBinding.executeBindingsOn(mboundView2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the weight and BMI detail layout to the fields of FragmentWeightBmiDetailBinding and
 * keeps two nested ItemInsightsRecommendBinding rows in step with it. Construction runs in two
 * stages. First, mapBindings fills a 54-slot array by walking the root with sIncludes and
 * sViewsWithIds. Then the private constructor casts those slots into the base constructor and
 * binds the two rows found under slot 1. With no variables and no observable fields, mDirtyFlags
 * holds a single pending bit. Every invalidate, pending check, lifecycle change and execute step
 * acts on this binding's own state and on both rows.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWeightBmiDetailBindingImpl extends FragmentWeightBmiDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 54 slots are 0 for the root, 1 for the include container, 2 and 3 for the included
        // rows, and 4 through 53 for the fifty ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // Both included rows are item_insights_recommend layouts under the slot 1 container; their
        // tag strings are produced by StringDecoder.decode.
        sIncludes.setIncludes(1, 
            new String[] {com.welvavik.pressure.bp.StringDecoder.decode("", ""), com.welvavik.pressure.bp.StringDecoder.decode("", "")}, 
            new int[] {2, 3}, 
            new int[] {fitness.health.loseweight.R.layout.item_insights_recommend, fitness.health.loseweight.R.layout.item_insights_recommend});
        // Assigns each view id its slot. For example, R.id.bar_chart_view_bmi goes to 31, the
        // constructor passes bindings[31] as the first view argument, and the base class stores it
        // in barChartBmi.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fitness.health.loseweight.R.id.bg_view, 4);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_back, 5);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_title, 6);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_reminder, 7);
        sViewsWithIds.put(fitness.health.loseweight.R.id.scroll_view, 8);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_type, 9);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_detail, 10);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_pick_date, 11);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_date_range, 12);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_chart_weight, 13);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_weight, 14);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_unit_weight, 15);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_max_weight, 16);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_max_weight, 17);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_min_weight, 18);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_min_weight, 19);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_average_weight, 20);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_average_weight, 21);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bar_chart_view_weight, 22);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_chart_bmi, 23);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_bmi, 24);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_max_bmi, 25);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_max_bmi, 26);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_min_bmi, 27);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_min_bmi, 28);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_average_bmi, 29);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_average_bmi, 30);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bar_chart_view_bmi, 31);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_history, 32);
        sViewsWithIds.put(fitness.health.loseweight.R.id.recycler_view, 33);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_all_history, 34);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_statistics, 35);
        sViewsWithIds.put(fitness.health.loseweight.R.id.pie_chart_view, 36);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_0, 37);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_1, 38);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_2, 39);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_3, 40);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_4, 41);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_5, 42);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_6, 43);
        sViewsWithIds.put(fitness.health.loseweight.R.id.bmi_type_7, 44);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_add_alarm, 45);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_alarm_title, 46);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_alarm_desc, 47);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_guide_mask, 48);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_alarm_bubble, 49);
        sViewsWithIds.put(fitness.health.loseweight.R.id.ly_guide_bubble, 50);
        sViewsWithIds.put(fitness.health.loseweight.R.id.iv_tip, 51);
        sViewsWithIds.put(fitness.health.loseweight.R.id.tv_tip, 52);
        sViewsWithIds.put(fitness.health.loseweight.R.id.btn_add_record, 53);
    }
    
    /**
     * -1 sets all 64 bits until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @Nullable
    private final ItemInsightsRecommendBinding recommendItemOne;
    @Nullable
    private final ItemInsightsRecommendBinding recommendItemTwo;

    public FragmentWeightBmiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 54 must equal the IncludedLayouts size and cover index 53, the highest one read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentWeightBmiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, which is alphabetical by field
        // rather than by slot. For example, bindings[53] (btn_add_record) is the twelfth view
        // argument and becomes btnAddRecord. The final argument, bindings[14] (tv_weight), becomes
        // tvWeight.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[31]
            , (com.github.mikephil.charting.charts.BarChart) bindings[22]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[53]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.view.View) bindings[48]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[9]
            , (com.github.mikephil.charting.charts.PieChart) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[47]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[46]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[30]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[21]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[24]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[12]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[10]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[26]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[17]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[28]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[19]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[52]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[14]
            );
        // Clears the tags on the include container and the root once mapBindings has found those
        // two views.
        this.lyRecommend.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) root;
        this.rootFrame.setTag(null);
        // getChildAt(0) and getChildAt(1) assume the two include rows are the container's first
        // two children. Placing another view ahead of them in the layout would bind the wrong
        // child.
        this.recommendItemOne = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(0));
        // Makes this binding the row's container, so a rebind the row requests goes through this
        // binding.
        setContainedBinding(this.recommendItemOne);
        this.recommendItemTwo = ItemInsightsRecommendBinding.bind(((android.view.ViewGroup) bindings[1]).getChildAt(1));
        setContainedBinding(this.recommendItemTwo);
        // Attaches this binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first bind pass; having no expressions of its own, that pass only runs the
        // two rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so reads and writes of the
        // flag do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rows are invalidated too, because they are the only content this binding's pass
        // refreshes.
        recommendItemOne.invalidateAll();
        recommendItemTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is checked under the lock and the rows outside it; the first dirty one
        // short-circuits to true.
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
        // With no layout variables, the id and value are ignored and true is reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super records the owner for this binding, and the two rows receive the same owner right
        // after.
        super.setLifecycleOwner(lifecycleOwner);
        recommendItemOne.setLifecycleOwner(lifecycleOwner);
        recommendItemTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, as the 0 count passed to the base shows, so this
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the lock before the rows run. An invalidateAll landing during
        // their pass sets it again and schedules another pass rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(recommendItemOne);
        executeBindingsOn(recommendItemTwo);
    }
}

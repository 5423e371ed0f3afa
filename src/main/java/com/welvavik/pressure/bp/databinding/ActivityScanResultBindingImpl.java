/*
 * Concrete binding for activity_scan_result: it finds each view with an id once and hands it to
 * the abstract parent's constructor. The static table sViewsWithIds gives every such view an index
 * from 1 to 43, and mapBindings walks the inflated tree into a 44-element array. The private
 * constructor then casts each slot to its field type. The root is taken directly from the root
 * argument, not from the table. The layout binds no variables and no observable fields, so the
 * dirty flag only tracks whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public class ActivityScanResultBindingImpl extends ActivityScanResultBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array that the private
        // constructor reads. Changing a number here means changing the matching bindings[n] below;
        // for example, btn_back maps to 2 and is read back as bindings[2] for btnBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_title_bar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_delete, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
        sViewsWithIds.put(fitness.health.loseweight.R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.iv_food_img, 7);
        sViewsWithIds.put(R.id.tv_energy_value, 8);
        sViewsWithIds.put(R.id.tv_energy_unit, 9);
        sViewsWithIds.put(R.id.tv_food_title, 10);
        sViewsWithIds.put(R.id.tv_nutri_score, 11);
        sViewsWithIds.put(R.id.tv_nutri_level, 12);
        sViewsWithIds.put(R.id.ly_fat, 13);
        sViewsWithIds.put(R.id.iv_fat_level, 14);
        sViewsWithIds.put(R.id.tv_fat, 15);
        sViewsWithIds.put(R.id.ly_saturated_fat, 16);
        sViewsWithIds.put(R.id.iv_saturated_fat_level, 17);
        sViewsWithIds.put(R.id.tv_saturated_fat, 18);
        sViewsWithIds.put(R.id.ly_sugars, 19);
        sViewsWithIds.put(R.id.iv_sugars_level, 20);
        sViewsWithIds.put(R.id.tv_sugars, 21);
        sViewsWithIds.put(R.id.ly_salt, 22);
        sViewsWithIds.put(R.id.iv_salt_level, 23);
        sViewsWithIds.put(R.id.tv_salt, 24);
        sViewsWithIds.put(R.id.native_view, 25);
        sViewsWithIds.put(R.id.ly_barcode, 26);
        sViewsWithIds.put(R.id.tv_barcode, 27);
        sViewsWithIds.put(R.id.ly_common_name, 28);
        sViewsWithIds.put(R.id.tv_common_name, 29);
        sViewsWithIds.put(R.id.ly_quantity, 30);
        sViewsWithIds.put(R.id.tv_quantity, 31);
        sViewsWithIds.put(R.id.ly_packaging, 32);
        sViewsWithIds.put(R.id.tv_packaging, 33);
        sViewsWithIds.put(R.id.ly_brands, 34);
        sViewsWithIds.put(R.id.tv_brands, 35);
        sViewsWithIds.put(R.id.ly_categories, 36);
        sViewsWithIds.put(R.id.tv_categories, 37);
        sViewsWithIds.put(R.id.ly_stores, 38);
        sViewsWithIds.put(R.id.tv_stores, 39);
        sViewsWithIds.put(R.id.ly_countries, 40);
        sViewsWithIds.put(R.id.tv_countries, 41);
        sViewsWithIds.put(R.id.tv_ingredients_title, 42);
        sViewsWithIds.put(R.id.tv_ingredients, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 44 is one more than the highest index in sViewsWithIds (43), so every mapped index fits in
     * the array.
     */
    public ActivityScanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as the local field count matches onFieldChange always returning false: no
     * observable objects are registered. The arguments follow the parent constructor's parameter
     * order, not index order; for example, bindings[14] (iv_fat_level) goes to ivFatLevel as a
     * CardView, and bindings[23] (iv_salt_level) goes to ivSaltLevel.
     */
    private ActivityScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.vellaria.ad.view.NativeView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[27]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[35]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[37]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[29]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[41]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[9]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[10]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[43]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[42]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[12]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[11]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[33]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[31]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[24]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[18]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[39]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[21]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            );
        // The root must be a FrameLayout, or this cast throws ClassCastException. Its tag is set
        // to null before the root tag is recorded.
        this.mboundView0 = (android.widget.FrameLayout) root;
        this.mboundView0.setTag(null);
        // setRootTag links root to this binding, so a later lookup of the binding for this view
        // finds this instance.
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, so its all-ones starting
        // value is replaced by 0x1 before the rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads happen under the instance lock, so hasPendingBindings and
        // executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value and the 0x1
            // from invalidateAll; only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so the variable is never stored and the
        // method returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions, executing only clears the flags, after which
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds typed references to thirty-one child views of the scan result dialog, each looked up once
 * when the binding is built. inflate creates dialog_scan_result under the given parent, optionally
 * attaches it, and passes the root to the private constructor. The constructor resolves every
 * child by id through find. If any id is absent, construction fails with a NullPointerException
 * naming that resource, so every field of a finished object is non-null. The root must be a
 * NestedScrollView.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class DialogScanResultBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final CustomTextView tvFoodTitle;
    @NonNull
    public final CustomTextView tvEnergyValue;
    @NonNull
    public final CustomTextView tvEnergyUnit;
    @NonNull
    public final CustomTextView tvNutriScore;
    @NonNull
    public final CustomTextView tvNutriScoreDesc;
    @NonNull
    public final CardView cardFat;
    @NonNull
    public final CustomTextView tvFatLevel;
    @NonNull
    public final CardView cardSaturatedFat;
    @NonNull
    public final CustomTextView tvSaturatedFatLevel;
    @NonNull
    public final CardView cardSugars;
    @NonNull
    public final CustomTextView tvSugarsLevel;
    @NonNull
    public final CardView cardSalt;
    @NonNull
    public final CustomTextView tvSaltLevel;
    @NonNull
    public final LinearLayout layoutBarcode;
    @NonNull
    public final CustomTextView tvBarcode;
    @NonNull
    public final LinearLayout layoutProductName;
    @NonNull
    public final CustomTextView tvProductName;
    @NonNull
    public final LinearLayout layoutQuantity;
    @NonNull
    public final CustomTextView tvQuantity;
    @NonNull
    public final LinearLayout layoutPackaging;
    @NonNull
    public final CustomTextView tvPackaging;
    @NonNull
    public final LinearLayout layoutBrands;
    @NonNull
    public final CustomTextView tvBrands;
    @NonNull
    public final LinearLayout layoutCategories;
    @NonNull
    public final CustomTextView tvCategories;
    @NonNull
    public final LinearLayout layoutIngredientsTags;
    @NonNull
    public final LinearLayout layoutCountries;
    @NonNull
    public final CustomTextView tvCountries;
    @NonNull
    public final CustomTextView tvIngredientsTitle;
    @NonNull
    public final CustomTextView tvIngredients;

    /**
     * Lookups run in declaration order, and the first id not found under rootView ends
     * construction, so the views after it are never searched.
     */
    private DialogScanResultBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        ivClose = find(rootView, R.id.iv_close);
        tvFoodTitle = find(rootView, R.id.tv_food_title);
        tvEnergyValue = find(rootView, R.id.tv_energy_value);
        tvEnergyUnit = find(rootView, R.id.tv_energy_unit);
        tvNutriScore = find(rootView, R.id.tv_nutri_score);
        tvNutriScoreDesc = find(rootView, R.id.tv_nutri_score_desc);
        cardFat = find(rootView, R.id.card_fat);
        tvFatLevel = find(rootView, R.id.tv_fat_level);
        cardSaturatedFat = find(rootView, R.id.card_saturated_fat);
        tvSaturatedFatLevel = find(rootView, R.id.tv_saturated_fat_level);
        cardSugars = find(rootView, R.id.card_sugars);
        tvSugarsLevel = find(rootView, R.id.tv_sugars_level);
        cardSalt = find(rootView, R.id.card_salt);
        tvSaltLevel = find(rootView, R.id.tv_salt_level);
        layoutBarcode = find(rootView, R.id.layout_barcode);
        tvBarcode = find(rootView, R.id.tv_barcode);
        layoutProductName = find(rootView, R.id.layout_product_name);
        tvProductName = find(rootView, R.id.tv_product_name);
        layoutQuantity = find(rootView, R.id.layout_quantity);
        tvQuantity = find(rootView, R.id.tv_quantity);
        layoutPackaging = find(rootView, R.id.layout_packaging);
        tvPackaging = find(rootView, R.id.tv_packaging);
        layoutBrands = find(rootView, R.id.layout_brands);
        tvBrands = find(rootView, R.id.tv_brands);
        layoutCategories = find(rootView, R.id.layout_categories);
        tvCategories = find(rootView, R.id.tv_categories);
        layoutIngredientsTags = find(rootView, R.id.layout_ingredients_tags);
        layoutCountries = find(rootView, R.id.layout_countries);
        tvCountries = find(rootView, R.id.tv_countries);
        tvIngredientsTitle = find(rootView, R.id.tv_ingredients_title);
        tvIngredients = find(rootView, R.id.tv_ingredients);
    }

    /**
     * The generic return type lets each field assignment infer its own view type. The cast is
     * unchecked, so an id whose view has another type fails with a ClassCastException at the
     * assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message is the full resource name of the missing id, for example one ending in
            // id/iv_close, which points straight at the absent view.
            throw new NullPointerException(rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params from
        // parent, while attaching is left to the next step.
        View root = inflater.inflate(R.layout.dialog_scan_result, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's top element must be a NestedScrollView, or this cast fails.
        return new DialogScanResultBinding((NestedScrollView) root);
    }
}

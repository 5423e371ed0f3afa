/*
 * View binding for item_ingredient_view, whose root is a LinearLayout holding the tv_ingredient
 * TextView. inflate inflates the layout without attaching it, adds the root to parent itself when
 * asked, then looks up tv_ingredient. If that view is absent, it throws instead of returning a
 * partial binding.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fitness.health.loseweight.R;

public final class ItemIngredientViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvIngredient;

    private ItemIngredientViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIngredient) {
        this.rootView = rootView;
        this.tvIngredient = tvIngredient;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIngredientViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // the LinearLayout cast below relies on that. Attaching is done separately.
        View root = inflater.inflate(R.layout.item_ingredient_view, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and in that case parent must be non-null
            // despite its Nullable annotation.
            parent.addView(root);
        }
        TextView tvIngredient = ViewBindings.findChildViewById(root, R.id.tv_ingredient);
        if (tvIngredient == null) {
            // The exception message is the resource name of the missing id, so the failure names
            // the view the layout lacks.
            throw new NullPointerException(root.getResources().getResourceName(R.id.tv_ingredient));
        }
        return new ItemIngredientViewBinding((LinearLayout) root, tvIngredient);
    }
}

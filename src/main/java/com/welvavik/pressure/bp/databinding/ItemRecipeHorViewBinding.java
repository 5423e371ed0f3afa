/*
 * Holds direct references to one image view and three text views of the item_recipe_hor_view
 * layout, and offers a static factory that inflates that layout into a binding. Subclasses supply
 * the four views through the protected constructor, which passes the component, root and local
 * field count on to ViewDataBinding.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;


import fitness.health.loseweight.R;

public abstract class ItemRecipeHorViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvCalories;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    protected ItemRecipeHorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvCalories, TextView tvDuration, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvCalories = tvCalories;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    /**
     * Inflates item_recipe_hor_view through ViewDataBinding.inflateInternal with the default
     * binding component; attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static ItemRecipeHorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemRecipeHorViewBinding>inflateInternal(inflater, R.layout.item_recipe_hor_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

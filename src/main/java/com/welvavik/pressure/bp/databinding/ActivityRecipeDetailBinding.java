/*
 * Binds the 21 child views of the recipe detail layout, whose root is a FrameLayout. The
 * constructor resolves each field itself through the generic find helper, so construction fails on
 * the first missing view. inflate is the only way to create an instance, and it always inflates
 * with no parent.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public final class ActivityRecipeDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStar;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvCalories;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvServing;
    @NonNull
    public final TextView tvCalPerServing;
    @NonNull
    public final TextView tvCarbs;
    @NonNull
    public final TextView tvProtein;
    @NonNull
    public final TextView tvFat;
    @NonNull
    public final LinearLayout ingredientContainer;
    @NonNull
    public final LinearLayout stepContainer;
    @NonNull
    public final NativeView nativeAdView;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final LottieAnimationView loadingAnimView;

    /**
     * Assigns every field in declaration order; if two views are missing, the exception names the
     * one looked up first.
     */
    private ActivityRecipeDetailBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        ivBack = find(rootView, R.id.iv_back);
        ivClose = find(rootView, R.id.iv_close);
        tvTitle = find(rootView, R.id.tv_title);
        ivCover = find(rootView, R.id.iv_cover);
        tvName = find(rootView, R.id.tv_name);
        tvStar = find(rootView, R.id.tv_star);
        tvType = find(rootView, R.id.tv_type);
        tvTag = find(rootView, R.id.tv_tag);
        tvDesc = find(rootView, R.id.tv_desc);
        tvCalories = find(rootView, R.id.tv_calories);
        tvDuration = find(rootView, R.id.tv_duration);
        tvServing = find(rootView, R.id.tv_serving);
        tvCalPerServing = find(rootView, R.id.tv_cal_per_serving);
        tvCarbs = find(rootView, R.id.tv_carbs);
        tvProtein = find(rootView, R.id.tv_protein);
        tvFat = find(rootView, R.id.tv_fat);
        ingredientContainer = find(rootView, R.id.ingredient_container);
        stepContainer = find(rootView, R.id.step_container);
        nativeAdView = find(rootView, R.id.native_ad_view);
        loadingView = find(rootView, R.id.loading_view);
        loadingAnimView = find(rootView, R.id.loading_anim_view);
    }

    /**
     * T is inferred from the field being assigned. A view of the wrong class under an ID therefore
     * surfaces as ClassCastException at the assignment in the constructor, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message is only the resource name of the missing ID.
            throw new NullPointerException(rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container. The inflated root
        // must be a FrameLayout for the cast to succeed.
        return new ActivityRecipeDetailBinding((FrameLayout) inflater.inflate(R.layout.activity_recipe_detail, null, false));
    }
}

/*
 * Declares typed view references for the activity_faq layout on top of the data binding
 * ViewDataBinding base, and leaves the binding work to a concrete subclass. Every inflate factory
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_faq. Every bind factory ends in
 * bind on an existing view. When the caller gives no component, each one fills in the default
 * component from DataBindingUtil. The returned object is whatever the data binding library creates
 * for that layout id, cast to this type.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public abstract class ActivityFaqBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView imgTop;
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final LinearLayout lyLoading;
    @NonNull
    public final NativeView nativeView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout topNav;
    @NonNull
    public final View topNavBg;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView tvTitle2;
    @NonNull
    public final ImageView viewBackHolder;

    /**
     * Protected, so only subclasses build it. _bindingComponent, _root and _localFieldCount go
     * unchanged to ViewDataBinding, and the view arguments are stored exactly as the subclass
     * passes them.
     */
    protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adContainer, ImageView btnBack, ImageView imgTop,
        LottieAnimationView lottieLoading, LinearLayout lyLoading, NativeView nativeView,
        RecyclerView recyclerView, NestedScrollView scrollView, RelativeLayout topNav,
        View topNavBg, CustomTextView tvTitle, CustomTextView tvTitle2, ImageView viewBackHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.imgTop = imgTop;
        this.lottieLoading = lottieLoading;
        this.lyLoading = lyLoading;
        this.nativeView = nativeView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.topNav = topNav;
        this.topNavBg = topNavBg;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.viewBackHolder = viewBackHolder;
    }

    @NonNull
    public static ActivityFaqBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflated layout take its layout params from it, even when
        // attachToRoot is false.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the root view comes back detached, with no parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, null, false, component);
    }

    public static ActivityFaqBinding bindView(@NonNull View view) {
        // The view must hold the activity_faq layout, since the binding is requested for that
        // layout id and then cast to this type.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaqBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes that bind returns an ActivityFaqBinding subtype for
        // R.layout.activity_faq; any other result throws ClassCastException.
        return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
    }
}

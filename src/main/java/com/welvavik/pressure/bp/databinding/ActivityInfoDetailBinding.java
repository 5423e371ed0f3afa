/*
 * Declares typed view fields for the info detail screen and static ways to get a binding for it.
 * Each inflate or bind overload without a component fills in DataBindingUtil's default component
 * and delegates to a deprecated overload. That overload calls the shared ViewDataBinding helpers
 * with the activity_info_detail layout. The nine fields are final and set only in the constructor,
 * so a subclass must supply every view when it is created.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public abstract class ActivityInfoDetailBinding extends ViewDataBinding {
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
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleSize;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount goes straight to the
   * superclass.
   */
  protected ActivityInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView btnBack, ImageView imgTop, LottieAnimationView lottieLoading,
      LinearLayout lyLoading, NativeView nativeView, RecyclerView recyclerView,
      CustomTextView tvTitle, CustomTextView tvTitleSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.imgTop = imgTop;
    this.lottieLoading = lottieLoading;
    this.lyLoading = lyLoading;
    this.nativeView = nativeView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTitleSize = tvTitleSize;
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; here root is null and
    // attachToRoot false.
    return ViewDataBinding.<ActivityInfoDetailBinding>inflateInternal(inflater, R.layout.activity_info_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoDetailBinding>inflateInternal(inflater, R.layout.activity_info_detail, root, attachToRoot, component);
  }

  public static ActivityInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for this layout, and the result is cast to
    // this type, so a view from another layout cannot be bound as this class.
    return (ActivityInfoDetailBinding)bind(component, view, R.layout.activity_info_detail);
  }
}

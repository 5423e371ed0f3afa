/*
 * Declares the typed view holder for the item_health_horizon_view layout: a card, a background
 * image and layout, and two text views, with no bindable variable. Each inflate and bind overload
 * reduces to a data binding library call with R.layout.item_health_horizon_view. The library
 * creates the concrete subclass, which passes the views into the protected constructor. Overloads
 * without a component argument substitute DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemHealthHorizonViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final CustomTextView info;

  @NonNull
  public final CustomTextView infoTitle;

  /**
   * Argument names follow the layout ids (cardView, ivBg, lyBg, tvInfo, tvInfoTitle), while the
   * fields use different names. Callers see only the fields.
   */
  protected ItemHealthHorizonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivBg, LinearLayout lyBg, CustomTextView tvInfo,
      CustomTextView tvInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = cardView;
    this.bgImage = ivBg;
    this.bgLayout = lyBg;
    this.info = tvInfo;
    this.infoTitle = tvInfoTitle;
  }

  @NonNull
  public static ItemHealthHorizonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with no parent, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthHorizonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthHorizonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only path that can attach: inflateInternal inflates into root and adds the view to it
    // when attachToRoot is true.
    return ViewDataBinding.<ItemHealthHorizonViewBinding>inflateInternal(inflater, R.layout.item_health_horizon_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHealthHorizonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not applied.
    return ViewDataBinding.<ItemHealthHorizonViewBinding>inflateInternal(inflater, R.layout.item_health_horizon_view, null, false, component);
  }

  public static ItemHealthHorizonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthHorizonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on the library's mapping for this layout id.
    return (ItemHealthHorizonViewBinding)bind(component, view, R.layout.item_health_horizon_view);
  }
}

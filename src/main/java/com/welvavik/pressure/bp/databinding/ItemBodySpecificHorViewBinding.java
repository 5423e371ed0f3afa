/*
 * Holds typed references to the four views of item_body_specific_hor_view, two shaped images and
 * two text views, with no bindable variable. All four inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.item_body_specific_hor_view, and both bind
 * overloads reach ViewDataBinding.bind with that id. Because of this, the returned object comes
 * from the library's lookup for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;

import fitness.health.loseweight.R;

public abstract class ItemBodySpecificHorViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final CustomTextView infoDescText;

  @NonNull
  public final CustomTextView infoTitleText;

  /**
   * Stores the views handed over by a subclass; _localFieldCount goes to ViewDataBinding for
   * observable-field tracking.
   */
  protected ItemBodySpecificHorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bgImage, ShapeableImageView coverImage, CustomTextView infoDescText,
      CustomTextView infoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.coverImage = coverImage;
    this.infoDescText = infoDescText;
    this.infoTitleText = infoTitleText;
  }

  @NonNull
  public static ItemBodySpecificHorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, whose null parent and false flag leave the result detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBodySpecificHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is also added to root; the binding is returned in
    // both cases.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBodySpecificHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_body_specific_hor_view and returns its binding, typed
    // by the explicit type argument.
    return ViewDataBinding.<ItemBodySpecificHorViewBinding>inflateInternal(inflater, R.layout.item_body_specific_hor_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBodySpecificHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are taken from a parent view.
    return ViewDataBinding.<ItemBodySpecificHorViewBinding>inflateInternal(inflater, R.layout.item_body_specific_hor_view, null, false, component);
  }

  public static ItemBodySpecificHorViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the lookup is keyed on its layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBodySpecificHorViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so views of other layouts cannot be bound here.
    return (ItemBodySpecificHorViewBinding)bind(component, view, R.layout.item_body_specific_hor_view);
  }
}

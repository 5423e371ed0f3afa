/*
 * Holds typed references to the five views of the item_action layout plus one bindable
 * CourseAction, and offers the static ways to get such a holder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_action, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. Because of this, the concrete object returned
 * comes from the data binding library's lookup for that layout rather than from this class.
 * Callers that pass no component get DataBindingUtil.getDefaultComponent(). Only subclasses write
 * the action, through the abstract setter; getCourseAction just reads what they stored.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemActionBinding extends ViewDataBinding {
  @Bindable
  protected CourseAction mCourseAction;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final CustomTextView countText;

  @NonNull
  public final CustomTextView nameText;

  /**
   * Receives views that a subclass has already located and keeps them in the final fields;
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it.
   */
  protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView doneImage, ConstraintLayout bgLayout,
      CustomTextView countText, CustomTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.doneImage = doneImage;
    this.bgLayout = bgLayout;
    this.countText = countText;
    this.nameText = nameText;
  }

  /**
   * The subclass implements this and is the only writer of mCourseAction.
   */
  public abstract void setCourseAction(@Nullable CourseAction courseAction);

  @Nullable
  public CourseAction getCourseAction() {
    return mCourseAction;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false, so the
    // inflated root is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is also added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_action and returns the binding made for it, typed by
    // the explicit type argument, so the layout must map to an ItemActionBinding subclass.
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, null, false, component);
  }

  public static ItemActionBinding bind(@NonNull View view) {
    // The view must be the root of an item_action inflation, because the lookup below is keyed on
    // that layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to ItemActionBinding, so this call only works for views of this
    // layout.
    return (ItemActionBinding)bind(component, view, R.layout.item_action);
  }
}

/*
 * Declares the typed view holder for the item_dialog_select layout, whose root is a LinearLayout
 * and which carries no bindable variable. Every inflate and bind overload ends in the data binding
 * library with R.layout.item_dialog_select. The library returns the concrete subclass, which
 * supplies the four views through the protected constructor.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemDialogSelectBinding extends ViewDataBinding {
  /**
   * This is the layout's root LinearLayout rather than a child view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Holds the view with id iv_check; the field name differs from the id.
   */
  @NonNull
  public final ImageView viewSelected;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvName;

  /**
   * The ivCheck and tvTitle arguments are stored as viewSelected and tvName.
   */
  protected ItemDialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivCheck, ImageView ivIcon, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.viewSelected = ivCheck;
    this.ivIcon = ivIcon;
    this.tvName = tvTitle;
  }

  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogSelectBinding>inflateInternal(inflater, R.layout.item_dialog_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ItemDialogSelectBinding>inflateInternal(inflater, R.layout.item_dialog_select, null, false, component);
  }

  public static ItemDialogSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding type it associates with
    // item_dialog_select.
    return (ItemDialogSelectBinding)bind(component, view, R.layout.item_dialog_select);
  }
}

/*
 * Declares the data-binding type for the dialog_notice_permission layout, exposing six of its
 * child views as final fields. The static inflate and bind methods all delegate to
 * ViewDataBinding. The data binding library then builds the concrete subclass, such as
 * DialogNoticePermissionBindingImpl, for this layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and reach the deprecated overloads that take
 * one.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class DialogNoticePermissionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnNext;

  @NonNull
  public final LinearLayout lyGrantContainer;

  @NonNull
  public final CardView lyNoticeAlarm;

  @NonNull
  public final CustomTextView tvGrantDesc;

  @NonNull
  public final CustomTextView tvGrantTitle;

  @NonNull
  public final View viewBiasHolder;

  /**
   * The subclass resolves each child view and passes it in. _localFieldCount is the number of
   * observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  protected DialogNoticePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnNext, LinearLayout lyGrantContainer, CardView lyNoticeAlarm,
      CustomTextView tvGrantDesc, CustomTextView tvGrantTitle, View viewBiasHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.lyGrantContainer = lyGrantContainer;
    this.lyNoticeAlarm = lyNoticeAlarm;
    this.tvGrantDesc = tvGrantDesc;
    this.tvGrantTitle = tvGrantTitle;
    this.viewBiasHolder = viewBiasHolder;
  }

  @NonNull
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, which inflates with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it. With
    // attachToRoot true, root must be non-null.
    return ViewDataBinding.<DialogNoticePermissionBinding>inflateInternal(inflater, R.layout.dialog_notice_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attach false, so the caller must attach
    // the returned root.
    return ViewDataBinding.<DialogNoticePermissionBinding>inflateInternal(inflater, R.layout.dialog_notice_permission, null, false, component);
  }

  public static DialogNoticePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticePermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view. The cast assumes
    // that class is a DialogNoticePermissionBinding.
    return (DialogNoticePermissionBinding)bind(component, view, R.layout.dialog_notice_permission);
  }
}

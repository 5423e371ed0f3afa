/*
 * Gives typed access to the four views of the dialog_start_day layout and the static ways to
 * create that binding. The inflate and bind overloads that take no component fill in
 * DataBindingUtil's default component, then delegate to the overloads that do. Those pass the
 * dialog_start_day layout id to ViewDataBinding, which builds the concrete subclass. That subclass
 * locates the views and hands them to the protected constructor.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class DialogStartDayBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnOk;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLabel;

  protected DialogStartDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnOk, CustomTextView tvDesc, CustomTextView tvTitle, View viewLabel) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLabel = viewLabel;
  }

  @NonNull
  public static DialogStartDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false, so
    // the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogStartDayBinding>inflateInternal(inflater, R.layout.dialog_start_day, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogStartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStartDayBinding>inflateInternal(inflater, R.layout.dialog_start_day, null, false, component);
  }

  public static DialogStartDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStartDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the result is cast to
    // this type.
    return (DialogStartDayBinding)bind(component, view, R.layout.dialog_start_day);
  }
}

/*
 * Describes the seven views of the dialog_tts_setting layout: a title, a label view, an OK button,
 * and two RelativeLayout groups, each holding a CustomTextView, for selecting an engine and for
 * device settings. The static inflate and bind methods create the binding. Overloads without a
 * component use DataBindingUtil's default component and delegate to the overloads that take one.
 * Those overloads hand the dialog_tts_setting layout id to ViewDataBinding. The concrete subclass
 * locates the views and calls the protected constructor, which stores them unchanged.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class DialogTtsSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnOk;

  /**
   * Typed as RelativeLayout, so callers can work with the whole group, not just its text.
   */
  @NonNull
  public final RelativeLayout lySelectEngine;

  @NonNull
  public final RelativeLayout lyTtsDeviceSetting;

  @NonNull
  public final CustomTextView tvSelectEngine;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTtsDeviceSetting;

  /**
   * Plain View type; only View methods are available without a cast.
   */
  @NonNull
  public final View viewLabel;

  /**
   * The parameter order is alphabetical by field. The subclass must match it when passing its
   * array slots.
   */
  protected DialogTtsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnOk, RelativeLayout lySelectEngine, RelativeLayout lyTtsDeviceSetting,
      CustomTextView tvSelectEngine, CustomTextView tvTitle, CustomTextView tvTtsDeviceSetting,
      View viewLabel) {
    // The superclass is given the component, the root and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lySelectEngine = lySelectEngine;
    this.lyTtsDeviceSetting = lyTtsDeviceSetting;
    this.tvSelectEngine = tvSelectEngine;
    this.tvTitle = tvTitle;
    this.tvTtsDeviceSetting = tvTtsDeviceSetting;
    this.viewLabel = viewLabel;
  }

  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the result is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the inflated view's parent; otherwise it only supplies
    // layout parameters.
    return ViewDataBinding.<DialogTtsSettingBinding>inflateInternal(inflater, R.layout.dialog_tts_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTtsSettingBinding>inflateInternal(inflater, R.layout.dialog_tts_setting, null, false, component);
  }

  public static DialogTtsSettingBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from dialog_tts_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTtsSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding; the cast gives back this type.
    return (DialogTtsSettingBinding)bind(component, view, R.layout.dialog_tts_setting);
  }
}

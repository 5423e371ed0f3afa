/*
 * Abstract data binding for the language setting screen, holding five view fields: an ad
 * container, a confirm button, a back image, a native ad view and the language list. inflate and
 * bind hand off to the ViewDataBinding runtime with the default binding component and cast the
 * result for fragment_language_setting.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class FragmentLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CustomTextView btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final RecyclerView rvLanguages;

  /**
   * Arguments follow the alphabetical order of the fields, and the subclass must keep that order
   * when it pulls views from its slot array.
   */
  protected FragmentLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CustomTextView btnConfirm, ImageView ivBack, NativeView nativeView,
      RecyclerView rvLanguages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.nativeView = nativeView;
    this.rvLanguages = rvLanguages;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null.
    return ViewDataBinding.<FragmentLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_language_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLanguageSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout. The runtime must map the layout to this
    // binding type for the cast to succeed.
    return (FragmentLanguageSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_language_setting);
  }
}

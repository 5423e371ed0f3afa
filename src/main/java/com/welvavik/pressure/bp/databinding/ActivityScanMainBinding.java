/*
 * Abstract data-binding base for the scan screen layout, exposing its scan button and two image
 * views; an implementation subclass supplies them through the protected constructor. Every inflate
 * and bind path goes through ViewDataBinding with R.layout.activity_scan_main. The default
 * DataBindingComponent is used unless the caller passes one.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ActivityScanMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  protected ActivityScanMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnScan, ImageView ivBack, ImageView ivHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated overload below with the default component, so the view is inflated
    // with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag is passed straight to the library, which handles attaching to root.
    return ViewDataBinding.<ActivityScanMainBinding>inflateInternal(inflater, R.layout.activity_scan_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanMainBinding>inflateInternal(inflater, R.layout.activity_scan_main, null, false, component);
  }

  public static ActivityScanMainBinding bind(@NonNull View view) {
    // The library looks up the binding class registered for this layout ID, and the cast expects
    // it to be a subclass of this type.
    return (ActivityScanMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scan_main);
  }
}

/*
 * Abstract data binding for the ad loading dialog fragment, holding two views that the constructor
 * sets once: a progress bar and a loading text. inflate and bind both defer to the ViewDataBinding
 * runtime with the default binding component and cast its result for fragment_dialog_ad_loading.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public abstract class FragmentDialogAdLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  /**
   * Subclasses pass the two views in the order progressBar, then tvLoading.
   */
  protected FragmentDialogAdLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static FragmentDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null.
    return ViewDataBinding.<FragmentDialogAdLoadingBinding>inflateInternal(inflater, R.layout.fragment_dialog_ad_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDialogAdLoadingBinding bind(@NonNull View view) {
    // Used on a view already inflated from this layout; the cast requires the runtime's binding
    // for that layout to be of this type.
    return (FragmentDialogAdLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_ad_loading);
  }
}

/*
 * Exposes a level icon view and two CustomTextView fields from item_result_advice through two
 * static entry points: one inflates the layout, the other wraps a view that was already inflated.
 * Both use the default binding component and cast the result to this abstract type.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemResultAdviceBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final View levelIcon;

  @NonNull
  public final CustomTextView titleText;

  protected ItemResultAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView descText, View levelIcon, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.levelIcon = levelIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemResultAdviceBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemResultAdviceBinding>inflateInternal(inflater, R.layout.item_result_advice, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a binding over an existing item_result_advice view instead of inflating a new one,
   * using the same default component as inflateWithRoot.
   */
  @NonNull
  public static ItemResultAdviceBinding bind(@NonNull View view) {
    return (ItemResultAdviceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_result_advice);
  }
}

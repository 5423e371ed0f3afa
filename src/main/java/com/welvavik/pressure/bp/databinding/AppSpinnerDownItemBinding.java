/*
 * Binds a layout whose root is its only view, a CustomTextView used as a spinner drop-down item.
 * Inflating passes the root to bind, which wraps it without any child lookups. As a result, root
 * and itemText refer to the same object.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class AppSpinnerDownItemBinding implements ViewBinding {
  @NonNull
  private final CustomTextView root;

  @NonNull
  public final CustomTextView itemText;

  private AppSpinnerDownItemBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView tvItem) {
    this.root = rootView;
    this.itemText = tvItem;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return root;
  }

  @NonNull
  public static AppSpinnerDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSpinnerDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for the parent without attaching. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_spinner_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSpinnerDownItemBinding bind(@NonNull View rootView) {
    // The null check runs despite the @NonNull annotation. A null view throws a
    // NullPointerException with a decoded message instead of getting past the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }
    // Both constructor arguments are the same view. A root that is not a CustomTextView throws a
    // ClassCastException here.
    return new AppSpinnerDownItemBinding((CustomTextView) rootView, (CustomTextView) rootView);
  }
}

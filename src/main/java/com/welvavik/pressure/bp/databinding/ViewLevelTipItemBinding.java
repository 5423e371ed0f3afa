/*
 * View binding for view_level_tip_item that holds a LinearLayout root, an image view and two
 * CustomTextView fields. inflateWithParent calls inflate3, which inflates the layout unattached,
 * adds it to the parent on request and passes the view to bind. bind resolves the three child ids
 * in order and builds the binding only when all of them are found.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class ViewLevelTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvRange;

  private ViewLevelTipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel, @NonNull CustomTextView tvLevel, @NonNull CustomTextView tvRange) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelTipItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate3(inflater, parent, attachToParent);
  }

  @NonNull
  private static ViewLevelTipItemBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_level_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelTipItemBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, the labeled break skips the constructor and the exception reports
    // the id that failed, checked in the order iv_level, tv_level, tv_range.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_range;
      CustomTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      return new ViewLevelTipItemBinding((LinearLayout) rootView, ivLevel, tvLevel, tvRange);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}

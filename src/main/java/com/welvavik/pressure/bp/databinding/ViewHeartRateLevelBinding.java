/*
 * View binding for view_heart_rate_level, holding a ConstraintLayout root, two image views and
 * three CustomTextView fields. inflate calls inflate3, which inflates without attaching, adds the
 * view to the parent on request and passes it to bind. bind looks up each child id in turn and
 * either returns a complete binding or throws when one id has no view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class ViewHeartRateLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final ImageView levelIndicator;

  @NonNull
  public final CustomTextView levelText;

  @NonNull
  public final CustomTextView rangeText;

  @NonNull
  public final ImageView tipsView;

  private ViewHeartRateLevelBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView descText, @NonNull ImageView levelIndicator, @NonNull CustomTextView levelText, @NonNull CustomTextView rangeText, @NonNull ImageView tipsView) {
    this.rootView = rootView;
    this.descText = descText;
    this.levelIndicator = levelIndicator;
    this.levelText = levelText;
    this.rangeText = rangeText;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartRateLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate3(inflater, parent, attachToParent);
  }

  @NonNull
  private static ViewHeartRateLevelBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters while returning the
    // inflated root itself, which bind needs. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_heart_rate_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartRateLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, so the exception below names that resource. For example, if level_text is absent, the
    // desc_text and level_indicator lookups succeed and the message is level_text's resource name.
    missingId: {
      id = R.id.desc_text;
      CustomTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.level_indicator;
      ImageView levelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (levelIndicator == null) {
        break missingId;
      }

      id = R.id.level_text;
      CustomTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.range_text;
      CustomTextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.tips_view;
      ImageView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new ViewHeartRateLevelBinding((ConstraintLayout) rootView, descText, levelIndicator, levelText, rangeText, tipsView);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}

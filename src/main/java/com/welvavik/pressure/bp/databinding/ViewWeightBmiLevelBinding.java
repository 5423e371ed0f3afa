/*
 * Holds the BMI level row of view_weight_bmi_level: a ConstraintLayout root with two image views
 * and three text views, all found by id. inflate passes to inflate3, which inflates without
 * attaching, optionally adds the root to parent and hands it to bind. bind looks up each child in
 * turn and builds the binding only when all five are present, otherwise it throws.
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

public final class ViewWeightBmiLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionText;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final CustomTextView levelText;

  @NonNull
  public final CustomTextView rangeText;

  private ViewWeightBmiLevelBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView descriptionText, @NonNull ImageView indicator, @NonNull ImageView infoButton, @NonNull CustomTextView levelText, @NonNull CustomTextView rangeText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.indicator = indicator;
    this.infoButton = infoButton;
    this.levelText = levelText;
    this.rangeText = rangeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightBmiLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate3(inflater, parent, attachToParent);
  }

  @NonNull
  private static ViewWeightBmiLevelBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent, so
    // bind gets the right view. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_weight_bmi_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightBmiLevelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw while id still holds the
    // identifier that was not found. For example, if indicator is absent, the lookups stop there
    // and the exception message is that id's resource name.
    missingId: {
      id = R.id.description_text;
      CustomTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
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

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new ViewWeightBmiLevelBinding((ConstraintLayout) rootView, descriptionText, indicator, infoButton, levelText, rangeText);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}

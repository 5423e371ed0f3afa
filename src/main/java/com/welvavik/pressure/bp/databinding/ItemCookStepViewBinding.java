/*
 * Holds direct references to the four child views of the item_cook_step_view layout, whose root is
 * a ConstraintLayout. Callers either use inflate, which creates the view and hands it to bind, or
 * pass an existing view straight to bind. bind looks up each child by id and builds the holder
 * only when all four are found.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;

import fitness.health.loseweight.R;

public final class ItemCookStepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView dot;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final CustomTextView step;

  @NonNull
  public final CustomTextView stepContent;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private ItemCookStepViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivDot, @NonNull View spaceBottom, @NonNull CustomTextView tvStep,
      @NonNull CustomTextView tvStepContent) {
    this.root = rootView;
    this.dot = ivDot;
    this.spaceBottom = spaceBottom;
    this.step = tvStep;
    this.stepContent = tvStepContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCookStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params; the view is then added by hand below. The one-argument inflate
    // passes a null parent and false.
    View root = inflater.inflate(R.layout.item_cook_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookStepViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // child. For example, if tv_step is absent, iv_dot and space_bottom pass, id ends as
    // R.id.tv_step, and tv_step_content is never looked up.
    missingId: {
      id = R.id.iv_dot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_step;
      CustomTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_content;
      CustomTextView tvStepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root view is not a ConstraintLayout.
      return new ItemCookStepViewBinding((ConstraintLayout) rootView, ivDot, spaceBottom, tvStep,
          tvStepContent);
    }
    // Reached only through a break. getResourceName turns the missing id into its full resource
    // name, which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

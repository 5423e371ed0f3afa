/*
 * Binds the views of the guide fragment layout to typed final fields. The inflate methods create
 * the tree and pass its root to bind, which looks up each required id in order and either builds
 * the object or throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout and doubles as rootLayout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView nextButton;

  @NonNull
  public final ImageView topImage;

  /**
   * Assigned the root view itself rather than looked up, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView desc1Text;

  @NonNull
  public final CustomTextView desc2Text;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final View gradientMaskView;

  /**
   * Private so instances only come from bind after every view has been found.
   */
  private FragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView nextButton, @NonNull ImageView topImage,
      @NonNull ConstraintLayout rootLayout, @NonNull CustomTextView desc1Text,
      @NonNull CustomTextView desc2Text, @NonNull CustomTextView titleText,
      @NonNull View gradientMaskView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.topImage = topImage;
    this.rootLayout = rootLayout;
    this.desc1Text = desc1Text;
    this.desc2Text = desc2Text;
    this.titleText = titleText;
    this.gradientMaskView = gradientMaskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound; a given
    // parent still supplies layout params, and attaching is done separately below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming the failed view. For example, if tv_desc2 is
    // missing, btn_next, iv_top_img and tv_desc1 resolve, then the break leaves id as
    // R.id.tv_desc2 for the message.
    missingId: {
      id = R.id.btn_next;
      CustomTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_desc1;
      CustomTextView desc1Text = ViewBindings.findChildViewById(rootView, id);
      if (desc1Text == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      CustomTextView desc2Text = ViewBindings.findChildViewById(rootView, id);
      if (desc2Text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_gradient_mask;
      View gradientMaskView = ViewBindings.findChildViewById(rootView, id);
      if (gradientMaskView == null) {
        break missingId;
      }

      return new FragmentGuideBinding((ConstraintLayout) rootView, nextButton, topImage, rootLayout,
          desc1Text, desc2Text, titleText, gradientMaskView);
    }
    // Only reached through a break; the resource name of the first missing id is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

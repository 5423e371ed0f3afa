/*
 * Binds the fragment_intro_item_goal layout and exposes its weight bar, unit buttons, input area,
 * status row and text views as public final fields. The inflate overloads inflate the layout and
 * pass it to bind, which can also take a root inflated elsewhere. bind checks eleven child ids in
 * order and throws for the first one that is absent, so every field of a returned binding is set.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.BodyWeightValueView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class FragmentIntroItemGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView btnKg;

  @NonNull
  public final CustomTextView btnLbs;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout lyInput;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final LinearLayout lyUnit;

  /**
   * Set by casting bind's argument, not by a lookup, so it is never the view reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValue;

  @NonNull
  public final BodyWeightValueView weightBar;

  private FragmentIntroItemGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView btnKg, @NonNull CustomTextView btnLbs, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout lyInput, @NonNull LinearLayout lyStatus, @NonNull LinearLayout lyUnit,
      @NonNull ConstraintLayout root, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvValue, @NonNull BodyWeightValueView weightBar) {
    this.rootView = rootView;
    this.btnKg = btnKg;
    this.btnLbs = btnLbs;
    this.ivStatus = ivStatus;
    this.lyInput = lyInput;
    this.lyStatus = lyStatus;
    this.lyUnit = lyUnit;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.weightBar = weightBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the view is added afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_intro_item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroItemGoalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // Each lookup first writes its id into id, and the code after the block reads it to name the
    // missing view.
    missingId: {
      id = R.id.btn_kg;
      CustomTextView btnKg = ViewBindings.findChildViewById(rootView, id);
      if (btnKg == null) {
        break missingId;
      }

      id = R.id.btn_lbs;
      CustomTextView btnLbs = ViewBindings.findChildViewById(rootView, id);
      if (btnLbs == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ly_input;
      RelativeLayout lyInput = ViewBindings.findChildViewById(rootView, id);
      if (lyInput == null) {
        break missingId;
      }

      id = R.id.ly_status;
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.ly_unit;
      LinearLayout lyUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, but only
      // once the six earlier lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.weight_bar;
      BodyWeightValueView weightBar = ViewBindings.findChildViewById(rootView, id);
      if (weightBar == null) {
        break missingId;
      }

      return new FragmentIntroItemGoalBinding((ConstraintLayout) rootView, btnKg, btnLbs, ivStatus,
          lyInput, lyStatus, lyUnit, root, tvDesc, tvStatus, tvTitle, tvValue, weightBar);
    }
    // Worked case: if ly_status is absent, the break leaves id as R.id.ly_status. getResourceName
    // turns it into a name ending in id/ly_status, and that name is appended to
    // StringDecoder.decode's result in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

/*
 * Wraps the fragment_intro_item_body layout in an object whose public final fields give typed
 * access to its height and weight views. Both inflate overloads inflate the layout and pass the
 * result to bind, which can also be called on a view inflated elsewhere. bind looks up each of the
 * sixteen child views by id in a fixed order and throws on the first one it cannot find. A binding
 * therefore only exists once every field is filled.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.BodyHeightValueView;
import com.welvavik.pressure.bp.widget.BodyWeightValueView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class FragmentIntroItemBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView btnCm;

  @NonNull
  public final CustomTextView btnFt;

  @NonNull
  public final CustomTextView btnKg;

  @NonNull
  public final CustomTextView btnLbs;

  @NonNull
  public final BodyHeightValueView heightBar;

  @NonNull
  public final RelativeLayout lyInputHeight;

  @NonNull
  public final RelativeLayout lyInputWeight;

  @NonNull
  public final LinearLayout lyUnitHeight;

  @NonNull
  public final LinearLayout lyUnitWeight;

  /**
   * Filled by casting the view passed to bind rather than by an id search, so unlike the other
   * fields it can never be the cause of a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleHeight;

  @NonNull
  public final CustomTextView tvTitleWeight;

  @NonNull
  public final CustomTextView tvValueHeight;

  @NonNull
  public final CustomTextView tvValueWeight;

  @NonNull
  public final BodyWeightValueView weightBar;

  /**
   * Private, so instances come only from bind, and only after every argument has been found.
   */
  private FragmentIntroItemBodyBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView btnCm,
      @NonNull CustomTextView btnFt, @NonNull CustomTextView btnKg, @NonNull CustomTextView btnLbs,
      @NonNull BodyHeightValueView heightBar, @NonNull RelativeLayout lyInputHeight,
      @NonNull RelativeLayout lyInputWeight, @NonNull LinearLayout lyUnitHeight,
      @NonNull LinearLayout lyUnitWeight, @NonNull ConstraintLayout root,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitleHeight, @NonNull CustomTextView tvTitleWeight,
      @NonNull CustomTextView tvValueHeight, @NonNull CustomTextView tvValueWeight,
      @NonNull BodyWeightValueView weightBar) {
    this.rootView = rootView;
    this.btnCm = btnCm;
    this.btnFt = btnFt;
    this.btnKg = btnKg;
    this.btnLbs = btnLbs;
    this.heightBar = heightBar;
    this.lyInputHeight = lyInputHeight;
    this.lyInputWeight = lyInputWeight;
    this.lyUnitHeight = lyUnitHeight;
    this.lyUnitWeight = lyUnitWeight;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleHeight = tvTitleHeight;
    this.tvTitleWeight = tvTitleWeight;
    this.tvValueHeight = tvValueHeight;
    this.tvValueWeight = tvValueWeight;
    this.weightBar = weightBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand; a non-null parent still supplies the layout params. With attachToParent true and a
    // null parent, parent.addView runs on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_intro_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroItemBodyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // id is reassigned before each lookup, so when the block is left early it still holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.btn_cm;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is what sends control out of the block.
      CustomTextView btnCm = ViewBindings.findChildViewById(rootView, id);
      if (btnCm == null) {
        break missingId;
      }

      id = R.id.btn_ft;
      CustomTextView btnFt = ViewBindings.findChildViewById(rootView, id);
      if (btnFt == null) {
        break missingId;
      }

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

      id = R.id.height_bar;
      BodyHeightValueView heightBar = ViewBindings.findChildViewById(rootView, id);
      if (heightBar == null) {
        break missingId;
      }

      id = R.id.ly_input_height;
      RelativeLayout lyInputHeight = ViewBindings.findChildViewById(rootView, id);
      if (lyInputHeight == null) {
        break missingId;
      }

      id = R.id.ly_input_weight;
      RelativeLayout lyInputWeight = ViewBindings.findChildViewById(rootView, id);
      if (lyInputWeight == null) {
        break missingId;
      }

      id = R.id.ly_unit_height;
      LinearLayout lyUnitHeight = ViewBindings.findChildViewById(rootView, id);
      if (lyUnitHeight == null) {
        break missingId;
      }

      id = R.id.ly_unit_weight;
      LinearLayout lyUnitWeight = ViewBindings.findChildViewById(rootView, id);
      if (lyUnitWeight == null) {
        break missingId;
      }

      // The cast comes after the first nine lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException, but only if btn_cm through ly_unit_weight were all found; a
      // missing one of those is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_height;
      CustomTextView tvTitleHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeight == null) {
        break missingId;
      }

      id = R.id.tv_title_weight;
      CustomTextView tvTitleWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeight == null) {
        break missingId;
      }

      id = R.id.tv_value_height;
      CustomTextView tvValueHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHeight == null) {
        break missingId;
      }

      id = R.id.tv_value_weight;
      CustomTextView tvValueWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWeight == null) {
        break missingId;
      }

      id = R.id.weight_bar;
      BodyWeightValueView weightBar = ViewBindings.findChildViewById(rootView, id);
      if (weightBar == null) {
        break missingId;
      }

      return new FragmentIntroItemBodyBinding((ConstraintLayout) rootView, btnCm, btnFt, btnKg,
          btnLbs, heightBar, lyInputHeight, lyInputWeight, lyUnitHeight, lyUnitWeight, root, tvDesc,
          tvTitle, tvTitleHeight, tvTitleWeight, tvValueHeight, tvValueWeight, weightBar);
    }
    // Reached only after a break. getResourceName turns the int id into its full resource name, of
    // the form package:id/entry, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is StringDecoder.decode's result with that name appended. For example, if
    // tv_desc and weight_bar are both absent, only tv_desc is named, because it is checked
    // earlier.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

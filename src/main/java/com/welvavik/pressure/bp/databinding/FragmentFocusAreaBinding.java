/*
 * Binds the views of the focus-area fragment layout to typed final fields so callers reach them
 * without repeated id lookups. Either inflate method creates the view tree and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind looks up every required
 * id in a fixed order and builds the object only when all are found; otherwise it throws a
 * NullPointerException naming the first id that was missing. The root must itself be a
 * ConstraintLayout, and it is exposed both through getRoot and the rootLayout field.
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
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

/**
 * Instances only come from bind, so holding one means every field below refers to a view that was
 * present under the root at bind time.
 */
public final class FragmentFocusAreaBinding implements ViewBinding {
  /**
   * Same object as rootLayout; kept private and returned by getRoot to satisfy the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once an instance exists, because bind throws
   * rather than constructing with a missing view.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CustomTextView nextButton;

  @NonNull
  public final CustomTextView skipButton;

  @NonNull
  public final ImageView bellyImage;

  @NonNull
  public final ImageView buttImage;

  @NonNull
  public final ImageView fullImage;

  @NonNull
  public final ImageView legImage;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final RelativeLayout bellyContainer;

  @NonNull
  public final RelativeLayout buttContainer;

  @NonNull
  public final RelativeLayout fullContainer;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RelativeLayout legContainer;

  @NonNull
  public final ConstraintLayout selectAreaContainer;

  @NonNull
  public final ConstraintLayout selectDifficultLayout;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Not found by id: bind assigns the root view itself here, so this is always the same instance
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView bellyLabel;

  @NonNull
  public final CustomTextView buttLabel;

  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final CustomTextView difficultDescText;

  @NonNull
  public final CustomTextView difficultTitleText;

  @NonNull
  public final CustomTextView fullLabel;

  @NonNull
  public final CustomTextView legLabel;

  @NonNull
  public final CustomTextView level1Text;

  @NonNull
  public final CustomTextView level2Text;

  @NonNull
  public final CustomTextView level3Text;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Typed as plain View, so code that needs a subclass method must cast it.
   */
  @NonNull
  public final View indicator1View;

  @NonNull
  public final View indicator2View;

  /**
   * Private so that the only way in is bind, which has already checked every argument; the
   * parameter order matches the field order and the call in bind.
   */
  private FragmentFocusAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull CustomTextView nextButton,
      @NonNull CustomTextView skipButton, @NonNull ImageView bellyImage,
      @NonNull ImageView buttImage, @NonNull ImageView fullImage, @NonNull ImageView legImage,
      @NonNull ImageView modelImage, @NonNull RelativeLayout bellyContainer,
      @NonNull RelativeLayout buttContainer, @NonNull RelativeLayout fullContainer,
      @NonNull LinearLayout indicatorLayout, @NonNull RelativeLayout legContainer,
      @NonNull ConstraintLayout selectAreaContainer,
      @NonNull ConstraintLayout selectDifficultLayout, @NonNull RelativeLayout titleBar,
      @NonNull ConstraintLayout rootLayout, @NonNull CustomTextView bellyLabel,
      @NonNull CustomTextView buttLabel, @NonNull CustomTextView descText,
      @NonNull CustomTextView difficultDescText, @NonNull CustomTextView difficultTitleText,
      @NonNull CustomTextView fullLabel, @NonNull CustomTextView legLabel,
      @NonNull CustomTextView level1Text, @NonNull CustomTextView level2Text,
      @NonNull CustomTextView level3Text, @NonNull CustomTextView titleText,
      @NonNull View indicator1View, @NonNull View indicator2View) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.bellyImage = bellyImage;
    this.buttImage = buttImage;
    this.fullImage = fullImage;
    this.legImage = legImage;
    this.modelImage = modelImage;
    this.bellyContainer = bellyContainer;
    this.buttContainer = buttContainer;
    this.fullContainer = fullContainer;
    this.indicatorLayout = indicatorLayout;
    this.legContainer = legContainer;
    this.selectAreaContainer = selectAreaContainer;
    this.selectDifficultLayout = selectDifficultLayout;
    this.titleBar = titleBar;
    this.rootLayout = rootLayout;
    this.bellyLabel = bellyLabel;
    this.buttLabel = buttLabel;
    this.descText = descText;
    this.difficultDescText = difficultDescText;
    this.difficultTitleText = difficultTitleText;
    this.fullLabel = fullLabel;
    this.legLabel = legLabel;
    this.level1Text = level1Text;
    this.level2Text = level2Text;
    this.level3Text = level3Text;
    this.titleText = titleText;
    this.indicator1View = indicator1View;
    this.indicator2View = indicator2View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes declared on the root of the XML are not turned into
    // layout params and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: a given parent still supplies the
    // root's layout params. Adding the view separately keeps the returned value the inflated root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_focus_area, parent, false);
    // Passing true requires a non-null parent, since the view is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the inflated root's own descendants, so adding it to the parent first
    // does not change which views it finds.
    return bind(root);
  }

  @NonNull
  public static FragmentFocusAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and control falls through to the throw below. For example, if tv_belly is absent,
    // the lookups up to ly_title_bar succeed, id is set to R.id.tv_belly, its lookup returns null,
    // and the exception names tv_belly.
    missingId: {
      // id is assigned before each lookup rather than inlined so the code after the block can
      // report it.
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CustomTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.iv_belly;
      ImageView bellyImage = ViewBindings.findChildViewById(rootView, id);
      if (bellyImage == null) {
        break missingId;
      }

      id = R.id.iv_butt;
      ImageView buttImage = ViewBindings.findChildViewById(rootView, id);
      if (buttImage == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.iv_leg;
      ImageView legImage = ViewBindings.findChildViewById(rootView, id);
      if (legImage == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.ly_belly_container;
      RelativeLayout bellyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bellyContainer == null) {
        break missingId;
      }

      id = R.id.ly_butt_container;
      RelativeLayout buttContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttContainer == null) {
        break missingId;
      }

      id = R.id.ly_full_container;
      RelativeLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.ly_indicator;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.ly_leg_container;
      RelativeLayout legContainer = ViewBindings.findChildViewById(rootView, id);
      if (legContainer == null) {
        break missingId;
      }

      id = R.id.ly_select_area_container;
      ConstraintLayout selectAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaContainer == null) {
        break missingId;
      }

      id = R.id.ly_select_difficult;
      ConstraintLayout selectDifficultLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultLayout == null) {
        break missingId;
      }

      id = R.id.ly_title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // before the tv_ and view_ lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_belly;
      CustomTextView bellyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bellyLabel == null) {
        break missingId;
      }

      id = R.id.tv_butt;
      CustomTextView buttLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_difficult_desc;
      CustomTextView difficultDescText = ViewBindings.findChildViewById(rootView, id);
      if (difficultDescText == null) {
        break missingId;
      }

      id = R.id.tv_difficult_title;
      CustomTextView difficultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (difficultTitleText == null) {
        break missingId;
      }

      id = R.id.tv_full;
      CustomTextView fullLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullLabel == null) {
        break missingId;
      }

      id = R.id.tv_leg;
      CustomTextView legLabel = ViewBindings.findChildViewById(rootView, id);
      if (legLabel == null) {
        break missingId;
      }

      id = R.id.tv_level_1;
      CustomTextView level1Text = ViewBindings.findChildViewById(rootView, id);
      if (level1Text == null) {
        break missingId;
      }

      id = R.id.tv_level_2;
      CustomTextView level2Text = ViewBindings.findChildViewById(rootView, id);
      if (level2Text == null) {
        break missingId;
      }

      id = R.id.tv_level_3;
      CustomTextView level3Text = ViewBindings.findChildViewById(rootView, id);
      if (level3Text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_indicator_1;
      View indicator1View = ViewBindings.findChildViewById(rootView, id);
      if (indicator1View == null) {
        break missingId;
      }

      id = R.id.view_indicator_2;
      View indicator2View = ViewBindings.findChildViewById(rootView, id);
      if (indicator2View == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; rootView is cast again for the private
      // field, and it refers to the same object as rootLayout.
      return new FragmentFocusAreaBinding((ConstraintLayout) rootView, backButton, nextButton,
          skipButton, bellyImage, buttImage, fullImage, legImage, modelImage, bellyContainer,
          buttContainer, fullContainer, indicatorLayout, legContainer, selectAreaContainer,
          selectDifficultLayout, titleBar, rootLayout, bellyLabel, buttLabel, descText,
          difficultDescText, difficultTitleText, fullLabel, legLabel, level1Text, level2Text,
          level3Text, titleText, indicator1View, indicator2View);
    }
    // Reached only through a break, so id is the first missing one in lookup order;
    // getResourceName turns the integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the decoded prefix. Throwing here means a caller never
    // receives a partially bound object with null fields.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

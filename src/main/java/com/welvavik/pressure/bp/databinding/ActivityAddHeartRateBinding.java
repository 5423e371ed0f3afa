/*
 * View binding for the activity_add_heart_rate layout. inflate builds the layout with no parent
 * and passes the root to bind, which finds each of the fourteen child views by id and keeps them
 * in public final fields. bind fails fast: the first id it cannot find stops the lookups and
 * throws a NullPointerException carrying that id's resource name, so no partly filled binding is
 * ever returned. bind casts the root, so the layout's root view must be a FrameLayout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.DateTimePickView;
import com.welvavik.pressure.bp.widget.HeartRateLevelView;

import fitness.health.loseweight.R;

public final class ActivityAddHeartRateBinding implements ViewBinding {
  /**
   * The layout's root view, handed out by getRoot; it is the view passed to bind, not one looked
   * up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberPickerView bpmPicker;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnDelete;

  @NonNull
  public final LinearLayout btnNote;

  @NonNull
  public final CustomTextView btnSave;

  @NonNull
  public final DateTimePickView dateTimePicker;

  @NonNull
  public final HeartRateLevelView heartRateView;

  @NonNull
  public final ImageView ivSwipeHint;

  @NonNull
  public final FrameLayout layoutFinished;

  @NonNull
  public final LottieAnimationView lottieFinished;

  @NonNull
  public final NativeView tipView;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewNewRecord;

  private ActivityAddHeartRateBinding(@NonNull FrameLayout rootView, @NonNull NumberPickerView bpmPicker, @NonNull ImageView btnBack, @NonNull CustomTextView btnDelete, @NonNull LinearLayout btnNote, @NonNull CustomTextView btnSave, @NonNull DateTimePickView dateTimePicker, @NonNull HeartRateLevelView heartRateView, @NonNull ImageView ivSwipeHint, @NonNull FrameLayout layoutFinished, @NonNull LottieAnimationView lottieFinished, @NonNull NativeView tipView, @NonNull CustomTextView tvNote, @NonNull CustomTextView tvTitle, @NonNull View viewNewRecord) {
    this.rootView = rootView;
    this.bpmPicker = bpmPicker;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnNote = btnNote;
    this.btnSave = btnSave;
    this.dateTimePicker = dateTimePicker;
    this.heartRateView = heartRateView;
    this.ivSwipeHint = ivSwipeHint;
    this.layoutFinished = layoutFinished;
    this.lottieFinished = lottieFinished;
    this.tipView = tipView;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.viewNewRecord = viewNewRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch in inflate3 never runs
    // from this path.
    return inflate3(inflater, null, false);
  }

  @NonNull
  private static ActivityAddHeartRateBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, and then adds the view itself only
    // if asked to.
    View root = inflater.inflate(R.layout.activity_add_heart_rate, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null or this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHeartRateBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing view
    // for the exception.
    int id;
    // Labelled block: each failed lookup breaks out past the return and goes straight to the throw
    // below.
    missingId: {
      id = R.id.bpm_picker;
      // findChildViewById searches the root's descendants for this id and returns null when no
      // view matches.
      NumberPickerView bpmPicker = ViewBindings.findChildViewById(rootView, id);
      if (bpmPicker == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      CustomTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_note;
      LinearLayout btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CustomTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      DateTimePickView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.heart_rate_view;
      HeartRateLevelView heartRateView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateView == null) {
        break missingId;
      }

      id = R.id.iv_swipe_hint;
      ImageView ivSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeHint == null) {
        break missingId;
      }

      id = R.id.layout_finished;
      FrameLayout layoutFinished = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinished == null) {
        break missingId;
      }

      id = R.id.lottie_finished;
      LottieAnimationView lottieFinished = ViewBindings.findChildViewById(rootView, id);
      if (lottieFinished == null) {
        break missingId;
      }

      id = R.id.tip_view;
      NativeView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_note;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_new_record;
      View viewNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewNewRecord == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the argument order must match the private
      // constructor's parameter list.
      return new ActivityAddHeartRateBinding((FrameLayout) rootView, bpmPicker, btnBack, btnDelete, btnNote, btnSave, dateTimePicker, heartRateView, ivSwipeHint, layoutFinished, lottieFinished, tipView, tvNote, tvTitle, viewNewRecord);
    }
    // If R.id.tip_view were missing, for example, the message would be that id's resource name,
    // which identifies the layout entry to check.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}

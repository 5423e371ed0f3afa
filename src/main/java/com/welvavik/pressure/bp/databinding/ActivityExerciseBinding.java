/*
 * Binds the views of the exercise screen layout to typed final fields, so callers reach each
 * widget without repeated lookups. A caller gets an instance either from one of the two inflate
 * methods, which inflate the layout and pass its root on to bind, or by calling bind on a root it
 * has already inflated. bind looks up each listed id under that root in a fixed order and stops at
 * the first one it cannot find, throwing an exception that carries that id's resource name. When
 * every id is found, bind passes all the views to the private constructor, which only stores them.
 * An instance holds nothing beyond these view references, and getRoot returns the root that bind
 * received.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CircleProgressView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.GroupProgressView;
import com.welvavik.pressure.bp.widget.jzvd.JZVideoView;
import com.vellaria.ad.manager.AdBannerView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public final class ActivityExerciseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the trailing underscore is needed because
   * the public field named rootView is also declared in this class.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomTextView btnExitFinish;

  @NonNull
  public final CustomTextView btnExitKeep;

  @NonNull
  public final CustomTextView btnFinishMeasure;

  @NonNull
  public final CustomTextView btnFinishOk;

  @NonNull
  public final FrameLayout btnPause;

  @NonNull
  public final ImageView btnPauseContinue;

  @NonNull
  public final CustomTextView btnPauseExit;

  @NonNull
  public final FrameLayout btnPre;

  @NonNull
  public final CustomTextView btnRestAdd;

  @NonNull
  public final CustomTextView btnRestSkip;

  @NonNull
  public final FrameLayout btnSkip;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView ivFinishCongratulations;

  @NonNull
  public final ImageView ivPauseCover;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRestCover;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final LottieAnimationView lottieFinishCongratulations;

  /**
   * The ly-prefixed fields are containers of several layout classes (RelativeLayout, CardView,
   * LinearLayout, ConstraintLayout), each typed to match the class bind assigns it to, so a layout
   * change to another container class surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout lyActionName;

  @NonNull
  public final CardView lyBtn;

  @NonNull
  public final LinearLayout lyFinishDuration;

  @NonNull
  public final LinearLayout lyFinishKcal;

  @NonNull
  public final LinearLayout lyFinishWorkout;

  @NonNull
  public final ConstraintLayout lyFinishWorkoutData;

  /**
   * The four ly_page fields are separate ConstraintLayouts looked up by their own ids; this class
   * only holds them, and any switching between them is done by code that uses the binding.
   */
  @NonNull
  public final ConstraintLayout lyPageExit;

  @NonNull
  public final ConstraintLayout lyPageFinish;

  @NonNull
  public final ConstraintLayout lyPagePause;

  @NonNull
  public final ConstraintLayout lyPageRest;

  @NonNull
  public final ConstraintLayout lyPauseCurrentStep;

  @NonNull
  public final ConstraintLayout lyResetNextStep;

  /**
   * Two NativeView fields come from two distinct ids, native_view and native_view_rest, so each
   * refers to its own view instance.
   */
  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final NativeView nativeViewRest;

  /**
   * The action and workout progress bars are GroupProgressView while the prepare and rest bars are
   * CircleProgressView; callers must use the API of the matching class for each.
   */
  @NonNull
  public final GroupProgressView progressBarAction;

  @NonNull
  public final CircleProgressView progressBarPrepare;

  @NonNull
  public final CircleProgressView progressBarRest;

  @NonNull
  public final GroupProgressView progressBarWorkout;

  /**
   * For instances built by bind, this holds the same object as rootView_, because bind passes the
   * cast root both as the first argument and as rootView2.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvActionName;

  /**
   * Unlike its neighbours, this field is filled from the id tv_exit_action_left rather than an id
   * matching its own name, so a search of the layout for the field name will not locate its view.
   */
  @NonNull
  public final CustomTextView tvExitTips;

  @NonNull
  public final CustomTextView tvFinishCongratulations;

  @NonNull
  public final CustomTextView tvFinishDuration;

  @NonNull
  public final CustomTextView tvFinishKcal;

  @NonNull
  public final CustomTextView tvFinishStageDay;

  @NonNull
  public final CustomTextView tvFinishWorkout;

  @NonNull
  public final CustomTextView tvPauseAction;

  @NonNull
  public final CustomTextView tvPauseTitle;

  @NonNull
  public final CustomTextView tvPrepareProgress;

  @NonNull
  public final CustomTextView tvProgressAction;

  @NonNull
  public final CustomTextView tvProgressWorkout;

  @NonNull
  public final CustomTextView tvReadyToGo;

  @NonNull
  public final CustomTextView tvRestAction;

  @NonNull
  public final CustomTextView tvRestProgress;

  @NonNull
  public final CustomTextView tvSweatDripping;

  @NonNull
  public final CustomTextView tvTakeABreak;

  /**
   * Video player view from the widget package; the binding only stores the reference and starts no
   * playback.
   */
  @NonNull
  public final JZVideoView videoView;

  @NonNull
  public final View viewFinishDivider1;

  @NonNull
  public final View viewFinishDivider2;

  /**
   * Private, so bind is the only way to build an instance here; the long parameter list repeats
   * several types many times, so two same-typed arguments swapped at the call in bind would still
   * compile but leave fields pointing at the wrong views.
   */
  private ActivityExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AdBannerView bannerView, @NonNull ImageView btnClose,
      @NonNull CustomTextView btnExitFinish, @NonNull CustomTextView btnExitKeep,
      @NonNull CustomTextView btnFinishMeasure, @NonNull CustomTextView btnFinishOk,
      @NonNull FrameLayout btnPause, @NonNull ImageView btnPauseContinue,
      @NonNull CustomTextView btnPauseExit, @NonNull FrameLayout btnPre,
      @NonNull CustomTextView btnRestAdd, @NonNull CustomTextView btnRestSkip,
      @NonNull FrameLayout btnSkip, @NonNull ImageView btnVoice,
      @NonNull ImageView ivFinishCongratulations, @NonNull ImageView ivPauseCover,
      @NonNull ImageView ivPre, @NonNull ImageView ivRestCover, @NonNull ImageView ivSkip,
      @NonNull LottieAnimationView lottieFinishCongratulations,
      @NonNull RelativeLayout lyActionName, @NonNull CardView lyBtn,
      @NonNull LinearLayout lyFinishDuration, @NonNull LinearLayout lyFinishKcal,
      @NonNull LinearLayout lyFinishWorkout, @NonNull ConstraintLayout lyFinishWorkoutData,
      @NonNull ConstraintLayout lyPageExit, @NonNull ConstraintLayout lyPageFinish,
      @NonNull ConstraintLayout lyPagePause, @NonNull ConstraintLayout lyPageRest,
      @NonNull ConstraintLayout lyPauseCurrentStep, @NonNull ConstraintLayout lyResetNextStep,
      @NonNull NativeView nativeView, @NonNull NativeView nativeViewRest,
      @NonNull GroupProgressView progressBarAction, @NonNull CircleProgressView progressBarPrepare,
      @NonNull CircleProgressView progressBarRest, @NonNull GroupProgressView progressBarWorkout,
      @NonNull ConstraintLayout rootView2, @NonNull CustomTextView tvActionName,
      @NonNull CustomTextView tvExitTips, @NonNull CustomTextView tvFinishCongratulations,
      @NonNull CustomTextView tvFinishDuration, @NonNull CustomTextView tvFinishKcal,
      @NonNull CustomTextView tvFinishStageDay, @NonNull CustomTextView tvFinishWorkout,
      @NonNull CustomTextView tvPauseAction, @NonNull CustomTextView tvPauseTitle,
      @NonNull CustomTextView tvPrepareProgress, @NonNull CustomTextView tvProgressAction,
      @NonNull CustomTextView tvProgressWorkout, @NonNull CustomTextView tvReadyToGo,
      @NonNull CustomTextView tvRestAction, @NonNull CustomTextView tvRestProgress,
      @NonNull CustomTextView tvSweatDripping, @NonNull CustomTextView tvTakeABreak,
      @NonNull JZVideoView videoView, @NonNull View viewFinishDivider1,
      @NonNull View viewFinishDivider2) {
    // The root goes into rootView_ because the public name rootView belongs to the field assigned
    // from rootView2 further down.
    this.rootView_ = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.btnClose = btnClose;
    this.btnExitFinish = btnExitFinish;
    this.btnExitKeep = btnExitKeep;
    this.btnFinishMeasure = btnFinishMeasure;
    this.btnFinishOk = btnFinishOk;
    this.btnPause = btnPause;
    this.btnPauseContinue = btnPauseContinue;
    this.btnPauseExit = btnPauseExit;
    this.btnPre = btnPre;
    this.btnRestAdd = btnRestAdd;
    this.btnRestSkip = btnRestSkip;
    this.btnSkip = btnSkip;
    this.btnVoice = btnVoice;
    this.ivFinishCongratulations = ivFinishCongratulations;
    this.ivPauseCover = ivPauseCover;
    this.ivPre = ivPre;
    this.ivRestCover = ivRestCover;
    this.ivSkip = ivSkip;
    this.lottieFinishCongratulations = lottieFinishCongratulations;
    this.lyActionName = lyActionName;
    this.lyBtn = lyBtn;
    this.lyFinishDuration = lyFinishDuration;
    this.lyFinishKcal = lyFinishKcal;
    this.lyFinishWorkout = lyFinishWorkout;
    this.lyFinishWorkoutData = lyFinishWorkoutData;
    this.lyPageExit = lyPageExit;
    this.lyPageFinish = lyPageFinish;
    this.lyPagePause = lyPagePause;
    this.lyPageRest = lyPageRest;
    this.lyPauseCurrentStep = lyPauseCurrentStep;
    this.lyResetNextStep = lyResetNextStep;
    this.nativeView = nativeView;
    this.nativeViewRest = nativeViewRest;
    this.progressBarAction = progressBarAction;
    this.progressBarPrepare = progressBarPrepare;
    this.progressBarRest = progressBarRest;
    this.progressBarWorkout = progressBarWorkout;
    // rootView2 fills the public rootView field, giving callers a typed ConstraintLayout reference
    // to the root alongside getRoot.
    this.rootView = rootView2;
    this.tvActionName = tvActionName;
    this.tvExitTips = tvExitTips;
    this.tvFinishCongratulations = tvFinishCongratulations;
    this.tvFinishDuration = tvFinishDuration;
    this.tvFinishKcal = tvFinishKcal;
    this.tvFinishStageDay = tvFinishStageDay;
    this.tvFinishWorkout = tvFinishWorkout;
    this.tvPauseAction = tvPauseAction;
    this.tvPauseTitle = tvPauseTitle;
    this.tvPrepareProgress = tvPrepareProgress;
    this.tvProgressAction = tvProgressAction;
    this.tvProgressWorkout = tvProgressWorkout;
    this.tvReadyToGo = tvReadyToGo;
    this.tvRestAction = tvRestAction;
    this.tvRestProgress = tvRestProgress;
    this.tvSweatDripping = tvSweatDripping;
    this.tvTakeABreak = tvTakeABreak;
    this.videoView = videoView;
    this.viewFinishDivider1 = viewFinishDivider1;
    this.viewFinishDivider2 = viewFinishDivider2;
  }

  /**
   * Implements ViewBinding by returning the stored root, with its return type narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, leaving the caller to add the returned
   * root to a window or view tree, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the exercise layout and binds it; when attachToParent is true, parent must be
   * non-null, because addView is then called on it directly.
   */
  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; passing parent still lets LayoutInflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    // Attaching is done by hand after inflation so that bind below always receives the layout's
    // root, never the parent that an attaching inflate would have returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id or wrong view class in the inflated layout makes bind throw here, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an inflated root: every field's view is searched for under rootView, and
   * rootView itself must be a ConstraintLayout, because it is cast to one both for rootView2 and
   * for the constructor call.
   */
  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    // id holds the last view looked up, so a missing view can be named in the error.
    int id;
    // The labelled block lets each failed lookup leave with break, skipping the return and falling
    // through to the error code below; the label shares its name with the later local String,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Setting id before each lookup is what lets the error code name the exact view that failed:
      // if ad_container is found but banner_view is not, id still holds R.id.banner_view when
      // control reaches the throw.
      id = R.id.ad_container;
      // findChildViewById returns null when no view with this id exists under rootView; its result
      // is cast to the declared type on assignment, so a view of an unrelated class throws
      // ClassCastException here instead of returning null.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one in this sequence is reported.
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_view;
      AdBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_exit_finish;
      CustomTextView btnExitFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnExitFinish == null) {
        break missingId;
      }

      id = R.id.btn_exit_keep;
      CustomTextView btnExitKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnExitKeep == null) {
        break missingId;
      }

      id = R.id.btn_finish_measure;
      CustomTextView btnFinishMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishMeasure == null) {
        break missingId;
      }

      id = R.id.btn_finish_ok;
      CustomTextView btnFinishOk = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishOk == null) {
        break missingId;
      }

      // btn_pause, btn_pre and btn_skip are held as FrameLayout, not as a button class, so click
      // handling is set on the container.
      id = R.id.btn_pause;
      FrameLayout btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_pause_continue;
      ImageView btnPauseContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseContinue == null) {
        break missingId;
      }

      id = R.id.btn_pause_exit;
      CustomTextView btnPauseExit = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseExit == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      FrameLayout btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_rest_add;
      CustomTextView btnRestAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnRestAdd == null) {
        break missingId;
      }

      id = R.id.btn_rest_skip;
      CustomTextView btnRestSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnRestSkip == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      FrameLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.iv_finish_congratulations;
      ImageView ivFinishCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishCongratulations == null) {
        break missingId;
      }

      id = R.id.iv_pause_cover;
      ImageView ivPauseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseCover == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_rest_cover;
      ImageView ivRestCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRestCover == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      // The congratulation screen has both an ImageView and a LottieAnimationView looked up
      // separately, and each must be present for binding to succeed.
      id = R.id.lottie_finish_congratulations;
      LottieAnimationView lottieFinishCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (lottieFinishCongratulations == null) {
        break missingId;
      }

      id = R.id.ly_action_name;
      RelativeLayout lyActionName = ViewBindings.findChildViewById(rootView, id);
      if (lyActionName == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      CardView lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.ly_finish_duration;
      LinearLayout lyFinishDuration = ViewBindings.findChildViewById(rootView, id);
      if (lyFinishDuration == null) {
        break missingId;
      }

      id = R.id.ly_finish_kcal;
      LinearLayout lyFinishKcal = ViewBindings.findChildViewById(rootView, id);
      if (lyFinishKcal == null) {
        break missingId;
      }

      id = R.id.ly_finish_workout;
      LinearLayout lyFinishWorkout = ViewBindings.findChildViewById(rootView, id);
      if (lyFinishWorkout == null) {
        break missingId;
      }

      id = R.id.ly_finish_workout_data;
      ConstraintLayout lyFinishWorkoutData = ViewBindings.findChildViewById(rootView, id);
      if (lyFinishWorkoutData == null) {
        break missingId;
      }

      id = R.id.ly_page_exit;
      ConstraintLayout lyPageExit = ViewBindings.findChildViewById(rootView, id);
      if (lyPageExit == null) {
        break missingId;
      }

      id = R.id.ly_page_finish;
      ConstraintLayout lyPageFinish = ViewBindings.findChildViewById(rootView, id);
      if (lyPageFinish == null) {
        break missingId;
      }

      id = R.id.ly_page_pause;
      ConstraintLayout lyPagePause = ViewBindings.findChildViewById(rootView, id);
      if (lyPagePause == null) {
        break missingId;
      }

      id = R.id.ly_page_rest;
      ConstraintLayout lyPageRest = ViewBindings.findChildViewById(rootView, id);
      if (lyPageRest == null) {
        break missingId;
      }

      id = R.id.ly_pause_current_step;
      ConstraintLayout lyPauseCurrentStep = ViewBindings.findChildViewById(rootView, id);
      if (lyPauseCurrentStep == null) {
        break missingId;
      }

      // The id here is ly_reset_next_step, and it fills the field lyResetNextStep under that same
      // name.
      id = R.id.ly_reset_next_step;
      ConstraintLayout lyResetNextStep = ViewBindings.findChildViewById(rootView, id);
      if (lyResetNextStep == null) {
        break missingId;
      }

      id = R.id.native_view;
      NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.native_view_rest;
      NativeView nativeViewRest = ViewBindings.findChildViewById(rootView, id);
      if (nativeViewRest == null) {
        break missingId;
      }

      id = R.id.progress_bar_action;
      GroupProgressView progressBarAction = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAction == null) {
        break missingId;
      }

      id = R.id.progress_bar_prepare;
      CircleProgressView progressBarPrepare = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrepare == null) {
        break missingId;
      }

      id = R.id.progress_bar_rest;
      CircleProgressView progressBarRest = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRest == null) {
        break missingId;
      }

      id = R.id.progress_bar_workout;
      GroupProgressView progressBarWorkout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWorkout == null) {
        break missingId;
      }

      // The cast takes place after all the preceding lookups have succeeded; if the root is not a
      // ConstraintLayout, a ClassCastException comes out of bind instead of the missing-view
      // NullPointerException thrown below.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_action_name;
      CustomTextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      // The field tvExitTips is filled from the id tv_exit_action_left, and on a miss that id's
      // resource name is the one reported.
      id = R.id.tv_exit_action_left;
      CustomTextView tvExitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTips == null) {
        break missingId;
      }

      id = R.id.tv_finish_congratulations;
      CustomTextView tvFinishCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_finish_duration;
      CustomTextView tvFinishDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDuration == null) {
        break missingId;
      }

      id = R.id.tv_finish_kcal;
      CustomTextView tvFinishKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishKcal == null) {
        break missingId;
      }

      id = R.id.tv_finish_stage_day;
      CustomTextView tvFinishStageDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishStageDay == null) {
        break missingId;
      }

      id = R.id.tv_finish_workout;
      CustomTextView tvFinishWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishWorkout == null) {
        break missingId;
      }

      id = R.id.tv_pause_action;
      CustomTextView tvPauseAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseAction == null) {
        break missingId;
      }

      id = R.id.tv_pause_title;
      CustomTextView tvPauseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTitle == null) {
        break missingId;
      }

      id = R.id.tv_prepare_progress;
      CustomTextView tvPrepareProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_action;
      CustomTextView tvProgressAction = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAction == null) {
        break missingId;
      }

      id = R.id.tv_progress_workout;
      CustomTextView tvProgressWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressWorkout == null) {
        break missingId;
      }

      id = R.id.tv_ready_to_go;
      CustomTextView tvReadyToGo = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToGo == null) {
        break missingId;
      }

      id = R.id.tv_rest_action;
      CustomTextView tvRestAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRestAction == null) {
        break missingId;
      }

      id = R.id.tv_rest_progress;
      CustomTextView tvRestProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRestProgress == null) {
        break missingId;
      }

      id = R.id.tv_sweat_dripping;
      CustomTextView tvSweatDripping = ViewBindings.findChildViewById(rootView, id);
      if (tvSweatDripping == null) {
        break missingId;
      }

      id = R.id.tv_take_a_break;
      CustomTextView tvTakeABreak = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeABreak == null) {
        break missingId;
      }

      // The last lookups are the video view and the two divider Views; the dividers are kept as
      // plain View because nothing in this class needs more than that.
      id = R.id.video_view;
      JZVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_finish_divider1;
      View viewFinishDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFinishDivider1 == null) {
        break missingId;
      }

      id = R.id.view_finish_divider2;
      View viewFinishDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFinishDivider2 == null) {
        break missingId;
      }

      // Reached only if every lookup above returned non-null; the argument order must match the
      // constructor's parameter order exactly, and the root is passed twice, once cast directly
      // and once as rootView2, which are the same object.
      return new ActivityExerciseBinding((ConstraintLayout) rootView, adContainer, bannerView,
          btnClose, btnExitFinish, btnExitKeep, btnFinishMeasure, btnFinishOk, btnPause,
          btnPauseContinue, btnPauseExit, btnPre, btnRestAdd, btnRestSkip, btnSkip, btnVoice,
          ivFinishCongratulations, ivPauseCover, ivPre, ivRestCover, ivSkip,
          lottieFinishCongratulations, lyActionName, lyBtn, lyFinishDuration, lyFinishKcal,
          lyFinishWorkout, lyFinishWorkoutData, lyPageExit, lyPageFinish, lyPagePause, lyPageRest,
          lyPauseCurrentStep, lyResetNextStep, nativeView, nativeViewRest, progressBarAction,
          progressBarPrepare, progressBarRest, progressBarWorkout, rootView2, tvActionName,
          tvExitTips, tvFinishCongratulations, tvFinishDuration, tvFinishKcal,
          tvFinishStageDay, tvFinishWorkout, tvPauseAction, tvPauseTitle, tvPrepareProgress,
          tvProgressAction, tvProgressWorkout, tvReadyToGo, tvRestAction, tvRestProgress,
          tvSweatDripping, tvTakeABreak, videoView, viewFinishDivider1, viewFinishDivider2);
    }
    // Reached only through a break, with id holding the failed lookup's resource id;
    // getResourceName gives the full name, of the form package:id/entry, for example one ending in
    // id/btn_pause when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whose message ends with the missing view's resource name,
    // so a failed bind names the id to look for in the layout file.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

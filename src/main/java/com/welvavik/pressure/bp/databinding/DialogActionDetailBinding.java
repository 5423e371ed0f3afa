/*
 * Declares the data-binding class for the dialog_action_detail layout. It exposes fifteen views as
 * public final fields: buttons, their icons, the video card and player, and the text fields. The
 * class is abstract, so every inflate and bind overload goes through ViewDataBinding, which
 * creates the concrete implementation registered for this layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.jzvd.JZVideoView;

import fitness.health.loseweight.R;

public abstract class DialogActionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomTextView continueButton;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final FrameLayout preButton;

  @NonNull
  public final FrameLayout startButton;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView preIcon;

  @NonNull
  public final LinearLayout startButtonLayout;

  @NonNull
  public final FrameLayout controlContainer;

  @NonNull
  public final CardView videoLayout;

  @NonNull
  public final CustomTextView actionNameText;

  @NonNull
  public final CustomTextView indexText;

  @NonNull
  public final CustomTextView stepsText;

  @NonNull
  public final CustomTextView tipsText;

  @NonNull
  public final JZVideoView videoView;

  /**
   * The constructor receives views that the implementation has already found in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected DialogActionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, CustomTextView btnContinue, FrameLayout btnNext, FrameLayout btnPre,
      FrameLayout btnStart, ImageView ivNext, ImageView ivPre, LinearLayout lyBtnStart,
      FrameLayout lyControlContainer, CardView lyVideo, CustomTextView tvActionName,
      CustomTextView tvIndex, CustomTextView tvSteps, CustomTextView tvTips, JZVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = btnClose;
    this.continueButton = btnContinue;
    this.nextButton = btnNext;
    this.preButton = btnPre;
    this.startButton = btnStart;
    this.nextIcon = ivNext;
    this.preIcon = ivPre;
    this.startButtonLayout = lyBtnStart;
    this.controlContainer = lyControlContainer;
    this.videoLayout = lyVideo;
    this.actionNameText = tvActionName;
    this.indexText = tvIndex;
    this.stepsText = tvSteps;
    this.tipsText = tvTips;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this chains to the component overload, which inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, honoring attachToRoot, and returns the
    // binding created for dialog_action_detail.
    return ViewDataBinding.<DialogActionDetailBinding>inflateInternal(inflater, R.layout.dialog_action_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and no attach, then bound.
    return ViewDataBinding.<DialogActionDetailBinding>inflateInternal(inflater, R.layout.dialog_action_detail, null, false, component);
  }

  public static DialogActionDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, so the result is cast to
    // this class.
    return (DialogActionDetailBinding)bind(component, view, R.layout.dialog_action_detail);
  }
}

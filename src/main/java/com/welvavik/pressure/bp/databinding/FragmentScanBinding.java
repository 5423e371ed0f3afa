/*
 * Binds the views of the fragment_scan layout, whose root is a FitsSystemWindowFrameLayout, to 23
 * public final fields. inflate creates the view tree and passes its root to bindView. bindView
 * looks up each child by id in a fixed order. It either builds the binding with every view or
 * throws on the first id it cannot find. Unlike the child views, the root is private and reachable
 * only through getRoot.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.ui.common.FitsSystemWindowFrameLayout;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * The root is kept private; callers reach it through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final FitsSystemWindowFrameLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final RelativeLayout btnAlbum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnEnable;

  @NonNull
  public final FrameLayout btnImgLight;

  @NonNull
  public final FrameLayout btnImgPick;

  @NonNull
  public final ImageView btnPermitBack;

  @NonNull
  public final CustomTextView btnScanHistory;

  @NonNull
  public final CustomTextView descScan;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final CustomTextView scanStatusTip;

  @NonNull
  public final CustomTextView scanTitle;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvTipTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * This is the CameraX preview surface from the layout. Like every field, it is non-null once
   * bindView has succeeded.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final CardView viewFrame;

  /**
   * Because it is held as a plain View, any view type under view_label satisfies the lookup.
   */
  @NonNull
  public final View viewLabel;

  @NonNull
  public final FrameLayout viewNoPermit;

  @NonNull
  public final ImageView viewScanBar;

  /**
   * The constructor is private, so instances come only from bindView after every lookup has
   * succeeded.
   */
  private FragmentScanBinding(@NonNull FitsSystemWindowFrameLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull RelativeLayout btnAlbum,
      @NonNull ImageView btnBack, @NonNull CustomTextView btnEnable,
      @NonNull FrameLayout btnImgLight, @NonNull FrameLayout btnImgPick,
      @NonNull ImageView btnPermitBack, @NonNull CustomTextView btnScanHistory,
      @NonNull CustomTextView descScan, @NonNull ImageView ivFlash, @NonNull ImageView ivImg,
      @NonNull ImageView ivPick, @NonNull ProgressBar loadingView,
      @NonNull CustomTextView scanStatusTip, @NonNull CustomTextView scanTitle,
      @NonNull CustomTextView tvMsg, @NonNull CustomTextView tvTipTitle,
      @NonNull CustomTextView tvTitle, @NonNull PreviewView viewFinder,
      @NonNull CardView viewFrame, @NonNull View viewLabel, @NonNull FrameLayout viewNoPermit,
      @NonNull ImageView viewScanBar) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.btnEnable = btnEnable;
    this.btnImgLight = btnImgLight;
    this.btnImgPick = btnImgPick;
    this.btnPermitBack = btnPermitBack;
    this.btnScanHistory = btnScanHistory;
    this.descScan = descScan;
    this.ivFlash = ivFlash;
    this.ivImg = ivImg;
    this.ivPick = ivPick;
    this.loadingView = loadingView;
    this.scanStatusTip = scanStatusTip;
    this.scanTitle = scanTitle;
    this.tvMsg = tvMsg;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.viewFinder = viewFinder;
    this.viewFrame = viewFrame;
    this.viewLabel = viewLabel;
    this.viewNoPermit = viewNoPermit;
    this.viewScanBar = viewScanBar;
  }

  @Override
  @NonNull
  public FitsSystemWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens below so the parent can still supply layout
    // params during inflation.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static FragmentScanBinding bindView(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the break leaves it naming the
    // failed view.
    int id;
    // This is a labelled block: a break from any failed lookup skips the remaining lookups and the
    // return, landing on the exception below.
    missingId: {
      id = R.id.ad_banner_container;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // declared type on assignment. A view of the wrong type under this id throws
      // ClassCastException instead of reaching the missing-id path.
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_album;
      RelativeLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      CustomTextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_img_light;
      FrameLayout btnImgLight = ViewBindings.findChildViewById(rootView, id);
      if (btnImgLight == null) {
        break missingId;
      }

      id = R.id.btn_img_pick;
      FrameLayout btnImgPick = ViewBindings.findChildViewById(rootView, id);
      if (btnImgPick == null) {
        break missingId;
      }

      id = R.id.btn_permit_back;
      ImageView btnPermitBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPermitBack == null) {
        break missingId;
      }

      id = R.id.btn_scan_history;
      CustomTextView btnScanHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnScanHistory == null) {
        break missingId;
      }

      id = R.id.desc_scan;
      CustomTextView descScan = ViewBindings.findChildViewById(rootView, id);
      if (descScan == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor's parameters. The first absent id ends the
      // search, so only one missing view is ever reported.
      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scan_status_tip;
      CustomTextView scanStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (scanStatusTip == null) {
        break missingId;
      }

      id = R.id.scan_title;
      CustomTextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      CustomTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it. The lookup needs
      // R.id.viewFinder exactly as the layout declares it.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.view_frame;
      CardView viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      id = R.id.view_label;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.view_no_permit;
      FrameLayout viewNoPermit = ViewBindings.findChildViewById(rootView, id);
      if (viewNoPermit == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 23 views were found.
      id = R.id.view_scan_bar;
      ImageView viewScanBar = ViewBindings.findChildViewById(rootView, id);
      if (viewScanBar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. So a layout whose root is not a
      // FitsSystemWindowFrameLayout fails with ClassCastException rather than the missing-view
      // exception.
      return new FragmentScanBinding((FitsSystemWindowFrameLayout) rootView, adBannerContainer,
          btnAlbum, btnBack, btnEnable, btnImgLight, btnImgPick, btnPermitBack, btnScanHistory,
          descScan, ivFlash, ivImg, ivPick, loadingView, scanStatusTip, scanTitle, tvMsg,
          tvTipTitle, tvTitle, viewFinder, viewFrame, viewLabel, viewNoPermit, viewScanBar);
    }
    // Suppose btn_enable is absent. The first three lookups pass, id stays R.id.btn_enable, and
    // the message ends with a resource name ending in id/btn_enable. Views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bindView or either inflate overload see this NullPointerException whenever the
    // layout lacks a required id.
    throw new NullPointerException(StringDecoder.decode("", "") + missingId);
  }
}

/*
 * Binds the views of the action-list activity layout into final fields, so callers reach each
 * widget without their own lookups. inflate builds the view tree from the layout resource and
 * hands it to bind. bind looks up every required child by id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as rootLayout, and every field is set
 * once in the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CircleProgressView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.GroupProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vellaria.ad.manager.AdBannerView;

import fitness.health.loseweight.R;

public final class ActivityActionListBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. It is the same object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Banner widget from the ad library, found by the banner_view id like any other child.
   */
  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnContinue;

  @NonNull
  public final CustomTextView btnDownload;

  @NonNull
  public final CustomTextView btnRestart;

  @NonNull
  public final CustomTextView btnStart;

  @NonNull
  public final LinearLayout btnStartLock;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CardView downloadContainer;

  @NonNull
  public final LinearLayout lyActionNum;

  /**
   * Filled from the ly_content id, not from an id matching the field name.
   */
  @NonNull
  public final FrameLayout headerBar;

  @NonNull
  public final LinearLayout lyContinue;

  @NonNull
  public final CoordinatorLayout lyRootContent;

  @NonNull
  public final FrameLayout lyRound;

  @NonNull
  public final LinearLayout lyTimeKcal;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final GroupProgressView progressDownload;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and rootView refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvActionNum;

  @NonNull
  public final CustomTextView tvKcal;

  @NonNull
  public final CustomTextView tvProgress;

  @NonNull
  public final CustomTextView tvStartLock;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleBig;

  /**
   * Receives every view already resolved by bind, in the order bind passes them. When the layout
   * gains or loses a view, the field list, this parameter list and the call in bind must all
   * change together.
   */
  private ActivityActionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull AdBannerView bannerView, @NonNull ImageView btnBack,
      @NonNull CustomTextView btnContinue, @NonNull CustomTextView btnDownload,
      @NonNull CustomTextView btnRestart, @NonNull CustomTextView btnStart,
      @NonNull LinearLayout btnStartLock,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CardView downloadContainer, @NonNull LinearLayout lyActionNum,
      @NonNull FrameLayout headerBar, @NonNull LinearLayout lyContinue,
      @NonNull CoordinatorLayout lyRootContent, @NonNull FrameLayout lyRound,
      @NonNull LinearLayout lyTimeKcal, @NonNull RelativeLayout lyTitle,
      @NonNull CircleProgressView progressBar, @NonNull GroupProgressView progressDownload,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomTextView tvActionNum, @NonNull CustomTextView tvKcal,
      @NonNull CustomTextView tvProgress, @NonNull CustomTextView tvStartLock,
      @NonNull CustomTextView tvTime, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitleBig) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnDownload = btnDownload;
    this.btnRestart = btnRestart;
    this.btnStart = btnStart;
    this.btnStartLock = btnStartLock;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.downloadContainer = downloadContainer;
    this.lyActionNum = lyActionNum;
    this.headerBar = headerBar;
    this.lyContinue = lyContinue;
    this.lyRootContent = lyRootContent;
    this.lyRound = lyRound;
    this.lyTimeKcal = lyTimeKcal;
    this.lyTitle = lyTitle;
    this.progressBar = progressBar;
    this.progressDownload = progressDownload;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvActionNum = tvActionNum;
    this.tvKcal = tvKcal;
    this.tvProgress = tvProgress;
    this.tvStartLock = tvStartLock;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleBig = tvTitleBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Implements ViewBinding.getRoot with the layout's outermost view, the one to hand to
    // setContentView or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards only when asked. A given parent still
    // supplies the generated layout params. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Accepts a view inflated from activity_action_list, or any tree with the same ids and types.
   * All 28 lookups must succeed before anything is built.
   */
  @NonNull
  public static ActivityActionListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, it still names the
    // missing view, and that value feeds the error message.
    int id;
    // Labeled block: a failed lookup breaks out past the return straight to the throw. Success
    // always leaves through the return at the end of the block, so the throw runs only after a
    // break.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the descendants of rootView, so a view with this id must sit
      // below the root. The result is cast to the declared type, so a view with the right id but
      // another class fails with ClassCastException, not with the missing-view error.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      AdBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CustomTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_download;
      CustomTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      CustomTextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_start;
      CustomTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_start_lock;
      LinearLayout btnStartLock = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLock == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.download_container;
      CardView downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.ly_action_num;
      LinearLayout lyActionNum = ViewBindings.findChildViewById(rootView, id);
      if (lyActionNum == null) {
        break missingId;
      }

      // This lookup reads the ly_content id into headerBar. Renaming either the id or the field
      // means editing this line.
      id = R.id.ly_content;
      FrameLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.ly_continue;
      LinearLayout lyContinue = ViewBindings.findChildViewById(rootView, id);
      if (lyContinue == null) {
        break missingId;
      }

      id = R.id.ly_root_content;
      CoordinatorLayout lyRootContent = ViewBindings.findChildViewById(rootView, id);
      if (lyRootContent == null) {
        break missingId;
      }

      id = R.id.ly_round;
      FrameLayout lyRound = ViewBindings.findChildViewById(rootView, id);
      if (lyRound == null) {
        break missingId;
      }

      id = R.id.ly_time_kcal;
      LinearLayout lyTimeKcal = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeKcal == null) {
        break missingId;
      }

      id = R.id.ly_title;
      RelativeLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_download;
      GroupProgressView progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast instead of lookup: the root itself is the rootLayout view. A root of any other class
      // fails here with ClassCastException, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The remaining lookups continue in the same pattern. id is set before each call so that a
      // break reports the right name.
      id = R.id.tv_action_num;
      CustomTextView tvActionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      CustomTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      CustomTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start_lock;
      CustomTextView tvStartLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLock == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_big;
      CustomTextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBig == null) {
        break missingId;
      }

      // Reached only when all 28 id lookups succeeded. The root is passed twice, once as rootView
      // and once as rootLayout.
      return new ActivityActionListBinding((ConstraintLayout) rootView, adContainer, appBarLayout,
          bannerView, btnBack, btnContinue, btnDownload, btnRestart, btnStart, btnStartLock,
          collapsingToolbarLayout, downloadContainer, lyActionNum, headerBar, lyContinue,
          lyRootContent, lyRound, lyTimeKcal, lyTitle, progressBar, progressDownload, recyclerView,
          rootLayout, tvActionNum, tvKcal, tvProgress, tvStartLock, tvTime, tvTitle, tvTitleBig);
    }
    // Converts the numeric id left by the failed lookup into its resource name, which has the form
    // package:type/entry. For example, a layout without tv_kcal yields a name ending in
    // id/tv_kcal.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that name, so the crash points at the single id
    // the layout lacks. It is thrown as NullPointerException, matching the non-null contract of
    // every field.
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}

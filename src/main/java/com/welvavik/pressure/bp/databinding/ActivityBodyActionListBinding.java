/*
 * Looks up every view in the activity_body_action_list layout by resource id and holds them in
 * final fields, so activity code can reach them without its own findViewById calls. The inflate
 * overloads inflate the layout and pass its root to bind, and bind is the only path that calls the
 * private constructor. bind checks each id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. A binding is only ever built once all forty views
 * have been found, so every public field is non-null afterward.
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

/**
 * Implements ViewBinding so generic code can take the root through getRoot; every other view is
 * reached through the public fields.
 */
public final class ActivityBodyActionListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same object that it also casts into
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final ImageView ivPreviewTop;

  @NonNull
  public final LinearLayout lyActionNum;

  @NonNull
  public final LinearLayout lyActionSet;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final LinearLayout lyContinue;

  @NonNull
  public final FrameLayout lyProgressBar;

  @NonNull
  public final FrameLayout lyRound;

  @NonNull
  public final LinearLayout lyStretching;

  @NonNull
  public final LinearLayout lyTimeKcal;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final LinearLayout lyWarmUp;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final GroupProgressView progressDownload;

  @NonNull
  public final RecyclerView recyclerViewActionSet;

  @NonNull
  public final RecyclerView recyclerViewStretching;

  @NonNull
  public final RecyclerView recyclerViewWarmUp;

  /**
   * Not found by id lookup: bind casts the root itself into this field, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvActionList;

  @NonNull
  public final CustomTextView tvActionNum;

  @NonNull
  public final CustomTextView tvActionSet;

  @NonNull
  public final CustomTextView tvKcal;

  @NonNull
  public final CustomTextView tvProgress;

  @NonNull
  public final CustomTextView tvSetRepeatTimes;

  @NonNull
  public final CustomTextView tvStartLock;

  @NonNull
  public final CustomTextView tvStretching;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleBig;

  @NonNull
  public final CustomTextView tvWarmUp;

  /**
   * Private, so a binding comes only from bind, which passes a view for every parameter after each
   * id lookup has succeeded.
   */
  private ActivityBodyActionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull AdBannerView bannerView, @NonNull ImageView btnBack,
      @NonNull CustomTextView btnContinue, @NonNull CustomTextView btnDownload,
      @NonNull CustomTextView btnRestart, @NonNull CustomTextView btnStart,
      @NonNull LinearLayout btnStartLock, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CardView downloadContainer, @NonNull ImageView ivPreviewTop,
      @NonNull LinearLayout lyActionNum, @NonNull LinearLayout lyActionSet,
      @NonNull FrameLayout lyContent, @NonNull LinearLayout lyContinue,
      @NonNull FrameLayout lyProgressBar, @NonNull FrameLayout lyRound,
      @NonNull LinearLayout lyStretching, @NonNull LinearLayout lyTimeKcal,
      @NonNull RelativeLayout lyTitle, @NonNull LinearLayout lyWarmUp,
      @NonNull CircleProgressView progressBar, @NonNull GroupProgressView progressDownload,
      @NonNull RecyclerView recyclerViewActionSet, @NonNull RecyclerView recyclerViewStretching,
      @NonNull RecyclerView recyclerViewWarmUp, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomTextView tvActionList, @NonNull CustomTextView tvActionNum,
      @NonNull CustomTextView tvActionSet, @NonNull CustomTextView tvKcal,
      @NonNull CustomTextView tvProgress, @NonNull CustomTextView tvSetRepeatTimes,
      @NonNull CustomTextView tvStartLock, @NonNull CustomTextView tvStretching,
      @NonNull CustomTextView tvTime, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitleBig, @NonNull CustomTextView tvWarmUp) {
    // Plain field assignments with no checks; non-null values rest on bind having checked each
    // lookup first.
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
    this.ivPreviewTop = ivPreviewTop;
    this.lyActionNum = lyActionNum;
    this.lyActionSet = lyActionSet;
    this.lyContent = lyContent;
    this.lyContinue = lyContinue;
    this.lyProgressBar = lyProgressBar;
    this.lyRound = lyRound;
    this.lyStretching = lyStretching;
    this.lyTimeKcal = lyTimeKcal;
    this.lyTitle = lyTitle;
    this.lyWarmUp = lyWarmUp;
    this.progressBar = progressBar;
    this.progressDownload = progressDownload;
    this.recyclerViewActionSet = recyclerViewActionSet;
    this.recyclerViewStretching = recyclerViewStretching;
    this.recyclerViewWarmUp = recyclerViewWarmUp;
    this.rootLayout = rootLayout;
    this.tvActionList = tvActionList;
    this.tvActionNum = tvActionNum;
    this.tvActionSet = tvActionSet;
    this.tvKcal = tvKcal;
    this.tvProgress = tvProgress;
    this.tvSetRepeatTimes = tvSetRepeatTimes;
    this.tvStartLock = tvStartLock;
    this.tvStretching = tvStretching;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleBig = tvTitleBig;
    this.tvWarmUp = tvWarmUp;
  }

  /**
   * Returns the root of the inflated layout; hosts usually hand it to setContentView or return it
   * as a fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static ActivityBodyActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must pass a non-null parent, because it is used
   * directly in addView.
   */
  @NonNull
  public static ActivityBodyActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's LayoutParams from the
    // parent's type without adding it yet; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_body_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so a layout missing any expected id fails here rather than
    // later in the activity.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one inflated by someone else.
   * The root must be a ConstraintLayout, since it is cast to one twice below.
   */
  @NonNull
  public static ActivityBodyActionListBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so that after a break out of the block it names exactly
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. A normal run
    // leaves it only through the return, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ad_container;
      // The generic return type is bound by the variable's declared type. If a view with this id
      // exists but has a different class, the assignment throws ClassCastException rather than
      // taking the null path.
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

      // The lookups run in field order. If several ids are missing, the error names only the first
      // one reached, for example ad_container before any later id.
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

      id = R.id.iv_preview_top;
      ImageView ivPreviewTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewTop == null) {
        break missingId;
      }

      id = R.id.ly_action_num;
      LinearLayout lyActionNum = ViewBindings.findChildViewById(rootView, id);
      if (lyActionNum == null) {
        break missingId;
      }

      id = R.id.ly_action_set;
      LinearLayout lyActionSet = ViewBindings.findChildViewById(rootView, id);
      if (lyActionSet == null) {
        break missingId;
      }

      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_continue;
      LinearLayout lyContinue = ViewBindings.findChildViewById(rootView, id);
      if (lyContinue == null) {
        break missingId;
      }

      id = R.id.ly_progress_bar;
      FrameLayout lyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lyProgressBar == null) {
        break missingId;
      }

      id = R.id.ly_round;
      FrameLayout lyRound = ViewBindings.findChildViewById(rootView, id);
      if (lyRound == null) {
        break missingId;
      }

      id = R.id.ly_stretching;
      LinearLayout lyStretching = ViewBindings.findChildViewById(rootView, id);
      if (lyStretching == null) {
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

      id = R.id.ly_warm_up;
      LinearLayout lyWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (lyWarmUp == null) {
        break missingId;
      }

      // progress_bar and progress_download must be the app's own CircleProgressView and
      // GroupProgressView classes in the layout, or the typed assignment fails.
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

      // The three RecyclerViews are only found here; adapters and layout managers are not set, so
      // the host must set them before any rows appear.
      id = R.id.recycler_view_action_set;
      RecyclerView recyclerViewActionSet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActionSet == null) {
        break missingId;
      }

      id = R.id.recycler_view_stretching;
      RecyclerView recyclerViewStretching = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStretching == null) {
        break missingId;
      }

      id = R.id.recycler_view_warm_up;
      RecyclerView recyclerViewWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWarmUp == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast straight to ConstraintLayout, and id is left
      // untouched, so a failing cast throws before any later lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_action_list;
      CustomTextView tvActionList = ViewBindings.findChildViewById(rootView, id);
      if (tvActionList == null) {
        break missingId;
      }

      id = R.id.tv_action_num;
      CustomTextView tvActionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tv_action_set;
      CustomTextView tvActionSet = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSet == null) {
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

      id = R.id.tv_set_repeat_times;
      CustomTextView tvSetRepeatTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRepeatTimes == null) {
        break missingId;
      }

      id = R.id.tv_start_lock;
      CustomTextView tvStartLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLock == null) {
        break missingId;
      }

      id = R.id.tv_stretching;
      CustomTextView tvStretching = ViewBindings.findChildViewById(rootView, id);
      if (tvStretching == null) {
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

      id = R.id.tv_warm_up;
      CustomTextView tvWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmUp == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is passed twice, once as
      // the private rootView and once as rootLayout.
      return new ActivityBodyActionListBinding((ConstraintLayout) rootView, adContainer,
          appBarLayout, bannerView, btnBack, btnContinue, btnDownload, btnRestart, btnStart,
          btnStartLock, collapsingToolbarLayout, downloadContainer, ivPreviewTop, lyActionNum,
          lyActionSet, lyContent, lyContinue, lyProgressBar, lyRound, lyStretching, lyTimeKcal,
          lyTitle, lyWarmUp, progressBar, progressDownload, recyclerViewActionSet,
          recyclerViewStretching, recyclerViewWarmUp, rootLayout, tvActionList, tvActionNum,
          tvActionSet, tvKcal, tvProgress, tvSetRepeatTimes, tvStartLock, tvStretching, tvTime,
          tvTitle, tvTitleBig, tvWarmUp);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the error shows
    // which view is missing and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the text returned by StringDecoder.decode with the missing view's
    // resource name added at its end. Bind therefore never returns a partly filled binding;
    // callers get either a complete one or this exception.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

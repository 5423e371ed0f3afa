/*
 * Holds typed references to the views of the fragment_plan layout, so callers use fields instead
 * of repeated id lookups. Either inflate overload creates the view tree and passes its root to
 * bindView. bindView finds each required child by id and calls the private constructor only when
 * all of them are present. The binding keeps no state beyond these final fields, and rootView and
 * rootView_ end up referring to the same CoordinatorLayout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fitness.health.loseweight.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final FrameLayout lyRound;

  @NonNull
  public final FrameLayout lyTitle;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView: bindView casts the one inflated root for each field, so a
   * change made through either one shows in both.
   */
  @NonNull
  public final CoordinatorLayout rootView_;

  @NonNull
  public final CustomTextView tvDayCompleted;

  @NonNull
  public final CustomTextView tvDaysLeft;

  @NonNull
  public final CustomTextView tvKcal;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  private FragmentPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout lyContent, @NonNull FrameLayout lyRound, @NonNull FrameLayout lyTitle,
      @NonNull SeekBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootView_, @NonNull CustomTextView tvDayCompleted,
      @NonNull CustomTextView tvDaysLeft, @NonNull CustomTextView tvKcal,
      @NonNull CustomTextView tvTime, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.lyContent = lyContent;
    this.lyRound = lyRound;
    this.lyTitle = lyTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootView_ = rootView_;
    this.tvDayCompleted = tvDayCompleted;
    this.tvDaysLeft = tvDaysLeft;
    this.tvKcal = tvKcal;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply the root's layout
    // params, while attaching happens only on request. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static FragmentPlanBinding bindView(@NonNull View rootView) {
    // This is set before each lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips all later lookups. The only
    // way out with a result is the return at its end. Falling past the block always means a view
    // was missing.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView. A null result means no view with this
      // id exists there. A view of another type under the id would fail on the assignment's cast
      // instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_round;
      FrameLayout lyRound = ViewBindings.findChildViewById(rootView, id);
      if (lyRound == null) {
        break missingId;
      }

      id = R.id.ly_title;
      FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The field is typed as SeekBar, so the view under progress_bar must be a SeekBar or a
      // subclass of it.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the view itself. If the layout root is not
      // a CoordinatorLayout, this throws ClassCastException, but only after the seven lookups
      // above have succeeded.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.tv_day_completed;
      CustomTextView tvDayCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCompleted == null) {
        break missingId;
      }

      id = R.id.tv_days_left;
      CustomTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      CustomTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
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

      // The root is cast again for the rootView field, giving both root fields the same instance.
      return new FragmentPlanBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, lyContent, lyRound, lyTitle, progressBar, recyclerView, rootView_,
          tvDayCompleted, tvDaysLeft, tvKcal, tvTime, tvTitle);
    }
    // This turns the numeric id into its resource name; for example, a missing tv_kcal yields a
    // name ending in id/tv_kcal, and tv_time and tv_title are never looked up. The name is
    // appended to the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "") + missingId);
  }
}

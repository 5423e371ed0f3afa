/*
 * Looks up and holds the views of the fragment_workout layout, whose root is a CoordinatorLayout.
 * inflate always inflates without attaching, adds the root to the parent itself, and then hands
 * the tree to bind. bind finds each required child by id in a fixed order and stops at the first
 * one that is absent. On success it passes every view to the private constructor; on failure it
 * converts the last tried id to its resource name and throws NullPointerException with that name
 * appended.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

/**
 * Instances come only from bind, so every field of a constructed binding holds a view that was
 * found.
 */
public final class FragmentWorkoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as rootView, because bind passes the one root for
   * both.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout calorieKillerButton;

  @NonNull
  public final RelativeLayout dailyArticleButton;

  @NonNull
  public final RelativeLayout healthDietButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout mayAlsoLikeLayout;

  @NonNull
  public final RelativeLayout pickForLayout;

  @NonNull
  public final FrameLayout roundLayout;

  @NonNull
  public final LinearLayout takeQuizLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Required like every other view here: a layout without native_view makes bind throw.
   */
  @NonNull
  public final NativeView nativeAdView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView bodySpecificRecyclerView;

  @NonNull
  public final RecyclerView calorieKillerRecyclerView;

  @NonNull
  public final RecyclerView dailyArticleRecyclerView;

  @NonNull
  public final RecyclerView healthyDietRecyclerView;

  @NonNull
  public final RecyclerView mayLikeRecyclerView;

  @NonNull
  public final RecyclerView pickForRecyclerView;

  @NonNull
  public final RecyclerView routineRecyclerView;

  /**
   * The same CoordinatorLayout as root, obtained by casting the root view rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * Private so that only bind, after checking each lookup, can create an instance; the arguments
   * follow the field order above.
   */
  private FragmentWorkoutBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout btnCalorieKiller,
      @NonNull RelativeLayout btnDailyArticle, @NonNull RelativeLayout btnHealthDiet,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout lyContent,
      @NonNull RelativeLayout lyMayAlsoLike, @NonNull RelativeLayout lyPickFor,
      @NonNull FrameLayout lyRound, @NonNull LinearLayout lyTakeQuiz, @NonNull FrameLayout lyTitle,
      @NonNull NativeView nativeView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewBodySpecific,
      @NonNull RecyclerView recyclerViewCalorieKiller,
      @NonNull RecyclerView recyclerViewDailyArticle,
      @NonNull RecyclerView recyclerViewHealthyDiet, @NonNull RecyclerView recyclerViewMayLike,
      @NonNull RecyclerView recyclerViewPickFor, @NonNull RecyclerView recyclerViewRoutine,
      @NonNull CoordinatorLayout rootView, @NonNull CustomTextView tvTitle) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.calorieKillerButton = btnCalorieKiller;
    this.dailyArticleButton = btnDailyArticle;
    this.healthDietButton = btnHealthDiet;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = lyContent;
    this.mayAlsoLikeLayout = lyMayAlsoLike;
    this.pickForLayout = lyPickFor;
    this.roundLayout = lyRound;
    this.takeQuizLayout = lyTakeQuiz;
    this.titleLayout = lyTitle;
    this.nativeAdView = nativeView;
    this.nestedScrollView = nestedScrollView;
    this.bodySpecificRecyclerView = recyclerViewBodySpecific;
    this.calorieKillerRecyclerView = recyclerViewCalorieKiller;
    this.dailyArticleRecyclerView = recyclerViewDailyArticle;
    this.healthyDietRecyclerView = recyclerViewHealthyDiet;
    this.mayLikeRecyclerView = recyclerViewMayLike;
    this.pickForRecyclerView = recyclerViewPickFor;
    this.routineRecyclerView = recyclerViewRoutine;
    this.rootView = rootView;
    this.titleTextView = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is still used to build layout params for the root, and the
    // root itself is returned rather than parent. Attaching is then done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when an id is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Every break jumps past the block to the error path. The success path returns from inside the
    // block, so the code after it only runs when a lookup fails.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and their descendants, but never
      // rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_calorie_killer;
      RelativeLayout btnCalorieKiller = ViewBindings.findChildViewById(rootView, id);
      if (btnCalorieKiller == null) {
        break missingId;
      }

      id = R.id.btn_daily_article;
      RelativeLayout btnDailyArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyArticle == null) {
        break missingId;
      }

      id = R.id.btn_health_diet;
      RelativeLayout btnHealthDiet = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthDiet == null) {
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

      id = R.id.ly_may_also_like;
      RelativeLayout lyMayAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (lyMayAlsoLike == null) {
        break missingId;
      }

      id = R.id.ly_pick_for;
      RelativeLayout lyPickFor = ViewBindings.findChildViewById(rootView, id);
      if (lyPickFor == null) {
        break missingId;
      }

      // If the layout lacked ly_round, every lookup through ly_pick_for would succeed, id would
      // then hold R.id.ly_round, and the null result would break out here. The error would name
      // ly_round even if later ids were also absent.
      id = R.id.ly_round;
      FrameLayout lyRound = ViewBindings.findChildViewById(rootView, id);
      if (lyRound == null) {
        break missingId;
      }

      id = R.id.ly_take_quiz;
      LinearLayout lyTakeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (lyTakeQuiz == null) {
        break missingId;
      }

      id = R.id.ly_title;
      FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.native_view;
      NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_body_specific;
      RecyclerView recyclerViewBodySpecific = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBodySpecific == null) {
        break missingId;
      }

      id = R.id.recycler_view_calorie_killer;
      RecyclerView recyclerViewCalorieKiller = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCalorieKiller == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily_article;
      RecyclerView recyclerViewDailyArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDailyArticle == null) {
        break missingId;
      }

      id = R.id.recycler_view_healthy_diet;
      RecyclerView recyclerViewHealthyDiet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHealthyDiet == null) {
        break missingId;
      }

      id = R.id.recycler_view_may_like;
      RecyclerView recyclerViewMayLike = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMayLike == null) {
        break missingId;
      }

      id = R.id.recycler_view_pick_for;
      RecyclerView recyclerViewPickFor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPickFor == null) {
        break missingId;
      }

      id = R.id.recycler_view_routine;
      RecyclerView recyclerViewRoutine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoutine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches the root.
      // A root of another type fails here with ClassCastException before tv_title is checked.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as root and rootView; both are the same object.
      return new FragmentWorkoutBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCalorieKiller, btnDailyArticle, btnHealthDiet, collapsingToolbarLayout, lyContent,
          lyMayAlsoLike, lyPickFor, lyRound, lyTakeQuiz, lyTitle, nativeView, nestedScrollView,
          recyclerViewBodySpecific, recyclerViewCalorieKiller, recyclerViewDailyArticle,
          recyclerViewHealthyDiet, recyclerViewMayLike, recyclerViewPickFor, recyclerViewRoutine,
          rootView1, tvTitle);
    }
    // getResourceName returns the full name in package:type/entry form, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a prefix from StringDecoder with the resource name appended. Throwing instead
    // of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }
}

/*
 * Binds the views of the activity_body_course_list layout into one holder of typed references, so
 * callers reach each child without repeated lookups. Callers either inflate the layout through
 * inflateLayout or inflateLayoutWithParent, which both end in bindView, or pass an already
 * inflated view straight to bindView. bindView looks up each required child id in a fixed order
 * and builds the holder only when every lookup succeeds. The first missing id stops the process
 * with a NullPointerException that names that resource. The root must be a ConstraintLayout,
 * because it is cast to that type and returned by getRoot.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vellaria.ad.manager.AdBannerView;

import fitness.health.loseweight.R;

public final class ActivityBodyCourseListBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same object as the public rootView field, since bindView
     * passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AdBannerView bannerView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final FrameLayout lyContent;
    @NonNull
    public final CoordinatorLayout lyRootContent;
    @NonNull
    public final FrameLayout lyRound;
    @NonNull
    public final RelativeLayout lyTitle;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Unlike the other public fields, this one is not looked up by id; it is the view given to
     * bindView, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView tvWorkouts;

    /**
     * Private, so instances only come from bindView, which builds one only after every lookup has
     * returned a non-null view.
     */
    private ActivityBodyCourseListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout adContainer, @NonNull AppBarLayout appBarLayout,
            @NonNull AdBannerView bannerView, @NonNull ImageView btnBack,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ImageView ivPreview, @NonNull FrameLayout lyContent,
            @NonNull CoordinatorLayout lyRootContent, @NonNull FrameLayout lyRound,
            @NonNull RelativeLayout lyTitle, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
            @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvWorkouts) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.btnBack = btnBack;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.ivPreview = ivPreview;
        this.lyContent = lyContent;
        this.lyRootContent = lyRootContent;
        this.lyRound = lyRound;
        this.lyTitle = lyTitle;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.tvWorkouts = tvWorkouts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityBodyCourseListBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached to
        // any view group.
        return inflateLayoutWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityBodyCourseListBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself rather than the parent,
        // and bindView needs that root; the parent still supplies layout params. When
        // attachToParent is true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_body_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static ActivityBodyCourseListBinding bindView(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out of it while id still holds the resource
        // that was not found, so the code after the block can report exactly which child is
        // missing.
        missingId: {
            id = R.id.ad_container;
            // findChildViewById searches the children of rootView and returns null when no view
            // has this id.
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

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ly_content;
            FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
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

            id = R.id.ly_title;
            RelativeLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root of any other view type throws
            // ClassCastException here, and the remaining lookups never run.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = fitness.health.loseweight.R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_workouts;
            CustomTextView tvWorkouts = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkouts == null) {
                break missingId;
            }

            // Reached only after all fourteen id lookups have succeeded, so none of the view
            // arguments is null.
            return new ActivityBodyCourseListBinding((ConstraintLayout) rootView, adContainer,
                    appBarLayout, bannerView, btnBack, collapsingToolbarLayout, ivPreview, lyContent,
                    lyRootContent, lyRound, lyTitle, recyclerView, rootView2, scrollView, tvTitle,
                    tvWorkouts);
        }
        // Turns the id of the first missing child into its resource name. For example, if
        // recycler_view is absent, the ten lookups before it succeed and id stays
        // R.id.recycler_view. The exception message then ends with that view's package-qualified
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the value returned by StringDecoder.decode with that name appended;
        // throwing here instead of returning a partial holder keeps every field non-null.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}

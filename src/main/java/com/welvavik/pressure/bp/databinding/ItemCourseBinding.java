/*
 * Defines the typed view holder for the item_course layout, together with a bindable CourseModel.
 * The static inflate and bind methods all pass R.layout.item_course to the data binding library.
 * The library builds the concrete subclass, which fills the final view fields through the
 * protected constructor and implements setCourse. Overloads without a component argument use the
 * default component from DataBindingUtil.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.widget.CircleProgressView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCover;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView end;

  @NonNull
  public final ImageView endArrow;

  @NonNull
  public final ImageView workout;

  @NonNull
  public final FrameLayout endLayout;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final CircleProgressView progressBar;

  /**
   * This is the layout's top ConstraintLayout itself, not a child; the subclass passes its root
   * view here.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView startContainer;

  @NonNull
  public final CustomTextView actionDay;

  @NonNull
  public final CustomTextView progressText;

  @NonNull
  public final CustomTextView restDay;

  @NonNull
  public final CustomTextView start;

  @NonNull
  public final CustomTextView timeKcal;

  /**
   * Written by the subclass's setCourse and read back by getCourse; it stays null until a course
   * is set.
   */
  @Bindable
  protected CourseModel course;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array, and each
   * parameter name follows the layout id it came from. For example, ivEndArrow is the view with id
   * iv_end_arrow and ends up in endArrow.
   */
  protected ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCover, View divider, ImageView ivCover, ImageView ivEnd, ImageView ivEndArrow,
      ImageView ivWorkout, FrameLayout lyEnd, FrameLayout lyProgress, CircleProgressView progressBar,
      ConstraintLayout root, CardView startContainer, CustomTextView tvActionDay,
      CustomTextView tvProgress, CustomTextView tvRestDay, CustomTextView tvStart,
      CustomTextView tvTimeKcal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cvCover;
    this.divider = divider;
    this.cover = ivCover;
    this.end = ivEnd;
    this.endArrow = ivEndArrow;
    this.workout = ivWorkout;
    this.endLayout = lyEnd;
    this.progressLayout = lyProgress;
    this.progressBar = progressBar;
    this.root = root;
    this.startContainer = startContainer;
    this.actionDay = tvActionDay;
    this.progressText = tvProgress;
    this.restDay = tvRestDay;
    this.start = tvStart;
    this.timeKcal = tvTimeKcal;
  }

  /**
   * Implemented by the concrete binding; getCourse only returns whatever was last stored.
   */
  public abstract void setCourse(@Nullable CourseModel course);

  @Nullable
  public CourseModel getCourse() {
    return course;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; the four-argument overload below does the actual work.
   */
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_course into root, attaching only when attachToRoot is true,
    // and returns the binding the library creates for it.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, null, false, component);
  }

  public static ItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the library producing an
    // ItemCourseBinding for R.layout.item_course.
    return (ItemCourseBinding)bind(component, view, R.layout.item_course);
  }
}

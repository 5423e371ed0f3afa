/*
 * Holds typed references to the seven views of the item_body_course_view layout plus one bindable
 * BodyCourseModel, and offers the static ways to get such a holder. All four inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.item_body_course_view. Both bind overloads end
 * in ViewDataBinding.bind with that id, so the object returned comes from the library's lookup for
 * that layout. Overloads without a component use DataBindingUtil.getDefaultComponent(). Only the
 * subclass writes the model, through the abstract setter, and getBodyCourse just reads it back.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.BodyCourseModel;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ItemBodyCourseViewBinding extends ViewDataBinding {
  @Bindable
  protected BodyCourseModel mBodyCourse;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CustomTextView caloriesText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CustomTextView dotText;

  @NonNull
  public final CustomTextView durationText;

  @NonNull
  public final CustomTextView infoTitleText;

  /**
   * Takes the card, arrow, cover and four text views already located by a subclass; the parameter
   * order differs from the field order, so subclasses must pass them positionally as listed here.
   */
  protected ItemBodyCourseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView arrowImage, ImageView coverImage, CustomTextView caloriesText,
      CustomTextView dotText, CustomTextView durationText, CustomTextView infoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.arrowImage = arrowImage;
    this.coverImage = coverImage;
    this.caloriesText = caloriesText;
    this.dotText = dotText;
    this.durationText = durationText;
    this.infoTitleText = infoTitleText;
  }

  /**
   * The subclass implements this and is the only writer of mBodyCourse.
   */
  public abstract void setBodyCourse(@Nullable BodyCourseModel bodyCourse);

  @Nullable
  public BodyCourseModel getBodyCourse() {
    return mBodyCourse;
  }

  @NonNull
  public static ItemBodyCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which passes a null parent and false, so the result
    // is detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBodyCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is also added to root; the binding is returned in
    // both cases.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBodyCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_body_course_view and returns the binding for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ItemBodyCourseViewBinding>inflateInternal(inflater, R.layout.item_body_course_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBodyCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so no layout params come from a parent.
    return ViewDataBinding.<ItemBodyCourseViewBinding>inflateInternal(inflater, R.layout.item_body_course_view, null, false, component);
  }

  public static ItemBodyCourseViewBinding bind(@NonNull View view) {
    // The view must be the root of an item_body_course_view inflation, because the lookup is keyed
    // on that layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBodyCourseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so only views of this layout can be bound here.
    return (ItemBodyCourseViewBinding)bind(component, view, R.layout.item_body_course_view);
  }
}

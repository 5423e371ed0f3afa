/*
 * Wraps the dialog_measure_guide layout, giving typed access to its root FrameLayout, a next
 * button, a CardView container and five text views for the guide title, description and three
 * steps. inflate builds the view tree and hands it to bind. bind checks all seven children in turn
 * before calling the private constructor. A missing child makes bind throw a NullPointerException
 * carrying that view's resource name, so no partly filled binding ever exists.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class DialogMeasureGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView btnNext;

  @NonNull
  public final CardView lyGuide;

  @NonNull
  public final CustomTextView tvGuide1;

  @NonNull
  public final CustomTextView tvGuide2;

  @NonNull
  public final CustomTextView tvGuide3;

  @NonNull
  public final CustomTextView tvGuideDesc;

  @NonNull
  public final CustomTextView tvGuideTitle;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private DialogMeasureGuideBinding(@NonNull FrameLayout rootView, @NonNull CustomTextView btnNext,
      @NonNull CardView lyGuide, @NonNull CustomTextView tvGuide1, @NonNull CustomTextView tvGuide2,
      @NonNull CustomTextView tvGuide3, @NonNull CustomTextView tvGuideDesc,
      @NonNull CustomTextView tvGuideTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lyGuide = lyGuide;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.tvGuide3 = tvGuide3;
    this.tvGuideDesc = tvGuideDesc;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller is responsible for adding getRoot() to a parent or
    // setting it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. With attachToParent true, the
    // root is added afterwards, and parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_measure_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_next, ly_guide, tv_guide_1, tv_guide_2, tv_guide_3,
    // tv_guide_desc, tv_guide_title. If tv_guide_2 is missing, the first three are found, then the
    // block is left with id set to R.id.tv_guide_2. Later ids are never checked, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.btn_next;
      CustomTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ly_guide;
      CardView lyGuide = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_1;
      CustomTextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_2;
      CustomTextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_3;
      CustomTextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      CustomTextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      CustomTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new DialogMeasureGuideBinding((FrameLayout) rootView, btnNext, lyGuide, tvGuide1,
          tvGuide2, tvGuide3, tvGuideDesc, tvGuideTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

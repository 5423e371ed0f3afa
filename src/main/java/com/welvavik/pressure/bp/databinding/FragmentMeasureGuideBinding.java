/*
 * Binds the measure guide layout's close button, start button and finger tip text to typed fields.
 * inflate delegates to inflate3, which creates the layout and hands its root to bind. bind looks
 * up the three views in a fixed order and builds the binding only when all of them are present. A
 * missing view leaves the labeled block, and the method throws a NullPointerException naming the
 * first id that was not found.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class FragmentMeasureGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomTextView btnStart;

  @NonNull
  public final CustomTextView tvFingerTip;

  /**
   * Receives views that bind has already found, so this constructor does no lookup of its own.
   */
  private FragmentMeasureGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull CustomTextView btnStart, @NonNull CustomTextView tvFingerTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.tvFingerTip = tvFingerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate3(inflater, parent, attachToParent);
  }

  @NonNull
  private static FragmentMeasureGuideBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root by parent's layout params; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_measure_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes through bind, so a freshly inflated layout gets the same missing-view check as a view
    // bound later.
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the exception after the block names the view that was
    // missing.
    int id;
    // Each break jumps to the throw, and reaching the return means all three views were found. For
    // example, if btn_start is absent, id still holds R.id.btn_start and tv_finger_tip is never
    // searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_start;
      CustomTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_finger_tip;
      CustomTextView tvFingerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerTip == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any view holding these three ids can be bound, not only
      // one inflated by this class.
      return new FragmentMeasureGuideBinding((LinearLayout) rootView, btnClose, btnStart, tvFingerTip);
    }
    // Reached only through a break; the message is the resource name of the id that was not found.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}

/*
 * Holds the four child views of the measurement history layout plus its LinearLayout root. inflate
 * inflates R.layout.activity_measure_history with no parent and passes the root to bind. bind
 * looks the views up in a fixed order and stops at the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class ActivityMeasureHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView btnMeasure;

  @NonNull
  public final CustomTextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMeasureHistoryBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView btnMeasure, @NonNull CustomTextView emptyView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the only public inflate. It always passes a null parent and false, so the attach
    // branch in inflate3 is never taken.
    return inflate3(inflater, null, false);
  }

  @NonNull
  private static ActivityMeasureHistoryBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_measure_history, parent, false);
    // parent is used only when attachToParent is true, and in that case it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.btn_measure;
      CustomTextView btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CustomTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails only after all four lookups succeed.
      return new ActivityMeasureHistoryBinding((LinearLayout) rootView, btnMeasure, emptyView, ivBack, recyclerView);
    }
    // The message is just the resource name of the missing ID, with no prefix text.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}

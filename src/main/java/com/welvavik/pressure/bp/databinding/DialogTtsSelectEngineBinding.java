/*
 * Binds the dialog_tts_select_engine layout with view binding rather than data binding. It holds
 * the FrameLayout root, a RecyclerView and two text views. inflate always inflates without
 * attaching, attaches by hand if asked, and then calls bind. bind looks up each child by id and
 * throws if any is missing.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class DialogTtsSelectEngineBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvNoEngineDesc;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogTtsSelectEngineBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView tvNoEngineDesc,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNoEngineDesc = tvNoEngineDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as FrameLayout, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static DialogTtsSelectEngineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsSelectEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters. Attaching is
    // done below so bind always receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.dialog_tts_select_engine, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsSelectEngineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below with id still holding the
    // id that was not found.
    missingId: {
      // id is set before each lookup so the error message names the exact missing view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_engine_desc;
      CustomTextView tvNoEngineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEngineDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast needs the root to be a FrameLayout.
      return new DialogTtsSelectEngineBinding((FrameLayout) rootView, recyclerView,
          tvNoEngineDesc, tvTitle);
    }
    // The message ends with the full resource name of the missing id, for example the one recorded
    // for tv_title if that lookup failed.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

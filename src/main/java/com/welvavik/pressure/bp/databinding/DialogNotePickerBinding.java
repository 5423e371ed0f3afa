/*
 * Wraps the dialog_note_picker layout, exposing its root FrameLayout, a save button, a FlowLayout
 * and a title text view. The FlowLayout comes from the nex3z flowlayout library. Inflation
 * produces the view tree and passes it to bind. bind verifies each child by id before constructing
 * the binding, or throws a NullPointerException naming the first missing one.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.nex3z.flowlayout.FlowLayout;

import fitness.health.loseweight.R;

public final class DialogNotePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView btnSave;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private; instances come only from bind with all views already resolved.
   */
  private DialogNotePickerBinding(@NonNull FrameLayout rootView, @NonNull CustomTextView btnSave,
      @NonNull FlowLayout flowLayout, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flowLayout = flowLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the layout itself and the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added next, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is btn_save, flow_layout, tv_title. For example, if flow_layout is absent, id is left
    // as R.id.flow_layout and tv_title is never looked up.
    missingId: {
      id = R.id.btn_save;
      CustomTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a FrameLayout or this cast throws ClassCastException.
      return new DialogNotePickerBinding((FrameLayout) rootView, btnSave, flowLayout, tvTitle);
    }
    // The message ends with the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

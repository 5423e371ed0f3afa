/*
 * Binding base for the result-screen note layout that exposes one CustomTextView as noteText. It
 * is obtained either by inflating view_note_item_result through inflateWithRoot or by binding an
 * existing view, both with the default data-binding component; the subclass provides the view.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class ViewNoteItemResultBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView noteText;

  protected ViewNoteItemResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteText = noteText;
  }

  @NonNull
  public static ViewNoteItemResultBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the caller adds the
    // returned root.
    return ViewDataBinding.<ViewNoteItemResultBinding>inflateInternal(inflater, R.layout.view_note_item_result, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNoteItemResultBinding bind(@NonNull View view) {
    return (ViewNoteItemResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_note_item_result);
  }
}

/*
 * Binding base for the small note layout that exposes one CustomTextView as tvNote. An instance
 * comes either from inflating view_note_item_small or from binding a view that is already
 * inflated, in both cases through the default data-binding component; the subclass supplies the
 * view.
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

public abstract class ViewNoteItemSmallBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvNote;

  protected ViewNoteItemSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNote = tvNote;
  }

  @NonNull
  public static ViewNoteItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is false, parent only lends layout parameters and the caller must add the
    // root view.
    return ViewDataBinding.<ViewNoteItemSmallBinding>inflateInternal(inflater, R.layout.view_note_item_small, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNoteItemSmallBinding bind(@NonNull View view) {
    return (ViewNoteItemSmallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_note_item_small);
  }
}

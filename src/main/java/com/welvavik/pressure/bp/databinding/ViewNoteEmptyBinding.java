/*
 * Abstract binding for view_note_empty that exposes no child views. inflate builds a new view and
 * binding with the default component, while bind creates a binding for a view already inflated
 * from that layout; both cast the result to this type.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import fitness.health.loseweight.R;

public abstract class ViewNoteEmptyBinding extends ViewDataBinding {
  protected ViewNoteEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToParent true adds the inflated view to parent.
   */
  @NonNull
  public static ViewNoteEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ViewNoteEmptyBinding>inflateInternal(inflater, R.layout.view_note_empty, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNoteEmptyBinding bind(@NonNull View view) {
    return (ViewNoteEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_note_empty);
  }
}

/*
 * Describes the dialog_type_picker layout: a title, a RecyclerView and a save button, plus one
 * bindable click-listener variable. The subclass must implement setClickListener. getClickListener
 * returns whatever was stored last, or null before any call. The static inflate and bind methods
 * use DataBindingUtil's default component and pass the dialog_type_picker layout id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class DialogTypePickerBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setter can write it; it holds null until setClickListener is
   * called.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final CustomTextView btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Parameters are in alphabetical field order, which the subclass follows when passing array
   * slots.
   */
  protected DialogTypePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnSave, RecyclerView recyclerView, CustomTextView tvTitle) {
    // No observed fields are counted here; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * The only way the listener is changed. setVariable with the listener's variable id also ends up
   * here.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored reference as is, so it is null until a listener is set.
    return mClickListener;
  }

  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters and, with attachToRoot true, becomes the
    // parent.
    return ViewDataBinding.<DialogTypePickerBinding>inflateInternal(inflater, R.layout.dialog_type_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTypePickerBinding>inflateInternal(inflater, R.layout.dialog_type_picker, null, false, component);
  }

  public static DialogTypePickerBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from dialog_type_picker.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTypePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built; the result is cast to this type.
    return (DialogTypePickerBinding)bind(component, view, R.layout.dialog_type_picker);
  }
}

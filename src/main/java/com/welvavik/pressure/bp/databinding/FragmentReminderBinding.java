/*
 * Declares the typed view fields of the fragment_reminder layout on top of ViewDataBinding, along
 * with the static entry points that produce a binding for it. Every inflate and bind overload
 * passes the fragment_reminder layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. They use the default binding component unless one is passed in. The data
 * binding library builds the concrete subclass, which fills these fields through the protected
 * constructor.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public abstract class FragmentReminderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnAddReminder;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LottieAnimationView lottieFinish;

  @NonNull
  public final FrameLayout lyFinishView;

  @NonNull
  public final LinearLayout lyTip;

  @NonNull
  public final RelativeLayout lyTitleBar;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final View viewGradient;

  /**
   * Subclasses pass in the views they mapped from the layout. _localFieldCount goes unchanged to
   * ViewDataBinding, which uses it as the number of observable fields this binding tracks.
   */
  protected FragmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout btnAddReminder, ImageView btnBack,
      LottieAnimationView lottieFinish, FrameLayout lyFinishView, LinearLayout lyTip,
      RelativeLayout lyTitleBar, NativeView nativeView, RecyclerView recyclerView,
      CustomTextView tvDesc, View viewGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnAddReminder = btnAddReminder;
    this.btnBack = btnBack;
    this.lottieFinish = lottieFinish;
    this.lyFinishView = lyFinishView;
    this.lyTip = lyTip;
    this.lyTitleBar = lyTitleBar;
    this.nativeView = nativeView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.viewGradient = viewGradient;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attach, going through the
    // default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be a root inflated from fragment_reminder, since the library looks up the
   * binding class by that layout id.
   */
  public static FragmentReminderBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReminderBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps fragment_reminder to a subclass of this type; any other
    // result throws ClassCastException.
    return (FragmentReminderBinding) bind(component, view, R.layout.fragment_reminder);
  }

  @Deprecated
  @NonNull
  public static FragmentReminderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library so the new views are mapped into a binding. The explicit
    // type argument fixes the return type without a cast.
    return ViewDataBinding.<FragmentReminderBinding>inflateInternal(inflater, R.layout.fragment_reminder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReminderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This equals the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentReminderBinding>inflateInternal(inflater, R.layout.fragment_reminder, null, false, component);
  }
}

/*
 * Holds typed references to the views of the fragment_history_items layout, so callers reach each
 * view without repeating lookups. The inflate overloads build the view tree unattached and hand it
 * to bind. bind searches for sixteen child ids in a fixed order and builds the binding only when
 * every one is found. The root itself must be a LinearLayout. All fields are final and set once,
 * so a binding stays tied to the single view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public final class FragmentHistoryItemsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object bind receives, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CustomTextView btnAddRecord;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnExport;

  @NonNull
  public final FrameLayout btnPickDate;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout lyAdContainer;

  @NonNull
  public final RelativeLayout lyItemsContainer;

  @NonNull
  public final RelativeLayout lyTitleBar;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final LinearLayout noItemsView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomTextView tvDateRange;

  @NonNull
  public final CustomTextView tvEmptyTip;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewGradient;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded; no argument
   * is ever null here.
   */
  private FragmentHistoryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CustomTextView btnAddRecord,
      @NonNull ImageView btnBack, @NonNull CustomTextView btnExport,
      @NonNull FrameLayout btnPickDate, @NonNull RelativeLayout container,
      @NonNull RelativeLayout lyAdContainer, @NonNull RelativeLayout lyItemsContainer,
      @NonNull RelativeLayout lyTitleBar, @NonNull NativeView nativeView,
      @NonNull LinearLayout noItemsView, @NonNull RecyclerView recycleView,
      @NonNull CustomTextView tvDateRange, @NonNull CustomTextView tvEmptyTip,
      @NonNull CustomTextView tvTitle, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAddRecord = btnAddRecord;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.btnPickDate = btnPickDate;
    this.container = container;
    this.lyAdContainer = lyAdContainer;
    this.lyItemsContainer = lyItemsContainer;
    this.lyTitleBar = lyTitleBar;
    this.nativeView = nativeView;
    this.noItemsView = noItemsView;
    this.recycleView = recycleView;
    this.tvDateRange = tvDateRange;
    this.tvEmptyTip = tvEmptyTip;
    this.tvTitle = tvTitle;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_* attributes take effect only once a caller adds the view to a container.
   */
  @NonNull
  public static FragmentHistoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand. An attaching inflate would
    // return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_history_items, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, or addView fails with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView, so rootView must be the root of this layout or of a tree that contains these ids.
   */
  @NonNull
  public static FragmentHistoryItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, with id still holding
    // the id that failed. For example, if btn_export is absent, the first three lookups succeed,
    // id is set to R.id.btn_export and the code after the block throws naming it.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_add_record;
      CustomTextView btnAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRecord == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_export;
      CustomTextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_pick_date;
      FrameLayout btnPickDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDate == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ly_ad_container;
      RelativeLayout lyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyAdContainer == null) {
        break missingId;
      }

      id = R.id.ly_items_container;
      RelativeLayout lyItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyItemsContainer == null) {
        break missingId;
      }

      id = R.id.ly_title_bar;
      RelativeLayout lyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (lyTitleBar == null) {
        break missingId;
      }

      id = R.id.native_view;
      NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.no_items_view;
      LinearLayout noItemsView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      CustomTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      CustomTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentHistoryItemsBinding((LinearLayout) rootView, adContainer, btnAddRecord,
          btnBack, btnExport, btnPickDate, container, lyAdContainer, lyItemsContainer, lyTitleBar,
          nativeView, noItemsView, recycleView, tvDateRange, tvEmptyTip, tvTitle, viewGradient);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from StringDecoder.decode with the resource name appended, thrown
    // as a NullPointerException.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

/*
 * Declares typed, final references to the views of the activity_scan_result layout, one public
 * field per view that has an id. The fields are filled once through the protected constructor by a
 * subclass that extends ViewDataBinding. Callers get an instance in one of two ways: they inflate
 * the layout with an inflate overload, or they attach to a view that is already inflated with
 * bind. The overloads without a component argument look up DataBindingUtil.getDefaultComponent()
 * and pass it on to the deprecated variants. So every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_scan_result.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

/**
 * Abstract so that a subclass supplies the views it found. Each field is final and assigned only
 * in the constructor, so it never changes after the binding is created.
 */
public abstract class ActivityScanResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnDelete;

  @NonNull
  public final CustomTextView btnDone;

  /**
   * ivFatLevel, ivSaltLevel, ivSaturatedFatLevel and ivSugarsLevel are typed CardView, not
   * ImageView, so code that uses them must stick to CardView methods.
   */
  @NonNull
  public final CardView ivFatLevel;

  @NonNull
  public final ImageView ivFoodImg;

  @NonNull
  public final CardView ivSaltLevel;

  @NonNull
  public final CardView ivSaturatedFatLevel;

  @NonNull
  public final CardView ivSugarsLevel;

  @NonNull
  public final LinearLayout lyBarcode;

  @NonNull
  public final LinearLayout lyBrands;

  @NonNull
  public final LinearLayout lyCategories;

  @NonNull
  public final LinearLayout lyCommonName;

  @NonNull
  public final LinearLayout lyCountries;

  @NonNull
  public final LinearLayout lyFat;

  @NonNull
  public final LinearLayout lyPackaging;

  @NonNull
  public final LinearLayout lyQuantity;

  @NonNull
  public final LinearLayout lySalt;

  @NonNull
  public final LinearLayout lySaturatedFat;

  @NonNull
  public final LinearLayout lyStores;

  @NonNull
  public final LinearLayout lySugars;

  @NonNull
  public final RelativeLayout lyTitleBar;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvBarcode;

  @NonNull
  public final CustomTextView tvBrands;

  @NonNull
  public final CustomTextView tvCategories;

  @NonNull
  public final CustomTextView tvCommonName;

  @NonNull
  public final CustomTextView tvCountries;

  @NonNull
  public final CustomTextView tvEnergyUnit;

  @NonNull
  public final CustomTextView tvEnergyValue;

  @NonNull
  public final CustomTextView tvFat;

  @NonNull
  public final CustomTextView tvFoodTitle;

  @NonNull
  public final CustomTextView tvIngredients;

  @NonNull
  public final CustomTextView tvIngredientsTitle;

  @NonNull
  public final CustomTextView tvNutriLevel;

  @NonNull
  public final CustomTextView tvNutriScore;

  @NonNull
  public final CustomTextView tvPackaging;

  @NonNull
  public final CustomTextView tvQuantity;

  @NonNull
  public final CustomTextView tvSalt;

  @NonNull
  public final CustomTextView tvSaturatedFat;

  @NonNull
  public final CustomTextView tvStores;

  @NonNull
  public final CustomTextView tvSugars;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable local
   * fields this binding tracks. The other parameters must arrive in exactly this order, because a
   * subclass passes them by position and each is stored in the field of the same name.
   */
  protected ActivityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, CustomTextView btnDelete, CustomTextView btnDone, CardView ivFatLevel,
      ImageView ivFoodImg, CardView ivSaltLevel, CardView ivSaturatedFatLevel,
      CardView ivSugarsLevel, LinearLayout lyBarcode, LinearLayout lyBrands,
      LinearLayout lyCategories, LinearLayout lyCommonName, LinearLayout lyCountries,
      LinearLayout lyFat, LinearLayout lyPackaging, LinearLayout lyQuantity, LinearLayout lySalt,
      LinearLayout lySaturatedFat, LinearLayout lyStores, LinearLayout lySugars,
      RelativeLayout lyTitleBar, NativeView nativeView, NestedScrollView scrollView,
      CustomTextView tvBarcode, CustomTextView tvBrands, CustomTextView tvCategories,
      CustomTextView tvCommonName, CustomTextView tvCountries, CustomTextView tvEnergyUnit,
      CustomTextView tvEnergyValue, CustomTextView tvFat, CustomTextView tvFoodTitle,
      CustomTextView tvIngredients, CustomTextView tvIngredientsTitle, CustomTextView tvNutriLevel,
      CustomTextView tvNutriScore, CustomTextView tvPackaging, CustomTextView tvQuantity,
      CustomTextView tvSalt, CustomTextView tvSaturatedFat, CustomTextView tvStores,
      CustomTextView tvSugars, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.ivFatLevel = ivFatLevel;
    this.ivFoodImg = ivFoodImg;
    this.ivSaltLevel = ivSaltLevel;
    this.ivSaturatedFatLevel = ivSaturatedFatLevel;
    this.ivSugarsLevel = ivSugarsLevel;
    this.lyBarcode = lyBarcode;
    this.lyBrands = lyBrands;
    this.lyCategories = lyCategories;
    this.lyCommonName = lyCommonName;
    this.lyCountries = lyCountries;
    this.lyFat = lyFat;
    this.lyPackaging = lyPackaging;
    this.lyQuantity = lyQuantity;
    this.lySalt = lySalt;
    this.lySaturatedFat = lySaturatedFat;
    this.lyStores = lyStores;
    this.lySugars = lySugars;
    this.lyTitleBar = lyTitleBar;
    this.nativeView = nativeView;
    this.scrollView = scrollView;
    this.tvBarcode = tvBarcode;
    this.tvBrands = tvBrands;
    this.tvCategories = tvCategories;
    this.tvCommonName = tvCommonName;
    this.tvCountries = tvCountries;
    this.tvEnergyUnit = tvEnergyUnit;
    this.tvEnergyValue = tvEnergyValue;
    this.tvFat = tvFat;
    this.tvFoodTitle = tvFoodTitle;
    this.tvIngredients = tvIngredients;
    this.tvIngredientsTitle = tvIngredientsTitle;
    this.tvNutriLevel = tvNutriLevel;
    this.tvNutriScore = tvNutriScore;
    this.tvPackaging = tvPackaging;
    this.tvQuantity = tvQuantity;
    this.tvSalt = tvSalt;
    this.tvSaturatedFat = tvSaturatedFat;
    this.tvStores = tvStores;
    this.tvSugars = tvSugars;
    this.tvTitle = tvTitle;
  }

  /**
   * Same as inflate(inflater, DataBindingUtil.getDefaultComponent()), which inflates with no
   * parent and attachToRoot false.
   */
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached, so the caller must add the
    // root view to a hierarchy itself. LayoutInflater also ignores the root's layout parameters
    // when there is no parent.
    return ActivityScanResultBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, null, false, component);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. When attachToRoot is true, the inflated layout is added to
    // root, and a non-null root supplies the layout parameters in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every inflate path produces the same view
    // tree.
    return ActivityScanResultBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from activity_scan_result; the default component is
   * looked up here, as in the first inflate overload.
   */
  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id, for which the library
    // returns a subclass of this type.
    return (ActivityScanResultBinding)bind(component, view, R.layout.activity_scan_result);
  }
}

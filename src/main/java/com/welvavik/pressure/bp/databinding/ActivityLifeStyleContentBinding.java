/*
 * Declares typed fields for the lifestyle content screen and static factories that build a binding
 * for the activity_life_style_content layout. The fields cover a title bar, a nested scroll view,
 * a horizontal scroll view, five text views besides the title, three LinearLayout containers and
 * nine RecyclerViews. Overloads without a component fill in DataBindingUtil's default component
 * and delegate to deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * the layout id. All twenty-four fields are final and set only by the constructor, which a
 * concrete subclass calls with the views it has found.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public abstract class ActivityLifeStyleContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  /**
   * Each of the three containers is a separate field, so callers can reach them directly without
   * searching the tree.
   */
  @NonNull
  public final LinearLayout lyRecipeContainer;

  @NonNull
  public final LinearLayout lySoundContainer;

  @NonNull
  public final LinearLayout lyTestContainer;

  @NonNull
  public final RelativeLayout lyTitleBar;

  @NonNull
  public final NativeView nativeView;

  /**
   * Each of the nine RecyclerViews is its own field, so each needs its own adapter and layout
   * manager set by the caller.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recyclerViewRecipeBreakfast;

  @NonNull
  public final RecyclerView recyclerViewRecipeDinner;

  @NonNull
  public final RecyclerView recyclerViewRecipeHeart;

  @NonNull
  public final RecyclerView recyclerViewRecipeLunch;

  @NonNull
  public final RecyclerView recyclerViewRecipeMeditation;

  @NonNull
  public final RecyclerView recyclerViewRecipeNature;

  @NonNull
  public final RecyclerView recyclerViewRecipeStress;

  @NonNull
  public final RecyclerView recyclerViewTest;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HorizontalScrollView topScrollview;

  @NonNull
  public final CustomTextView tvAll;

  @NonNull
  public final CustomTextView tvAnxiety;

  @NonNull
  public final CustomTextView tvDepression;

  @NonNull
  public final CustomTextView tvHeartHealth;

  @NonNull
  public final CustomTextView tvStress;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Parameters are in alphabetical order of the field names, and a subclass must pass views in
   * exactly this order. Two views of the same type swapped, such as any two of the nine
   * RecyclerViews, would compile and bind the wrong view.
   */
  protected ActivityLifeStyleContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, ImageView btnBack,
      LinearLayout lyRecipeContainer, LinearLayout lySoundContainer, LinearLayout lyTestContainer,
      RelativeLayout lyTitleBar, NativeView nativeView, RecyclerView recycleView,
      RecyclerView recyclerViewRecipeBreakfast, RecyclerView recyclerViewRecipeDinner,
      RecyclerView recyclerViewRecipeHeart, RecyclerView recyclerViewRecipeLunch,
      RecyclerView recyclerViewRecipeMeditation, RecyclerView recyclerViewRecipeNature,
      RecyclerView recyclerViewRecipeStress, RecyclerView recyclerViewTest,
      NestedScrollView scrollView, HorizontalScrollView topScrollview, CustomTextView tvAll,
      CustomTextView tvAnxiety, CustomTextView tvDepression, CustomTextView tvHeartHealth,
      CustomTextView tvStress, CustomTextView tvTitle) {
    // The superclass receives the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.lyRecipeContainer = lyRecipeContainer;
    this.lySoundContainer = lySoundContainer;
    this.lyTestContainer = lyTestContainer;
    this.lyTitleBar = lyTitleBar;
    this.nativeView = nativeView;
    this.recycleView = recycleView;
    this.recyclerViewRecipeBreakfast = recyclerViewRecipeBreakfast;
    this.recyclerViewRecipeDinner = recyclerViewRecipeDinner;
    this.recyclerViewRecipeHeart = recyclerViewRecipeHeart;
    this.recyclerViewRecipeLunch = recyclerViewRecipeLunch;
    this.recyclerViewRecipeMeditation = recyclerViewRecipeMeditation;
    this.recyclerViewRecipeNature = recyclerViewRecipeNature;
    this.recyclerViewRecipeStress = recyclerViewRecipeStress;
    this.recyclerViewTest = recyclerViewTest;
    this.scrollView = scrollView;
    this.topScrollview = topScrollview;
    this.tvAll = tvAll;
    this.tvAnxiety = tvAnxiety;
    this.tvDepression = tvDepression;
    this.tvHeartHealth = tvHeartHealth;
    this.tvStress = tvStress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLifeStyleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLifeStyleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLifeStyleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityLifeStyleContentBinding>inflateInternal(inflater, R.layout.activity_life_style_content, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLifeStyleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<ActivityLifeStyleContentBinding>inflateInternal(inflater, R.layout.activity_life_style_content, root, attachToRoot, component);
  }

  public static ActivityLifeStyleContentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLifeStyleContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the matching binding; the cast means a view from
    // another layout cannot be returned as this type.
    return (ActivityLifeStyleContentBinding)bind(component, view, R.layout.activity_life_style_content);
  }
}

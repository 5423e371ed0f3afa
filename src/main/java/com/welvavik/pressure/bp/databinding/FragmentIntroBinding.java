/*
 * Holds typed references to the views of the fragment_intro layout. inflate creates the tree
 * unattached and passes it to bind, which looks up nine child ids in order and throws naming the
 * first one missing. The root ConstraintLayout is stored twice, as rootView_ for getRoot and as
 * the public rootView field. Both refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.NoScrollViewPager;

import fitness.health.loseweight.R;

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the first constructor argument.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnNext;

  @NonNull
  public final CustomTextView btnSkip;

  @NonNull
  public final LinearLayout lyIndicator;

  @NonNull
  public final RelativeLayout lyTitleBar;

  /**
   * Same object as rootView_; both come from casting the view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the three indicator views is looked up separately and must exist for bind to succeed.
   */
  @NonNull
  public final View viewIndicator1;

  @NonNull
  public final View viewIndicator2;

  @NonNull
  public final View viewIndicator3;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView btnBack,
      @NonNull CustomTextView btnNext, @NonNull CustomTextView btnSkip,
      @NonNull LinearLayout lyIndicator, @NonNull RelativeLayout lyTitleBar,
      @NonNull ConstraintLayout rootView, @NonNull View viewIndicator1,
      @NonNull View viewIndicator2, @NonNull View viewIndicator3,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.lyIndicator = lyIndicator;
    this.lyTitleBar = lyTitleBar;
    this.rootView = rootView;
    this.viewIndicator1 = viewIndicator1;
    this.viewIndicator2 = viewIndicator2;
    this.viewIndicator3 = viewIndicator3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually, so root is the layout's own top view
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A failed lookup breaks here with id set to the failing id, skipping the return and reaching
    // the throw.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CustomTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ly_indicator;
      LinearLayout lyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lyIndicator == null) {
        break missingId;
      }

      id = R.id.ly_title_bar;
      RelativeLayout lyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (lyTitleBar == null) {
        break missingId;
      }

      // Does no lookup and leaves id unchanged. If the root is not a ConstraintLayout this throws
      // ClassCastException before the indicator lookups run, even when one of them is also
      // missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.view_indicator_1;
      View viewIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator1 == null) {
        break missingId;
      }

      id = R.id.view_indicator_2;
      View viewIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator2 == null) {
        break missingId;
      }

      id = R.id.view_indicator_3;
      View viewIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView again for the first argument, so rootView_ and rootView end up as the same
      // object.
      return new FragmentIntroBinding((ConstraintLayout) rootView, btnBack, btnNext, btnSkip,
          lyIndicator, lyTitleBar, rootView_, viewIndicator1, viewIndicator2, viewIndicator3,
          viewPager);
    }
    // For example, if view_indicator_2 is absent, id is R.id.view_indicator_2 and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

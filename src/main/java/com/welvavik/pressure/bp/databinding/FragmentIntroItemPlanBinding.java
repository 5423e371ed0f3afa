/*
 * Binds the fragment_intro_item_plan layout, which holds four numbered sets of an image, a linear
 * layout, a progress bar and a text view, plus a circular progress view, a progress text and a
 * title. The inflate overloads inflate the layout and call bind, which can also wrap a root
 * inflated elsewhere. bind looks up twenty child ids in a fixed order and throws for the first
 * missing one, so a returned binding has every field set.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CircleProgressView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class FragmentIntroItemPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same digit across ivCreating, lyCreating, pbCreating and tvCreating is only a naming link;
   * bind looks each view up by its own id.
   */
  @NonNull
  public final ImageView ivCreating1;

  @NonNull
  public final ImageView ivCreating2;

  @NonNull
  public final ImageView ivCreating3;

  @NonNull
  public final ImageView ivCreating4;

  @NonNull
  public final LinearLayout lyCreating1;

  @NonNull
  public final LinearLayout lyCreating2;

  @NonNull
  public final LinearLayout lyCreating3;

  @NonNull
  public final LinearLayout lyCreating4;

  @NonNull
  public final ProgressBar pbCreating1;

  @NonNull
  public final ProgressBar pbCreating2;

  @NonNull
  public final ProgressBar pbCreating3;

  @NonNull
  public final ProgressBar pbCreating4;

  @NonNull
  public final CircleProgressView progressBar;

  /**
   * Filled by a cast in bind, not by an id search, so it cannot be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextView tvCreating1;

  @NonNull
  public final CustomTextView tvCreating2;

  @NonNull
  public final CustomTextView tvCreating3;

  @NonNull
  public final CustomTextView tvCreating4;

  @NonNull
  public final CustomTextView tvProgress;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private: only bind constructs instances, after all twenty lookups succeed.
   */
  private FragmentIntroItemPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreating1, @NonNull ImageView ivCreating2,
      @NonNull ImageView ivCreating3, @NonNull ImageView ivCreating4,
      @NonNull LinearLayout lyCreating1, @NonNull LinearLayout lyCreating2,
      @NonNull LinearLayout lyCreating3, @NonNull LinearLayout lyCreating4,
      @NonNull ProgressBar pbCreating1, @NonNull ProgressBar pbCreating2,
      @NonNull ProgressBar pbCreating3, @NonNull ProgressBar pbCreating4,
      @NonNull CircleProgressView progressBar, @NonNull ConstraintLayout root,
      @NonNull CustomTextView tvCreating1, @NonNull CustomTextView tvCreating2,
      @NonNull CustomTextView tvCreating3, @NonNull CustomTextView tvCreating4,
      @NonNull CustomTextView tvProgress, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivCreating1 = ivCreating1;
    this.ivCreating2 = ivCreating2;
    this.ivCreating3 = ivCreating3;
    this.ivCreating4 = ivCreating4;
    this.lyCreating1 = lyCreating1;
    this.lyCreating2 = lyCreating2;
    this.lyCreating3 = lyCreating3;
    this.lyCreating4 = lyCreating4;
    this.pbCreating1 = pbCreating1;
    this.pbCreating2 = pbCreating2;
    this.pbCreating3 = pbCreating3;
    this.pbCreating4 = pbCreating4;
    this.progressBar = progressBar;
    this.root = root;
    this.tvCreating1 = tvCreating1;
    this.tvCreating2 = tvCreating2;
    this.tvCreating3 = tvCreating3;
    this.tvCreating4 = tvCreating4;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false. A requested attach happens through parent.addView afterwards,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_intro_item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroItemPlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that failed.
    missingId: {
      // Lookups run by kind (images, layouts, bars, then texts), not by number. Example: if the
      // whole third set is missing, the first failing lookup is iv_creating_3. Only that name
      // appears in the message, even though ly_creating_3, pb_creating_3 and tv_creating_3 are
      // absent too.
      id = R.id.iv_creating_1;
      ImageView ivCreating1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCreating1 == null) {
        break missingId;
      }

      id = R.id.iv_creating_2;
      ImageView ivCreating2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCreating2 == null) {
        break missingId;
      }

      id = R.id.iv_creating_3;
      ImageView ivCreating3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCreating3 == null) {
        break missingId;
      }

      id = R.id.iv_creating_4;
      ImageView ivCreating4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCreating4 == null) {
        break missingId;
      }

      id = R.id.ly_creating_1;
      LinearLayout lyCreating1 = ViewBindings.findChildViewById(rootView, id);
      if (lyCreating1 == null) {
        break missingId;
      }

      id = R.id.ly_creating_2;
      LinearLayout lyCreating2 = ViewBindings.findChildViewById(rootView, id);
      if (lyCreating2 == null) {
        break missingId;
      }

      id = R.id.ly_creating_3;
      LinearLayout lyCreating3 = ViewBindings.findChildViewById(rootView, id);
      if (lyCreating3 == null) {
        break missingId;
      }

      id = R.id.ly_creating_4;
      LinearLayout lyCreating4 = ViewBindings.findChildViewById(rootView, id);
      if (lyCreating4 == null) {
        break missingId;
      }

      id = R.id.pb_creating_1;
      ProgressBar pbCreating1 = ViewBindings.findChildViewById(rootView, id);
      if (pbCreating1 == null) {
        break missingId;
      }

      id = R.id.pb_creating_2;
      ProgressBar pbCreating2 = ViewBindings.findChildViewById(rootView, id);
      if (pbCreating2 == null) {
        break missingId;
      }

      id = R.id.pb_creating_3;
      ProgressBar pbCreating3 = ViewBindings.findChildViewById(rootView, id);
      if (pbCreating3 == null) {
        break missingId;
      }

      id = R.id.pb_creating_4;
      ProgressBar pbCreating4 = ViewBindings.findChildViewById(rootView, id);
      if (pbCreating4 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs after the thirteen lookups above. If one of those fails, it is reported
      // before a wrong root type could raise ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_creating_1;
      CustomTextView tvCreating1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating1 == null) {
        break missingId;
      }

      id = R.id.tv_creating_2;
      CustomTextView tvCreating2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating2 == null) {
        break missingId;
      }

      id = R.id.tv_creating_3;
      CustomTextView tvCreating3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating3 == null) {
        break missingId;
      }

      id = R.id.tv_creating_4;
      CustomTextView tvCreating4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating4 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      CustomTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new FragmentIntroItemPlanBinding((ConstraintLayout) rootView, ivCreating1, ivCreating2,
          ivCreating3, ivCreating4, lyCreating1, lyCreating2, lyCreating3, lyCreating4, pbCreating1,
          pbCreating2, pbCreating3, pbCreating4, progressBar, root, tvCreating1, tvCreating2,
          tvCreating3, tvCreating4, tvProgress, tvTitle);
    }
    // getResourceName turns the saved int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException text is StringDecoder.decode's result followed by that name;
    // nothing is returned on this path.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

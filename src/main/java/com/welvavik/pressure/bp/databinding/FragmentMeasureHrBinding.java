/*
 * Holds direct references to the views of the fragment_measure_hr layout, so callers do not repeat
 * id lookups. A caller gets an instance from inflate, which builds the layout and hands its root
 * to bind, or calls bind on a root that is already inflated. bind resolves 27 child views by id,
 * in a fixed order. It stops at the first view it cannot find and throws with that id's resource
 * name; otherwise it passes every view to the private constructor. All fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.camera.view.PreviewView;
import com.airbnb.lottie.LottieAnimationView;
import com.welvavik.pressure.bp.widget.AnimatedTextSwitcher;
import com.welvavik.pressure.bp.widget.ArcProgressView;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

/**
 * Implements ViewBinding, so generic code can reach this layout's root through getRoot without
 * knowing the concrete class.
 */
public final class FragmentMeasureHrBinding implements ViewBinding {
  /**
   * Root of the inflated tree, a FrameLayout. bind passes the same object here and to rootLayout,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView fingerGuideView;

  @NonNull
  public final CustomTextView fingerHintText;

  @NonNull
  public final ImageView fingerOffView;

  @NonNull
  public final ImageView fingerOnView;

  @NonNull
  public final CustomTextView fingerTipText;

  @NonNull
  public final LottieAnimationView finishAnimationView;

  @NonNull
  public final FrameLayout finishLayout;

  @NonNull
  public final ImageView guideButton;

  @NonNull
  public final LottieAnimationView heartAnimationView;

  @NonNull
  public final LinearLayout measuringIndicator;

  @NonNull
  public final CustomTextView measuringStatusText;

  @NonNull
  public final CustomTextView nextTipText;

  @NonNull
  public final CustomTextView permissionButton;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final LinearLayout placeFingerLayout;

  /**
   * A CameraX PreviewView. The binding only holds the reference; this class attaches nothing to
   * it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ArcProgressView progressView;

  @NonNull
  public final CustomTextView pulseText;

  @NonNull
  public final CustomTextView resultPulseText;

  /**
   * The same object as rootView, because bind passes the root for both parameters. It is public,
   * while rootView is reached only through getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CustomTextView stateText;

  @NonNull
  public final CustomTextView stressText;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final AnimatedTextSwitcher tipSwitcher;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final LottieAnimationView waveAnimationView;

  private FragmentMeasureHrBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelButton, @NonNull ImageView closeButton, @NonNull ImageView fingerGuideView, @NonNull CustomTextView fingerHintText, @NonNull ImageView fingerOffView, @NonNull ImageView fingerOnView, @NonNull CustomTextView fingerTipText, @NonNull LottieAnimationView finishAnimationView, @NonNull FrameLayout finishLayout, @NonNull ImageView guideButton, @NonNull LottieAnimationView heartAnimationView, @NonNull LinearLayout measuringIndicator, @NonNull CustomTextView measuringStatusText, @NonNull CustomTextView nextTipText, @NonNull CustomTextView permissionButton, @NonNull LinearLayout permissionLayout, @NonNull LinearLayout placeFingerLayout, @NonNull PreviewView previewView, @NonNull ArcProgressView progressView, @NonNull CustomTextView pulseText, @NonNull CustomTextView resultPulseText, @NonNull FrameLayout rootLayout, @NonNull CustomTextView stateText, @NonNull CustomTextView stressText, @NonNull LinearLayout tipLayout, @NonNull AnimatedTextSwitcher tipSwitcher, @NonNull RelativeLayout topBar, @NonNull LottieAnimationView waveAnimationView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.fingerGuideView = fingerGuideView;
    this.fingerHintText = fingerHintText;
    this.fingerOffView = fingerOffView;
    this.fingerOnView = fingerOnView;
    this.fingerTipText = fingerTipText;
    this.finishAnimationView = finishAnimationView;
    this.finishLayout = finishLayout;
    this.guideButton = guideButton;
    this.heartAnimationView = heartAnimationView;
    this.measuringIndicator = measuringIndicator;
    this.measuringStatusText = measuringStatusText;
    this.nextTipText = nextTipText;
    this.permissionButton = permissionButton;
    this.permissionLayout = permissionLayout;
    this.placeFingerLayout = placeFingerLayout;
    this.previewView = previewView;
    this.progressView = progressView;
    this.pulseText = pulseText;
    this.resultPulseText = resultPulseText;
    this.rootLayout = rootLayout;
    this.stateText = stateText;
    this.stressText = stressText;
    this.tipLayout = tipLayout;
    this.tipSwitcher = tipSwitcher;
    this.topBar = topBar;
    this.waveAnimationView = waveAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, with a narrower type than ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentMeasureHrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the arguments unchanged. When attachToParent is true, parent must be
    // non-null, because inflate3 calls parent.addView on it.
    return inflate3(inflater, parent, attachToParent);
  }

  @NonNull
  private static FragmentMeasureHrBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater then builds the root's layout
    // params from the parent without adding the view, and the add happens below only when it is
    // requested.
    View root = inflater.inflate(R.layout.fragment_measure_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths, attached or not, end in bind, so a layout that lacks any required id fails here
    // with a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureHrBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labeled break leaves the
    // block with id still set to the missing one, and the throw at the end turns it into a name.
    int id;
    // Each step breaks out of this labeled block on the first null, so later ids are never
    // searched. For example, if close_button is absent, cancel_button is found first, id becomes
    // R.id.close_button, the lookup yields null, and that id is the one reported.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches the views under rootView and yields null when none matches. The
      // result type is taken from the variable, so a matching view of another class throws
      // ClassCastException rather than returning null.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.finger_guide_view;
      ImageView fingerGuideView = ViewBindings.findChildViewById(rootView, id);
      if (fingerGuideView == null) {
        break missingId;
      }

      id = R.id.finger_hint_text;
      CustomTextView fingerHintText = ViewBindings.findChildViewById(rootView, id);
      if (fingerHintText == null) {
        break missingId;
      }

      id = R.id.finger_off_view;
      ImageView fingerOffView = ViewBindings.findChildViewById(rootView, id);
      if (fingerOffView == null) {
        break missingId;
      }

      id = R.id.finger_on_view;
      ImageView fingerOnView = ViewBindings.findChildViewById(rootView, id);
      if (fingerOnView == null) {
        break missingId;
      }

      id = R.id.finger_tip_text;
      CustomTextView fingerTipText = ViewBindings.findChildViewById(rootView, id);
      if (fingerTipText == null) {
        break missingId;
      }

      id = R.id.finish_animation_view;
      LottieAnimationView finishAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (finishAnimationView == null) {
        break missingId;
      }

      id = R.id.finish_layout;
      FrameLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.guide_button;
      ImageView guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.heart_animation_view;
      LottieAnimationView heartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (heartAnimationView == null) {
        break missingId;
      }

      id = R.id.measuring_indicator;
      LinearLayout measuringIndicator = ViewBindings.findChildViewById(rootView, id);
      if (measuringIndicator == null) {
        break missingId;
      }

      id = R.id.measuring_status_text;
      CustomTextView measuringStatusText = ViewBindings.findChildViewById(rootView, id);
      if (measuringStatusText == null) {
        break missingId;
      }

      id = R.id.next_tip_text;
      CustomTextView nextTipText = ViewBindings.findChildViewById(rootView, id);
      if (nextTipText == null) {
        break missingId;
      }

      id = R.id.permission_button;
      CustomTextView permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.place_finger_layout;
      LinearLayout placeFingerLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeFingerLayout == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ArcProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.pulse_text;
      CustomTextView pulseText = ViewBindings.findChildViewById(rootView, id);
      if (pulseText == null) {
        break missingId;
      }

      id = R.id.result_pulse_text;
      CustomTextView resultPulseText = ViewBindings.findChildViewById(rootView, id);
      if (resultPulseText == null) {
        break missingId;
      }

      id = R.id.state_text;
      CustomTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stress_text;
      CustomTextView stressText = ViewBindings.findChildViewById(rootView, id);
      if (stressText == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_switcher;
      AnimatedTextSwitcher tipSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tipSwitcher == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.wave_animation_view;
      LottieAnimationView waveAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimationView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. rootView is cast to FrameLayout twice, once as
      // the root and once as rootLayout, so a root of any other class throws ClassCastException
      // here.
      return new FragmentMeasureHrBinding((FrameLayout) rootView, cancelButton, closeButton, fingerGuideView, fingerHintText, fingerOffView, fingerOnView, fingerTipText, finishAnimationView, finishLayout, guideButton, heartAnimationView, measuringIndicator, measuringStatusText, nextTipText, permissionButton, permissionLayout, placeFingerLayout, previewView, progressView, pulseText, resultPulseText, (FrameLayout) rootView, stateText, stressText, tipLayout, tipSwitcher, topBar, waveAnimationView);
    }
    // The message is the full resource name of the first id not found, in the package:type/entry
    // form that getResourceName returns.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}

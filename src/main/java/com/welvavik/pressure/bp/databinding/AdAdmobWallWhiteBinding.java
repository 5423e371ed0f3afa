/*
 * Holds typed references to the views of an inflated ad layout whose root is a NativeAdView: an
 * app icon image, three CustomTextView fields and a MediaView. Both inflate overloads create the
 * root and hand it to bind, which looks up the children by id and builds the binding. The
 * adContainer field is not a child; it is the root itself. Callers use the public fields and
 * getRoot after bind succeeds.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import fitness.health.loseweight.R;

public final class AdAdmobWallWhiteBinding implements ViewBinding {
  @NonNull
  private final NativeAdView root;

  @NonNull
  public final ImageView appIconImage;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomTextView callToAction;

  @NonNull
  public final CustomTextView headline;

  @NonNull
  public final MediaView media;

  @NonNull
  public final NativeAdView adContainer;

  private AdAdmobWallWhiteBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull CustomTextView adBody, @NonNull CustomTextView adCallToAction,
      @NonNull CustomTextView adHeadline, @NonNull MediaView adMedia,
      @NonNull NativeAdView nativeAdContainer) {
    this.root = rootView;
    this.appIconImage = adAppIcon;
    this.body = adBody;
    this.callToAction = adCallToAction;
    this.headline = adHeadline;
    this.media = adMedia;
    this.adContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static AdAdmobWallWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdmobWallWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for the parent without attaching; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ad_admob_wall_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdmobWallWhiteBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The five lookups run in this order, and the first miss ends the block. For example, if
    // ad_app_icon and ad_media are both absent, only ad_app_icon is reported.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      CustomTextView body = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.ad_body);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      CustomTextView callToAction = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      CustomTextView headline = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.ad_headline);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media);
      if (media == null) {
        break missingId;
      }

      // No lookup is made for the container. It is the root view itself, so adContainer and
      // getRoot() return the same object.
      NativeAdView nativeAdContainer = (NativeAdView) rootView;

      return new AdAdmobWallWhiteBinding((NativeAdView) rootView, appIcon, body, callToAction,
          headline, media, nativeAdContainer);
    }
    // This line is reached only from a break. It builds the exception message from the decoded
    // prefix and the full resource name of the id that was not found.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

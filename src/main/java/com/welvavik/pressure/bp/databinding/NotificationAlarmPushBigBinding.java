/*
 * Typed handle on a LinearLayout view tree that holds an image and three text views, built either
 * by inflating notification_alarm_push_big or by binding an existing root. bind resolves the
 * children in a fixed order (image, action, desc, then time) and stops at the first missing one.
 * The root itself doubles as the container field.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

public final class NotificationAlarmPushBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView desc;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView time;

  private NotificationAlarmPushBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout container, @NonNull TextView action, @NonNull TextView desc,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.image = image;
    this.action = action;
    this.desc = desc;
    this.container = container;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAlarmPushBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAlarmPushBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_alarm_push_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAlarmPushBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // There is no lookup for the container; it is the root cast to LinearLayout. A root of
      // another type fails here with ClassCastException before the text views are searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new NotificationAlarmPushBigBinding((LinearLayout) rootView, image, container, action,
          desc, time);
    }
    // id holds the last lookup attempted, so the message names exactly that view. For example, it
    // is tv_desc when image and action were found but desc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

/*
 * Wraps the notification_alarm_push layout, whose LinearLayout root carries an icon ImageView and
 * action, desc and time TextViews. inflate always inflates unattached and then delegates to bind.
 * bind finds each child by id in order and returns a binding only when all four exist; otherwise
 * it throws with the missing view's resource name.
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

public final class NotificationAlarmPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView desc;

  /**
   * Holds the root again rather than a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView time;

  private NotificationAlarmPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView action, @NonNull TextView desc,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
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
  public static NotificationAlarmPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAlarmPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView, not by the inflater, so a null parent
    // with true fails at that call.
    View root = inflater.inflate(R.layout.notification_alarm_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAlarmPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root itself. The cast happens after the icon check, so a
      // non-LinearLayout root that has an icon throws ClassCastException here.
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

      return new NotificationAlarmPushBinding((LinearLayout) rootView, icon, container, action,
          desc, time);
    }
    // If iv_icon is absent, the lookups never reach tv_action, so the exception names iv_icon even
    // when other children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

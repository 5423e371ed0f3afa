/*
 * Binds the three text views of the fragment_noti_permission layout, whose root is a LinearLayout.
 * inflate builds the layout, adds it to the parent if asked, and hands the root to bind. bind
 * looks up btn_allow, tv_accept_reminder and tv_allow_noti in that order and throws at the first
 * one that is absent.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class FragmentNotiPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView btnAllow;

  @NonNull
  public final CustomTextView tvAcceptReminder;

  @NonNull
  public final CustomTextView tvAllowNoti;

  private FragmentNotiPermissionBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView btnAllow,
      @NonNull CustomTextView tvAcceptReminder, @NonNull CustomTextView tvAllowNoti) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.tvAcceptReminder = tvAcceptReminder;
    this.tvAllowNoti = tvAllowNoti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params from the
    // parent. Attaching, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_noti_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotiPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing id and leaves that id in id for the message
    // below.
    missingId: {
      id = R.id.btn_allow;
      CustomTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.tv_accept_reminder;
      CustomTextView tvAcceptReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptReminder == null) {
        break missingId;
      }

      id = R.id.tv_allow_noti;
      CustomTextView tvAllowNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowNoti == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNotiPermissionBinding((LinearLayout) rootView, btnAllow, tvAcceptReminder,
          tvAllowNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode with the missing view's resource name
    // appended.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

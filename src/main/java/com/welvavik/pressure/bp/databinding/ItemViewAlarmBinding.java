/*
 * Abstract binding for item_view_alarm holding a switch, an icon and three text views, plus an
 * AlarmModel variable. The variable lives in the @Bindable field mAlarm: subclasses implement
 * setAlarm, and getAlarm reads the field back. inflateWithRoot inflates the layout with the
 * default component and returns the concrete binding as this type.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.AlarmModel;

import fitness.health.loseweight.R;

public abstract class ItemViewAlarmBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AlarmModel mAlarm;

  protected ItemViewAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat alarmSwitch, ImageView iconImage, TextView repeatText, TextView timeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmSwitch = alarmSwitch;
    this.iconImage = iconImage;
    this.repeatText = repeatText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public abstract void setAlarm(@Nullable AlarmModel alarm);

  @Nullable
  public AlarmModel getAlarm() {
    return mAlarm;
  }

  /**
   * parent supplies layout parameters during inflation, and attachToParent true also adds the new
   * view to it.
   */
  @NonNull
  public static ItemViewAlarmBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemViewAlarmBinding>inflateInternal(inflater, R.layout.item_view_alarm, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}

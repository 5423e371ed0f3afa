/*
 * Abstract data binding that exposes seven views as final fields and offers two inflate factories
 * and one bind factory. All three factories go through the ViewDataBinding helpers with the
 * default binding component. The object returned is whatever concrete binding that runtime maps to
 * dialog_water_picker.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welvavik.pressure.bp.widget.WaterValueView;

import fitness.health.loseweight.R;

// Views of dialog_water_picker (cup size / water goal picker).
public abstract class DialogWaterPickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView btnMl;
    @NonNull
    public final TextView btnOz;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final WaterValueView waterValueView;
    @NonNull
    public final ImageView guideView;
    @NonNull
    public final TextView btnSave;

    /**
     * Views must be passed in the declared order, tvTitle through btnSave; the subclass takes them
     * from its slot array.
     */
    protected DialogWaterPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView btnMl, TextView btnOz, TextView tvValue, WaterValueView waterValueView, ImageView guideView, TextView btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.btnMl = btnMl;
        this.btnOz = btnOz;
        this.tvValue = tvValue;
        this.waterValueView = waterValueView;
        this.guideView = guideView;
        this.btnSave = btnSave;
    }

    @NonNull
    public static DialogWaterPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null.
        return ViewDataBinding.<DialogWaterPickerBinding>inflateInternal(inflater, R.layout.dialog_water_picker, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWaterPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and no attachment, so the root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static DialogWaterPickerBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_water_picker. The result is cast, so the
        // runtime's binding for that layout must be a DialogWaterPickerBinding.
        return (DialogWaterPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_water_picker);
    }
}

/*
 * Holds the seven views of item_history_bmi plus a bindable BmiRecordModel, and leaves setRecord
 * to the subclass the data binding library builds. A caller gets an instance from either inflate
 * overload or from bind, then hands it a record through setRecord. getRecord returns whatever was
 * stored last, or null before any record has been set.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nex3z.flowlayout.FlowLayout;
import com.welvavik.pressure.bp.beans.BmiRecordModel;

import fitness.health.loseweight.R;

// Views of item_history_bmi (a BMI history row) and its record.
public abstract class ItemHistoryBmiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView weightUnitText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final FlowLayout tagContainer;
    @Bindable
    protected BmiRecordModel mRecord;

    protected ItemHistoryBmiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView levelIcon, TextView levelText, TextView timeText, TextView weightText, TextView weightUnitText, TextView heightText, FlowLayout tagContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.timeText = timeText;
        this.weightText = weightText;
        this.weightUnitText = weightUnitText;
        this.heightText = heightText;
        this.tagContainer = tagContainer;
    }

    /**
     * Implemented by the subclass. A null record is allowed by the annotation.
     */
    public abstract void setRecord(@Nullable BmiRecordModel record);

    @Nullable
    public BmiRecordModel getRecord() {
        // Null until setRecord runs, and null again whenever setRecord is given null.
        return mRecord;
    }

    @NonNull
    public static ItemHistoryBmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<ItemHistoryBmiBinding>inflateInternal(inflater, R.layout.item_history_bmi, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryBmiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached, so
        // the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    public static ItemHistoryBmiBinding bind(@NonNull View view) {
        // Obtains the binding the library maps to item_history_bmi for this view and casts it from
        // the base type.
        return (ItemHistoryBmiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_history_bmi);
    }
}

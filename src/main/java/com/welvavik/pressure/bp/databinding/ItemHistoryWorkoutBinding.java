/*
 * Gives a workout history row typed access to five TextViews (workout name, time, exercise count,
 * duration and calories) and to a nullable WorkoutModel. A row is built by one of the two inflate
 * overloads, or bind attaches the binding to a view that is already inflated. Both paths use the
 * default binding component. The subclass implements setItem, and getItem reads back what it
 * stored.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welvavik.pressure.bp.beans.WorkoutModel;

import fitness.health.loseweight.R;

// Views of item_history_workout (a workout history row) and its item.
public abstract class ItemHistoryWorkoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvWorkoutName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvExerciseCount;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvCalories;
    /**
     * Holds whatever setItem stored; getItem hands back this same reference.
     */
    @Bindable
    protected WorkoutModel mItem;

    protected ItemHistoryWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWorkoutName, TextView tvTime, TextView tvExerciseCount, TextView tvDuration, TextView tvCalories) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWorkoutName = tvWorkoutName;
        this.tvTime = tvTime;
        this.tvExerciseCount = tvExerciseCount;
        this.tvDuration = tvDuration;
        this.tvCalories = tvCalories;
    }

    public abstract void setItem(@Nullable WorkoutModel item);

    @Nullable
    public WorkoutModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHistoryWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.item_history_workout into parent, attaching it only when
        // attachToParent is true.
        return ViewDataBinding.<ItemHistoryWorkoutBinding>inflateInternal(inflater, R.layout.item_history_workout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate(inflater, null, false): there is no parent, so the row comes back detached
     * and the caller must add it to a container.
     */
    @NonNull
    public static ItemHistoryWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The result is cast to this type, so the view must have been inflated from
     * item_history_workout.
     */
    public static ItemHistoryWorkoutBinding bind(@NonNull View view) {
        return (ItemHistoryWorkoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_history_workout);
    }
}

/*
 * Shows finished workouts as list rows with a name, exercise count, calories, duration and
 * timestamp, all filled in bindItem each time the base adapter binds a position. createBinding
 * only inflates the row layout, so these rows get no click handling.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.databinding.ItemHistoryWorkoutBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

import java.util.Locale;

public class WorkoutHistoryAdapter extends DataBoundListAdapter<WorkoutModel, ItemHistoryWorkoutBinding> {

    @Override
    protected boolean isContentSame(WorkoutModel oldItem, WorkoutModel newItem) {
        // Returning false from both checks means DiffUtil never matches an old row with a new one.
        return false;
    }

    @Override
    protected boolean isItemSame(WorkoutModel oldItem, WorkoutModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemHistoryWorkoutBinding binding, WorkoutModel item) {

        if (item == null) return;

        try {

            binding.setItem(item);

            Context context = binding.getRoot().getContext();
            // With no course name, the title is built from the workout and day strings plus the
            // day index; otherwise the course name alone is formatted.
            if (TextUtils.isEmpty(item.getCourseName()))
                binding.tvWorkoutName.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),context.getString(R.string.workout), context.getString(R.string.day),item.getDayIndex()));
            else
                binding.tvWorkoutName.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),item.getCourseName()));
            binding.tvExerciseCount.setText(String.valueOf(item.getExerciseCount()));
            binding.tvCalories.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),item.getCalories()));
            int[] hms = DateUtils2.splitToHms(item.getDuration());
            // splitToHms yields three parts, and the first is shown only when it is above zero:
            // {1,5,30} uses the three-value format and {0,12,4} uses the two-value one.
            if (hms[0]>0)
                binding.tvDuration.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),hms[0],hms[1],hms[2]));
            else
                binding.tvDuration.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),hms[1],hms[2]));

            int[] field = DateUtils2.getDateFields(item.getTimestamp());
            binding.tvTime.setText( String.format(Locale.getDefault(), StringDecoder.decode("", ""),field[0],field[1]+1,field[2],field[3],field[4]));
        } catch (Exception e) {
            // Any exception is printed, and the row stays filled only as far as binding got.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHistoryWorkoutBinding createBinding(ViewGroup parent) {
        return ItemHistoryWorkoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }
}

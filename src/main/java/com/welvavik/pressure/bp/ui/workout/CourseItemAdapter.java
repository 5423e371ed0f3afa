/*
 * Binds each day of a course plan into a list row and opens that day's action list when the row is
 * tapped. bindItem picks the row's trailing indicator from the item's unlock, rest-day and start
 * flags: a done icon, a percentage progress readout, or an arrow. It shows the start badge only
 * for the unlocked, non-rest day that matches the stored week start index, then fills in the day
 * number, minutes, kcal and cover. onItemClicked reads the course back from the binding, so it
 * acts on whatever item was last bound to that row.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.common.utils.ActionUtils;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.databinding.ItemCourseBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.StringDecoder;
import com.bumptech.glide.Glide;

import fitness.health.loseweight.R;

import java.util.Locale;

public class CourseItemAdapter extends DataBoundListAdapter<CourseModel, ItemCourseBinding> {

    /**
     * Does nothing when the bound course is missing or has no actions. For an unlocked day, the
     * day index is stored as the last day index, which PlanFragment.scrollToCurrentDay later uses
     * to scroll the list back to this day.
     */
    private static void onItemClicked(ItemCourseBinding binding, View v) {
        CourseModel courseModel = binding.getCourse();
        if (courseModel == null || courseModel.getActions() == null || courseModel.getActions().isEmpty()){
            return;
        }
        ActionListActivity.start(binding.getRoot().getContext(), binding.getCourse());
        if (courseModel.isUnlocked()){
            SettingsManager.setLastDayIndex(binding.getRoot().getContext(), courseModel.getDayIndex());
        }
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "" + courseModel.getDayIndex());
    }

    /**
     * Returning false for every pair means no two courses are ever judged the same item or the
     * same content.
     */
    @Override
    protected boolean isItemSame(CourseModel oldItem, CourseModel newItem) {
        return false;
    }

    @Override
    protected boolean isContentSame(CourseModel oldItem, CourseModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemCourseBinding binding, CourseModel item) {
        if (item == null) {
            return;
        }
        // The listener is attached before the try block, so a row stays clickable even when the
        // rest of binding throws.
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));

        try {
            binding.setCourse(item);
            Context context = binding.getRoot().getContext();
            // Every bind first resets end, endArrow and progressLayout to a known state, so a
            // reused row does not keep the indicators of the item bound before it. The branches
            // below then show or hide only what differs.
            binding.end.setVisibility(View.VISIBLE);
            binding.endArrow.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.GONE);
            if (item.isUnlocked()) {
                if (item.isRestDay()) {
                    binding.end.setImageResource(R.drawable.ic_list_done);
                } else {
                    if (item.isStart()) {
                        // Counts finished actions to choose between the done icon and a progress
                        // readout. With zero actions both counts are 0, so the done icon is shown
                        // and the division below is never reached.
                        int totalExeCount = item.getActions().size();
                        int finishedCount = 0;
                        for (int i = 0; i < totalExeCount; i++) {
                            CourseAction action = item.getActions().get(i);
                            if (action.hasFinished()) {
                                finishedCount++;
                            }
                        }
                        if (finishedCount == totalExeCount) {
                            binding.end.setImageResource(R.drawable.ic_list_done);
                        } else {
                            // Percentage as a float. For example, 3 of 8 finished gives 3 * 100 /
                            // 8 = 37.5.
                            float progress = finishedCount * 100.f / totalExeCount;
                            binding.progressBar.setProgress(progress);
                            binding.progressText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), progress));
                            binding.end.setVisibility(View.GONE);
                            binding.progressLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An unlocked day that has not been started shows only the arrow.
                        binding.end.setVisibility(View.GONE);
                        binding.endArrow.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Locked days hide the end icon, and only locked days that are not rest days get
                // an arrow.
                binding.end.setVisibility(View.GONE);
                if (!item.isRestDay()) {
                    binding.endArrow.setVisibility(View.VISIBLE);
                }
            }

            // The start badge appears only on the unlocked, non-rest day whose index equals the
            // week start index that PlanFragment.showCourses stores.
            boolean isToday = item.isUnlocked() && SettingsManager.getWeekStartIndex(context) == item.getDayIndex() && !item.isRestDay();
            binding.startContainer.setVisibility(isToday ? View.VISIBLE : View.GONE);

            binding.actionDay.setText(String.format(Locale.getDefault(), context.getString(R.string.day_dth), item.getDayIndex()));
            // Total time is divided by 60 and rounded for the minutes field. For example, 450
            // gives 7.5, which rounds to 8.
            binding.timeKcal.setText(String.format(Locale.getDefault(), context.getString(R.string.dth_min_dth_kcal), Math.round(item.getTotalTime() / 60.f), item.getkCal()));
            if (item.isRestDay()) {
                binding.timeKcal.setVisibility(View.GONE);
                binding.restDay.setVisibility(View.VISIBLE);
                binding.workout.setImageResource(R.drawable.ic_rest_day);
                binding.cover.setImageResource(R.drawable.preview_myplan_rest);
            } else {
                binding.workout.setVisibility(View.VISIBLE);
                binding.timeKcal.setVisibility(View.VISIBLE);
                binding.restDay.setVisibility(View.GONE);
                binding.workout.setImageResource(R.drawable.ic_exercises_b);
                // Days that are not rest days load a cover through Glide from a key built from the
                // day index, while rest days use fixed drawables instead.
                String actionCoverKey = ActionUtils.makeDayKey(item.getDayIndex());
                Glide.with(binding.cover).load(actionCoverKey).into(binding.cover);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemCourseBinding createBinding(ViewGroup parent) {
        return ItemCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}

/*
 * Binds body-course items into horizontal rows sized to nearly the screen width. Each row shows a
 * cover, a title, and a line that combines rounded minutes with a total exercise count, and opens
 * the course's action list on tap. The course is kept on the binding and onItemClicked reads it
 * back, so a tap acts on the last course bound to that row. createBinding fixes the row width once
 * at inflation, using the display width at that time.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.BodyCourseModel;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.BodyCourseUtils;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.databinding.ItemRoutineHorViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.StringDecoder;
import com.bumptech.glide.Glide;

import fitness.health.loseweight.R;

import java.util.Locale;

public class RoutineItemAdapter extends DataBoundListAdapter<BodyCourseModel, ItemRoutineHorViewBinding> {

    /**
     * A course can be opened only if at least one of its warm-up, set or stretching lists is
     * non-null and non-empty. Otherwise the tap does nothing.
     */
    private static void onItemClicked(ItemRoutineHorViewBinding binding, View v) {
        BodyCourseModel courseModel = binding.getCourse();
        boolean hasAction = false;
        if (courseModel != null) {
            hasAction = (courseModel.getWarmUpActions() != null && !courseModel.getWarmUpActions().isEmpty()) ||
                    (courseModel.getSetActions() != null && !courseModel.getSetActions().isEmpty()) ||
                    (courseModel.getStretchingActions() != null && !courseModel.getStretchingActions().isEmpty());
        }
        if (!hasAction) {
            return;
        }
        BodyActionListActivity.start(binding.getRoot().getContext(), binding.getCourse());
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "" + courseModel.getBodyCourseId());
    }

    /**
     * Returning false for every pair means no two courses are ever judged the same item or the
     * same content.
     */
    @Override
    protected boolean isItemSame(BodyCourseModel oldItem, BodyCourseModel newItem) {
        return false;
    }

    @Override
    protected boolean isContentSame(BodyCourseModel oldItem, BodyCourseModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemRoutineHorViewBinding binding, BodyCourseModel item) {
        if (item == null) {
            return;
        }

        try {
            binding.setCourse(item);
            Context context = binding.getRoot().getContext();
            String actionCoverKey = BodyCourseUtils.getCourseKeyByCode(item.getBodyCourseCode());
            Glide.with(binding.coverImage).load(actionCoverKey).into(binding.coverImage);
            binding.infoTitleText.setText(BodyCourseUtils.getCourseTitle(context, item));
            // Each list's size is multiplied by its repeat count. For example, 5 warm-ups done
            // once, 8 set actions done three times and 4 stretches done once give 5 + 24 + 4 = 33.
            // A null list here throws, and the catch below prints it, leaving the row without its
            // info text and click listener from this bind.
            int exerciseCount = item.getWarmUpActions().size() * item.getWarmUpTimes() +
                    item.getSetActions().size() * item.getActionSetTimes() +
                    item.getStretchingActions().size() * item.getStretchingTimes();
            // Minutes are total time divided by 60 and rounded. The two formatted parts are joined
            // directly, with no separator added here.
            String infoText = String.format(Locale.getDefault(), StringDecoder.decode("", ""), Math.round(item.getTotalTime() / 60.f)) +
                    String.format(Locale.getDefault(), context.getString(R.string.dth_exercises), exerciseCount);
            binding.infoText.setText(infoText);


            binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemRoutineHorViewBinding createBinding(ViewGroup parent) {
        ItemRoutineHorViewBinding binding = ItemRoutineHorViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        
        // Set width to screen width minus 30dp
        int screenWidth = parent.getContext().getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080-pixel-wide screen where this value is 90 leaves a row width of 990
        // pixels.
        int widthInPx = DeviceUtils.dpToPx(parent.getContext(), 30.0F);
        int newWidth = screenWidth - widthInPx;
        
        // The root's layout params are present here because inflate was given the parent with
        // attachToRoot false, which makes the inflater generate params from the parent.
        ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
        lp.width = newWidth;
        binding.getRoot().setLayoutParams(lp);
        
        return binding;
    }

}

/*
 * Binds the horizontal row of body-area cards, where each item is an integer body type rather than
 * a model. Types 0 to 3 each get a fixed thumbnail and title, plus a description that combines the
 * number of courses loaded for that type with the localized word for workouts. Every bound row
 * gets a click listener, whatever its value, and the listener opens the course list for that type
 * and logs an analytics event that carries the type.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.BodyCourseUtils;
import com.welvavik.pressure.bp.databinding.ItemBodySpecificHorViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

import java.util.Locale;

public class BodySpecificItemAdapter extends DataBoundListAdapter<Integer, ItemBodySpecificHorViewBinding> {

    /**
     * Both comparisons return false, so no two types are ever reported as the same item or the
     * same content.
     */
    @Override
    protected boolean isContentSame(Integer oldItem, Integer newItem) {
        return false;
    }

    @Override
    protected boolean isItemSame(Integer oldItem, Integer newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemBodySpecificHorViewBinding binding, Integer item) {
        if (item == null) {
            return;
        }
        try {
            // The switch unboxes the Integer; the null check above keeps this unboxing from
            // throwing.
            switch (item) {
                case 0:
                    binding.coverImage.setImageResource(R.drawable.img_thumb_butt);
                    binding.infoTitleText.setText(R.string.body_butt);
                    // The course count is loaded again on every bind, and the format string
                    // combines it with the workouts text; any exception here, such as one from a
                    // null course list, is caught below and only printed.
                    binding.infoDescText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                            BodyCourseUtils.loadCoursesByType(item).size(), binding.getRoot().getContext().getString(R.string.workouts)));
                    break;
                case 1:
                    binding.coverImage.setImageResource(R.drawable.img_thumb_abs);
                    binding.infoTitleText.setText(R.string.body_abs);
                    binding.infoDescText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                            BodyCourseUtils.loadCoursesByType(item).size(), binding.getRoot().getContext().getString(R.string.workouts)));
                    break;
                case 2:
                    binding.coverImage.setImageResource(R.drawable.img_thumb_leg);
                    binding.infoTitleText.setText(R.string.body_leg);
                    binding.infoDescText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                            BodyCourseUtils.loadCoursesByType(item).size(), binding.getRoot().getContext().getString(R.string.workouts)));
                    break;
                case 3:
                    binding.coverImage.setImageResource(R.drawable.img_thumb_fullbody);
                    binding.infoTitleText.setText(R.string.body_full);
                    binding.infoDescText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                            BodyCourseUtils.loadCoursesByType(item).size(), binding.getRoot().getContext().getString(R.string.workouts)));
                    break;
                // Values outside 0 to 3 set no image or text, but they still receive the click
                // listener below.
                default:
                    break;
            }

            // The listener captures this row's type, and each bind replaces it with a listener for
            // the current value.
            binding.getRoot().setOnClickListener(v -> {
                onItemClick(item, v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the course list screen first, then logs the raw type number as the event value.
     */
    private static void onItemClick(Integer bodyType, View v) {
        BodyCourseListActivity.start(v.getContext(), bodyType);
        AnalyticsHelper.logFirebaseEventQuiet(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                bodyType
        );
    }

    @NonNull
    @Override
    protected ItemBodySpecificHorViewBinding createBinding(ViewGroup parent) {
        return ItemBodySpecificHorViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}

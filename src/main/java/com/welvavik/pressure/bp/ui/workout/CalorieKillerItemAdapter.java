/*
 * Binds horizontal course cards in the same way as the vertical course list: the model is stored
 * on the binding, Glide loads the cover from the course code, and the card shows a title, rounded
 * minutes and calories. A click opens the action list only when the course has some warm-up, set
 * or stretching action. It then logs an analytics event with the course id and finally notifies an
 * optional listener that the owner sets through setClickListener.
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
import com.welvavik.pressure.bp.databinding.ItemCalorieKillerHorViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.StringDecoder;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class CalorieKillerItemAdapter extends DataBoundListAdapter<BodyCourseModel, ItemCalorieKillerHorViewBinding> {

    /**
     * Optional; while it is null, clicks only open the action list and log the event.
     */
    private OnItemClickListener clickListener;

    @Override
    protected boolean isContentSame(BodyCourseModel oldItem, BodyCourseModel newItem) {
        return false;
    }

    @Override
    protected boolean isItemSame(BodyCourseModel oldItem, BodyCourseModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemCalorieKillerHorViewBinding binding, BodyCourseModel item) {
        if (item == null) {
            return;
        }
        try {
            binding.setBodyCourse(item);

            final Context context = binding.getRoot().getContext();
            Glide.with(binding.coverImage)
                    .load(BodyCourseUtils.getCourseKeyByCode(item.getBodyCourseCode()))
                    .into(binding.coverImage);
            binding.infoTitleText.setText(BodyCourseUtils.getCourseTitle(context, item));
            // Total time is divided by 60 and rounded to the nearest whole number, so 90 gives 2
            // and 80 gives 1.
            binding.durationText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), Math.round(item.getTotalTime() / 60f)));
            binding.caloriesText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), item.getKcal()));

            binding.getRoot().setOnClickListener(v -> {
                onItemClick(binding, v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemClick(ItemCalorieKillerHorViewBinding binding, View v) {
        // Read from the binding at click time, so a recycled card acts on the course it currently
        // shows.
        BodyCourseModel item = binding.getBodyCourse();

        // Any non-null, non-empty action list enables the click; a null course or three empty
        // lists make it do nothing, and the listener is not called either.
        boolean hasAction = false;
        if (item != null) {
            hasAction = hasAction || (item.getWarmUpActions() != null && !item.getWarmUpActions().isEmpty());
            hasAction = hasAction || (item.getSetActions() != null && !item.getSetActions().isEmpty());
            hasAction = hasAction || (item.getStretchingActions() != null && !item.getStretchingActions().isEmpty());
        }
        if (hasAction) {
            BodyActionListActivity.start(binding.getRoot().getContext(), binding.getBodyCourse());
            AnalyticsHelper.logFirebaseEventQuiet(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    item.getBodyCourseId() + ""
            );

            // Called only after the action list has been opened and the event logged, and only for
            // courses that have actions.
            if (clickListener != null) {
                clickListener.onClick();
            }
        }


    }

    @NonNull
    @Override
    protected ItemCalorieKillerHorViewBinding createBinding(ViewGroup parent) {
        return ItemCalorieKillerHorViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setClickListener(OnItemClickListener callback) {
        clickListener = callback;
    }

    /**
     * The callback takes no arguments, so the receiver learns that a card was opened but not which
     * one.
     */
    public interface  OnItemClickListener {
        void onClick();
    }

}

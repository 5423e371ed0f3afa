/*
 * Binds body-course items into horizontal list rows that show a cover, title, rounded minutes and
 * kcal, and opens the course's action list on tap. bindItem stores the course on the binding and
 * onItemClicked reads it back from there, so a tap acts on whatever course was last bound to that
 * row.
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
import com.welvavik.pressure.bp.databinding.ItemMayLikeHorViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.StringDecoder;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class MayLikeItemAdapter extends DataBoundListAdapter<BodyCourseModel, ItemMayLikeHorViewBinding> {

    /**
     * A course counts as openable when any of its warm-up, set or stretching lists is non-null and
     * non-empty. A null course, or three empty or null lists, makes the tap a no-op.
     */
    private static void onItemClicked(ItemMayLikeHorViewBinding binding, View v) {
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
    protected void bindItem(ItemMayLikeHorViewBinding binding, BodyCourseModel item) {
        if (item == null) {
            return;
        }

        try {
            binding.setCourse(item);
            Context context = binding.getRoot().getContext();
            // The cover is loaded through Glide from a key looked up by the course code.
            String actionCoverKey = BodyCourseUtils.getCourseKeyByCode(item.getBodyCourseCode());
            Glide.with(binding.coverImage).load(actionCoverKey).into(binding.coverImage);
            binding.infoTitleText.setText(BodyCourseUtils.getCourseTitle(context, item));
            // Total time is divided by 60 and rounded. For example, 90 gives 1.5, which rounds to
            // 2.
            binding.infoTimeText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), Math.round(item.getTotalTime() / 60.f)));
            binding.infoKcalText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), item.getKcal()));


            // The click listener is set last inside the try block, so if an earlier step throws,
            // this bind attaches no listener to the row.
            binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemMayLikeHorViewBinding createBinding(ViewGroup parent) {
        return ItemMayLikeHorViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}

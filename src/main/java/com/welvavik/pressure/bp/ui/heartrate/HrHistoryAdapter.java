/*
 * Binds one heart-rate record to a history row: the bpm value, a level icon and label picked from
 * the bpm, one small note view per tag (or a single empty-note view), and a formatted time.
 * Tapping a row opens the result screen for whichever record the row holds at that moment. Any
 * exception during binding is printed, and the row stays partly filled.
 */
package com.welvavik.pressure.bp.ui.heartrate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.databinding.ItemHistoryHrBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteEmptyBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import fitness.health.loseweight.R;

import java.util.Locale;

public class HrHistoryAdapter extends DataBoundListAdapter<HrRecordModel, ItemHistoryHrBinding> {
    @Override
    protected boolean isItemSame(HrRecordModel oldItem, HrRecordModel newItem) {
        // Both checks always return false, so no two records are ever treated as the same item or
        // the same content.
        return false;
    }

    @Override
    protected boolean isContentSame(HrRecordModel oldItem, HrRecordModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemHistoryHrBinding binding, HrRecordModel data) {
        // A null record returns before any view is touched, so a reused row keeps what it showed
        // before.
        if (data == null) {
            return;
        }

        try {
            // The record is stored in the binding because the click listener from createBinding
            // reads it back at click time.
            binding.setRecord(data);
            binding.tvBpm.setText(String.valueOf(data.getBpm()));
            int heartRateLevel = HealthLevelUtils.getHeartRateLevel(data.getBpm());
            // Only levels 0, 1 and 2 are matched; any other value leaves the icon and label
            // unchanged.
            switch (heartRateLevel) {
                case 0:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_hr_0);
                    binding.tvLevel.setText(R.string.hr_level_slow);
                    break;
                case 1:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_hr_1);
                    binding.tvLevel.setText(R.string.hr_level_normal);
                    break;
                case 2:
                    binding.ivLevel.setImageResource(R.drawable.ic_level_hr_2);
                    binding.tvLevel.setText(R.string.hr_level_fast);
                    break;
            }

            // Rows are reused, so earlier note views are cleared first; without this, the tags of
            // earlier records would pile up in the same row.
            binding.lyNotes.removeAllViews();
            if (!TextUtils.isEmpty(data.getUserTag())) {
                // Each piece of the split tag string becomes one note view attached straight to
                // lyNotes; split drops trailing empty pieces.
                for (String tag : data.getUserTag().split(StringDecoder.decode("", ""))) {
                    ViewNoteItemSmallBinding itemSmallBinding = ViewNoteItemSmallBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.lyNotes, true);
                    itemSmallBinding.tvNote.setText(tag);
                }
            } else {
                ViewNoteEmptyBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.lyNotes, true);
            }

            int[] dateFields = DateUtils2.getDateFields(data.getDataChangesTime());
            // The five date fields go into the decoded pattern in order, with the second one shown
            // plus one, so a stored 0 prints as 1.
            binding.tvTime.setText(
                    String.format(Locale.getDefault(), StringDecoder.decode("", ""), dateFields[0], dateFields[1] + 1, dateFields[2], dateFields[3], dateFields[4]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHistoryHrBinding createBinding(ViewGroup parent) {
        ItemHistoryHrBinding binding = ItemHistoryHrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is attached once per created row and captures the binding, not a record, so
        // it always follows the latest bind.
        binding.getRoot().setOnClickListener(view -> openHeartRateResult(binding, view));
        return binding;
    }

    private static void openHeartRateResult(ItemHistoryHrBinding binding, View view) {
        HeartRateResultActivity.startWithoutFlag(binding.getRoot().getContext(), binding.getRecord());
    }
}

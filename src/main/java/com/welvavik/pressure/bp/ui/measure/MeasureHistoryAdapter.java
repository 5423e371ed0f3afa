/*
 * Binds each stored HRV record to a history row: formatted time, heart-rate zone name and color,
 * pulse, HRV and energy. Tapping a row opens the result screen for its record. createBinding
 * builds each row and wires the tap, and bindItem fills it as items are shown.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.databinding.ItemHistoryMeasureBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import java.util.Locale;

public class MeasureHistoryAdapter extends DataBoundListAdapter<HrvRecordModel, ItemHistoryMeasureBinding> {

    @Override
    protected boolean isItemSame(HrvRecordModel oldItem, HrvRecordModel newItem) {
        // Returning false from both checks means no two records ever compare as the same item or
        // the same content.
        return false;
    }

    @Override
    protected boolean isContentSame(HrvRecordModel oldItem, HrvRecordModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemHistoryMeasureBinding binding, HrvRecordModel item) {
        // A null item leaves the row showing whatever it was bound to before.
        if (item == null) {
            return;
        }
        try {
            binding.setItem(item);

            int[] dateFields = DateUtils2.getDateFields(item.getDataChangesTime());
            // The five date fields are formatted in order, with the second raised by one first, so
            // a stored 0 shows as 1.
            binding.tvTime.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), dateFields[0],  dateFields[1] + 1, dateFields[2], dateFields[3], dateFields[4]));

            // 心率等级
            int pulse = item.getPulse();
            // The pulse selects a zone, and that one zone supplies both the label text and the
            // color resource used below.
            int heartRateLevel = HealthLevelUtils.getHeartRateZone(binding.getRoot().getContext(), pulse);
            String heartRateLevelName = HealthLevelUtils.getHrZoneName(binding.getRoot().getContext(), heartRateLevel);
            binding.tvHrLevel.setText(heartRateLevelName);

            int color = HealthLevelUtils.getHrZoneColor(heartRateLevel);
            binding.tvHrLevel.setTextColor(binding.getRoot().getResources().getColor(color));

            // 心率
            binding.tvPulse.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), item.getPulse()));
            // HRV
            binding.tvHrv.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), item.getSdnn()));

            // 大卡
            binding.tvEnergy.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), item.getEnergy()));

        } catch (Exception e) {
            // Any failure is logged and leaves the row partly filled instead of crashing the list.
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    protected ItemHistoryMeasureBinding createBinding(ViewGroup parent) {
        ItemHistoryMeasureBinding binding = ItemHistoryMeasureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener reads binding.getItem() at click time, so a reused row opens the record it
        // was bound to last.
        binding.getRoot().setOnClickListener((view) -> onItemClick(binding, view));
        return binding;
    }

    private static void onItemClick(ItemHistoryMeasureBinding binding, View view) {
        MeasureResultActivity.start(binding.getRoot().getContext(), binding.getItem());
    }
}

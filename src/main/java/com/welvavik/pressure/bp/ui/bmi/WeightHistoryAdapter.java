/*
 * Shows weight records as list rows, printing each stored weight in the unit chosen in settings
 * plus a record time, and opens the weight history screen when a row is tapped. createBinding
 * attaches the click handler once per inflated row, and bindItem fills the row on every bind. Both
 * check whether the host context is the history screen, hiding the arrow and ignoring taps there.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ItemHistoryWeightBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.StringDecoder;

import java.util.Locale;

public class WeightHistoryAdapter extends DataBoundListAdapter<BmiRecordModel, ItemHistoryWeightBinding> {

    /**
     * Returning early inside the history screen stops that screen from opening itself again;
     * anywhere else it starts the weight history and then logs an analytics event.
     */
    private static void onRowClick(ItemHistoryWeightBinding dataBinding, View view) {
        if (dataBinding.getRoot().getContext() instanceof HistoryActivity) return;
        HistoryActivity.start(dataBinding.getRoot().getContext(), MainFunctionID.WEIGHT);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    @Override
    protected boolean isContentSame(BmiRecordModel oldItem, BmiRecordModel newItem) {
        // Always returning false makes the DiffUtil pass in submitList treat every old and new row
        // as different items, so an update replaces rows instead of matching them.
        return false;
    }

    @Override
    protected boolean isItemSame(BmiRecordModel oldItem, BmiRecordModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemHistoryWeightBinding binding, BmiRecordModel item) {

        if (item == null) return;
        try {
            binding.setItem(item);

            // The stored weight is taken as kilograms: it is shown as is for the KG setting and
            // converted with kgToLb for any other unit.
            if (SettingsManager.getWeightUnit(binding.tvWeight.getContext()) == BodyWeightUnit.KG) {
                binding.tvWeight.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), item.getWeight()));
                binding.tvWeightUnit.setText(StringDecoder.decode("", ""));
            } else {
                binding.tvWeight.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), UnitConverter.kgToLb(item.getWeight())));
                binding.tvWeightUnit.setText(StringDecoder.decode("", ""));
            }
            int[] field = DateUtils2.getDateFields(item.getDataChangesTime());
            // Only the second date field is shifted up by one before formatting, so a value of 0
            // prints as 1.
            binding.tvRecordTime.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),field[0],field[1]+1,field[2],field[3],field[4]));
            if (binding.getRoot().getContext() instanceof HistoryActivity) {
                binding.ivRightArrow.setVisibility(View.GONE);
            } else {
                binding.ivRightArrow.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHistoryWeightBinding createBinding(ViewGroup parent) {
        ItemHistoryWeightBinding binding = ItemHistoryWeightBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);

        binding.getRoot().setOnClickListener(view -> onRowClick(binding, view));
        return binding;
    }
}

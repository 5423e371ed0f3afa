/*
 * Binds water records into history rows, showing each volume rounded to whole ml or ounces, its
 * unit label and its change time. The unit is read once, when the adapter is built, so it stays
 * fixed for the adapter's life.
 */
package com.welvavik.pressure.bp.ui.water;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ItemHistoryWaterBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

public class WaterHistoryAdapter extends DataBoundListAdapter<WaterModel, ItemHistoryWaterBinding> {

    protected Context context;
    /**
     * Set only in the constructor; a later unit change is not seen by an existing adapter.
     */
    private boolean metricUnit = true;

    public WaterHistoryAdapter(Context context) {
        this.context = context;
        this.metricUnit = SettingsManager.getWaterUnit(context) == WaterCapacityUnit.ML;
    }

    @Override
    protected boolean isItemSame(WaterModel oldItem, WaterModel newItem) {
        // Returning false here and in isContentSame means no two items are ever reported as the
        // same.
        return false;
    }

    @Override
    protected boolean isContentSame(WaterModel oldItem, WaterModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemHistoryWaterBinding binding, WaterModel model) {
        if (model == null) {
            return;
        }

        try {
            binding.setItem(model);
            // Rounds to a whole number, so 250.4 ml shows as 250; in ounces the converted value is
            // rounded the same way.
            int val = Math.round(metricUnit ? model.getCupVol() : UnitConverter.mlToOz(model.getCupVol()));
            binding.tvCupVal.setText(String.valueOf(val));
            binding.tvCupValUnit.setText(metricUnit ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            // The row shows the data-change time, not the record time.
            binding.tvRecordTime.setText(DateUtils2.formatTimestamp(model.getDataChangesTime(), StringDecoder.decode("", "")));
        } catch (Exception e) {
            // A failing bind is printed and the row keeps whatever it already showed.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHistoryWaterBinding createBinding(ViewGroup parent) {
        return ItemHistoryWaterBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }
}

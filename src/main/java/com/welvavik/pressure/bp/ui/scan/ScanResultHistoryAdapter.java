/*
 * Binds scanned food records into rows of a history list. The base adapter calls createBinding to
 * inflate a row and wire its click, and bindItem to fill the row from a record. bindItem stores
 * the record on the binding with setItem, and the click handler reads it back at click time. As a
 * result, a click always opens the detail screen for the record that row was last bound to.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.NutritionUtils;
import com.welvavik.pressure.bp.databinding.ItemHistoryQrScanBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class ScanResultHistoryAdapter extends DataBoundListAdapter<FoodBean, ItemHistoryQrScanBinding> {

    /**
     * Returning false here and in isContentSame means no old item is ever treated as matching a
     * new one.
     */
    @Override
    protected boolean isItemSame(FoodBean oldItem, FoodBean newItem) {
        return false;
    }

    @Override
    protected boolean isContentSame(FoodBean oldItem, FoodBean newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemHistoryQrScanBinding binding, FoodBean item) {
        // Null records are skipped, and the row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        try {
            // Stored on the binding so onItemClick can read the current record without capturing
            // it in the listener.
            binding.setItem(item);
            binding.tvFoodName.setText(item.getProductName());
            binding.tvVal.setText(item.getQuantity());
            binding.tvValUnit.setVisibility(View.GONE);
            Pair<Double, String> energyAndUnit = NutritionUtils.getEnergyAndUnit(item);
            binding.tvEnergyValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), energyAndUnit.first));
            binding.tvEnergyUnit.setText(energyAndUnit.second);


            // The image is loaded only when a front image with a non-empty display URL exists.
            // INVISIBLE, not GONE, keeps the image's space so rows stay aligned.
            if (item.getImages() != null && item.getImages().getFront() != null && !TextUtils.isEmpty(item.getImages().getFront().getDisplayUrl())) {
                binding.ivFoodImg.setVisibility(View.VISIBLE);
                Glide.with(binding.ivFoodImg)
                        .load(item.getImages().getFront().getDisplayUrl())
                        .into(binding.ivFoodImg);
            } else {
                binding.ivFoodImg.setVisibility(View.INVISIBLE);
            }

            // Five fields from DateUtils2 fill the decoded format, with the second incremented by
            // one. If the array is shorter, the exception is caught and printed, and the time text
            // keeps its previous value.
            int[] dateFields = DateUtils2.getDateFields(item.getTimestamps());
            binding.tvRecordTime.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode("", ""),
                    dateFields[0], dateFields[1] + 1, dateFields[2], dateFields[3], dateFields[4]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHistoryQrScanBinding createBinding(ViewGroup parent) {
        ItemHistoryQrScanBinding binding = ItemHistoryQrScanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is set once per binding at creation; because it reads binding.getItem()
        // when clicked, reused rows open their current record.
        binding.getRoot().setOnClickListener(v -> ScanResultHistoryAdapter.onItemClick(binding, v));
        return binding;
    }

    private static void onItemClick(ItemHistoryQrScanBinding binding, View v) {
        ScanDetailActivity.start(binding.getRoot().getContext(), binding.getItem());
    }
}

/*
 * Binds InfoCateModel cards for the insight grid. Tapping a card opens InfoDetailActivity through
 * its ad-wait path and logs the card's info id.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.databinding.ItemInsightBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

public class InfoItemAdapter extends DataBoundListAdapter<InfoCateModel, ItemInsightBinding> {
    /**
     * Reads the item from the binding at click time, so a recycled view opens the card it shows
     * now, not the one it was first created for.
     */
    private static void onItemClick(ItemInsightBinding binding, View v) {

        InfoDetailActivity.start(binding.getRoot().getContext(),binding.getItem());
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("",""),StringDecoder.decode("",""),String.valueOf(binding.getItem().getInfoId()));
        StringDecoder.decode("","");
        new StringBuilder().append(StringDecoder.decode("","")).append(binding.getItem().getInfoId());

    }

    @Override
    protected boolean isContentSame(InfoCateModel oldItem, InfoCateModel newItem) {
        // Both comparisons return false, so no old card is ever treated as the same as a new card.
        return false;
    }

    @Override
    protected boolean isItemSame(InfoCateModel oldItem, InfoCateModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemInsightBinding binding, InfoCateModel item) {
        if(item==null){
            return;
        }
        try {
            // The item is stored in the binding first because onItemClick reads it from there; a
            // failed bind is caught and printed so one bad card does not stop the list.
            binding.setItem(item);
            binding.tvTitle.setText(item.getInfoTitle());
            binding.ivCover.setImageResource(item.getInfoCover());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemInsightBinding createBinding(ViewGroup parent) {
        ItemInsightBinding binding = ItemInsightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The click listener is attached once per created view and not on every bind, because
        // onItemClick looks up the current item itself.
        binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
        return binding;
    }


}

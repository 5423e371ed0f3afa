/*
 * Binds FAQ category models to list cards that show a title and a cover image. Tapping a card
 * opens FaqActivity for that category and logs an analytics event carrying its id.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.databinding.ItemFaqViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

public class FaqInfoAdapter
        extends DataBoundListAdapter<InfoCateModel, ItemFaqViewBinding> {

    @Override
    protected boolean isItemSame(InfoCateModel oldItem, InfoCateModel newItem) {
        return false;
    }

    @Override
    protected boolean isContentSame(InfoCateModel oldItem, InfoCateModel newItem) {
        return false;
    }

    /**
     * A null item leaves the card untouched. An exception while binding is printed and the
     * remaining views stay as they were.
     */
    @Override
    protected void bindItem(ItemFaqViewBinding binding, InfoCateModel item) {
        if (item == null) {
            return;
        }

        try {
            binding.setInfo(item);

            binding.title.setText(item.getInfoTitle());

            binding.cover.setImageResource(item.getInfoCover());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    protected ItemFaqViewBinding createBinding(ViewGroup parent) {
        ItemFaqViewBinding binding = ItemFaqViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        // The listener is attached once per inflated binding and reads binding.getInfo() at click
        // time, so a recycled card opens whichever model is bound to it now.
        binding.getRoot().setOnClickListener(v -> {
            onItemClicked(binding, v);
        });

        return binding;
    }

    private static void onItemClicked(ItemFaqViewBinding binding, View v) {
        // Uses start rather than startWithAd, so FaqActivity runs its ad countdown before showing
        // the content.
        FaqActivity.start(binding.getRoot().getContext(), binding.getInfo());

        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(binding.getInfo().getInfoId()));

        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(binding.getInfo().getInfoId());
    }
}

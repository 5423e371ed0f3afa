/*
 * Binds InfoDetailItemModel rows to the question and content views, hiding each section when its
 * text is null or empty.
 */
package com.welvavik.pressure.bp.ui.info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.InfoDetailItemModel;
import com.welvavik.pressure.bp.databinding.ItemKnowledgeDetailBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

public class InfoDetailAdapter extends DataBoundListAdapter<InfoDetailItemModel, ItemKnowledgeDetailBinding> {
    @Override
    protected boolean isContentSame(InfoDetailItemModel oldItem, InfoDetailItemModel newItem) {
        // Both comparisons return false, so no old item is ever treated as the same as a new item.
        return false;
    }

    @Override
    protected boolean isItemSame(InfoDetailItemModel oldItem, InfoDetailItemModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemKnowledgeDetailBinding binding,InfoDetailItemModel item) {
        binding.tvQuestion.setText(item.getQuestion());
        // A row with no question shows only its content block, and the other way round.
        binding.lyQuestion.setVisibility(TextUtils.isEmpty(item.getQuestion())?View.GONE:View.VISIBLE);
        binding.tvContent.setText(item.getContent());
        binding.lyContent.setVisibility(TextUtils.isEmpty(item.getContent())?View.GONE:View.VISIBLE);

    }

    @NonNull
    @Override
    protected ItemKnowledgeDetailBinding createBinding(ViewGroup parent) {
        return ItemKnowledgeDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}

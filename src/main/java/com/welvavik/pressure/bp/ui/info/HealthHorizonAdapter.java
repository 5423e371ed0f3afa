/*
 * Binds integer category indexes to horizontal cards. Each index from 0 to 5 picks a title string,
 * a background drawable and an article count, which is the size of the matching FaqRepository
 * list. A tap opens InfoDetailItemActivity with the same index and logs an analytics event
 * carrying it.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.databinding.ItemHealthHorizonViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import fitness.health.loseweight.R;

import java.util.Locale;

public class HealthHorizonAdapter
    extends DataBoundListAdapter<Integer, ItemHealthHorizonViewBinding> {

    @Override
    protected boolean isItemSame(Integer oldItem, Integer newItem) {
        return false;
    }

    @Override
    protected boolean isContentSame(Integer oldItem, Integer newItem) {
        return false;
    }

    /**
     * Items are category indexes, not counts. Null items are skipped, and an exception during
     * binding is printed, leaving the rest of that card unbound.
     */
    @Override
    protected void bindItem(ItemHealthHorizonViewBinding binding, Integer item) {
        if(item == null){
            return;
        }

        try {
            Resources resources = binding.getRoot().getResources();
            // Localized label padded with a space on each side, appended after the formatted
            // count.
            String articles = " " + resources.getString(R.string.info) + " ";
            // There is no default case, so an index outside 0 to 5 sets no text or image. The card
            // then keeps whatever an earlier bind left in it, though it still gets a click
            // listener.
            switch (item) {
                // For index 0, the count is the size of getBloodPressureList, formatted with the
                // device's default locale and followed by the padded label.
                case 0:
                    binding.infoTitle.setText(R.string.blood_pressure);
                    binding.bgImage.setImageResource(R.drawable.img_articles_06);
                    binding.info
                        .setText(
                            String.format(Locale.getDefault(), StringDecoder.decode("", ""), FaqRepository.getBloodPressureList().size()) + articles);
                    break;
                // Indexes 1 to 5 follow the same pattern with their own title, drawable and list:
                // blood sugar, body weight, healthy diet, heart health and stress.
                case 1:
                    binding.infoTitle.setText(R.string.blood_suger);
                    binding.bgImage.setImageResource(R.drawable.img_articles_07);
                    binding.info
                        .setText(
                            String.format(Locale.getDefault(), StringDecoder.decode("", ""), FaqRepository.getBloodSugarList().size()) + articles);
                    break;
                case 2:
                    binding.infoTitle.setText(R.string.body_weight);
                    binding.bgImage.setImageResource(R.drawable.img_articles_08);
                    binding.info
                        .setText(
                            String.format(Locale.getDefault(), StringDecoder.decode("", ""), FaqRepository.getBodyWeightList().size()) + articles);
                    break;
                case 3:
                    binding.infoTitle.setText(R.string.healthy_diet);
                    binding.bgImage.setImageResource(R.drawable.img_articles_09);
                    binding.info
                        .setText(
                            String.format(Locale.getDefault(), StringDecoder.decode("", ""), FaqRepository.getHealthyDietList().size()) + articles);
                    break;
                case 4:
                    binding.infoTitle.setText(R.string.heart_health);
                    binding.bgImage.setImageResource(R.drawable.img_articles_01);
                    binding.info
                        .setText(
                            String.format(Locale.getDefault(), StringDecoder.decode("", ""), FaqRepository.getHeartHealthList().size()) + articles);
                    break;
                case 5:
                    binding.infoTitle.setText(R.string.stress);
                    binding.bgImage.setImageResource(R.drawable.img_articles_02);
                    binding.info
                        .setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), FaqRepository.getStressList().size())
                            + articles);
                    break;
            }

            // The listener is replaced on every bind and captures this item, so a recycled card
            // opens the index it now shows.
            binding.getRoot().setOnClickListener(v -> {
                onItemClicked(item, v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHealthHorizonViewBinding createBinding(ViewGroup parent) {
        return ItemHealthHorizonViewBinding
            .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * The index is passed on unchanged, and the analytics call receives the Integer itself rather
     * than a string.
     */
    private static void onItemClicked(Integer item, View v) {
        InfoDetailItemActivity.start(v.getContext(), item);

        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), item);

        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(item);
    }
}

/*
 * Binds saved BMI records into rows of the history list. createBinding inflates a row and wires a
 * click that opens WeightBmiResultActivity for whatever record is bound to that row at that
 * moment. bindItem fills in weight and height in the units chosen in SettingsManager, a level icon
 * and label from HealthLevelUtils, a BMI chip followed by tag chips, and a timestamp. The unit
 * settings are read again on every bind, so a unit change shows up as rows are rebound.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ItemHistoryBmiBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import fitness.health.loseweight.R;

import java.util.Locale;

public class BmiHistoryAdapter extends DataBoundListAdapter<BmiRecordModel, ItemHistoryBmiBinding> {

    @NonNull
    @Override
    protected ItemHistoryBmiBinding createBinding(ViewGroup parent) {
        ItemHistoryBmiBinding binding = ItemHistoryBmiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener reads binding.getRecord() when the click happens instead of capturing an
        // item, so a recycled and rebound row opens its newly bound record. This depends on
        // bindItem calling setRecord.
        binding.getRoot().setOnClickListener(v -> openRecordResult(binding, v));
        return binding;
    }

    private static void openRecordResult(ItemHistoryBmiBinding binding, View v) {
        WeightBmiResultActivity.start(binding.getRoot().getContext(), binding.getRecord());
    }

    @Override
    protected void bindItem(ItemHistoryBmiBinding binding, BmiRecordModel item) {
        // A null item leaves the row showing whatever it held from its previous bind.
        if (item == null) {
            return;
        }
        // Any exception during binding is printed and swallowed, so a failure partway through
        // leaves the later fields showing values from the row's earlier item.
        try {
            binding.setRecord(item);
            // Weights are stored in kilograms. They are shown as they are for KG and converted
            // with kgToLb otherwise, and the unit label is set to match.
            if (SettingsManager.getWeightUnit(binding.weightText.getContext()) == BodyWeightUnit.KG) {
                binding.weightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), item.getWeight() ));
                binding.weightUnitText.setText(StringDecoder.decode("", ""));
            } else {
                binding.weightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), UnitConverter.kgToLb(item.getWeight()) ));
                binding.weightUnitText.setText(StringDecoder.decode("", ""));
            }
            // Heights are stored in centimetres and converted to feet for any unit other than CM.
            if (SettingsManager.getHeightUnit(binding.heightText.getContext()) == BodyHeightUnit.CM) {
                binding.heightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), item.getHeight() ));
            } else {
                binding.heightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), UnitConverter.cmToFeet(item.getHeight()) ));
            }


            // Levels 0 through 7 each pick a matching icon and label. Any other value falls
            // through and leaves the previous icon and label in place.
            switch (HealthLevelUtils.getBmiLevel(item.getBmi())) {
                case 0:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_0);
                    binding.levelText.setText(R.string.bmi_level_very_severely_underweight);
                    break;
                case 1:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_1);
                    binding.levelText.setText(R.string.bmi_level_severely_underweight);
                    break;
                case 2:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_2);
                    binding.levelText.setText(R.string.bmi_level_underweight);
                    break;
                case 3:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_3);
                    binding.levelText.setText(R.string.bmi_level_normal);
                    break;
                case 4:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_4);
                    binding.levelText.setText(R.string.bmi_level_overweight);
                    break;
                case 5:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_5);
                    binding.levelText.setText(R.string.bmi_level_obese_class1);
                    break;
                case 6:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_6);
                    binding.levelText.setText(R.string.bmi_level_obese_class2);
                    break;
                case 7:
                    binding.levelIcon.setImageResource(R.drawable.ic_level_bmi_7);
                    binding.levelText.setText(R.string.bmi_level_obese_class3);
                    break;
            }


            // Clearing first matters because the container belongs to a recycled row; without it,
            // chips from earlier items would pile up.
            binding.tagContainer.removeAllViews();

            // The first chip always shows the BMI value, and user tags follow it as extra chips.
            ViewNoteItemSmallBinding.inflate(
                    LayoutInflater.from(binding.getRoot().getContext()), binding.tagContainer, true)
                    .tvNote
                    .setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), item.getBmi() ));
            if (!TextUtils.isEmpty(item.getUserTag())) {
                // The stored tag string is split on the separator from StringDecoder, giving one
                // chip per piece.
                String[] tags = item.getUserTag().split(StringDecoder.decode("", ""));
                for (String tag : tags) {
                    ViewNoteItemSmallBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.tagContainer, true).tvNote.setText(tag);
                }
            }

            // getDateFields must return at least five fields, since indexes 0 to 4 are read. The
            // second field is shifted by one before formatting, the same as in
            // WeightBmiResultActivity.bindViews.
            int[] fields = DateUtils2.getDateFields(item.getDataChangesTime());
            binding.timeText.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode("", ""), fields[0], fields[1] + 1, fields[2], fields[3], fields[4]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isItemSame(BmiRecordModel oldItem, BmiRecordModel newItem) {
        return false;
    }

    @Override
    protected boolean isContentSame(BmiRecordModel oldItem, BmiRecordModel newItem) {
        return false;
    }


}

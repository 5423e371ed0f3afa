/*
 * Lets the user set weight and height on ruler widgets, in kg or lb and cm or ft, and builds a BMI
 * record when asked. Weight is always kept in kg and height in cm; the listeners convert and clamp
 * incoming values, and the text updaters convert back for display. The unit buttons only write the
 * unit to SettingsManager, and LiveData observers react by updating button states and reloading
 * the widgets. IntroFragment calls saveRecord when the user moves past this page.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentIntroItemBodyBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.widget.BodyHeightValueView;
import com.welvavik.pressure.bp.widget.BodyWeightValueView;

import fitness.health.loseweight.R;

import java.util.Locale;

public class IntroItemBodyFragment extends BaseFragment {
    private FragmentIntroItemBodyBinding binding;

    /**
     * Always in kilograms, whatever unit is shown; it starts from a fresh BmiRecordModel's
     * default.
     */
    private float weight = 0.0f;
    @BodyWeightUnit
    private int weightUnit = BodyWeightUnit.KG;

    /**
     * Always in centimetres; ft values are converted before being stored.
     */
    private float height = 0.0f;
    @BodyHeightUnit
    private int heightUnit = BodyHeightUnit.CM;

    public static IntroItemBodyFragment newInstance() {
        return new IntroItemBodyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIntroItemBodyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh model supplies the starting values, so no earlier saved record is read.
        BmiRecordModel record = new BmiRecordModel();
        weight = record.getWeight();
        height = record.getHeight();

        binding.btnKg.setOnClickListener(this::onKgClicked);
        binding.btnLbs.setOnClickListener(this::onLbsClicked);
        // Observed with the fragment as lifecycle owner; LiveData delivers its current value, if
        // it has one, when the fragment becomes active, which performs the first widget setup.
        SettingsManager.getInstance().liveData.getWeightUnitData().observe(this, this::onWeightUnitChanged);
        binding.btnCm.setOnClickListener(this::onCmClicked);
        binding.btnFt.setOnClickListener(this::onFtClicked);
        SettingsManager.getInstance().liveData.getHeightUnitData().observe(this, this::onHeightUnitChanged);
    }

    private void onKgClicked(View view) {
        SettingsManager.getInstance().setWeightUnit(BodyWeightUnit.KG);
    }

    private void onLbsClicked(View view) {
        SettingsManager.getInstance().setWeightUnit(BodyWeightUnit.LB);
    }

    /**
     * Stores the unit, marks the matching button, then hands the kg weight to the bar with a flag
     * telling whether to show kg.
     */
    private void onWeightUnitChanged(Integer unit) {
        weightUnit = unit;
        binding.btnKg.setSelected(unit == BodyWeightUnit.KG);
        binding.btnLbs.setSelected(unit == BodyWeightUnit.LB);
        binding.weightBar.setCallback(weightListener);
        binding.weightBar.setWeight(weight, unit == BodyWeightUnit.KG);
    }

    private void updateWeightText() {
        // Converts the stored kg back for display; the default locale decides number formatting
        // such as the decimal mark.
        float fixed = weightUnit == BodyWeightUnit.KG ? weight : UnitConverter.kgToLb(weight);
        binding.tvValueWeight.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), fixed));
    }

    private void onCmClicked(View view) {
        SettingsManager.getInstance().setHeightUnit(BodyHeightUnit.CM);
    }

    private void onFtClicked(View view) {
        SettingsManager.getInstance().setHeightUnit(BodyHeightUnit.FEET);
    }

    private void onHeightUnitChanged(Integer unit) {
        heightUnit = unit;
        binding.btnCm.setSelected(unit == BodyHeightUnit.CM);
        binding.btnFt.setSelected(unit == BodyHeightUnit.FEET);
        binding.heightBar.setCallback(heightListener);
        binding.heightBar.setValue(height, unit == BodyHeightUnit.CM);
    }

    private void updateHeightText() {
        // Stored cm is shown directly or converted to feet.
        float fixed = heightUnit == BodyHeightUnit.CM ? height : UnitConverter.cmToFeet(height);
        binding.tvValueHeight.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), fixed));
    }

    /**
     * Clamps the ruler value to 1–250 kg or 1–550 lb with a toast when clamped, and always stores
     * kg; e.g. 600 lb clamps to 550 and is stored as lbToKg(550).
     */
    private final BodyWeightValueView.BodyWeightValueListener weightListener = new BodyWeightValueView.BodyWeightValueListener() {
        @Override
        public void onValueChanged(float value) {
            if (weightUnit == BodyWeightUnit.KG) {
                if (value < 1.0f) {
                    weight = 1.0f;
                    Toast.makeText(getContext(), getString(R.string.valid_weight_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else if (value > 250.0f) {
                    weight = 250.0f;
                    Toast.makeText(getContext(), getString(R.string.valid_weight_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else {
                    weight = value;
                }
            } else {
                if (value < 1.0f) {
                    weight = UnitConverter.lbToKg(1.0f);
                    Toast.makeText(getContext(), getString(R.string.valid_weight_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else if (value > 550.0f) {
                    weight = UnitConverter.lbToKg(550.0f);
                    Toast.makeText(getContext(), getString(R.string.valid_weight_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else {
                    weight = UnitConverter.lbToKg(value);
                }
            }
            updateWeightText();
        }
    };

    /**
     * Clamps to 1–250 cm or 1–8 ft with a toast when out of range and stores centimetres; e.g. 9
     * ft becomes feetToCm(8), while 5.5 ft becomes feetToCm(5.5).
     */
    private final BodyHeightValueView.BodyHeightValueListener heightListener = new BodyHeightValueView.BodyHeightValueListener() {
        @Override
        public void onValueChanged(float value) {
            if (heightUnit == BodyHeightUnit.CM) {
                if (value < 1.0f) {
                    height = 1.0f;
                    Toast.makeText(getContext(), getString(R.string.valid_height_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else if (value > 250.0f) {
                    height = 250.0f;
                    Toast.makeText(getContext(), getString(R.string.valid_height_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else {
                    height = value;
                }
            } else {
                if (value < 1.0f) {
                    height = UnitConverter.feetToCm(1.0f);
                    Toast.makeText(getContext(), getString(R.string.valid_height_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else if (value > 8.0f) {
                    height = UnitConverter.feetToCm(8.0f);
                    Toast.makeText(getContext(), getString(R.string.valid_height_required,StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
                } else {
                    height = UnitConverter.feetToCm(value);
                }
            }
            updateHeightText();
        }
    };

    /**
     * Captures the current kg and cm into a new record on the calling thread, stamps record and
     * change time with the current time, and inserts it on a background thread.
     */
    public void saveRecord() {
        BmiRecordModel record = new BmiRecordModel();
        record.setWeight(weight);
        record.setHeight(height);
        record.setUserTag(getString(R.string.fasting_default));
        record.setRecordTime(System.currentTimeMillis());
        record.setDataChangesTime(System.currentTimeMillis());
        ThreadUtils.runInBackground(() -> saveBmiRecord(record));
    }

    private static void saveBmiRecord(BmiRecordModel record) {
        HealthRepository.getInstance().getHealthDao().insertBmi(record);
    }
}

/*
 * The screen edits one BmiRecordModel held in record. Each picker dialog calls back into a
 * listener method that updates one field and calls refresh, which redraws every value from the
 * record. Weight and height are kept in kg and cm and converted only for display, according to the
 * unit settings. Saving stamps the time and id, inserts the record on a background thread and
 * closes the screen; the result screen opens first unless the screen came from history.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ActivityAddWeightBmiBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.BodyHeightDialogPicker;
import com.welvavik.pressure.bp.ui.dialog.BodyWeightDialogPicker;
import com.welvavik.pressure.bp.ui.dialog.TimeDialogPicker;

import fitness.health.loseweight.R;

import java.util.Locale;

/** Adds a weight/height record: the BMI and its level follow the picked values; save stores it and shows the result. */
public class AddWeightBmiActivity extends BaseActivity implements BodyWeightDialogPicker.WeightPickListener,
        BodyHeightDialogPicker.HeightPickListener, TimeDialogPicker.TimeSelectListener {
    /**
     * Intent keys shared by open and onCreate. The record extra is read back as a Parcelable.
     */
    static final String EXTRA_RECORD = "record";
    static final String EXTRA_FROM_HISTORY = "from_history";

    private ActivityAddWeightBmiBinding binding;
    /**
     * The record being edited: every picker writes into it, and refresh reads only from it.
     */
    BmiRecordModel record;
    private boolean fromHistory;

    /** Opens the add screen with the weight and height of the given (latest) record; save shows the result. */
    public static void start(Context context, BmiRecordModel last) {
        open(context, last, false);
    }

    /** Opens the add screen from the history list; save returns to the list. */
    public static void startAdd(Context context, BmiRecordModel record) {
        open(context, record, true);
    }

    /**
     * start and startAdd differ only in the history flag they pass.
     */
    private static void open(Context context, BmiRecordModel base, boolean fromHistory) {
        Intent intent = new Intent(context, AddWeightBmiActivity.class);
        intent.putExtra(EXTRA_RECORD, base);
        intent.putExtra(EXTRA_FROM_HISTORY, fromHistory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWeightBmiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BmiRecordModel base = getIntent().getParcelableExtra(EXTRA_RECORD);
        fromHistory = getIntent().getBooleanExtra(EXTRA_FROM_HISTORY, false);
        // Only weight and height are copied from the passed record, so its time, id and other
        // fields are not carried over. With no extra, a default record is used.
        record = base == null ? new BmiRecordModel() : new BmiRecordModel(base.getWeight(), base.getHeight());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.layoutWeight.setOnClickListener(v -> BodyWeightDialogPicker.showPicker(getSupportFragmentManager(), record.getWeight(), true, false, this));
        binding.layoutHeight.setOnClickListener(v -> BodyHeightDialogPicker.showPicker(getSupportFragmentManager(), record.getHeight(), this));
        binding.layoutTime.setOnClickListener(v -> {
            // The picker gets the first five fields of the record's time, in the year, month, day,
            // hour, minute order that refresh prints.
            int[] d = DateUtils2.getDateFields(record.getDataChangesTime());
            TimeDialogPicker.open(new int[]{d[0], d[1], d[2], d[3], d[4]}, getSupportFragmentManager(), this);
        });
        binding.btnSave.setOnClickListener(this::onSaveClick);
        refresh();
    }

    @Override
    public void onWeightSelected(float weight, long timeMillis) {
        record.setWeight(weight);
        refresh();
    }

    @Override
    public void onHeightChanged(float value) {
        record.setHeight(value);
        refresh();
    }

    @Override
    public void onTimeSelected(int[] t) {
        record.setDataChangesTime(DateUtils2.toMillis(t[0], t[1], t[2], t[3], t[4]));
        refresh();
    }

    private void refresh() {
        boolean kg = SettingsManager.getWeightUnit(this) == BodyWeightUnit.KG;
        boolean cm = SettingsManager.getHeightUnit(this) == BodyHeightUnit.CM;
        binding.tvWeight.setText(String.format(Locale.getDefault(), "%.1f %s",
                kg ? record.getWeight() : UnitConverter.kgToLb(record.getWeight()), getString(kg ? R.string.unit_kg : R.string.unit_lb)));
        binding.tvHeight.setText(String.format(Locale.getDefault(), "%.1f %s",
                cm ? record.getHeight() : UnitConverter.cmToFeet(record.getHeight()), getString(cm ? R.string.unit_cm : R.string.unit_ft)));
        int[] d = DateUtils2.getDateFields(record.getDataChangesTime());
        // The month field is zero-based, so it is shown plus one: a field value of 0 prints as 01.
        binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", d[0], d[1] + 1, d[2], d[3], d[4]));
        // The BMI follows the record's current weight and height. The level text and color follow
        // the BMI, and the color is the second member of the pair from HealthLevelUtils, used as a
        // color resource.
        float bmi = record.getBmi();
        binding.tvBmi.setText(String.format(Locale.getDefault(), "%.1f", bmi));
        binding.tvLevel.setText(HealthLevelUtils.getBmiLevelText(this, bmi));
        binding.tvLevel.setTextColor(getResources().getColor(HealthLevelUtils.getBmiLevelColor(bmi).second));
    }

    private void onSaveClick(View v) {
        BmiRecordModel saved = record;
        saved.setRecordTime(System.currentTimeMillis());
        // The id is derived from the record time set just above, so the two match.
        saved.setIdByInsertTime(saved.getRecordTime());
        // The insert is asynchronous, so the result screen may open before the row is written;
        // that screen is handed the record object itself.
        ThreadUtils.runInBackground(() -> HealthRepository.getInstance().getHealthDao().insertBmi(saved));
        if (!fromHistory) {
            WeightBmiResultActivity.start(this, saved);
        }
        finish();
    }
}

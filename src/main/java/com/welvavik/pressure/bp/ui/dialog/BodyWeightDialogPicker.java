/*
 * Bottom-sheet picker for body weight, held internally in kilograms and shown in kilograms or
 * pounds, with an optional record time. Unit buttons write the setting, and the observed unit
 * LiveData drives onUnitChanged, which feeds the stored weight into the ruler view. Ruler changes
 * return through onValueChanged, which clamps, converts to kilograms and refreshes the label. When
 * showTime is set, a time button opens TimeDialogPicker, and the separate listener class writes
 * timeMillis and updates the time label. Confirm sends kilograms and timeMillis to the listener.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.DialogBodyWeightPickerBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.widget.BodyWeightValueView;

import fitness.health.loseweight.R;

import java.util.Locale;

public class BodyWeightDialogPicker extends BaseBottomSheetDialogFragment implements BodyWeightValueView.BodyWeightValueListener {

    private DialogBodyWeightPickerBinding binding;

    /**
     * Chooses the title: true shows the current-weight title, false the target-weight title.
     */
    private boolean showCurrent = true;
    /**
     * Controls whether the time button is visible and an initial time label is shown.
     */
    private boolean showTime = false;
    /**
     * Always kilograms; pound input is converted before being stored.
     */
    private float weight = 0f;
    // 0: kg, 1: lb
    @BodyWeightUnit
    private int unit = BodyWeightUnit.KG;

    private WeightPickListener callback;


    private static void selectKg(View v) {
        SettingsManager.getInstance().setWeightUnit(BodyWeightUnit.KG);
    }

    private static void selectLb(View v) {
        SettingsManager.getInstance().setWeightUnit(BodyWeightUnit.LB);
    }

    /**
     * timeMillis is still 0 here unless a time was picked, so listeners receive 0 when the time
     * was never chosen.
     */
    private void onConfirm(View v) {
        if (this.callback != null) {
            callback.onWeightSelected(weight, timeMillis);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Package-private so the time-selection listener class can write it directly. 0 means no time
     * has been chosen yet.
     */
    long timeMillis = 0;

    /**
     * The picker starts at the previously chosen time when timeMillis is positive, otherwise at
     * the current time. Only the first five date fields are copied into the array it receives.
     */
    private void showTimePicker(View v) {
        int[] date = DateUtils2.getDateFields(System.currentTimeMillis());
        if (timeMillis > 0) {
            date = DateUtils2.getDateFields(timeMillis);
        }
        TimeDialogPicker.open(new int[]{date[0], date[1], date[2], date[3], date[4]}, getChildFragmentManager(), new BodyWeightDialogPicker$TimeSelectionListener(this));
    }

    /**
     * Called for each unit emission. It selects exactly one unit button, re-attaches the ruler
     * listener, and gives the ruler the kilogram weight with a flag for kilogram display.
     */
    private void onUnitChanged(Integer value) {
        this.unit = value;
        this.binding.btnKg.setSelected(value == BodyWeightUnit.KG);
        this.binding.btnLbs.setSelected(value == BodyWeightUnit.LB);
        this.binding.weightBar.setCallback(this);
        binding.weightBar.setWeight(weight, value == BodyWeightUnit.KG);
    }


    /**
     * Runs two seconds after onResume; it returns early if no view binding was ever created.
     */
    private void hideHint() {
        if (binding == null) {
            return;
        }
        binding.imgAddGuide.clearAnimation();
        binding.imgAddGuide.setVisibility(View.GONE);
    }

    /**
     * Values are stored straight on the instance rather than in arguments, and the style is
     * applied before show so the dialog picks it up.
     */
    public static void showPicker(FragmentManager manager,
                                  float weight,
                                  boolean showCurrent,
                                  boolean showTime,
                                  BodyWeightDialogPicker.WeightPickListener callback) {
        BodyWeightDialogPicker dialog = new BodyWeightDialogPicker();
        dialog.weight = weight;
        dialog.showCurrent = showCurrent;
        dialog.showTime = showTime;
        dialog.callback = callback;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(manager, "");
    }

    /**
     * The year is reduced to its last two digits and the month is shown plus one; for example,
     * fields 2024, 0, 5, 9, 30 format with 24, 1, 5, 9, 30.
     */
    final void updateTime(int[] ymdhm) {
        binding.tvTime.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                ymdhm[0] % 100, ymdhm[1] + 1, ymdhm[2], ymdhm[3], ymdhm[4]));
    }

    /**
     * Shows the stored kilograms directly, or converts them to pounds when the pound unit is
     * active.
     */
    private void updateWeightText() {
        this.binding.tvValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), unit == BodyWeightUnit.KG ? weight : UnitConverter.kgToLb(weight)));
    }


    /**
     * In kg mode the input is clamped to 1–250 and stored directly. In lb mode it is clamped to
     * 1–550 and converted to kilograms; for example, 600 lb becomes lbToKg(550). Each clamp shows
     * a validation toast, and the label is refreshed every time.
     */
    @Override
    public void onValueChanged(float v) {
        if (unit == BodyWeightUnit.KG) {
            if (v < 1) {
                weight = 1;
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else if (v > 250) {
                weight = 250;
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else {
                weight = v;
            }
        } else {
            if (v < 1) {
                weight = UnitConverter.lbToKg(1);
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else if (v > 550) {
                weight = UnitConverter.lbToKg(550);
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else {
                weight = UnitConverter.lbToKg(v);
            }
        }
        updateWeightText();
    }

    public interface WeightPickListener {
        void onWeightSelected(float weight, long timeMillis);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBodyWeightPickerBinding.inflate(inflater, container, false);
        binding.btnKg.setOnClickListener(BodyWeightDialogPicker::selectKg);
        binding.btnLbs.setOnClickListener(BodyWeightDialogPicker::selectLb);
        binding.btnOk.setOnClickListener(this::onConfirm);
        binding.btnSelectTime.setOnClickListener(this::showTimePicker);
        SettingsManager.getInstance().liveData.getWeightUnitData().observe(this, this::onUnitChanged);
        // The title must be set after the binding is inflated, and it depends on showCurrent
        // having been set by showPicker.
        binding.tvTitle.setText(showCurrent ? R.string.current_weight : R.string.target_weight);
        // The initial time label shows the current time, while timeMillis stays 0 until the user
        // actually picks a time.
        if (showTime) {
            updateTime(DateUtils2.getDateFields(System.currentTimeMillis()));
            binding.btnSelectTime.setVisibility(View.VISIBLE);
        } else {
            binding.btnSelectTime.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Removing the ruler listener keeps late value callbacks from touching this fragment
            // once its view is destroyed.
            binding.weightBar.setCallback(null);
            binding.imgAddGuide.clearAnimation();
        }
    }

    /**
     * When the weight/BMI function is active, the guide image animates and hideHint removes it two
     * seconds later. Exceptions are caught and printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (SettingsManager.isFunctionActive(getContext(), MainFunctionID.WEIGHT_BMI)) {
                binding.imgAddGuide.setVisibility(View.VISIBLE);
                binding.imgAddGuide.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_h));
                ThreadUtils.postDelayed2(this::hideHint, 2000);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

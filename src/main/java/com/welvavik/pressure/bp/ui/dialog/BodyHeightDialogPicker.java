/*
 * Bottom-sheet picker for body height that keeps the value in centimetres internally and shows it
 * in either centimetres or feet. The unit buttons only write the chosen unit to SettingsManager.
 * The observed unit LiveData then calls onUnitChanged, which re-selects the buttons and pushes the
 * stored height into the ruler view. Every ruler change comes back through onValueChanged, which
 * clamps and converts the value to centimetres and refreshes the label. Confirm passes the
 * centimetre value to the listener and dismisses. The caller sets the initial height and listener
 * through showPicker before the view exists.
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
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.DialogBodyHeightPickerBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.widget.BodyHeightValueView;

import fitness.health.loseweight.R;

import java.util.Locale;

public class BodyHeightDialogPicker extends BaseBottomSheetDialogFragment implements BodyHeightValueView.BodyHeightValueListener {

    private DialogBodyHeightPickerBinding binding;

    /**
     * Always held in centimetres, whichever unit is displayed; onValueChanged converts feet input
     * before storing it here.
     */
    private float height = 0f;

    // 0: cm, 1: ft
    @BodyHeightUnit
    private int unit = BodyHeightUnit.CM;

    private HeightPickListener callback;

    public BodyHeightDialogPicker() {
    }

    /**
     * Only updates the stored setting; the buttons and ruler react later through the LiveData
     * observer registered in onCreateView.
     */
    private static void selectCm(View v) {
        SettingsManager.getInstance().setHeightUnit(BodyHeightUnit.CM);
    }

    private static void selectFeet(View v) {
        SettingsManager.getInstance().setHeightUnit(BodyHeightUnit.FEET);
    }

    /**
     * Reports the centimetre height, then dismisses, allowing state loss so a click after state is
     * saved does not throw.
     */
    private void onConfirm(View v) {
        if (this.callback != null) {
            callback.onHeightChanged(height);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Runs for each unit emission. It marks exactly one unit button selected and re-attaches this
     * fragment as the ruler's listener. It then hands the ruler the centimetre height with a flag
     * saying whether to show it as centimetres.
     */
    private void onUnitChanged(Integer value) {
        this.unit = value;
        this.binding.cmButton.setSelected(value == BodyHeightUnit.CM);
        this.binding.ftButton.setSelected(value == BodyHeightUnit.FEET);
        this.binding.heightBar.setCallback(this);
        binding.heightBar.setValue(height, value == BodyHeightUnit.CM);
    }


    /**
     * Posted two seconds after onResume; it returns early if no view binding was ever created.
     */
    private void hideHint() {
        if (binding == null) {
            return;
        }
        binding.addGuideImage.clearAnimation();
        binding.addGuideImage.setVisibility(View.GONE);
    }

    /**
     * State is assigned straight onto the new instance instead of through arguments, so it lives
     * only as long as this object. The style is set before show so it applies when the dialog is
     * built.
     */
    public static void showPicker(FragmentManager manager, float initHeight, HeightPickListener callback) {
        BodyHeightDialogPicker dialog = new BodyHeightDialogPicker();
        dialog.height = initHeight;
        dialog.callback = callback;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(manager, "");
    }


    /**
     * The label shows the stored centimetres as they are, or converts them to feet when the feet
     * unit is active.
     */
    private void updateHeightText() {
        this.binding.valueText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), unit == BodyHeightUnit.CM ? height : UnitConverter.cmToFeet(height)));
    }

    /**
     * In cm mode the input is clamped to 1–250 and stored directly. In feet mode it is clamped to
     * 1–8 and converted to centimetres; for example, 9 ft becomes feetToCm(8). Each clamp shows a
     * validation toast. The label is refreshed on every path.
     */
    @Override
    public void onValueChanged(float v) {
        if (unit == BodyHeightUnit.CM) {
            if (v < 1) {
                height = 1;
                Toast.makeText(getContext(), getString(R.string.valid_height_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else if (v > 250) {
                height = 250;
                Toast.makeText(getContext(), getString(R.string.valid_height_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else {
                height = v;
            }
        } else {
            if (v < 1) {
                height = UnitConverter.feetToCm(1);
                Toast.makeText(getContext(), getString(R.string.valid_height_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else if (v > 8) {
                height = UnitConverter.feetToCm(8);
                Toast.makeText(getContext(), getString(R.string.valid_height_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else {
                height = UnitConverter.feetToCm(v);
            }
        }
        updateHeightText();
    }

    public interface HeightPickListener {
        void onHeightChanged(float value);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBodyHeightPickerBinding.inflate(inflater, container, false);
        binding.cmButton.setOnClickListener(BodyHeightDialogPicker::selectCm);
        binding.ftButton.setOnClickListener(BodyHeightDialogPicker::selectFeet);
        binding.okButton.setOnClickListener(this::onConfirm);
        // The observer is tied to the fragment's own lifecycle, so unit changes update this view
        // while the fragment is active.
        SettingsManager.getInstance().liveData.getHeightUnitData().observe(this, this::onUnitChanged);
        return binding.getRoot();
    }

    /**
     * Detaches the ruler listener so late value callbacks do not reach this fragment after its
     * view is gone, and stops the guide animation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.heightBar.setCallback(null);
            binding.addGuideImage.clearAnimation();
        }
    }

    /**
     * When the weight/BMI function is active, the guide image is shown and animated horizontally,
     * then hidden two seconds later by hideHint. Any exception here is caught and printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (SettingsManager.isFunctionActive(getContext(), MainFunctionID.WEIGHT_BMI)) {
                binding.addGuideImage.setVisibility(View.VISIBLE);
                binding.addGuideImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_h));
                ThreadUtils.postDelayed2(this::hideHint, 2000);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

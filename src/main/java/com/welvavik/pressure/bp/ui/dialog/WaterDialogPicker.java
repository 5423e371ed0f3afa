/*
 * Lets the user set a water amount, either a bottle size or a daily goal, and returns it in
 * millilitres through WaterSelectListener. The amount is always stored in ml. The unit comes from
 * a settings LiveData: the ml and oz buttons only write the setting, and the observer then updates
 * the buttons and the value view. WaterValueView reports picks in the unit on screen, and these
 * are converted back to ml. While the water tracker flag is set, a moving guide tip appears on
 * resume, and saving clears that flag.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.DialogWaterPickerBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.widget.WaterValueView;

import fitness.health.loseweight.R;

import java.util.Locale;

public class WaterDialogPicker extends BaseBottomSheetDialogFragment implements WaterValueView.WaterValueListener {
    /**
     * Amount in millilitres, whatever unit is on screen.
     */
    private float water = 0;
    private @WaterCapacityUnit int unit = WaterCapacityUnit.ML;
    private DialogWaterPickerBinding binding;
    private WaterSelectListener callback;
    private boolean dailyGoal;


    /**
     * Identical to openDailyGoal except that dailyGoal is false, which selects the bottle-size
     * title.
     */
    public static void open(FragmentManager manager, float water, WaterSelectListener callback) {
        WaterDialogPicker waterDialogFragment = new WaterDialogPicker();
        waterDialogFragment.water = water;
        waterDialogFragment.callback = callback;
        waterDialogFragment.dailyGoal = false;
        waterDialogFragment.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        waterDialogFragment.show(manager, "");
    }

    public static void openDailyGoal(FragmentManager manager, float water, WaterSelectListener callback) {
        WaterDialogPicker waterDialogFragment = new WaterDialogPicker();
        waterDialogFragment.water = water;
        waterDialogFragment.callback = callback;
        waterDialogFragment.dailyGoal = true;
        waterDialogFragment.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        waterDialogFragment.show(manager, "");
    }

    private void updateDisplay() {
        // Converts only for display; water itself stays in ml.
        float displayWater = unit == WaterCapacityUnit.ML ? water : UnitConverter.mlToOz(water);
        binding.tvValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), displayWater));
    }

    @Override
    public void onWaterSelected(float waterCapacity) {
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(waterCapacity);
        // Incoming values are in the unit on screen, so oz picks are converted back to ml before
        // they are stored.
        water = unit == WaterCapacityUnit.ML ? waterCapacity : UnitConverter.ozToMl(waterCapacity);

        updateDisplay();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWaterPickerBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(dailyGoal ? R.string.daily_water_goal : R.string.your_bottle_size);
        binding.btnMl.setOnClickListener(WaterDialogPicker::selectMlUnit);
        binding.btnOz.setOnClickListener(WaterDialogPicker::selectOzUnit);
        binding.btnSave.setOnClickListener(this::onConfirm);
        // The observer receives the stored unit once the fragment is active, and that first
        // delivery is what attaches this dialog to the value view.
        SettingsManager.getInstance().liveData.getWaterUnitData().observe(this, this::onUnitChanged);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching the callback and stopping the animation keeps the torn-down views from
        // reporting picks or running the tip.
        super.onDestroyView();
        if (binding != null) {
            binding.waterValueView.setCallback(null);
            binding.guideView.clearAnimation();
        }
    }

    /**
     * Writes the setting only; onUnitChanged reacts through the LiveData observer.
     */
    private static void selectMlUnit(View v) {
        SettingsManager.getInstance().setWaterUnit(WaterCapacityUnit.ML);
    }

    private static void selectOzUnit(View v) {
        SettingsManager.getInstance().setWaterUnit(WaterCapacityUnit.OZ);
    }

    /**
     * Reports the ml value and closes the sheet. It then clears the water tracker flag, so later
     * onResume calls no longer show the guide tip.
     */
    private void onConfirm(View v) {
        if (callback != null)
            callback.onWaterSelected(water);
        dismissAllowingStateLoss();
        if (SettingsManager.isFunctionActive(getContext(), MainFunctionID.WATER_TRACKER)) {
            SettingsManager.disableFunctionOn(getContext(), MainFunctionID.WATER_TRACKER);
        }
    }

    private void onUnitChanged(Integer unit) {
        this.unit = unit;
        binding.btnMl.setSelected(unit == WaterCapacityUnit.ML);
        binding.btnOz.setSelected(unit == WaterCapacityUnit.OZ);
        // Attaching here means the value view always starts in the current unit; the boolean tells
        // it whether to work in ml.
        binding.waterValueView.setCallback(this);
        binding.waterValueView.setValue(water, unit == WaterCapacityUnit.ML);
    }

    private void hideTip() {
        // Returns early when no view binding was inflated.
        if (binding == null) return;
        binding.guideView.clearAnimation();
        binding.guideView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume while the flag is set shows the tip and hides it 2000 ms later; any
            // exception here is printed and skipped.
            if (SettingsManager.isFunctionActive(getContext(), MainFunctionID.WATER_TRACKER)) {
                binding.guideView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_h);
                binding.guideView.startAnimation(animation);
                ThreadUtils.postDelayed2(this::hideTip, 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface WaterSelectListener {
        void onWaterSelected(float waterCapacity);
    }
}

/*
 * Lets the user choose a goal weight and rates how hard that goal is. The weight bar reports
 * values through onValueChanged, which clamps them and stores them in kilograms in currentValue,
 * then refreshes the value text and the status indicator. Unit changes come back from
 * SettingsManager live data into onWeightUnitChanged, which re-seeds the bar. The BMI records
 * loaded from HealthRepository supply the reference weight and height that the indicator compares
 * against. saveWeight writes currentValue back to SettingsManager.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentIntroItemGoalBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.BodyWeightValueView;

import fitness.health.loseweight.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Locale;

import com.vellaria.rxutils.RxTransformers;

public class IntroItemGoalFragment extends BaseFragment implements BodyWeightValueView.BodyWeightValueListener {
    private FragmentIntroItemGoalBinding binding;

    /**
     * Goal weight being edited; after onValueChanged it is always in kilograms, whatever unit the
     * bar shows.
     */
    private float currentValue = 0.0f;

    @BodyWeightUnit
    private int weightUnit = BodyWeightUnit.KG;

    @BodyHeightUnit
    private int heightUnit = BodyHeightUnit.CM;

    /**
     * Reference weight and height come from onRecordsLoaded and stay 0 until it runs;
     * updateGoalIndicator divides by both.
     */
    private float recordWeight;
    private float recordHeight;

    private final int firstUnit = 0;
    private final int secondUnit = 1;
    private final int thirdUnit = 2;
    private final int fourthUnit = 3;

    private CompositeDisposable disposables = new CompositeDisposable();

    public IntroItemGoalFragment() {
        // Required empty public constructor
    }

    /**
     * Only writes the unit to SettingsManager; the buttons and the bar change when the unit live
     * data calls onWeightUnitChanged.
     */
    private static void onKgClick(View v) {
        SettingsManager.getInstance().setWeightUnit(BodyWeightUnit.KG);
    }

    private static void onLbsClick(View v) {
        SettingsManager.getInstance().setWeightUnit(BodyWeightUnit.LB);
    }

    /**
     * Runs on every unit emission, including the first one delivered after observe. It registers
     * this fragment as the bar's listener again and re-seeds the bar's value and comparison mark
     * with the kilogram flag for the new unit.
     */
    private void onWeightUnitChanged(Integer newWeightUnit) {
        weightUnit = newWeightUnit;
        binding.btnKg.setSelected(newWeightUnit == BodyWeightUnit.KG);
        binding.btnLbs.setSelected(newWeightUnit == BodyWeightUnit.LB);

        binding.weightBar.setCallback(this);
        binding.weightBar.setWeight(currentValue, newWeightUnit == BodyWeightUnit.KG);
        binding.weightBar.setCompareWeight(true, recordWeight, newWeightUnit == BodyWeightUnit.KG);
    }

    private void onHeightUnitChanged(Integer newHeightUnit) {
        heightUnit = newHeightUnit;
    }

    /**
     * Uses the first element of the list, falling back to 70 and 165 for a null or empty list,
     * then moves the bar's comparison mark to that weight.
     */
    private void onRecordsLoaded(List<BmiRecordModel> records) throws Exception {
        float lastWeight;
        float lastHeight;
        if (null != records && !records.isEmpty()) {
            lastWeight = records.get(0).getWeight();
            lastHeight = records.get(0).getHeight();
        } else {
            lastWeight = 70;
            lastHeight = 165;
        }

        recordWeight = lastWeight;
        recordHeight = lastHeight;
        binding.weightBar.setCompareWeight(true,lastWeight, weightUnit == BodyWeightUnit.KG);
    }

    public static IntroItemGoalFragment newInstance() {
        return new IntroItemGoalFragment();
    }

    private void updateGoalIndicator() {
        /*
            Indicator   Weight loss relative to recorded weight
            Easy        0%~8%
            Reasonable  >8%~15%
            Challenge   >15%~25%

            首先与最近记录值（参照体重）做对比，看看设定目标（hoped weight）属于哪里个层级。
            之后再次计算BMI，BMI <= 18.5 时显示为危险。

         */

        float margin = recordWeight - currentValue;
        if(margin < 0) {//目标值超过记录值时隐藏状态
            binding.lyStatus.setVisibility(View.INVISIBLE);
            return;
        }

        binding.lyStatus.setVisibility(View.VISIBLE);
        // Loss as a fraction of the reference: a record of 70 and a goal of 63 give margin 7 and
        // ratio 0.1, which falls in the reasonable band. Above 0.25 no band matches, so the icon
        // and text keep whatever they last showed.
        final float ratio = margin / recordWeight;
        if(ratio >= 0.0f && ratio <= 0.08f) {
            binding.ivStatus.setImageResource(R.drawable.ic_goal_easy);
            binding.tvStatus.setText(getString(R.string.intro_goal_easy));
            binding.tvStatus.setTextColor(getResources().getColor(R.color.color_green_12));
        } else if(ratio > 0.08f && ratio <= 0.15f) {
            binding.ivStatus.setImageResource(R.drawable.ic_goal_reasonable);
            binding.tvStatus.setText(getString(R.string.intro_goal_reasonable));
            binding.tvStatus.setTextColor(getResources().getColor(R.color.color_yellow_f4));
        } else if(ratio > 0.15f && ratio <= 0.25f) {
            binding.ivStatus.setImageResource(R.drawable.ic_goal_challenge);
            binding.tvStatus.setText(getString(R.string.intro_goal_challenge));
            binding.tvStatus.setTextColor(getResources().getColor(R.color.color_intro_goal_challenge));
        }

        //BMI
        float bmi = calculateBmi(currentValue, recordHeight);
        // Checked after the bands, so a goal whose BMI at the reference height is 18.5 or less
        // overrides them: 50 at 165 gives about 18.37 and shows danger.
        if(bmi <= 18.5F){
            binding.ivStatus.setImageResource(R.drawable.ic_goal_danger);
            binding.tvStatus.setText(getString(R.string.intro_goal_danger));
            binding.tvStatus.setTextColor(getResources().getColor(R.color.color_intro_goal_danger));
        }
    }

    private void updateWeightText() {
        // The stored value is in kilograms, so it is converted to pounds for display when the
        // pound unit is active.
        binding.tvValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), weightUnit == BodyWeightUnit.KG ? currentValue : UnitConverter.kgToLb(currentValue)));
    }

    @Override
    public void onValueChanged(float value) {
        // Bar values arrive in the active unit. Kilograms are clamped to 1–250; pounds are clamped
        // to 1–550 and then converted. A toast appears whenever a value is clamped.
        if (weightUnit == BodyWeightUnit.KG) {
            if (value < 1.0f) {
                currentValue = 1.0f;
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else if (value > 250.0f) {
                currentValue = 250.0f;
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else {
                currentValue = value;
            }
        } else {
            if (value < 1.0f) {
                currentValue = UnitConverter.lbToKg(1.0f);
                Toast.makeText(getContext(), getString(R.string.valid_height_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else if (value > 550.0f) {
                currentValue = UnitConverter.lbToKg(550.0f);
                Toast.makeText(getContext(), getString(R.string.valid_height_required, StringDecoder.decode("", "")), Toast.LENGTH_SHORT).show();
            } else {
                currentValue = UnitConverter.lbToKg(value);
            }
        }
        updateWeightText();

        //此处需要计算本次体重和上次体重的区间，以便调整推荐状态（容易/一般/有挑战）
        updateGoalIndicator();
    }

    // BMI = W / H^2, with the weight W in kilograms and the height H in centimetres.
    public float calculateBmi(float weight, float height) {
         // Dividing twice by the height in centimetres and multiplying by 10000 is the same as
         // dividing by the height in metres squared: 70 and 165 give about 25.71.
         return weight / height / height * 10000.0f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIntroItemGoalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before the observers are registered, so the first unit emission seeds the bar with
        // the saved goal.
        currentValue = SettingsManager.getWeightGoal(getContext());

        binding.btnKg.setOnClickListener(v -> onKgClick(v));
        binding.btnLbs.setOnClickListener(v -> onLbsClick(v));

        // Observed with the fragment as lifecycle owner, so these callbacks stop once it is
        // destroyed.
        SettingsManager.getInstance().liveData.getWeightUnitData().observe(this, integer -> onWeightUnitChanged(integer));
        SettingsManager.getInstance().liveData.getHeightUnitData().observe(this, integer -> onHeightUnitChanged(integer));

        // Records load asynchronously. Until onRecordsLoaded fires, the reference weight is 0,
        // which makes the margin negative and keeps the status hidden.
        disposables.add(HealthRepository.getInstance().getBmiRecordsAll()
                .compose(RxTransformers.composeTransformer())
                .compose(RxTransformers.applyTransformer())
                .subscribe(this::onRecordsLoaded));

        // Stays hidden until the first onValueChanged computes a status.
        binding.lyStatus.setVisibility(View.INVISIBLE);
    }

    public void saveWeight() {
        // Saves currentValue unchanged, which is in kilograms once the bar has reported a value.
        SettingsManager.getInstance().setWeightGoal(currentValue);
    }
}

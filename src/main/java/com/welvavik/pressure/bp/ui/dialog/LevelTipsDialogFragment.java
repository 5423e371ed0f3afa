/*
 * Shows a bottom-sheet dialog that lists the level categories for one kind of measurement, with
 * each row holding an icon, a level name and its range. showLevelTips creates the fragment, stores
 * the requested kind in tipType and shows it. onCreateView then reads tipType to choose which
 * fixed set of rows to inflate into lyTips. Blood pressure gets six rows, heart rate three and BMI
 * eight, and the OK button dismisses the sheet.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.databinding.DialogLevelTipsBinding;
import com.welvavik.pressure.bp.databinding.ViewLevelTipItemBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;

import fitness.health.loseweight.R;

public class LevelTipsDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Chooses the row set in onCreateView. It defaults to BLOOD_PRESSURE, so a sheet created
     * without going through showLevelTips lists the blood pressure levels.
     */
    @MainFunctionID
    private int tipType = MainFunctionID.BLOOD_PRESSURE;
    /**
     * Assigned in onCreateView and used there to reach lyTips and btnOk. It is null until the view
     * has been created.
     */
    DialogLevelTipsBinding binding;

    /**
     * Takes a View so it can serve as the OK button's click listener by method reference.
     * dismissAllowingStateLoss closes the sheet even if the host has already saved its state,
     * where a plain dismiss would throw.
     */
    private void dismissDialog(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * The framework uses this empty public constructor to re-create the dialog. Configuration
     * therefore travels through fields that showLevelTips sets, not through constructor arguments.
     */
    public LevelTipsDialogFragment() {

    }

    /**
     * tipType must be assigned before show(), because onCreateView reads it when the view is first
     * built. The transparent bottom-sheet style is set before showing so the dialog window picks
     * it up. Any exception, for example from show() on a manager whose state is already saved, is
     * printed and the sheet is not shown.
     */
    public static void showLevelTips(FragmentManager manager, @MainFunctionID int type) {
        try {
            LevelTipsDialogFragment dialog = new LevelTipsDialogFragment();
            dialog.tipType = type;
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, because the dialog attaches the returned root
        // itself.
        binding = DialogLevelTipsBinding.inflate(inflater, container, false);
        binding.btnOk.setOnClickListener(this::dismissDialog);
        // Clears any children lyTips already has, so only the rows added below appear.
        binding.lyTips.removeAllViews();
        // Only the three listed kinds add rows. Any other tipType value leaves lyTips empty.
        switch (tipType) {
            case MainFunctionID.BLOOD_PRESSURE: {
                // blood pressure levels
                ViewLevelTipItemBinding tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                // Each inflateWithParent call attaches a new row to lyTips, so rows appear in the
                // order they are added here, from ic_level_bp_0 up to ic_level_bp_5. A row's icon,
                // name and range are set together so they stay matched.
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bp_0);
                tipItem.tvLevel.setText(R.string.bp_type_hypotension);
                tipItem.tvRange.setText(R.string.bp_range_hypotension);

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bp_1);
                tipItem.tvLevel.setText(R.string.bp_type_normal);
                tipItem.tvRange.setText(R.string.bp_range_normal);

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bp_2);
                tipItem.tvLevel.setText(R.string.bp_type_elevated);
                tipItem.tvRange.setText(R.string.bp_range_elevated);

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bp_3);
                tipItem.tvLevel.setText(R.string.bp_type_hyper_stage1);
                tipItem.tvRange.setText(R.string.bp_range_hyper_stage1);

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bp_4);
                tipItem.tvLevel.setText(R.string.bp_type_hyper_stage2);
                tipItem.tvRange.setText(R.string.bp_range_hyper_stage2);

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bp_5);
                tipItem.tvLevel.setText(R.string.bp_type_hypertensive);
                tipItem.tvRange.setText(R.string.bp_range_hypertensive);
                // Without this break, execution would fall into the heart rate case and append its
                // three rows after these six.
                break;
            }
            case MainFunctionID.HEART_RATE: {
                // heart rate levels
                ViewLevelTipItemBinding tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                // Three rows, slow, normal and fast, each pairing an hr icon with its level name
                // and range string.
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_hr_0);
                tipItem.tvLevel.setText(R.string.hr_level_slow);
                tipItem.tvRange.setText(R.string.hr_range_slow);

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_hr_1);
                tipItem.tvLevel.setText(R.string.hr_level_normal);
                tipItem.tvRange.setText(R.string.hr_range_normal);

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_hr_2);
                tipItem.tvLevel.setText(R.string.hr_level_fast);
                tipItem.tvRange.setText(R.string.hr_range_fast);
                break;
            }
            case MainFunctionID.WEIGHT_BMI: {
                // BMI levels
                ViewLevelTipItemBinding tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_0);
                tipItem.tvLevel.setText(R.string.bmi_level_very_severely_underweight);
                // Every one of the eight BMI rows takes its range text from StringDecoder.decode,
                // while its icon and name still come from resources.
                tipItem.tvRange.setText(StringDecoder.decode("", ""));

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_1);
                tipItem.tvLevel.setText(R.string.bmi_level_severely_underweight);
                tipItem.tvRange.setText(StringDecoder.decode("", ""));

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_2);
                tipItem.tvLevel.setText(R.string.bmi_level_underweight);
                tipItem.tvRange.setText(StringDecoder.decode("", ""));

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_3);
                tipItem.tvLevel.setText(R.string.bmi_level_normal);
                tipItem.tvRange.setText(StringDecoder.decode("", ""));

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_4);
                tipItem.tvLevel.setText(R.string.bmi_level_overweight);
                tipItem.tvRange.setText(StringDecoder.decode("", ""));

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_5);
                tipItem.tvLevel.setText(R.string.bmi_level_obese_class1);
                tipItem.tvRange.setText(StringDecoder.decode("", ""));

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_6);
                tipItem.tvLevel.setText(R.string.bmi_level_obese_class2);
                tipItem.tvRange.setText(StringDecoder.decode("", ""));

                tipItem = ViewLevelTipItemBinding.inflateWithParent(inflater, binding.lyTips, true);
                tipItem.ivLevel.setBackgroundResource(R.drawable.ic_level_bmi_7);
                tipItem.tvLevel.setText(R.string.bmi_level_obese_class3);
                tipItem.tvRange.setText(StringDecoder.decode("", ""));
                break;
            }
        }

        // Returns the root inflated above, which now holds the rows for tipType.
        return binding.getRoot();
    }
}

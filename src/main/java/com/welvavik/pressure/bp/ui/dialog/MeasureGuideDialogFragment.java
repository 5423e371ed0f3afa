/*
 * Shows a bottom-sheet guide before a measurement in one of two text variants, chosen by
 * isRemeasure, and reports the confirm tap to a callback supplied by the caller. showMeasureGuide
 * sets the flag and the callback before show(). onCreateView then fills the views from them after
 * inflating.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogMeasureGuideBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;

import fitness.health.loseweight.R;

public class MeasureGuideDialogFragment extends BaseBottomSheetDialogFragment {
    private DialogMeasureGuideBinding binding;
    /**
     * When true, the title, description and button use the remeasure texts. When false, they use
     * the first-measure texts.
     */
    private boolean isRemeasure=false;
    private MeasureGuideCallback callback;

    public interface MeasureGuideCallback {
        void onConfirmed();
    }
    private void updateViews() {

        binding.tvGuideTitle.setText(isRemeasure? R.string.remeasure_tips:R.string.measure_tips);
        // Html.fromHtml renders any markup in the chosen string resource before the text is set.
        binding.tvGuideDesc.setText(Html.fromHtml(getString(isRemeasure? R.string.check_out_tips:R.string.finder_turns_red)));

        binding.btnNext.setText(isRemeasure? R.string.remeasure:R.string.got_it);
        binding.btnNext.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Notifies the callback first, if one was given, and then dismisses. dismissAllowingStateLoss
     * avoids a throw if state has already been saved.
     */
    private void onConfirmClick(View view){
        if(callback!=null){
            callback.onConfirmed();
        }
        dismissAllowingStateLoss();
    }

    public static void showMeasureGuide(FragmentManager manager, boolean isRemeasure, MeasureGuideCallback callback) {
        MeasureGuideDialogFragment dialog = new MeasureGuideDialogFragment();
        dialog.isRemeasure = isRemeasure;
        dialog.callback = callback;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(manager, "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogMeasureGuideBinding.inflate(inflater,container,false);
        // updateViews dereferences binding, so it has to run after the inflate call.
        updateViews();
        return binding.getRoot();
    }
}

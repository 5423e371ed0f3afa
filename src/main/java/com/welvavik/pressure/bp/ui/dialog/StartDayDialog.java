/*
 * Shows a bottom-sheet prompt that tells the user which day number to begin and confirms with one
 * button. showStartDayDialog stores the day index and listener in fields before showing the
 * dialog. onCreateView then formats both texts from that index, and a tap notifies the listener
 * before dismissing.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogStartDayBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;

import fitness.health.loseweight.R;

import java.util.Locale;

public class StartDayDialog extends BaseBottomSheetDialogFragment {
    private DialogStartDayBinding binding;
    /**
     * Day number inserted into both texts; it stays 1 unless showStartDayDialog sets it.
     */
    private int dayIndex = 1;
    private OnConfirmListener callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogStartDayBinding.inflate(inflater, container, false);
        binding.btnOk.setOnClickListener(this::onConfirmClick);
        updateTexts();
        return binding.getRoot();
    }

    /**
     * The index is passed as a string to the format patterns. The description goes through
     * Html.fromHtml so the resource can contain markup, while the button text is plain.
     */
    private void updateTexts() {
        binding.tvDesc.setText(Html.fromHtml(String.format(Locale.getDefault(),
                getResources().getString(R.string.complete_day_first),
                String.valueOf(dayIndex))));
        binding.btnOk.setText(String.format(Locale.getDefault(),
                getResources().getString(R.string.start_day_dth),
                String.valueOf(dayIndex)));
    }

    /**
     * The listener runs before dismissal, and a null listener just closes the dialog.
     */
    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onConfirmed();
        }
        dismissAllowingStateLoss();
    }

    public interface OnConfirmListener {
        void onConfirmed();
    }

    public static void showStartDayDialog(FragmentManager fragmentManager, int index, OnConfirmListener callback) {
        StartDayDialog dialog = new StartDayDialog();
        dialog.dayIndex = index;
        dialog.callback = callback;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(fragmentManager, "");
    }
}

/*
 * Exit confirmation dialog with cancel and exit buttons. Each button first dismisses the dialog
 * and then notifies the matching ExitListener method, if a listener was given. showExitDialog is
 * the only entry point that attaches a listener.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogExitBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

public class ExitDialogFragment extends BaseDialogFragment {

    private DialogExitBinding binding;

    private ExitListener callback;

    /**
     * Dismissal runs before the callback, so the dialog is already closing when the listener
     * reacts.
     */
    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * The listener is assigned before show. Any exception from show is caught and printed, so a
     * failed show leaves no dialog and no callback.
     */
    public static void showExitDialog(FragmentManager fragmentManager, ExitListener callback) {
        ExitDialogFragment dialog = new ExitDialogFragment();
        try {
            dialog.callback = callback;
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ExitListener {
        void onConfirm();

        void onCancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogExitBinding.inflate(inflater, container, false);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnExit.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }
}

/*
 * Shows a permission notice as a bottom sheet that can only be closed with its button. The button
 * calls the optional callback and then dismisses the sheet. onStart, which runs whenever the
 * dialog starts, makes the dialog non-cancelable and stops the sheet from being dragged down out
 * of view.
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

import com.welvavik.pressure.bp.databinding.DialogNoticePermissionBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fitness.health.loseweight.R;

public class NoticePermissionDialog extends BaseBottomSheetDialogFragment {

    private DialogNoticePermissionBinding binding;
    private NoticePermissionCallback callback;

    public interface NoticePermissionCallback {
        void onConfirmed();
    }

    /**
     * Notifies the callback, if one was given, and then dismisses without throwing if state has
     * already been saved.
     */
    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onConfirmed();
        }
        dismissAllowingStateLoss();
    }

    public static void showPermissionNotice(FragmentManager manager, NoticePermissionCallback callback) {
        NoticePermissionDialog dialog = new NoticePermissionDialog();
        dialog.callback = callback;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(manager, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogNoticePermissionBinding.inflate(inflater, container, false);
        binding.btnNext.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Blocks back-press and outside-touch dismissal, leaving btnNext as the way to close the
        // sheet.
        setCancelable(false);
        if (getDialog() != null) {
            // design_bottom_sheet is the Material container that holds this content. It is looked
            // up here, after the dialog window exists, to reach its BottomSheetBehavior.
            View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                // Without this, the user could swipe the sheet away despite setCancelable(false).
                behavior.setHideable(false);
            }
        }
    }
}

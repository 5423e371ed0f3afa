/*
 * Two-button confirmation dialog whose title and message come from string resources. It reports
 * the user's choice through an IntCallback: 0 for cancel and 1 for OK. The dialog dismisses itself
 * after either button. create is the intended factory; without it, the default title and
 * delete-item message are used.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.welvavik.pressure.bp.databinding.DialogCommonBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;
import com.welvavik.pressure.bp.ui.common.IntCallback;

import fitness.health.loseweight.R;

public class CommonDialogFragment extends BaseDialogFragment {

    private DialogCommonBinding binding;

    private IntCallback listener;

    /**
     * The defaults apply when the fragment is built with the no-argument constructor instead of
     * create.
     */
    @StringRes
    private int titleResId = R.string.tip;
    @StringRes
    private int messageResId = R.string.tip_item_delete;

    /**
     * Sends 0 before dismissing; the listener may be null, in which case the dialog just closes.
     */
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onResult(0);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Sends 1 before dismissing, so callers can tell confirm from cancel by the integer.
     */
    private void onOkClick(View v) {
        if (listener != null) {
            listener.onResult(1);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Only builds the dialog; the caller still has to show it with a FragmentManager.
     */
    public static CommonDialogFragment create(@StringRes int title, @StringRes int msg, IntCallback listener) {
        CommonDialogFragment f = new CommonDialogFragment();
        f.listener = listener;
        f.titleResId = title;
        f.messageResId = msg;
        return f;
    }

    public CommonDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_common, container, false);
        binding.tvTitle.setText(titleResId);
        binding.tvMsg.setText(messageResId);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnOk.setOnClickListener(this::onOkClick);
        return binding.getRoot();
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

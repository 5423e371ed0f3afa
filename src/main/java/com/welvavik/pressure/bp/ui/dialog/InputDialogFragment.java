/*
 * Dialog for entering an integer within a range, 500–90000 unless set otherwise. The text field
 * starts with the initial value, is limited in length to the digits of the maximum, and enables OK
 * only while the parsed text lies within the range. OK parses the field and reports the number.
 * Cancel reports the stored value unchanged. Both paths go through the same IntCallback and then
 * dismiss.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.SimpleTextWatcher;
import com.welvavik.pressure.bp.databinding.DialogInputBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;
import com.welvavik.pressure.bp.ui.common.IntCallback;

import fitness.health.loseweight.R;

import java.util.Locale;

public class InputDialogFragment extends BaseDialogFragment {

    private DialogInputBinding binding;
    private IntCallback listener;
    /**
     * Holds the initial value until OK successfully parses new text. It is also what cancel
     * reports.
     */
    private int value;

    private int minValue = 500;
    private int maxValue = 90000;


    /**
     * Reports the current stored value, which is the initial one unless an earlier OK parse
     * replaced it, so callers can treat the result as "unchanged".
     */
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onResult(value);
        }
        dismissAllowingStateLoss();
    }

    /**
     * If the binding is missing, the method returns without notifying or dismissing. If parsing
     * fails, the exception is printed and the previous value is still reported.
     */
    private void onOkClick(View v) {
        try {
            if (binding == null) {
                return;
            }
            String s = binding.tvMsg.getText().toString();
            value = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onResult(value);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Sets a custom range, which drives the hint, the length limit and the OK button check.
     */
    public static InputDialogFragment createWithRange(int initialValue, int min, int max, IntCallback listener) {
        InputDialogFragment f = new InputDialogFragment();
        f.listener = listener;
        f.value = initialValue;
        f.minValue = min;
        f.maxValue = max;
        return f;
    }


    /**
     * Keeps the default 500–90000 range.
     */
    public static InputDialogFragment createWithValue(int initialValue, IntCallback listener) {
        InputDialogFragment f = new InputDialogFragment();
        f.listener = listener;
        f.value = initialValue;
        return f;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input, container, false);
        binding.tvMsg.setText(String.valueOf(value));
        // The hint shows the minimum and maximum through the decoded format string.
        binding.tvMsg.setHint(String.format(Locale.getDefault(), StringDecoder.decode("", ""), minValue, maxValue));

        // The length limit equals the digit count of maxValue; for example, 90000 allows 5
        // characters. Values above the maximum with the same number of digits still need the OK
        // check.
        InputFilter inputFilter = new InputFilter.LengthFilter(String.valueOf(maxValue).length());

        binding.tvMsg.setFilters(new InputFilter[]{inputFilter});

        binding.tvMsg.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                try {
                    // Text that does not parse, such as an empty field, throws here. The OK button
                    // then keeps whatever enabled state it had before.
                    int value = Integer.parseInt(editable.toString());
                    // With the defaults, 499 disables OK and 500 enables it, because both bounds
                    // are inclusive.
                    binding.btnOk.setEnabled(value >= minValue && value <= maxValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnOk.setOnClickListener(this::onOkClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

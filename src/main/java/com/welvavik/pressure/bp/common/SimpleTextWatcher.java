/*
 * TextWatcher whose three callbacks all have empty bodies, so a subclass overrides only the ones
 * it needs.
 */
package com.welvavik.pressure.bp.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需重写关心的方法的 TextWatcher
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

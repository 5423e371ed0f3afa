/*
 * Bottom-sheet base that applies the TransparentBottomSheetDialog style in onCreate, before the
 * dialog exists, because a style set after the dialog is built has no effect.
 */
package com.welvavik.pressure.bp.ui.common;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fitness.health.loseweight.R;

/**
 * 底部弹窗基类，背景透明
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }
}

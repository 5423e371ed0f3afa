package com.welvavik.pressure.bp.ui.common;

import androidx.fragment.app.DialogFragment;

/**
 * 对话框基类
 */
public abstract class BaseDialogFragment extends DialogFragment {
}

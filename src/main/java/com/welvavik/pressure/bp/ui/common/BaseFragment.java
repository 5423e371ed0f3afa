/*
 * Lets a fragment leave its screen through its host activity, either as a back press or by
 * finishing that activity.
 */
package com.welvavik.pressure.bp.ui.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：返回上一页或关闭所在页面
 */
public abstract class BaseFragment extends Fragment {

    /** 按返回键处理 */
    protected void goBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** 关闭所在的 Activity */
    protected void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Closes the whole host activity rather than stepping back once, and does nothing while the
     * fragment is detached.
     */
    protected void closePage() {
        finishActivity();
    }
}

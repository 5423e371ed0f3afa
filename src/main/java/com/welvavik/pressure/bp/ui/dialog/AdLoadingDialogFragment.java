/*
 * Shows a dialog that only inflates the ad-loading layout; it holds no logic of its own, and
 * callers get the instance back so they can dismiss it when loading ends.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.FragmentDialogAdLoadingBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

import fitness.health.loseweight.R;

public class AdLoadingDialogFragment extends BaseDialogFragment {

    private FragmentDialogAdLoadingBinding binding;


    /**
     * Creates and shows the dialog at once. Any exception from show is caught and printed, and the
     * instance is still returned even if it never appeared.
     */
    public static AdLoadingDialogFragment showLoading(FragmentManager fragmentManager) {
        AdLoadingDialogFragment fragment = new AdLoadingDialogFragment();
        try {
            fragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching to the container, because the dialog fragment
        // attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ad_loading, container, false);
        return binding.getRoot();
    }
}

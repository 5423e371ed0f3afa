/*
 * Single-button guide page: it pads its root for the navigation bar and, on next, launches
 * IntroActivity and then calls finishActivity.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.databinding.FragmentGuideBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

public class GuideFragment extends BaseFragment {

    private FragmentGuideBinding binding;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGuideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Handle insets
        binding.rootLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                // Only the bottom inset is applied, so the top of the layout can extend under the
                // status bar.
                binding.rootLayout.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                return insets;
            }
        });

        binding.nextButton.setOnClickListener(this::openIntro);
    }

    /**
     * Launches IntroActivity with the fragment's context first and only then calls finishActivity
     * from BaseFragment, making the guide a one-way step.
     */
    private void openIntro(View view) {
        IntroActivity.start(getContext());
        finishActivity();
    }
}

/*
 * Shows one insight category as a two-column grid of article cards under a scrolling header image.
 * newInstance stores the type in the arguments. onActivityCreated reads it back, wires window
 * insets, scroll fading and the back button, builds the grid, and fills the title and list from
 * FaqRepository. onResume reloads the native ad for non-VIP users.
 */
package com.welvavik.pressure.bp.ui.info;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.InsightType;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentInfoDetailItemBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

import fitness.health.loseweight.R;

public class InfoDetailItemFragment extends BaseFragment {

    /**
     * Read from the arguments in onActivityCreated and used only to pick the title and list.
     */
    private @InsightType int insightType;

    private FragmentInfoDetailItemBinding binding;

    public static InfoDetailItemFragment newInstance(@InsightType int insightType) {

        InfoDetailItemFragment fragment = new InfoDetailItemFragment();
        Bundle args = new Bundle();
        args.putInt(InfoDetailItemActivity.EXTRA_INSIGHT_TYPE, insightType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInfoDetailItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Each item gets half of the 12 dp spacing above and below, and on the side facing the other
     * column, so columns are a full 12 dp apart and the outer edges get none; at 2x density that
     * is 24 px, 12 px per side.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            final int spacing = DeviceUtils.dpToPx(getContext(), 12.0f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = parent.getChildAdapterPosition(view);
                outRect.top = spacing / 2;

                outRect.bottom = spacing / 2;
                // Even positions are the left column; NO_POSITION (-1) gives -1 % 2 = -1 in Java,
                // so such a view gets the left-column-only inset.
                if (position % 2 == 0) {
                    outRect.right = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                }
            }
        };
        binding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireArguments throws if the fragment was made without arguments; newInstance always
        // sets them.
        insightType = requireArguments().getInt(InfoDetailItemActivity.EXTRA_INSIGHT_TYPE);
        binding.rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // The content is kept clear of the side and bottom system bars, while the top
                // inset pushes the title bar down under the status bar.
                binding.rootView.setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                binding.sizeLyTitleBar.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                ((ViewGroup.MarginLayoutParams) binding.lyTitleBar.getLayoutParams()).topMargin = insets.getSystemWindowInsetTop();
                binding.lyTitleBar.requestLayout();
                return insets;
            }
        });
        binding.nativeView.setPredicate(this::checkLifecycleResumed);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header image moves up with the content, and its fade runs over the header
                // height minus the title bar height.
                binding.ivBg.setTranslationY(-scrollY);
                float headerHeight = binding.ivBg.getHeight();
                // With a 600 px header and a 150 px bar, scrolling 225 px gives alpha 225 / 450 =
                // 0.5; past 450 px it is capped at 1, so the image is hidden and the bar fully
                // shown.
                final float alpha = Math.min(scrollY * 1.0f / (headerHeight - binding.sizeLyTitleBar.getHeight()), 1);
                binding.ivBg.setAlpha(1 - alpha);
                binding.sizeLyTitleBar.setAlpha(alpha);
            }
        });
        binding.btnBack.setOnClickListener(this::onBackClick);
        // Layout manager and spacing are set before the adapter is attached and filled below.
        initRecyclerView();
        InfoItemAdapter adapter = new InfoItemAdapter();
        binding.recyclerView.setAdapter(adapter);
        // A type not listed here leaves the title and the grid empty.
        switch (insightType) {
            case InsightType.HEART_HEALTH:
                binding.tvTitle.setText(R.string.heart_health);
                adapter.replaceList(FaqRepository.getHeartHealthList());
                break;
            case InsightType.BLOOD_PRESSURE:
                binding.tvTitle.setText(R.string.blood_pressure);
                adapter.replaceList(FaqRepository.getBloodPressureList());
                break;
            case InsightType.BLOOD_SUGAR:
                binding.tvTitle.setText(R.string.blood_suger);
                adapter.replaceList(FaqRepository.getBloodSugarList());
                break;
            case InsightType.HEALTHY_DIET:
                binding.tvTitle.setText(R.string.healthy_diet);
                adapter.replaceList(FaqRepository.getHealthyDietList());
                break;
            case InsightType.BODY_WEIGHT:
                binding.tvTitle.setText(R.string.body_weight);
                adapter.replaceList(FaqRepository.getBodyWeightList());
                break;
            case InsightType.STRESS:
                binding.tvTitle.setText(R.string.stress);
                adapter.replaceList(FaqRepository.getStressList());
                break;
        }
    }

    private boolean checkLifecycleResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClick(View v) {
        goBack();
    }

    /**
     * Runs 300 ms after onResume posts it; the null check covers a view that was torn down in
     * between.
     */
    private void refreshAdView() {
        if (binding == null) {
            return;
        }
        binding.nativeView.reloadAd();
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (binding!=null && !SettingsManager.hasVipType(getContext())) {
                ThreadUtils.postDelayed2(this::refreshAdView, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Drives a three-page intro in a ViewPager made of a body page, a goal page and a plan page. Next
 * and skip move forward one page and trigger work on arrival: entering page 1 saves the body
 * record, and entering page 2 saves the goal weight, starts the plan countdown and copies course
 * assets. Back only acts from page 1 and deletes the newest BMI record, undoing the earlier save.
 * The page-change listener alone keeps indicators and buttons in step with the page.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.CourseAssetCache;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentIntroBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

public class IntroFragment extends BaseFragment {

    private FragmentIntroBinding binding;

    private IntroItemBodyFragment bodyFragment;
    private IntroItemGoalFragment goalFragment;
    private IntroItemPlanFragment planFragment;
    /**
     * Limits the page-1 analytics event to the first forward move, even if the user goes back and
     * forward again.
     */
    private boolean analyticsSent = false;

    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIntroBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                binding.rootView.setPadding(0, insets.getSystemWindowInsetTop(),
                        0, insets.getSystemWindowInsetBottom());
                return insets;
            }
        });

        binding.lyIndicator.setVisibility(View.VISIBLE);
        binding.btnBack.setVisibility(View.INVISIBLE);
        binding.viewIndicator1.setSelected(true);
        binding.viewIndicator2.setSelected(false);
        binding.viewIndicator3.setSelected(false);

        IntroPagerAdapter adapter = new IntroPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On the last page the indicators, next and skip are hidden, and back shows only
                // on page 1, so page 2 offers no navigation here.
                binding.lyIndicator.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
                binding.viewIndicator1.setSelected(position == 0);
                binding.viewIndicator2.setSelected(position == 1);
                binding.viewIndicator3.setSelected(position == 2);

                binding.btnNext.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
                binding.btnSkip.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
                binding.btnBack.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });


        binding.btnNext.setOnClickListener(this::onNextPageClicked);
        binding.btnBack.setOnClickListener(this::onPreviousPageClicked);
        binding.btnSkip.setOnClickListener(this::onSkipClicked);
    }

    private void onNextPageClicked(View view) {
        // From page 2 this is 3, which the range check rejects, so next does nothing there.
        int nextPage = binding.viewPager.getCurrentItem() + 1;
        if (nextPage < 0 || nextPage > 2) {
            return;
        }
        binding.viewPager.setCurrentItem(nextPage);

        // The child fields are filled only in getItem, which FragmentPagerAdapter calls only when
        // it has no fragment for a position, hence the null guards.
        if (nextPage == 1 && bodyFragment != null) 
        {
            bodyFragment.saveRecord();
            if (!analyticsSent) {
                analyticsSent = true;
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            }
        }
        if (nextPage == 2 && goalFragment != null) {
            goalFragment.saveWeight();
        }
        if (nextPage == 2 && planFragment != null) {
            planFragment.startCountdown();
            CourseAssetCache.copyAssetsToCache();
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        }
    }

    private void onPreviousPageClicked(View view) {
        // Only a move to page 0 is acted on, matching back being visible only on page 1.
        int previousPage = binding.viewPager.getCurrentItem() - 1;
        if (previousPage == 0) {
            binding.viewPager.setCurrentItem(previousPage);

            // Runs on a background thread and reverses the record inserted by saveRecord when page
            // 1 was entered.
            ThreadUtils.runInBackground(() -> deleteNewestBmiRecord());
        }
    }

    private static void deleteNewestBmiRecord() {
        HealthRepository.getInstance().getHealthDao().deleteNewestBmi(1);
    }

    /**
     * Skip reuses next, so it saves and logs exactly as a next tap would.
     */
    private void onSkipClicked(View view) {
        binding.btnNext.callOnClick();
    }

    /**
     * Fixed count of three; the default branch serves position 2 and any other index.
     */
    class IntroPagerAdapter extends FragmentPagerAdapter {

        public IntroPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Each page is created once and kept in the outer fields, so the save calls reach the
            // instance the pager shows.
            switch (i) {
                case 0:
                    if (bodyFragment == null) {
                        bodyFragment = IntroItemBodyFragment.newInstance();
                    }
                    return bodyFragment;
                case 1:
                    if (goalFragment == null) {
                        goalFragment = IntroItemGoalFragment.newInstance();
                    }
                    return goalFragment;
                default:
                    if (planFragment == null) {
                        planFragment = IntroItemPlanFragment.newInstance();
                    }
                    return planFragment;
            }
        }
    }
}

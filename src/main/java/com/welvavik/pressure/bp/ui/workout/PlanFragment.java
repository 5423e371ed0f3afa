/*
 * Shows the workout plan page: a collapsing header with overall progress and workout totals, above
 * a list of daily courses grouped into weeks. onCreateView wires things up in order: inset and
 * collapse handling, text-to-speech setup, the course list with its week headers, and finally the
 * ViewModel observers that trigger loading. Course updates unlock courses, refill the adapter,
 * store a week start index, and update the days-left and completion progress. Workout updates sum
 * calories and duration. The collapse state is shared between the offset listener and the
 * visibility callbacks, so the status bar style and title colour are restored whenever the page
 * becomes visible again.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.FragmentPlanBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.tts.TtsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for Workout page
 */
public class PlanFragment extends BaseFragment {
    /**
     * Set in onCreateView. The offset listener and scrollToCurrentDay check it for null before
     * using it.
     */
    private FragmentPlanBinding binding;
    private WorkoutViewModel viewModel;
    private TtsManager ttsManager;
    
    private CourseItemAdapter courseAdapter;
    
    // AppBarLayout状态跟踪
    private boolean isAppBarCollapsed = false;
    
    // Fragment状态跟踪
    private boolean isHiddenState = false;
    
    /**
     * 设置AppBarLayout相关功能
     */
    private void setupAppBar() {
        // The layout params are cast to CollapsingToolbarLayout.LayoutParams, so lyTitle and
        // lyContent must be direct children of a CollapsingToolbarLayout. Both are pushed down by
        // the status bar height, and the toolbar grows by the same amount above its 220dp base so
        // the content area keeps its size.
        binding.rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int statusBarHeight = insets.getSystemWindowInsetTop();
                FrameLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) binding.lyTitle.getLayoutParams();
                lp.topMargin = statusBarHeight;
                binding.lyTitle.setLayoutParams(lp);

                lp = (CollapsingToolbarLayout.LayoutParams) binding.lyContent.getLayoutParams();
                lp.topMargin = statusBarHeight;
                binding.lyContent.setLayoutParams(lp);

                ViewGroup.LayoutParams toolbarParams = binding.collapsingToolbarLayout.getLayoutParams();
                toolbarParams.height = DeviceUtils.dpToPx(getContext(), 220.0F) + statusBarHeight;
                binding.collapsingToolbarLayout.setLayoutParams(toolbarParams);
                
                // Posted so it runs after layout, when lyTitle has a measured height. The scrim
                // shows once the visible toolbar height drops to the status bar height plus the
                // title height plus 2 pixels.
                binding.lyTitle.post(() -> {
                    binding.collapsingToolbarLayout.setScrimVisibleHeightTrigger(statusBarHeight + binding.lyTitle.getHeight() + 2);
                });

                return insets;
            }
        });
        
        // AppBar折叠监听
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (binding == null) {
                    return;
                }
                
                // Any partial offset counts as expanded. For example, with a scroll range of 500,
                // an offset of -499 is not collapsed and -500 is.
                if (verticalOffset == 0) {
                    isAppBarCollapsed = false;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    isAppBarCollapsed = true;
                } else {
                    isAppBarCollapsed = false;
                }
                
                // 只在Fragment可见时才更新状态栏
                if (!isHiddenState) {
                    StatusBarUtils2.setLightStatusBar(getActivity(), isAppBarCollapsed);
                }
                // The title text uses the normal text colour when collapsed and white over the
                // expanded header.
                binding.tvTitle.setTextColor(getResources().getColor(isAppBarCollapsed ? R.color.text_color : R.color.white));
            }
        });
    }

    /**
     * 观察ViewModel数据
     */
    private void observeViewModel() {
        // Observers are registered with the fragment as lifecycle owner before loading starts, so
        // results from loadCourses and loadWorkouts reach onCoursesChanged and onWorkoutsChanged.
        viewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);
        viewModel.getWorkoutList().observe(this, this::onWorkoutsChanged);
        viewModel.getCourseList().observe(this, this::onCoursesChanged);
        viewModel.loadCourses();
        viewModel.loadWorkouts();
    }

    private void showCourses(ArrayList<CourseModel> courses) {
        // The adapter is emptied first, so a null or empty list leaves the list blank and the
        // header progress untouched.
        courseAdapter.replaceList(null);
        if (courses == null || courses.isEmpty()) {
            return;
        }

        AdLogger.logDebug(StringDecoder.decode("", ""));
        // Courses are unlocked before they are handed to the adapter, so rows bind with their
        // final unlock state and the loop below sees that same state.
        viewModel.unlockCourses(courses);

        courseAdapter.replaceList(courses);
        int count = courses.size();
        int finishedIndex = -1;

        // Walks only the unlocked prefix and stops at the first locked course. finishedIndex ends
        // as the index of the last fully finished course in that prefix, or -1 if there is none.
        for (int i = 0; i < count; i++) {
            CourseModel course = courses.get(i);
            if (!course.isUnlocked()) {
                break;
            }
            if (course.isAllActionFinished()) {
                if (finishedIndex < i) {
                    finishedIndex = i;
                }
            }
            // Since i is below count, i % (count + 1) equals i, so weekStart is i + 1. It is
            // rewritten on every pass and ends as the 1-based position of the last unlocked
            // course. For example, 10 unlocked courses store 10.
            int weekStart = (i % (count + 1)) + 1;
            SettingsManager.setWeekStartIndex(getContext(), weekStart);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(weekStart);
        }

        // Days left and days completed both follow finishedIndex. With 28 courses and
        // finishedIndex 4, this shows 23 days left and 5 of 28 completed.
        binding.tvDaysLeft.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), count - finishedIndex - 1));
        binding.tvDayCompleted.setText(String.format(Locale.getDefault(), getString(R.string.dth_day_completed), finishedIndex + 1, count));
        binding.progressBar.setEnabled(false);
        binding.progressBar.setMax(1000);
        // Progress uses a 0 to 1000 scale for finer steps. The early return guarantees count is at
        // least 1 here. For example, 5 * 1000 / 28 gives 178 with integer division.
        binding.progressBar.setProgress((finishedIndex + 1) * 1000 / count);

    }

    private void showWorkoutStats(ArrayList<WorkoutModel> workouts) {
        if (workouts == null || workouts.isEmpty()) {
            return;
        }

        long totalDuration = 0;
        float totalCalories = 0;
        for (int i = 0; i < workouts.size(); i++) {
            totalDuration += workouts.get(i).getDuration();
            totalCalories += workouts.get(i).getCalories();
        }

        binding.tvKcal.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), totalCalories));
        // Durations are summed as a long and divided by DateUtils.MINUTE_IN_MILLIS, so they are
        // read as milliseconds and the minutes shown are truncated. For example, 150000 gives 2.
        binding.tvTime.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), totalDuration / DateUtils.MINUTE_IN_MILLIS));
    }


    /**
     * 设置课程列表
     */
    private void setupCourseList() {
        courseAdapter = new CourseItemAdapter();
        binding.recyclerView.setAdapter(courseAdapter);
        binding.recyclerView.addItemDecoration(new CourseGroupDivider(new CourseGroupDivider.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                
                // Days are grouped by seven: days 1 to 7 are week 1, day 8 starts week 2, and so
                // on. Weeks 2 to 4 get their own title strings, and every other week uses the week
                // 1 title, each formatted with its week number.
                int weekIndex = ((courseAdapter.getItem(position).getDayIndex() - 1) / 7) + 1;
                String headerTitle = getString(R.string.week_dth_start_easily);
                if (weekIndex == 2) {
                    headerTitle = getString(R.string.week_dth_foundations);
                }else if (weekIndex == 3) {
                    headerTitle = getString(R.string.week_dth_advanced_training);
                }else if (weekIndex == 4) {
                    headerTitle = getString(R.string.week_dth_consolidation);
                }
                return String.format(Locale.getDefault(), headerTitle, weekIndex);
            }

            @Override
            public boolean isFloating(int position) {
                return false;
            }

            @Override
            public boolean isGroupHeader(int position) {
                // 每 7 天（每组的第一项）显示头部标题
                return (courseAdapter.getItem(position).getDayIndex() - 1) % 7 == 0;
            }
        }));
        // 进入页面滑动到当前天
        binding.recyclerView.post(this::scrollToCurrentDay);
    }
    
    /**
     * 初始化TTS功能
     */
    private void initTts() {
        // When the shared TtsManager is already initialized, the saved language is applied
        // straight away, falling back to English if it is unavailable. init is then called in
        // either case, and its success callback applies the sound setting and the same language
        // choice again.
        ttsManager = TtsManager.getInstance();
        if (ttsManager.isInitialized()) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            ttsManager.setLocale(new Locale(SettingsManager.LanguagePrefs.getLanguage(getContext())), new TtsManager.TtsLocaleCallback() {

                @Override
                public void onLanguageUnavailable() {
                    ttsManager.setLocale(Locale.ENGLISH, null);
                }

                @Override
                public void onLanguageSet() {
                }
            });
           
        }
        ttsManager.init(getContext(), new TtsManager.TtsInitCallback() {
            
            @Override
            public void onInitSuccess(Context context) {
                ttsManager.setSoundEnabled(SettingsManager.isVoiceEnabled(context));
                ttsManager.setLocale(new Locale(SettingsManager.LanguagePrefs.getLanguage(context)), new TtsManager.TtsLocaleCallback() {
                    @Override
                    public void onLanguageSet() {
                    }

                    @Override
                    public void onLanguageUnavailable() {
                        ttsManager.setLocale(Locale.ENGLISH, null);
                    }
                });
            }
            
            @Override
            public void onInitFailure(Context context) {
                // Init failure only shows a long toast, and no further speech setup happens here.
                Toast.makeText(context, context.getString(R.string.init_tts_fail), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Both change callbacks copy the incoming list into a new ArrayList before passing it on to
     * the show methods.
     */
    private void onWorkoutsChanged(List<WorkoutModel> workouts) {
        showWorkoutStats(new ArrayList<>(workouts));
    }

    private void onCoursesChanged(List<CourseModel> courses) {
        showCourses(new ArrayList<>(courses));
    }


    private void scrollToCurrentDay() {
        if (binding == null) {
            return;
        }
        if (binding.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            // Positions are zero-based while day indices start at 1, so the last day index stored
            // when an unlocked day is tapped maps to that index minus 1. Only a
            // LinearLayoutManager is scrolled.
            layoutManager.scrollToPositionWithOffset(SettingsManager.getLastDayIndex(getContext()) - 1, 0);
        }
    }
    
    public static PlanFragment newInstance() {
        return new PlanFragment();
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupAppBar, setupCourseList and the observers all use binding, and courseAdapter must
        // exist before observeViewModel can deliver courses into it.
        binding = FragmentPlanBinding.inflate(inflater, container, false);
        // 设置AppBarLayout
        setupAppBar();
        
        // 初始化TTS
        initTts();
        
        setupCourseList();
        
        observeViewModel();
        
        
        return binding.getRoot();
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Fragment变为可见时，重新设置状态栏
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.transparent);
            StatusBarUtils2.setLightStatusBar(getActivity(), isAppBarCollapsed);
            binding.tvTitle.setTextColor(getResources().getColor(isAppBarCollapsed ? R.color.text_color : R.color.white));
        }
        // Updated after the restore, so that while the page is hidden the offset listener, which
        // checks isHiddenState, stops changing the status bar.
        isHiddenState = hidden;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // Fragment变为可见时，重新设置状态栏
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.transparent);
            StatusBarUtils2.setLightStatusBar(getActivity(), isAppBarCollapsed);
            binding.tvTitle.setTextColor(getResources().getColor(isAppBarCollapsed ? R.color.text_color : R.color.white));
        }
        // Keeps isHiddenState in step with the fragment's hidden flag each time it resumes.
        isHiddenState = isHidden();
    }
    
}

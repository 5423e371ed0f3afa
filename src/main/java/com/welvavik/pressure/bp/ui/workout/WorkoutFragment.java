/*
 * Builds the workout tab: a collapsing header above several horizontal lists of courses, routines,
 * articles and recipes. onCreateView sets the order of work: listeners first, then item
 * decorations, then the adapters that use them, and last the focus-setting observers whose refresh
 * writes into those adapters. The stored focus area and level, read from SettingsManager and
 * updated through its live data, decide whether the tailored "pick for you" list or a random "may
 * also like" list is shown. The app bar's collapse state is kept in a flag that, with the hidden
 * flag, sets the status bar icon style and the title color while the tab is visible.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.BodyCourseModel;
import com.welvavik.pressure.bp.beans.LifeStyleContentType;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.RecipeRepository;
import com.welvavik.pressure.bp.common.utils.BodyCourseUtils;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.FragmentWorkoutBinding;
import com.welvavik.pressure.bp.settings.FocusAreaActivity;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.info.HealthHorizonAdapter;
import com.welvavik.pressure.bp.ui.info.LifeStyleContentActivity;
import com.welvavik.pressure.bp.ui.info.RecipeHorAdapter;
import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fitness.health.loseweight.R;

import java.util.Arrays;
import java.util.List;

public class WorkoutFragment extends BaseFragment {



    private FragmentWorkoutBinding binding;
    private BodySpecificItemAdapter bodySpecificAdapter;
    private CalorieKillerItemAdapter calorieKillerAdapter;
    private MayLikeItemAdapter mayLikeAdapter;
    private MayLikeItemAdapter filteredMayLikeAdapter;
    private RoutineItemAdapter routineAdapter;
    private HealthHorizonAdapter healthHorizonAdapter;
    private RecipeHorAdapter recipeAdapter;
    private WorkoutViewModel viewModel;

    /**
     * Selected focus area and level. In refreshCourseLists a value of zero or less counts as no
     * selection.
     */
    private int focusAreaId;
    private int levelId;

    /**
     * Shared decorations built by createItemDecorations. They stay null until it runs, so it must
     * come before setupRecyclerViews.
     */
    private RecyclerView.ItemDecoration itemDecoration = null;
    private RecyclerView.ItemDecoration gridItemDecoration = null;

    public static WorkoutFragment newInstance() {
        return new WorkoutFragment();
    }

    private void setupInsetsAndOffsetListeners() {

        // Moves the title and the content below the status bar by the inset height and grows the
        // collapsing header by the same amount, so the header keeps 220dp of space under the bar.
        binding.rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int statusBarHeight = insets.getSystemWindowInsetTop();
                //重设title的上边距
                CollapsingToolbarLayout.LayoutParams titleParams = (CollapsingToolbarLayout.LayoutParams)binding.titleLayout.getLayoutParams();
                titleParams.topMargin = statusBarHeight;
                binding.titleLayout.setLayoutParams(titleParams);
                CollapsingToolbarLayout.LayoutParams contentParams = (CollapsingToolbarLayout.LayoutParams)binding.contentLayout.getLayoutParams();
                contentParams.topMargin = statusBarHeight;
                binding.contentLayout.setLayoutParams(contentParams);

                ViewGroup.LayoutParams lp = binding.collapsingToolbarLayout.getLayoutParams();
                // Example: with a 24px status bar, and dpToPx giving 660px for 220dp, the header
                // becomes 684px tall.
                lp.height = DeviceUtils.dpToPx(getContext(), 220.0F) + statusBarHeight;
                binding.collapsingToolbarLayout.setLayoutParams(lp);


                // Posted so that titleLayout has been laid out and getHeight returns its measured
                // height rather than zero.
                binding.titleLayout.post(() -> updateScrimTrigger(statusBarHeight));

                return insets;
            }

            private void updateScrimTrigger(int statusBarHeight) {
                // The scrim shows once the visible header shrinks to the status bar plus the title
                // height plus 2px, which is when only the title bar is left on screen.
                binding.collapsingToolbarLayout.setScrimVisibleHeightTrigger(statusBarHeight + binding.titleLayout.getHeight() + 2);
            }
        });


        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (binding == null) {
                    return;
                }
                // An offset of 0 means fully expanded, and an absolute offset that reaches
                // getTotalScrollRange means fully collapsed. Anything in between counts as
                // expanded, so only a fully collapsed bar switches to the dark title text.
                if (verticalOffset == 0) {
                    //展开状态

                    toolbarCollapsed = false;

                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    toolbarCollapsed = true;
                } else {
                    toolbarCollapsed = false;
                }
                // The status bar belongs to the activity, so it is changed only while this
                // fragment is shown. onHiddenChanged and onResume reapply the stored flag when the
                // tab returns.
                if(!hidden) {
                    StatusBarUtils2.setLightStatusBar(getActivity(), toolbarCollapsed);
                }
                binding.titleTextView.setTextColor(getResources().getColor(toolbarCollapsed? R.color.text_color: R.color.white));
            }
        });
    }


    private void observeData() {
        // These observers are tied to the fragment lifecycle. Once started they deliver the
        // current values, and each value runs refreshCourseLists again.
        SettingsManager.getInstance().liveData.getFocusAreaData().observe(this, this::onFocusAreaChanged);
        SettingsManager.getInstance().liveData.getFocusLevelData().observe(this, this::onLevelChanged);

        // The stored values are read directly so the first refresh can run at view creation
        // without waiting for the observers.
        focusAreaId = SettingsManager.getFocusArea(getContext());
        levelId = SettingsManager.getFocusLevel(getContext());

        refreshCourseLists();
    }

    private void refreshCourseLists() {
        // Either id above zero turns on the tailored path. For example, area 0 with level 2 still
        // calls getFocusCourses(0, 2).
        if (focusAreaId > 0 || levelId > 0) {
            List<BodyCourseModel> filteredCourseList = BodyCourseUtils.getFocusCourses(focusAreaId, levelId);
            // An empty tailored result falls back to the random list, so every path leaves exactly
            // one of the two sections visible.
            if (filteredCourseList.size() > 0) {
                //有针对性课程
                binding.pickForLayout.setVisibility(View.VISIBLE);
                binding.pickForRecyclerView.setVisibility(View.VISIBLE);

                binding.mayAlsoLikeLayout.setVisibility(View.GONE);
                binding.mayLikeRecyclerView.setVisibility(View.GONE);

                //刷新针对性的课程
                filteredMayLikeAdapter.replaceList(filteredCourseList);

            } else {
                //无针对性的课程，仅显示推荐课程

                binding.pickForLayout.setVisibility(View.GONE);
                binding.pickForRecyclerView.setVisibility(View.GONE);

                binding.mayAlsoLikeLayout.setVisibility(View.VISIBLE);
                binding.mayLikeRecyclerView.setVisibility(View.VISIBLE);

                List<BodyCourseModel> randomCourseList = BodyCourseUtils.getRandomCourses();
                mayLikeAdapter.replaceList(randomCourseList);
            }
            // Returning here skips the no-selection branch below, which shows the same fallback.
            return;
        }
        binding.pickForLayout.setVisibility(View.GONE);
        binding.pickForRecyclerView.setVisibility(View.GONE);

        binding.mayAlsoLikeLayout.setVisibility(View.VISIBLE);
        binding.mayLikeRecyclerView.setVisibility(View.VISIBLE);

        List<BodyCourseModel> randomCourseList = BodyCourseUtils.getRandomCourses();
        mayLikeAdapter.replaceList(randomCourseList);
    }


    private void createItemDecorations() {
        // The padding at list edges is larger than the gap between items.
        final int smallPadding = DeviceUtils.dpToPx(getContext(), 12.0F);
        final int bigPadding = DeviceUtils.dpToPx(getContext(), 15.0F);

        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() != null) {
                    int index = parent.getChildAdapterPosition(view);
                    int count = parent.getAdapter().getItemCount();
                    // Example with 4 items: item 0 gets 15dp left and 12dp right, items 1 and 2
                    // get 12dp right, and item 3 gets 15dp right. With a single item the
                    // first-item branch applies.
                    if (index == 0) {
                        outRect.left = bigPadding;
                        outRect.right = smallPadding;
                    } else if (index == count - 1) {
                        outRect.right = bigPadding;
                    } else {
                        outRect.right = smallPadding;
                    }

                } else {
                    // Without an adapter there is no position or count to work with, so only the
                    // regular gap is applied.
                    outRect.right = smallPadding;
                }

            }
        };

        gridItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() != null) {
                    int index = parent.getChildAdapterPosition(view);
                    int count = parent.getAdapter().getItemCount();
                    // In the three-row horizontal routine grid, positions 0 to 2 fill the first
                    // column and get the left edge padding. Each later item gets right padding.
                    if (index == 0 || index == 1 || index == 2) {
                        outRect.left = bigPadding;
                    } else {
                        outRect.right = bigPadding;
                    }
                    // The row is index % 3, so items in the bottom row (remainder 2) get no bottom
                    // gap. For example, index 4 sits in the middle row and gets 12dp below it.
                    if (index % 3 != 2) {
                        outRect.bottom = smallPadding;
                    }
                } else {
                    outRect.right = bigPadding;
                    outRect.bottom = smallPadding;
                }

            }
        };
    }


    private void setupRecyclerViews() {
        //focus on body specific
        binding.bodySpecificRecyclerView.addItemDecoration(itemDecoration);
        bodySpecificAdapter = new BodySpecificItemAdapter();

        binding.bodySpecificRecyclerView.setAdapter(bodySpecificAdapter);
        bodySpecificAdapter.replaceList(Arrays.asList(0, 1, 2, 3));

        //calorie killer
        binding.calorieKillerRecyclerView.addItemDecoration(itemDecoration);
        calorieKillerAdapter = new CalorieKillerItemAdapter();

        binding.calorieKillerRecyclerView.setAdapter(calorieKillerAdapter);

        List<BodyCourseModel> calorieList = BodyCourseUtils.getTopCaloriesCourses();

        calorieKillerAdapter.replaceList(calorieList);


        //may also like
        binding.mayLikeRecyclerView.addItemDecoration(itemDecoration);
        mayLikeAdapter = new MayLikeItemAdapter();
        binding.mayLikeRecyclerView.setAdapter(mayLikeAdapter);

        List<BodyCourseModel> randomCourseList = BodyCourseUtils.getRandomCourses();
        mayLikeAdapter.replaceList(randomCourseList);


        //pick for you
        binding.pickForRecyclerView.addItemDecoration(itemDecoration);
        filteredMayLikeAdapter = new MayLikeItemAdapter();
        binding.pickForRecyclerView.setAdapter(filteredMayLikeAdapter);

        List<BodyCourseModel> filteredCourseList = BodyCourseUtils.getFocusCourses(focusAreaId, levelId);
        mayLikeAdapter.replaceList(filteredCourseList);


        //routine
        new PagerSnapHelper().attachToRecyclerView(binding.routineRecyclerView);
        binding.routineRecyclerView.addItemDecoration(gridItemDecoration);
        // A span count of 3 with horizontal orientation gives three rows, which matches the index
        // % 3 row math in gridItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false);
        binding.routineRecyclerView.setLayoutManager(gridLayoutManager);
        routineAdapter = new RoutineItemAdapter();
        binding.routineRecyclerView.setAdapter(routineAdapter);

        List<BodyCourseModel> routineCourseList = BodyCourseUtils.getCachedCourses();
        routineAdapter.replaceList(routineCourseList);

        //daily article
        binding.dailyArticleRecyclerView.addItemDecoration(itemDecoration);
        healthHorizonAdapter = new HealthHorizonAdapter();
        binding.dailyArticleRecyclerView.setAdapter(healthHorizonAdapter);

        healthHorizonAdapter.replaceList(Arrays.asList(5, 2, 4, 3));

        //health recipe
        binding.healthyDietRecyclerView.addItemDecoration(itemDecoration);
        recipeAdapter = new RecipeHorAdapter();
        binding.healthyDietRecyclerView.setAdapter(recipeAdapter);

        recipeAdapter.replaceList(RecipeRepository.getAllRecipes());
    }

    private void setupClickListeners() {
        binding.dailyArticleButton.setOnClickListener(this::onTipsClick);
        binding.healthDietButton.setOnClickListener(this::onHealthClick);

        // The quiz card opens FocusAreaActivity and then logs an analytics event.
        binding.takeQuizLayout.setOnClickListener(this::onFocusAreaClick);
    }



    /**
     * Called by the live data observer. It replaces the stored area and rebuilds the course
     * sections using the current level.
     */
    private void onFocusAreaChanged(Integer id) {
        this.focusAreaId = id;

        refreshCourseLists();
    }

    private void onLevelChanged(Integer id) {
        this.levelId = id;

        refreshCourseLists();
    }

    /**
     * Each click handler opens its content screen first and then logs an analytics event.
     */
    private void onTipsClick(View view) {
        LifeStyleContentActivity.start(getContext(), LifeStyleContentType.ARTICLE);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onHealthClick(View view) {
        LifeStyleContentActivity.start(getContext(), LifeStyleContentType.RECIPE);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onFocusAreaClick(View view) {

        FocusAreaActivity.start(getContext());
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }
    /**
     * Collapse state set by the app bar listener. It is reapplied to the status bar and title
     * whenever the tab becomes visible.
     */
    private boolean toolbarCollapsed = false;
    /**
     * Mirrors the fragment's hidden state so the offset listener can skip status bar changes while
     * another tab is showing.
     */
    private boolean hidden = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. Decorations must exist before setupRecyclerViews attaches them, and
        // observeData must run last because its refresh writes into adapters created there.
        binding = FragmentWorkoutBinding.inflate(inflater, container, false);
        setupInsetsAndOffsetListeners();
        setupClickListeners();

        createItemDecorations();
        setupRecyclerViews();

        observeData();
        return binding.getRoot();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is shown again, this restores the transparent status bar and the icon style
        // and title color for the stored collapse state.
        if(!hidden) {
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.transparent);
            StatusBarUtils2.setLightStatusBar(getActivity(), toolbarCollapsed);
            binding.titleTextView.setTextColor(getResources().getColor(toolbarCollapsed? R.color.text_color: R.color.white));
        }

        // Stored after the update so the offset listener uses the new visibility from now on.
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume also runs when returning from another activity, which may have changed the status
        // bar. A hidden tab leaves the status bar alone.
        if(!isHidden()) {
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.transparent);
            StatusBarUtils2.setLightStatusBar(getActivity(), toolbarCollapsed);
            binding.titleTextView.setTextColor(getResources().getColor(toolbarCollapsed? R.color.text_color: R.color.white));
        }

        this.hidden = isHidden();

    }
}

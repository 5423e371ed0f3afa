/*
 * Shows the courses of one body type, passed in the launch intent, under a collapsing header. The
 * status bar, back icon and title colour switch between light and dark as the header collapses.
 * onCreate reads the type first because the header setup and the list loading both depend on it.
 * Window insets become bottom padding, top margins and a taller toolbar, and the scrim trigger is
 * set after layout, once the title height is known. isCollapsed and isPaused are shared between
 * the offset listener and the lifecycle callbacks so that the status bar matches the header again
 * on resume.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.BodyCourseModel;
import com.welvavik.pressure.bp.beans.BodySpecificType;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.BodyCourseUtils;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityBodyCourseListBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.Locale;

public class BodyCourseListActivity extends BaseActivity {

    /**
     * Intent key for the body type; start() writes it and onCreate reads it, with 0 as the
     * default.
     */
    public static final String EXTRA_BODY_TYPE = StringDecoder.decode("", "");

    @BodySpecificType
    private int bodyType;
    private ActivityBodyCourseListBinding binding;
    private BodyCourseItemAdapter adapter;
    private RecyclerView.ItemDecoration itemDecoration = null;
    /**
     * True only when the app bar is fully collapsed; the offset listener sets it, and onResume
     * reapplies the matching colours from it.
     */
    private boolean isCollapsed = false;
    /**
     * Set in onStop and cleared in onResume, so the offset listener leaves the status bar alone
     * while the screen is stopped.
     */
    private boolean isPaused = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBodyCourseListBinding.inflateLayout(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils2.setLightStatusBar(this, false);

        // Read before setupListeners and setupList, which use it for the header image, the title
        // and the course list.
        bodyType = getIntent().getIntExtra(EXTRA_BODY_TYPE, 0);

        setupListeners();
        setupList();
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));

    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtils2.setStatusBarColorRes(this, R.color.transparent);
        StatusBarUtils2.setLightStatusBar(this, isCollapsed);
        binding.btnBack.setImageResource(isCollapsed
                ? R.drawable.ic_back : R.drawable.ic_back_white);

        binding.tvTitle.setTextColor(getResources().getColor(isCollapsed
                ? R.color.text_color : R.color.white));

        isPaused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPaused = true;
    }

    private void setupListeners() {
        binding.rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                applyWindowInsets(insets);
                return insets;
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (binding == null) {
                    return;
                }
                // An offset of 0 is fully expanded, and a magnitude at least equal to the total
                // scroll range is fully collapsed; anything in between counts as expanded, so with
                // a range of 300 an offset of -299 still shows the white icons.
                if (verticalOffset == 0) {
                    // Fully expanded
                    isCollapsed = false;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Fully collapsed
                    isCollapsed = true;
                } else {
                    isCollapsed = false;
                }

                if (!isPaused) {
                    StatusBarUtils2.setLightStatusBar(BodyCourseListActivity.this, isCollapsed);
                }
                // Collapsed uses the dark back icon and the text colour, and expanded uses the
                // white ones, the same choice onResume makes.
                binding.btnBack.setImageResource(isCollapsed
                        ? R.drawable.ic_back : R.drawable.ic_back_white);

                binding.tvTitle.setTextColor(getResources().getColor(isCollapsed
                        ? R.color.text_color : R.color.white));
            }
        });

        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.ivPreview.setImageResource(BodyCourseUtils.getTypeImageRes(bodyType));
        binding.tvTitle.setText(getResources().getText(BodyCourseUtils.getTypeTitleRes(bodyType)));
    }

    private void setupList() {
        adapter = new BodyCourseItemAdapter();

        ArrayList<BodyCourseModel> data = BodyCourseUtils.loadCoursesByType(bodyType);
        // A null result leaves the adapter empty and the workout count text unset.
        if (data != null) {
            adapter.replaceList(data);
            binding.tvWorkouts.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), data.size(), getResources().getString(R.string.workouts)));
        }
        binding.recyclerView.setAdapter(adapter);
    }

    private void applyWindowInsets(WindowInsets insets) {
        // The bottom system inset becomes root padding, and the top inset becomes a top margin on
        // the title and content layouts so that they sit below the status bar.
        binding.rootView.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());

        int topPadding = insets.getSystemWindowInsetTop();
        // This cast needs lyTitle and lyContent to carry the collapsing toolbar's layout params,
        // which means they must be its direct children.
        FrameLayout.LayoutParams mlp = (CollapsingToolbarLayout.LayoutParams) binding.lyTitle.getLayoutParams();
        mlp.topMargin = topPadding;
        binding.lyTitle.setLayoutParams(mlp);

        mlp = (CollapsingToolbarLayout.LayoutParams) binding.lyContent.getLayoutParams();
        mlp.topMargin = topPadding;
        binding.lyContent.setLayoutParams(mlp);

        ViewGroup.LayoutParams lp = binding.collapsingToolbarLayout.getLayoutParams();
        // The toolbar height is 120 dp plus the top inset; at density 1 with a 24 px inset that is
        // 144 px.
        lp.height = DeviceUtils.dpToPx(this, 120f) + topPadding;
        binding.collapsingToolbarLayout.setLayoutParams(lp);

        // Posted so that the title has been laid out and getHeight returns its measured height
        // rather than 0.
        binding.lyTitle.post(() -> {
            updateScrimTrigger(topPadding);
        });
    }

    private void updateScrimTrigger(int topPadding) {
        // The scrim shows once the visible height reaches the title's bottom plus 2 px; for
        // example, a 24 px inset and a 48 px title give 74.
        int titleBottom = topPadding + binding.lyTitle.getHeight() + 2;
        binding.collapsingToolbarLayout.setScrimVisibleHeightTrigger(titleBottom);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Launcher that puts the body type into the intent under EXTRA_BODY_TYPE.
     */
    public static void start(Context context, @BodySpecificType int bodyType) {
        Intent starter = new Intent(context, BodyCourseListActivity.class);
        starter.putExtra(EXTRA_BODY_TYPE, bodyType);
        context.startActivity(starter);
    }
}

/*
 * Shows one lifestyle section chosen by an int extra. onCreate reads the type from the launch
 * intent, then initViews builds the spacing decorations and hands the type to showContentForType.
 * That method hides the other containers and fills either a vertical list of four fixed integers
 * or five horizontal recipe rows from RecipeRepository. The contentType field is read by
 * getTitleText, which feeds the ad call made before the views are built, and by getHeaderText,
 * which sets the title bar. A native ad view reloads after each resume for users without a VIP
 * type.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.LifeStyleContentType;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.RecipeRepository;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityLifeStyleContentBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import fitness.health.loseweight.R;

import java.util.Arrays;

public class LifeStyleContentActivity extends BaseActivity {

    /**
     * Key under which start stores the content type and onCreate reads it back; both sides use
     * this one constant so they stay in step.
     */
    private static final String EXTRA_CONTENT_TYPE = StringDecoder.decode("", "");

    private ActivityLifeStyleContentBinding binding;

    /**
     * Set once in onCreate from the intent, falling back to 0 when the extra is absent.
     */
    @LifeStyleContentType
    private int contentType;
    /**
     * These decorations are built in createItemDecorations and stay null until initViews runs, so
     * showContentForType must not be called before that.
     */
    private RecyclerView.ItemDecoration topItemDecoration = null;
    private RecyclerView.ItemDecoration horizontalItemDecoration = null;
    private RecyclerView.ItemDecoration bottomItemDecoration = null;
    /**
     * Reset to -1 whenever the test container is shown.
     */
    private int selectedIndex = -1;

    /**
     * Returns a label per content type, with a separate fallback for any other value; onCreate
     * appends the result to the string it passes to the ad helper.
     */
    private String getTitleText() {
        switch (contentType) {
            case LifeStyleContentType.TEST: {
                return StringDecoder.decode("", "");
            }
            case LifeStyleContentType.ARTICLE: {
                return StringDecoder.decode("", "");
            }
            case LifeStyleContentType.SOUND: {
                return StringDecoder.decode("", "");
            }
            case LifeStyleContentType.RECIPE: {
                return StringDecoder.decode("", "");
            }
        }
        return StringDecoder.decode("", "");
    }

    /**
     * Only ARTICLE gets its own heading; RECIPE and every other type, including TEST and SOUND,
     * end up with the healthy-diet string.
     */
    private String getHeaderText() {
        switch (contentType) {
            case LifeStyleContentType.ARTICLE: {
                return getString(R.string.daily_article);
            }
            case LifeStyleContentType.RECIPE: {
                return getString(R.string.healthy_diet);
            }
        }
        return getString(R.string.healthy_diet);
    }

    /**
     * Starts from a known state, with the list visible and the three containers hidden, then
     * switches views for the given type; SOUND and any unknown value leave the recycleView showing
     * with no adapter set here.
     */
    private void showContentForType(@LifeStyleContentType int contentType) {
        binding.recycleView.setVisibility(View.VISIBLE);
        binding.lyRecipeContainer.setVisibility(View.GONE);
        binding.lyTestContainer.setVisibility(View.GONE);
        binding.lySoundContainer.setVisibility(View.GONE);

        if (contentType == LifeStyleContentType.ARTICLE) {
            // addItemDecoration adds rather than replaces, so calling this method again on the
            // same view would stack the spacing twice.
            binding.recycleView.addItemDecoration(bottomItemDecoration);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recycleView.setLayoutManager(layoutManager);

            HealthInfoAdapter adapter = new HealthInfoAdapter();
            // The list is fixed at these four integers in this order; the adapter decides how each
            // one is shown.
            adapter.replaceList(Arrays.asList(4, 5, 2, 3));
            binding.recycleView.setAdapter(adapter);
        } else if (contentType == LifeStyleContentType.TEST) {
            binding.recycleView.setVisibility(View.GONE);
            binding.lyTestContainer.setVisibility(View.VISIBLE);
            selectedIndex = -1;
        } else if (contentType == LifeStyleContentType.RECIPE) {
            binding.recycleView.setVisibility(View.GONE);
            binding.lyRecipeContainer.setVisibility(View.VISIBLE);

            // One horizontalItemDecoration instance is shared by all five rows; this works because
            // it reads position and item count from the parent on each call rather than holding
            // per-row state.
            binding.recyclerViewRecipeBreakfast.addItemDecoration(horizontalItemDecoration);
            binding.recyclerViewRecipeBreakfast.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            RecipeHorAdapter breakfastAdapter = new RecipeHorAdapter();
            breakfastAdapter.replaceList(RecipeRepository.getBreakfastRecipes());
            binding.recyclerViewRecipeBreakfast.setAdapter(breakfastAdapter);

            binding.recyclerViewRecipeLunch.addItemDecoration(horizontalItemDecoration);
            binding.recyclerViewRecipeLunch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            RecipeHorAdapter lunchAdapter = new RecipeHorAdapter();
            lunchAdapter.replaceList(RecipeRepository.getLunchRecipes());
            binding.recyclerViewRecipeLunch.setAdapter(lunchAdapter);

            binding.recyclerViewRecipeDinner.addItemDecoration(horizontalItemDecoration);
            binding.recyclerViewRecipeDinner.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            RecipeHorAdapter dinnerAdapter = new RecipeHorAdapter();
            dinnerAdapter.replaceList(RecipeRepository.getDinnerRecipes());
            binding.recyclerViewRecipeDinner.setAdapter(dinnerAdapter);

            binding.recyclerViewRecipeHeart.addItemDecoration(horizontalItemDecoration);
            binding.recyclerViewRecipeHeart.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            RecipeHorAdapter adapterHeart = new RecipeHorAdapter();
            adapterHeart.replaceList(RecipeRepository.getFeaturedRecipes());
            binding.recyclerViewRecipeHeart.setAdapter(adapterHeart);

            binding.recyclerViewRecipeStress.addItemDecoration(horizontalItemDecoration);
            binding.recyclerViewRecipeStress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            RecipeHorAdapter adapterStress = new RecipeHorAdapter();
            adapterStress.replaceList(RecipeRepository.getPopularRecipes());
            binding.recyclerViewRecipeStress.setAdapter(adapterStress);
        }
    }

    private void setupPlaceholder() {
    }

    private void createItemDecorations() {
        // Both spacings are converted from dp once and captured by the three anonymous decorations
        // below; for example, if dpToPx maps 1 dp to 2 px, verticalSpace is 24 px and edgeSpace 30
        // px.
        int verticalSpace = DeviceUtils.dpToPx(this, 12.0F);
        int edgeSpace = DeviceUtils.dpToPx(this, 15.0F);
        this.topItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (parent.getAdapter() != null) {
                    // The last two items (the final grid row) get no bottom spacing
                    if (position == parent.getAdapter().getItemCount() - 1 || position == parent.getAdapter().getItemCount() - 2) {
                    } else {
                        outRect.bottom = verticalSpace;
                    }
                } else {
                    outRect.bottom = verticalSpace;
                }

                // Even positions sit in the left column and take half the gap on their right, odd
                // positions take the other half on their left, so the two columns are split by one
                // full verticalSpace; at 24 px that is 12 px on each side.
                if (position % 2 == 0) {
                    outRect.right = verticalSpace / 2;
                } else {
                    outRect.left = verticalSpace / 2;
                }
            }
        };

        this.horizontalItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() != null) {
                    int position = parent.getChildAdapterPosition(view);
                    int itemCount = parent.getAdapter().getItemCount();
                    // The first item gets the 15dp edge margin on its left plus the normal gap
                    // after it, the last gets a 15dp trailing margin, and the rest just the gap;
                    // with a single item, position 0 matches first, so it gets no trailing edge
                    // margin.
                    if (position == 0) {
                        outRect.left = edgeSpace;
                        outRect.right = verticalSpace;
                    } else if (position == itemCount - 1) {
                        outRect.right = edgeSpace;
                    } else {
                        outRect.right = verticalSpace;
                    }
                } else {
                    // Without an adapter, position and count cannot be checked, so every item gets
                    // the plain gap.
                    outRect.right = verticalSpace;

                }
            }
        };

        this.bottomItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() != null) {
                    int position = parent.getChildAdapterPosition(view);

                    // The last row gets no bottom spacing so the list ends flush; with the four
                    // article items, positions 0 to 2 get the gap below them and position 3 gets
                    // 0.
                    if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = verticalSpace;
                    }
                } else {
                    outRect.bottom = verticalSpace;
                }
            }
        };
    }

    private void initViews() {
        // The native ad view is given this predicate, which is true only while the activity is
        // RESUMED.
        binding.nativeView.setPredicate(this::isScreenResumed);
        binding.tvTitle.setText(getHeaderText());
        binding.btnBack.setOnClickListener(this::onBackClicked);
        // The decorations must exist before showContentForType adds them to the lists; otherwise a
        // null decoration would be passed to addItemDecoration.
        createItemDecorations();
        setupPlaceholder();
        showContentForType(contentType);

    }

    private boolean isScreenResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Runs from a delayed post, so it checks binding again before touching the view.
     */
    private void refreshAd() {
        if (binding == null) {
            return;
        }
        binding.nativeView.reloadAd();
    }

    /**
     * Callers pass one of the LifeStyleContentType values, which travels to the new activity as an
     * int extra.
     */
    public static void start(Context context, @LifeStyleContentType int contentType) {
        Intent intent = new Intent(context, LifeStyleContentActivity.class);
        intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLifeStyleContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setStatusBarColorRes(this, R.color.gray_color);
        StatusBarUtils2.setLightStatusBar(this, true);
        try {
            // getIntExtra returns the default 0 when the key is missing; if anything throws, the
            // catch lets the screen still open with contentType left at 0.
            contentType = getIntent().getIntExtra(EXTRA_CONTENT_TYPE, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Runs before initViews, so it uses the type just read from the intent, before any list is
        // built.
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", "") + getTitleText());
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (binding != null) {
                // Only users without a VIP type get the ad refresh, which is posted through
                // ThreadUtils with a 300 ms delay instead of running inline.
                if (!SettingsManager.hasVipType(this)) {
                    ThreadUtils.postDelayed2(this::refreshAd, 300L);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

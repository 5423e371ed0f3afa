/*
 * Runs a two-stage picker: stage 0 toggles body areas, stage 1 picks one of three difficulty
 * levels, and moving past stage 1 saves both and calls finishActivity. Toggle handlers flip the
 * selection fields, redraw the affected views and re-evaluate the next button. Next, skip and back
 * only change the stage counter and leave updateStage to swap the visible panel and indicator.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.databinding.FragmentFocusAreaBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

import fitness.health.loseweight.R;

public class FocusAreaFragment extends BaseFragment {

    private FragmentFocusAreaBinding binding;

    /**
     * 0 is area choice, 1 is level choice, and any value above 1 means the flow is done.
     */
    private int stage = 0;

    private boolean buttSelected = false;
    private boolean bellySelected = false;
    private boolean legSelected = false;
    /**
     * Derived as well as set: updateBodyPartViews recomputes it as the AND of the three single
     * areas, so it is true exactly when belly, butt and leg are all selected.
     */
    private boolean fullBodySelected = false;

    /**
     * 0 means no level chosen; 1 to 3 match the three level texts, and only one can be active at a
     * time.
     */
    private int selectedLevel = 0;

    public static FocusAreaFragment newInstance() {
        return new FocusAreaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFocusAreaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the root by the status and navigation bar heights so content is not drawn under
        // them; the insets are returned unchanged for children.
        binding.rootLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                binding.rootLayout.setPadding(0, insets.getSystemWindowInsetTop(),
                        0, insets.getSystemWindowInsetBottom());
                return insets;
            }
        });

        setupClickListeners();
    }

    /**
     * Puts the views in their stage-0 state: first indicator lit, back hidden, next disabled until
     * an area is picked, area panel shown and level panel gone.
     */
    private void setupClickListeners() {
        binding.indicatorLayout.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.INVISIBLE);
        binding.indicator1View.setSelected(true);
        binding.indicator2View.setSelected(false);

        binding.nextButton.setEnabled(false);
        binding.nextButton.setSelected(false);

        binding.selectAreaContainer.setVisibility(View.VISIBLE);
        binding.selectDifficultLayout.setVisibility(View.GONE);

        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.skipButton.setOnClickListener(this::onSkipClicked);

        binding.bellyContainer.setOnClickListener(this::toggleBellyFocus);
        binding.buttContainer.setOnClickListener(this::toggleButtFocus);
        binding.legContainer.setOnClickListener(this::toggleLegFocus);
        binding.fullContainer.setOnClickListener(this::toggleFullBodyFocus);

        binding.level1Text.setOnClickListener(this::toggleFirstLevel);
        binding.level2Text.setOnClickListener(this::toggleSecondLevel);
        binding.level3Text.setOnClickListener(this::toggleThirdLevel);
    }

    private void onNextClicked(View view) {
        stage += 1;
        updateStage();
    }

    private void onBackClicked(View view) {
        stage -= 1;
        updateStage();
    }

    /**
     * Skip advances exactly like next even with nothing selected, so the saved values can be mask
     * 0 or level 0.
     */
    private void onSkipClicked(View view) {
        stage += 1;
        updateStage();
    }

    private void toggleBellyFocus(View view) {
        if (bellySelected) {
            bellySelected = false;
        } else {
            bellySelected = true;
        }
        updateBodyPartViews();
        updateNextButton();
    }

    private void toggleButtFocus(View view) {
        if (buttSelected) {
            buttSelected = false;
        } else {
            buttSelected = true;
        }
        updateBodyPartViews();
        updateNextButton();
    }

    private void toggleLegFocus(View view) {
        if (legSelected) {
            legSelected = false;
        } else {
            legSelected = true;
        }
        updateBodyPartViews();
        updateNextButton();
    }

    /**
     * Sets or clears all four flags together; the following updateBodyPartViews keeps
     * fullBodySelected consistent with the three single areas.
     */
    private void toggleFullBodyFocus(View view) {
        if (fullBodySelected) {
            fullBodySelected = false;
            bellySelected = false;
            buttSelected = false;
            legSelected = false;
        } else {
            fullBodySelected = true;
            bellySelected = true;
            buttSelected = true;
            legSelected = true;
        }
        updateBodyPartViews();
        updateNextButton();
    }

    /**
     * Tapping the active level again resets it to 0; tapping another replaces it, e.g. level 2
     * selected and level 3 tapped gives 3.
     */
    private void toggleFirstLevel(View view) {
        if (selectedLevel == 1) {
            selectedLevel = 0;
        } else {
            selectedLevel = 1;
        }
        updateLevelButtons();
        updateNextButton();
    }

    private void toggleSecondLevel(View view) {
        if (selectedLevel == 2) {
            selectedLevel = 0;
        } else {
            selectedLevel = 2;
        }
        updateLevelButtons();
        updateNextButton();
    }

    private void toggleThirdLevel(View view) {
        if (selectedLevel == 3) {
            selectedLevel = 0;
        } else {
            selectedLevel = 3;
        }
        updateLevelButtons();
        updateNextButton();
    }

    /**
     * Reaching stage 2 saves and finishes before touching any views; stages 0 and 1 recompute the
     * next button first because its rule depends on the stage.
     */
    private void updateStage() {
        if (stage > 1) {
            saveFocusAreas();
            finishActivity();
            return;
        }

        updateNextButton();

        binding.backButton.setVisibility(stage == 1 ? View.VISIBLE : View.GONE);
        binding.indicator1View.setSelected(stage == 0);
        binding.indicator2View.setSelected(stage == 1);
        binding.selectAreaContainer.setVisibility(stage == 0 ? View.VISIBLE : View.GONE);
        binding.selectDifficultLayout.setVisibility(stage == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Stage 0 needs at least one area and stage 1 needs a level above 0; selected mirrors enabled
     * for styling. Without a view the update is skipped.
     */
    private void updateNextButton() {
        if (binding == null) {
            return;
        }

        boolean enable;
        if (stage == 0) {
            enable = bellySelected || buttSelected || legSelected || fullBodySelected;
        } else {
            enable = selectedLevel > 0;
        }
        binding.nextButton.setEnabled(enable);
        binding.nextButton.setSelected(enable);
    }

    /**
     * This recompute ties the full-body entry to the three parts: clearing belly after choosing
     * full body turns full body off too.
     */
    private void updateBodyPartViews() {
        fullBodySelected = bellySelected && buttSelected && legSelected;

        // Full body area
        binding.fullLabel.setSelected(fullBodySelected);
        binding.fullImage.setImageResource(fullBodySelected ? R.drawable.ic_line_fullbody_active : R.drawable.ic_line_fullbody_inactive);

        // Belly area
        binding.bellyLabel.setSelected(bellySelected);
        binding.bellyImage.setImageResource(bellySelected ? R.drawable.ic_line_belly_active : R.drawable.ic_line_belly_inactive);

        // Butt area
        binding.buttLabel.setSelected(buttSelected);
        binding.buttImage.setImageResource(buttSelected ? R.drawable.ic_line_butt_active : R.drawable.ic_line_butt_inactive);

        // Leg area
        binding.legLabel.setSelected(legSelected);
        binding.legImage.setImageResource(legSelected ? R.drawable.ic_line_leg_active : R.drawable.ic_line_leg_inactive);
    }

    private void updateLevelButtons() {
        if (binding == null) {
            return;
        }

        binding.level1Text.setSelected(selectedLevel == 1);
        binding.level2Text.setSelected(selectedLevel == 2);
        binding.level3Text.setSelected(selectedLevel == 3);
    }

    /**
     * Packs areas into bit flags: butt 1, belly 2, leg 4, full body 8. Butt and leg give 5; all
     * three parts also set full body, giving 15.
     */
    private void saveFocusAreas() {
        int focusMask = 0;
        if (buttSelected) {
            focusMask += 1;
        }
        if (bellySelected) {
            focusMask += 2;
        }
        if (legSelected) {
            focusMask += 4;
        }
        if (fullBodySelected) {
            focusMask += 8;
        }
        SettingsManager.getInstance().setFocusArea(focusMask);
        SettingsManager.getInstance().setFocusLevel(selectedLevel);
    }
}

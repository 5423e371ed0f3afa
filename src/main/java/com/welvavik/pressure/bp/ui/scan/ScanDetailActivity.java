/*
 * Shows the details of one scanned food item passed in the launching Intent. The view covers
 * image, energy, nutrition score, nutrient levels and product facts. Two launch modes decide the
 * buttons: the editable mode offers delete, and the read-only mode offers a done button. onCreate
 * reads the extras and closes if no food arrived. It then bumps a session counter that may open a
 * rating dialog, requests an ad and fills the views. Delete asks for confirmation and then removes
 * the record by id on a background thread. Each resume schedules a native ad reload for users
 * without a VIP type.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.NutritionUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityScanResultBinding;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.setting.FiveRateTipDialogFragment;
import com.bumptech.glide.Glide;

import fitness.health.loseweight.R;

import java.util.Locale;

public class ScanDetailActivity extends BaseActivity {

    /**
     * Intent key for the FoodBean. Both start methods write it and onCreate reads it.
     */
    public static final String EXTRA_FOOD = StringDecoder.decode("", "");
    /**
     * Intent key for the read-only flag, which defaults to false when absent.
     */
    public static final String EXTRA_READ_ONLY = StringDecoder.decode("", "");

    private ActivityScanResultBinding binding;
    private FoodBean food;
    private boolean readOnly = false;

    /**
     * Editable mode: the delete button is shown and the done button is hidden.
     */
    public static void start(Context context, FoodBean recordModel) {
        Intent intent = new Intent(context, ScanDetailActivity.class);
        intent.putExtra(EXTRA_FOOD, recordModel);
        intent.putExtra(EXTRA_READ_ONLY, false);
        context.startActivity(intent);
    }

    /**
     * Read-only mode: the done button is shown and the delete button is hidden.
     */
    public static void startReadOnly(Context context, FoodBean recordModel) {
        Intent intent = new Intent(context, ScanDetailActivity.class);
        intent.putExtra(EXTRA_FOOD, recordModel);
        intent.putExtra(EXTRA_READ_ONLY, true);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);

        // A failure while reading the extras is only logged. It leaves food null, which the next
        // check handles.
        try {
            readOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
            food = getIntent().getParcelableExtra(EXTRA_FOOD);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning here keeps populateViews and the counters from running when there is nothing
        // to show.
        if (food == null) {
            finish();
            return;
        }

        // Increment launch count and show rating dialog when eligible
        SettingsManager.incrementSessionCount(this);
        int launchCount = SettingsManager.getSessionCount(this);
        // The dialog appears when flag A is unset and the count is at least 2. It also appears
        // when flags B and C are both unset and the count is a multiple of 10. For example, a
        // count of 20 with B and C unset shows it even if A is set.
        boolean shouldShowRateDialog = (!SettingsManager.ChanceCounter.isFlagA(this) && launchCount >= 2)
                || (!SettingsManager.ChanceCounter.isFlagB(this)
                && !SettingsManager.ChanceCounter.isFlagC(this)
                && launchCount % 10 == 0);

        if (shouldShowRateDialog) {
            FiveRateTipDialogFragment.showDialog(getSupportFragmentManager());
        }

        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
        populateViews();
    }

    private void populateViews() {
        // The native ad view is given a check that reports whether this activity is currently
        // resumed.
        binding.nativeView.setPredicate(this::isResumedState);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnDone.setVisibility(readOnly ? View.VISIBLE : View.GONE);
        binding.btnDone.setOnClickListener(this::onCloseClicked);
        binding.btnDelete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        binding.btnDelete.setOnClickListener(this::onDeleteClicked);

        // All view filling shares one try block. An exception at any step leaves the later views
        // unfilled, while the ones already set stay as they are.
        try {
            // The image loads only when a front image with a non-empty display URL exists.
            // Otherwise the image view is removed from the layout.
            if (food.getImages() != null && food.getImages().getFront() != null
                    && !TextUtils.isEmpty(food.getImages().getFront().getDisplayUrl())) {
                Glide.with(binding.ivFoodImg)
                        .load(food.getImages().getFront().getDisplayUrl())
                        .into(binding.ivFoodImg);
            } else {
                binding.ivFoodImg.setVisibility(View.GONE);
            }

            // The raw Pair holds the energy value (formatted into the text) as first and its unit
            // label as second.
            Pair valueUnit = NutritionUtils.getEnergyAndUnit(food);
            binding.tvEnergyValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), valueUnit.first));
            binding.tvEnergyUnit.setText((CharSequence) valueUnit.second);

            // The title is the product name, or the id when the name is empty. Brand and quantity
            // are each appended after a separator when present.
            StringBuilder productNameBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(food.getProductName())) {
                productNameBuilder.append(food.getProductName());
            } else {
                productNameBuilder.append(food.get_id());
            }
            if (!TextUtils.isEmpty(food.getBrands())) {
                productNameBuilder.append(StringDecoder.decode("", ""));
                productNameBuilder.append(food.getBrands());
            }
            if (!TextUtils.isEmpty(food.getQuantity())) {
                productNameBuilder.append(StringDecoder.decode("", ""));
                productNameBuilder.append(food.getQuantity());
            }
            binding.tvFoodTitle.setText(productNameBuilder);

            if (food.getNutriScoreData() != null) {
                binding.tvNutriScore.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                        food.getNutriScoreData().getGrade().toUpperCase()));

                // The style pair's first element is a color resource id and its second is the
                // level label.
                Pair levelStyle = NutritionUtils.getNutritionalQualityStyle(this,
                        food.getNutriScoreData().getGrade());
                binding.tvNutriScore.setTextColor(getResources().getColor(((Integer) levelStyle.first).intValue()));
                binding.tvNutriLevel.setText((CharSequence) levelStyle.second);
            } else {
                // With no score data, a placeholder grade is shown in the light text color with
                // the unknown-quality label.
                binding.tvNutriScore.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                binding.tvNutriScore.setTextColor(getResources().getColor(R.color.text_light_color));
                binding.tvNutriLevel.setText(R.string.nutritional_quality_unknown);
            }

            // Each of the four nutrient rows uses the per-100 g value to get a color resource id
            // for its card and a label.
            Pair fatLevelStyle = NutritionUtils.getFatLevelStyle(this,
                    food.getNutriments().getFat100g());
            binding.ivFatLevel.setCardBackgroundColor(getResources().getColor(((Integer) fatLevelStyle.first).intValue()));
            binding.tvFat.setText((CharSequence) fatLevelStyle.second);

            Pair saturatedFatLevelStyle = NutritionUtils.getSaturatedFatLevelStyle(this,
                    food.getNutriments().getSaturatedFat100g());
            binding.ivSaturatedFatLevel.setCardBackgroundColor(getResources().getColor(((Integer) saturatedFatLevelStyle.first).intValue()));
            binding.tvSaturatedFat.setText((CharSequence) saturatedFatLevelStyle.second);

            Pair sugarLevelStyle = NutritionUtils.getSugarLevelStyle(this,
                    food.getNutriments().getSugars100g());
            binding.ivSugarsLevel.setCardBackgroundColor(getResources().getColor(((Integer) sugarLevelStyle.first).intValue()));
            binding.tvSugars.setText((CharSequence) sugarLevelStyle.second);

            Pair saltLevelStyle = NutritionUtils.getSaltLevelStyle(this,
                    food.getNutriments().getSalt100g());
            binding.ivSaltLevel.setCardBackgroundColor(getResources().getColor(((Integer) saltLevelStyle.first).intValue()));
            binding.tvSalt.setText((CharSequence) saltLevelStyle.second);

            // From here on, each optional fact hides its whole row container when the value is
            // empty, so no blank row is left.
            if (!TextUtils.isEmpty(food.getCode())) {
                binding.tvBarcode.setText(food.getCode());
            } else {
                binding.lyBarcode.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(food.getProductName())) {
                binding.tvCommonName.setText(food.getProductName());
            } else {
                binding.lyCommonName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(food.getQuantity())) {
                binding.tvQuantity.setText(food.getQuantity());
            } else {
                binding.lyQuantity.setVisibility(View.GONE);
            }

            // Only the first packaging entry is shown. Material and shape each have a decoded
            // substring removed, and the separator is added only when both are present.
            if (food.getPackagings() != null && !food.getPackagings().isEmpty()) {
                StringBuilder packageBuilder = new StringBuilder();
                FoodBean.PackageBean pkg = food.getPackagings().get(0);
                String material = pkg.getMaterial();
                if (!TextUtils.isEmpty(material)) {
                    packageBuilder.append(material.replace(StringDecoder.decode("", ""), ""));
                }
                String shape = pkg.getShape();
                if (!TextUtils.isEmpty(shape)) {
                    if (packageBuilder.length() > 0) {
                        packageBuilder.append(StringDecoder.decode("", ""));
                    }
                    packageBuilder.append(shape.replace(StringDecoder.decode("", ""), ""));
                }
                binding.tvPackaging.setText(packageBuilder.toString());
            } else {
                binding.lyPackaging.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(food.getBrands())) {
                binding.tvBrands.setText(food.getBrands().replace(StringDecoder.decode("", ""), ""));
            } else {
                binding.lyBrands.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(food.getCategories())) {
                binding.tvCategories.setText(food.getCategories().replace(StringDecoder.decode("", ""), ""));
            } else {
                binding.lyCategories.setVisibility(View.GONE);
            }

            // The stores row is always hidden, whatever the food holds.
            binding.lyStores.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(food.getCountries())) {
                binding.tvCountries.setText(food.getCountries().replace(StringDecoder.decode("", ""), ""));
            } else {
                binding.lyCountries.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(food.getIngredientsText())) {
                binding.tvIngredients.setText(food.getIngredientsText());
            } else {
                // Text and title are hidden together so no heading stands without ingredients.
                binding.tvIngredients.setVisibility(View.GONE);
                binding.tvIngredientsTitle.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Runs off the main thread. A failing delete is only logged, and the screen has already closed
     * by then.
     */
    private void deleteFood() {
        try {
            ScanHistoryRepository.getInstance().getScanDao().deleteById(food.get_id());
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDeleteConfirmed(int button) {
        // Only button 1 confirms. Any other value leaves the screen open and the record untouched.
        if (button == 1) {
            // The activity finishes at once without waiting for the background delete to complete.
            ThreadUtils.runInBackground(this::deleteFood);
            finish();
        }
    }

    private void onDeleteClicked(View view) {
        CommonDialogFragment.create(R.string.tip, R.string.tip_item_delete,
                this::onDeleteConfirmed)
                .show(getSupportFragmentManager(), "");
    }

    private void refreshAd() {
        if (binding == null) {
            return;
        }
        // Reached through a delayed post, so the null check guards a call that may arrive after
        // setup.
        binding.nativeView.loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so returning to this screen reloads the ad after 300 ms for
            // users without a VIP type.
            if (binding != null && !SettingsManager.hasVipType(this)) {
                ThreadUtils.postDelayed2(this::refreshAd, 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a bottom-sheet summary of one scanned food product. A caller uses the static show method,
 * which creates the dialog, stores the food record and dismiss callback on it, and attaches it
 * through the given fragment manager. When the view is created, the layout binding is inflated and
 * populateViews fills it from the stored food. populateViews reads that food without a null check,
 * so it has to be set before the view is created. Any dismissal, from the close button or
 * otherwise, goes through onDismiss, which forwards to the callback when one was given.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.common.utils.NutritionUtils;
import com.welvavik.pressure.bp.databinding.DialogScanResultBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;

import fitness.health.loseweight.R;

import java.util.Locale;

public class ScanResultDialog extends BaseBottomSheetDialogFragment {

    /**
     * Assigned in onCreateView before populateViews runs; populateViews writes to it directly, so
     * it must not be called before inflation.
     */
    private DialogScanResultBinding binding;
    /**
     * Set only by show before the dialog is attached; populateViews reads it when the view is
     * created.
     */
    private FoodBean food;
    /**
     * May be null; onDismiss checks it before calling.
     */
    private DismissCallback callback;

    /**
     * The whole body sits in one try block, so an exception at any step is printed and stops every
     * later step, leaving the remaining views as inflated from the layout.
     */
    private void populateViews() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        try {
            // The pair's first value is the numeric energy, formatted with a decoded format string
            // in the default locale; the second is the unit text shown beside it.
            Pair<Double, String> energyAndUnit = NutritionUtils.getEnergyAndUnit(food);
            binding.tvEnergyValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), energyAndUnit.first));
            binding.tvEnergyUnit.setText(energyAndUnit.second);

            // The title starts with the product name, or the id when the name is empty. Brand and
            // quantity are each added after a decoded separator only when non-empty. For example,
            // a name of "Oat bar", no brand and a quantity of "40 g" gives the name, one
            // separator, then "40 g".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(food.getProductName())) {
                builder.append(food.getProductName());
            } else {
                builder.append(food.get_id());
            }
            if (!TextUtils.isEmpty(food.getBrands())) {
                builder.append(StringDecoder.decode("", ""));
                builder.append(food.getBrands());
            }
            if (!TextUtils.isEmpty(food.getQuantity())) {
                builder.append(StringDecoder.decode("", ""));
                builder.append(food.getQuantity());
            }
            binding.tvFoodTitle.setText(builder);

            // With score data, the grade is upper-cased into the formatted text, and the style
            // pair supplies a color resource id (first) and a description (second). Without it, a
            // decoded placeholder is shown in the light text color with the unknown-quality
            // description.
            if (food.getNutriScoreData() != null) {
                binding.tvNutriScore.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), food.getNutriScoreData().getGrade().toUpperCase()));
                Pair<Integer, String> pair = NutritionUtils.getNutritionalQualityStyle(getContext(), food.getNutriScoreData().getGrade());
                binding.tvNutriScore.setTextColor(getResources().getColor(pair.first));
                binding.tvNutriScoreDesc.setText(pair.second);
            } else {
                binding.tvNutriScore.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                binding.tvNutriScore.setTextColor(getResources().getColor(R.color.text_light_color));
                binding.tvNutriScoreDesc.setText(R.string.nutritional_quality_unknown);
            }

            // Each of the four level cards takes a per-100g value and gets its background color
            // and label from a style pair. getNutriments() is not null-checked, so a null there
            // throws, and the detail rows below are then not filled.
            Pair<Integer, String> pair = NutritionUtils.getFatLevelStyle(getContext(), food.getNutriments().getFat100g());
            binding.cardFat.setCardBackgroundColor(getResources().getColor(pair.first));
            binding.tvFatLevel.setText(pair.second);

            pair = NutritionUtils.getSaturatedFatLevelStyle(getContext(), food.getNutriments().getSaturatedFat100g());
            binding.cardSaturatedFat.setCardBackgroundColor(getResources().getColor(pair.first));
            binding.tvSaturatedFatLevel.setText(pair.second);

            pair = NutritionUtils.getSugarLevelStyle(getContext(), food.getNutriments().getSugars100g());
            binding.cardSugars.setCardBackgroundColor(getResources().getColor(pair.first));
            binding.tvSugarsLevel.setText(pair.second);

            pair = NutritionUtils.getSaltLevelStyle(getContext(), food.getNutriments().getSalt100g());
            binding.cardSalt.setCardBackgroundColor(getResources().getColor(pair.first));
            binding.tvSaltLevel.setText(pair.second);

            // In each detail row below, the text is shown when its value is non-empty; otherwise
            // the whole row layout is set to GONE so it takes no space.
            if (!TextUtils.isEmpty(food.getCode())) {
                binding.tvBarcode.setText(food.getCode());
            } else {
                binding.layoutBarcode.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(food.getProductName())) {
                binding.tvProductName.setText(food.getProductName());
            } else {
                binding.layoutProductName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(food.getQuantity())) {
                binding.tvQuantity.setText(food.getQuantity());
            } else {
                binding.layoutQuantity.setVisibility(View.GONE);
            }

            // Only the first packaging entry is shown. Material and shape each have a decoded
            // substring removed, and the separator goes in only when both are present.
            if (food.getPackagings() != null && !food.getPackagings().isEmpty()) {
                StringBuilder packageBuilder = new StringBuilder();
                FoodBean.PackageBean packageBean = food.getPackagings().get(0);
                String material = packageBean.getMaterial();
                if (!TextUtils.isEmpty(material)) {
                    packageBuilder.append(material.replace(StringDecoder.decode("", ""), ""));
                }
                String shape = packageBean.getShape();
                if (!TextUtils.isEmpty(shape)) {
                    if (packageBuilder.length() > 0) {
                        packageBuilder.append(StringDecoder.decode("", ""));
                    }
                    packageBuilder.append(shape.replace(StringDecoder.decode("", ""), ""));
                }
                binding.tvPackaging.setText(packageBuilder.toString());
            } else {
                binding.layoutPackaging.setVisibility(View.GONE);
            }


            // Brands, categories and countries each have a decoded substring removed before
            // display.
            if (!TextUtils.isEmpty(food.getBrands())) {
                binding.tvBrands.setText(food.getBrands().replace(StringDecoder.decode("", ""), ""));
            } else {
                binding.layoutBrands.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(food.getCategories())) {
                binding.tvCategories.setText(food.getCategories().replace(StringDecoder.decode("", ""), ""));
            } else {
                binding.layoutCategories.setVisibility(View.GONE);
            }

            // The ingredients-tags row is hidden whatever the food holds.
            binding.layoutIngredientsTags.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(food.getCountries())) {
                binding.tvCountries.setText(food.getCountries().replace(StringDecoder.decode("", ""), ""));
            } else {
                binding.layoutCountries.setVisibility(View.GONE);
            }

            // When there is no ingredient text, both the text view and its title are hidden.
            if (!TextUtils.isEmpty(food.getIngredientsText())) {
                binding.tvIngredients.setText(food.getIngredientsText());
            } else {
                binding.tvIngredients.setVisibility(View.GONE);
                binding.tvIngredientsTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismissAllowingStateLoss does not throw when the host's state has already been saved, as a
     * plain dismiss would.
     */
    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * The style is set before show so that it applies when the dialog is created. Any exception
     * while configuring or showing is printed, and the dialog then does not appear.
     */
    public static void show(FragmentManager fragmentManager, FoodBean record, DismissCallback callback) {
        ScanResultDialog dialog = new ScanResultDialog();
        try {
            dialog.food = record;
            dialog.callback = callback;
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the dialog framework;
        // populateViews must follow inflation, since it writes into the binding.
        binding = DialogScanResultBinding.inflate(inflater, container, false);
        populateViews();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the dialog's own dismissal completes before the callback is
        // notified.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Lets the caller react after the dialog closes, whatever the reason it closed.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}

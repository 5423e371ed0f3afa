/*
 * Turns RecipeModel items into horizontal recipe cards. createBinding inflates one card per view,
 * bindItem fills in the name, cover, formatted duration and calories, and tapping a card opens
 * RecipeDetailActivity for that recipe. LifeStyleContentActivity gives each recipe row its own
 * instance, fed from RecipeRepository.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.RecipeModel;
import com.welvavik.pressure.bp.databinding.ItemRecipeHorViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.recipe.RecipeDetailActivity;

import fitness.health.loseweight.R;

public class RecipeHorAdapter extends DataBoundListAdapter<RecipeModel, ItemRecipeHorViewBinding> {
    @Override
    protected boolean isItemSame(RecipeModel oldItem, RecipeModel newItem) {
        // Both comparisons return false, so every old and new item is reported as different.
        return false;
    }

    @Override
    protected boolean isContentSame(RecipeModel oldItem, RecipeModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemRecipeHorViewBinding binding, RecipeModel item) {
        // A null entry leaves the card untouched.
        if (item == null) {
            return;
        }

        try {
            binding.tvName.setText(item.getName());
            binding.ivCover.setImageResource(item.getCoverId());
            // Each text joins a number with a localized unit string through a format pattern; the
            // catch below keeps a failing item from stopping the bind.
            String durationTxt = String.format(StringDecoder.decode("", ""), item.getDuration(), binding.getRoot().getContext().getResources().getString(R.string.min));
            String kCalTxt = String.format(StringDecoder.decode("", ""), item.getkCalories(), binding.getRoot().getContext().getResources().getString(R.string.kcal));
            binding.tvDuration.setText(durationTxt);
            binding.tvCalories.setText(kCalTxt);
            // The lambda captures this item, so the card opens whichever recipe it was last bound
            // to.
            binding.getRoot().setOnClickListener(view -> openRecipeDetail(item, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openRecipeDetail(RecipeModel recipe, View view) {
        RecipeDetailActivity.start(view.getContext(), recipe);
    }

    @Override
    @NonNull
    protected ItemRecipeHorViewBinding createBinding(ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the view to itself.
        return ItemRecipeHorViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}

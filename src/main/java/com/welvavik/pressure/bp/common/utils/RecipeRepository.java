/*
 * Provides an in-memory catalogue of 18 recipes built from Android string, string-array and
 * drawable resources. getRecipeCache creates and fills the list on first use, and every public
 * getter then shares it, copying matching entries into a new ArrayList. The meal-type getters
 * filter on getType() codes 1, 2 and 3, and the featured and popular getters filter on fixed id
 * lists. getAllRecipes joins the featured recipes, the popular ones and the rest.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.RecipeModel;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static state. The RecipeModel objects returned by every getter are the shared cached
 * instances, so any change to one is seen by later callers.
 */
public class RecipeRepository {

    /**
     * Null until the first getRecipeCache call; after that it holds the 18 entries, and nothing
     * here clears or resets it.
     */
    private static ArrayList<RecipeModel> recipes;

    /**
     * Appends to recipes without creating it, so it relies on getRecipeCache having assigned the
     * list first. Called directly while recipes is null, it throws NullPointerException; called
     * again, it adds all 18 entries a second time. Each entry passes an id from 1001 to 1018 and a
     * drawable, then strings from recipe_title_N and a meal-type code with its label (1 breakfast,
     * 2 lunch, 3 dinner). After those come recipe_desc_N, a tag string or null, the numbers and
     * rating, and lists copied from the recipe_ingredients_N and recipe_steps_N arrays.
     */
    public static void populateRecipes() {
        // Strings are resolved once here through App.context(), so cached text stays in the
        // language active when the cache was built. In every entry the ninth argument equals the
        // eighth divided by the seventh, for example 954 / 6 = 159 and 1600 / 4 = 400. Nothing
        // computes this, so edit those values together to keep the relation.
        Context context = App.context();

        // 1. Frittata
        recipes.add(new RecipeModel(
                1001,
                R.drawable.img_frittata,
                context.getString(R.string.recipe_title_1),
                1, // breakfast
                context.getString(R.string.breakfast),    // Breakfast
                context.getString(R.string.recipe_desc_1),
                null,
                40,
                954,
                6,
                159,
                19,
                12,
                24,
                4.5f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_1))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_1))))
        );

        // 2. Baked Eggs
        recipes.add(new RecipeModel(
                1002,
                R.drawable.img_baked_eggs,
                context.getString(R.string.recipe_title_2),
                1, // breakfast
                context.getString(R.string.breakfast),
                context.getString(R.string.recipe_desc_2),
                context.getString(R.string.recipe_tag_stress),
                25,
                620,
                4,
                155,
                3,
                9,
                12,
                4.8f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_2))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_2)))));

        // 3. Autumn Oatmeal
        recipes.add(new RecipeModel(
                1003,
                R.drawable.img_autumn_oatmeal,
                context.getString(R.string.recipe_title_3),
                1, // breakfast
                context.getString(R.string.breakfast),
                context.getString(R.string.recipe_desc_3),
                context.getString(R.string.recipe_tag_heart),
                15,
                417,
                1,
                417,
                69,
                8,
                15,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_3))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_3)))));

        // 4. Pineapple Salad
        recipes.add(new RecipeModel(
                1004,
                R.drawable.img_pineapple_salad,
                context.getString(R.string.recipe_title_4),
                1, // breakfast
                context.getString(R.string.breakfast),
                context.getString(R.string.recipe_desc_4),
                null,
                10,
                360,
                1,
                360,
                55,
                12,
                10,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_4))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_4)))));

        // 5. Deruny Pancakes
        recipes.add(new RecipeModel(
                1005,
                R.drawable.img_deruny_pancakes,
                context.getString(R.string.recipe_title_5),
                1, // breakfast
                context.getString(R.string.breakfast),
                context.getString(R.string.recipe_desc_5),
                context.getString(R.string.recipe_tag_stress),
                50,
                250,
                5,
                50,
                8,
                2,
                2,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_5))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_5)))));

        // 6. Southwest Baked Eggs
        recipes.add(new RecipeModel(
                1006,
                R.drawable.img_southwest_baked_eggs,
                context.getString(R.string.recipe_title_6),
                1, // breakfast
                context.getString(R.string.breakfast),
                context.getString(R.string.recipe_desc_6),
                context.getString(R.string.recipe_tag_heart),
                30,
                600,
                2,
                300,
                15,
                22,
                25,
                5.0f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_6))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_6)))));

        // 7. Vegetarian Sandwich
        recipes.add(new RecipeModel(
                1007,
                R.drawable.img_vegetarian_sandwich,
                context.getString(R.string.recipe_title_7),
                2, // lunch
                context.getString(R.string.lunch),
                context.getString(R.string.recipe_desc_7),
                context.getString(R.string.recipe_tag_stress),
                35,
                1600,
                4,
                400,
                41,
                12,
                13,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_7))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_7)))));

        // 8. Pan Fajitas
        recipes.add(new RecipeModel(
                1008,
                R.drawable.img_pan_fagitas,
                context.getString(R.string.recipe_title_8),
                2, // lunch
                context.getString(R.string.lunch),
                context.getString(R.string.recipe_desc_8),
                context.getString(R.string.recipe_tag_heart),
                55,
                1692,
                4,
                423,
                49,
                9,
                23,
                4.8f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_8))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_8)))));

        // 9. Avocado Salad
        recipes.add(new RecipeModel(
                1009,
                R.drawable.img_avocado_alad,
                context.getString(R.string.recipe_title_9),
                2, // lunch
                context.getString(R.string.lunch),
                context.getString(R.string.recipe_desc_9),
                context.getString(R.string.recipe_tag_heart),
                10,
                820,
                4,
                205,
                11,
                2,
                18,
                4.8f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_9))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_9)))));

        // 10. Tomato Rice
        recipes.add(new RecipeModel(
                1010,
                R.drawable.img_tomato_rice,
                context.getString(R.string.recipe_title_10),
                2, // lunch
                context.getString(R.string.lunch),
                context.getString(R.string.recipe_desc_10),
                null,
                45,
                1488,
                8,
                186,
                34,
                4,
                4,
                4.7f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_10))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_10)))));

        // 11. Vegetable Fried Rice
        recipes.add(new RecipeModel(
                1011,
                R.drawable.img_fried_rice_veg,
                context.getString(R.string.recipe_title_11),
                2, // lunch
                context.getString(R.string.lunch),
                context.getString(R.string.recipe_desc_11),
                context.getString(R.string.recipe_tag_stress),
                27,
                1480,
                4,
                370,
                44,
                10,
                17,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_11))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_11)))));

        // 12. Mushroom Rice
        recipes.add(new RecipeModel(
                1012,
                R.drawable.img_mushroom_rice,
                context.getString(R.string.recipe_title_12),
                2, // lunch
                context.getString(R.string.lunch),
                context.getString(R.string.recipe_desc_12),
                null,
                25,
                1056,
                4,
                264,
                41,
                5,
                9,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_12))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_12)))));

        // 13. Pot Vegetable Pasta
        recipes.add(new RecipeModel(
                1013,
                R.drawable.img_pot_vege_pasta,
                context.getString(R.string.recipe_title_13),
                3, // dinner
                context.getString(R.string.dinner),
                context.getString(R.string.recipe_desc_13),
                null,
                30,
                1844,
                4,
                461,
                65,
                19,
                15,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_13))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_13)))));

        // 14. Panza Salad
        recipes.add(new RecipeModel(
                1014,
                R.drawable.img_panza_salad,
                context.getString(R.string.recipe_title_14),
                3, // dinner
                context.getString(R.string.dinner),
                context.getString(R.string.recipe_desc_14),
                context.getString(R.string.recipe_tag_stress),
                100,
                762,
                3,
                254,
                23,
                9,
                15,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_14))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_14)))));

        // 15. Medi Coleslaw
        recipes.add(new RecipeModel(
                1015,
                R.drawable.img_medi_coleslaw,
                context.getString(R.string.recipe_title_15),
                3, // dinner
                context.getString(R.string.dinner),
                context.getString(R.string.recipe_desc_15),
                context.getString(R.string.recipe_tag_stress),
                20,
                880,
                5,
                176,
                9,
                3,
                15,
                4.8f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_15))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_15)))));

        // 16. Vegetable Sandwich
        recipes.add(new RecipeModel(
                1016,
                R.drawable.img_vege_sandwich,
                context.getString(R.string.recipe_title_16),
                3, // dinner
                context.getString(R.string.dinner),
                context.getString(R.string.recipe_desc_16),
                null,
                10,
                411,
                1,
                411,
                41,
                15,
                22,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_16))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_16)))));

        // 17. Potato Salad
        recipes.add(new RecipeModel(
                1017,
                R.drawable.img_potato_salad,
                context.getString(R.string.recipe_title_17),
                3, // dinner
                context.getString(R.string.dinner),
                context.getString(R.string.recipe_desc_17),
                context.getString(R.string.recipe_tag_heart),
                35,
                1188,
                4,
                297,
                31,
                5,
                17,
                4.9f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_17))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_17)))));

        // 18. Vegetable Pasta Salad
        recipes.add(new RecipeModel(
                1018,
                R.drawable.img_vege_pasta_salad,
                context.getString(R.string.recipe_title_18),
                3, // dinner
                context.getString(R.string.dinner),
                context.getString(R.string.recipe_desc_18),
                context.getString(R.string.recipe_tag_heart),
                35,
                1320,
                4,
                330,
                42,
                9,
                15,
                4.7f,

                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_ingredients_18))),
                new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.recipe_steps_18)))));

    }

    /**
     * The result is ordered as the six featured recipes, then the six popular ones, then the six
     * in neither list, each group in cache order. That gives 1003, 1006, 1008, 1009, 1017, 1018,
     * then 1002, 1005, 1007, 1011, 1014, 1015, then 1001, 1004, 1010, 1012, 1013, 1016.
     */
    public static ArrayList<RecipeModel> getAllRecipes() {
        ArrayList<RecipeModel> recipeModelList = new ArrayList<>();
        recipeModelList.addAll(getFeaturedRecipes());
        recipeModelList.addAll(getPopularRecipes());
        // contains relies on RecipeModel.equals, but the featured and popular entries are the same
        // cached objects, so they are skipped even under identity equality. Adding an id to both
        // fixed lists would make addAll list that recipe twice.
        for (RecipeModel model : getRecipeCache()) {
            if (!recipeModelList.contains(model)) recipeModelList.add(model);
        }
        return recipeModelList;
    }

    /**
     * Picks entries with type code 1, which populateRecipes gives to 1001–1006. It returns a fresh
     * list, so callers may reorder or remove items without touching the cache.
     */
    public static ArrayList<RecipeModel> getBreakfastRecipes() {
        ArrayList<RecipeModel> recipeModelList = new ArrayList<>();
        for (RecipeModel model : getRecipeCache()) {
            if (model.getType() == 1) recipeModelList.add(model);
        }
        return recipeModelList;
    }

    /**
     * Type code 3 covers 1013–1018, in populateRecipes order.
     */
    public static ArrayList<RecipeModel> getDinnerRecipes() {
        ArrayList<RecipeModel> recipeModelList = new ArrayList<>();
        for (RecipeModel model : getRecipeCache()) {
            if (model.getType() == 3) recipeModelList.add(model);
        }
        return recipeModelList;
    }

    /**
     * The result follows cache order, not the order of this id list, and ids absent from the cache
     * are simply missing. The list is rebuilt on every call.
     */
    public static ArrayList<RecipeModel> getFeaturedRecipes() {
        List<Integer> featured = Arrays.asList(1003, 1006, 1008,
                1009, 1017, 1018);
        ArrayList<RecipeModel> recipeModelList = new ArrayList<>();
        for (RecipeModel model : getRecipeCache()) {
            if (featured.contains(model.getResId()))
                recipeModelList.add(model);
        }
        return recipeModelList;
    }

    /**
     * The list is assigned before populateRecipes runs so that it can append. Because of that
     * order, an exception thrown midway leaves a partly filled list that later calls return
     * without retrying.
     */
    private static ArrayList<RecipeModel> getRecipeCache() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            populateRecipes();
        }
        return recipes;
    }

    /**
     * Type code 2 covers 1007–1012, in populateRecipes order.
     */
    public static ArrayList<RecipeModel> getLunchRecipes() {
        ArrayList<RecipeModel> recipeModelList = new ArrayList<>();
        for (RecipeModel model : getRecipeCache()) {
            if (model.getType() == 2) recipeModelList.add(model);
        }
        return recipeModelList;
    }

    /**
     * Maps positions 8 to 17, counted from zero in populateRecipes order, to their images: 8 gives
     * the image of entry 1009 and 17 that of 1018. Every other value, including 0–7, negatives and
     * 18 or more, falls back to the image of entry 1003.
     */
    @DrawableRes
    private static int getImageResForIndex(int index) {
        switch (index) {
            case 8:return R.drawable.img_avocado_alad;
            case 9:return R.drawable.img_tomato_rice;
            case 10:return R.drawable.img_fried_rice_veg;
            case 11:return R.drawable.img_mushroom_rice;
            case 12:return R.drawable.img_pot_vege_pasta;
            case 13:return R.drawable.img_panza_salad;
            case 14:return R.drawable.img_medi_coleslaw;
            case 15:return R.drawable.img_vege_sandwich;
            case 16:return R.drawable.img_potato_salad;
            case 17:return R.drawable.img_vege_pasta_salad;
            default: return R.drawable.img_autumn_oatmeal;
        }
    }

    /**
     * Disjoint from the featured ids, so together they name 12 of the 18 recipes. The other six
     * reach callers only through getAllRecipes or the meal-type getters.
     */
    public static ArrayList<RecipeModel> getPopularRecipes() {
        List<Integer> popularItems = Arrays.asList(1002, 1005, 1007,
                1011, 1014, 1015);
        ArrayList<RecipeModel> recipeModelList = new ArrayList<>();
        for (RecipeModel model : getRecipeCache()) {
            if (popularItems.contains(model.getResId()))
                recipeModelList.add(model);
        }
        return recipeModelList;
    }
}

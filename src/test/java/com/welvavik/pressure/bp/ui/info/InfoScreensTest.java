/*
 * Drives the info and recipe screens the way the app launches them. Each test calls a screen's
 * static start(...) against a bare host activity, takes the recorded intent back, and builds the
 * started activity from it. Lists are measured and laid out by hand so RecyclerView rows exist,
 * and their texts are compared with the repository data. Further tests check that a recreated
 * category screen keeps a single list fragment, that a recipe survives a Parcel round trip with
 * its calorie numbers, and that the full recipe list holds 18 distinct recipes with the featured
 * one first.
 */
package com.welvavik.pressure.bp.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.beans.InsightType;
import com.welvavik.pressure.bp.beans.RecipeModel;
import com.welvavik.pressure.bp.common.utils.RecipeRepository;
import com.welvavik.pressure.bp.ui.recipe.RecipeDetailActivity;

import fitness.health.loseweight.R;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.welvavik.pressure.bp.TestApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class InfoScreensTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host. The host is only
     * created, never resumed, and is used just to record startActivity calls.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity host = Robolectric.buildActivity(Activity.class).create().get();

    // Builds the activity that the app's own start(...) call asked for.
    private <A extends Activity> A open(Class<A> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each open(...)
        // consumes one start; if nothing was started the intent is null and getComponent throws.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through resume so the layout is inflated before views are
        // read.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView layOut(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Robolectric does not lay views out by itself, so the list is measured at 1080 px wide
        // and at most 20000 px tall. The tall limit lets RecyclerView bind every row at once,
        // which is why the child count can be compared with the item count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openingACategoryListsItsArticles() {
        InfoDetailItemActivity.start(host, InsightType.STRESS);
        Activity activity = open(InfoDetailItemActivity.class);
        RecyclerView rv = layOut(activity, R.id.recycler_view);
        List<InfoCateModel> articles = FaqRepository.getStressList();
        assertEquals(articles.size(), rv.getAdapter().getItemCount());
        // Matching child count against article count shows every article got a bound row, not just
        // that the adapter knows of them.
        assertEquals(articles.size(), rv.getChildCount());
        for (int i = 0; i < articles.size(); i++) {
            assertEquals(app.getString(articles.get(i).getInfoTitle()), text(rv.getChildAt(i), R.id.tv_title));
        }
        // Searching from the decor view, the first tv_title found must be the screen's own title,
        // which is set to the stress category name.
        assertEquals(app.getString(R.string.stress), text(activity.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void aRecreatedCategoryScreenHoldsOneListOfItsCategory() {
        InfoDetailItemActivity.start(host, InsightType.STRESS);
        ActivityController<InfoDetailItemActivity> controller =
                Robolectric.buildActivity(InfoDetailItemActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // recreate() destroys the activity and rebuilds it from saved state. A restored list
        // fragment plus a newly added one would both sit in R.id.container, so a count of 1 shows
        // that recreation does not stack a second list.
        controller.recreate();
        long lists = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container).count();
        assertEquals(1, lists);
        assertEquals(app.getString(R.string.stress),
                text(controller.get().getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void articleDetailListsItsQuestionsAndAnswers() {
        InfoCateModel article = FaqRepository.getBloodPressureList().get(1);
        InfoDetailActivity.start(host, article);
        Activity activity = open(InfoDetailActivity.class);
        String[] questions = app.getResources().getStringArray(article.getSubTitleArr());
        String[] answers = app.getResources().getStringArray(article.getSubDescArr());
        // At least two questions are required, so a mix-up in row order or pairing would be
        // caught.
        assertTrue(questions.length > 1);
        assertEquals(questions.length, answers.length);
        RecyclerView rv = layOut(activity, R.id.recycler_view);
        assertEquals(questions.length, rv.getChildCount());
        for (int i = 0; i < questions.length; i++) {
            assertEquals(questions[i], text(rv.getChildAt(i), R.id.tv_question));
            assertEquals(answers[i], text(rv.getChildAt(i), R.id.tv_content));
        }
    }

    @Test
    public void recipeDetailShowsItsOwnNutritionAndIngredients() {
        RecipeModel recipe = RecipeRepository.getLunchRecipes().get(1);
        // Pinning resId 1008 ties index 1 to one known recipe, so the literal nutrition numbers
        // below stay valid.
        assertEquals(1008, recipe.getResId());
        RecipeDetailActivity.start(host, recipe);
        // peek, unlike get, leaves the intent queued so that open(...) below can still consume it.
        Intent intent = shadowOf(host).peekNextStartedActivity();
        // The first extra key is read without naming it, which assumes the intent carries the
        // recipe as its only extra.
        RecipeModel carried = intent.getParcelableExtra(intent.getExtras().keySet().iterator().next());
        Parcel parcel = Parcel.obtain();
        carried.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Writing the carried recipe to a Parcel and reading it back through CREATOR checks that
        // both calorie fields survive: 1692 kcal over 4 servings gives 423 per serving.
        RecipeModel copy = RecipeModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(1692, copy.getkCalories());
        assertEquals(423, copy.getkCalPerServing());

        Activity activity = open(RecipeDetailActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals(recipe.getName(), text(root, R.id.tv_name));
        // These literals rely on the default English resources and the unit formatting of the
        // detail screen.
        assertEquals("4 servings", text(root, R.id.tv_serving));
        assertEquals("49 g", text(root, R.id.tv_carbs));
        assertEquals("9 g", text(root, R.id.tv_protein));
        assertEquals("23 g", text(root, R.id.tv_fat));
        ViewGroup ingredients = activity.findViewById(R.id.ingredient_container);
        // One ingredient row per ingredient, in the recipe's own order.
        assertEquals(recipe.getIngredients().size(), ingredients.getChildCount());
        for (int i = 0; i < ingredients.getChildCount(); i++) {
            assertEquals(recipe.getIngredients().get(i), text(ingredients.getChildAt(i), R.id.tv_ingredient));
        }
        ViewGroup steps = activity.findViewById(R.id.step_container);
        assertEquals(recipe.getSteps().size(), steps.getChildCount());
    }

    @Test
    public void theRecipeListHoldsEachRecipeOnceWithTheFeaturedFirst() {
        List<RecipeModel> all = RecipeRepository.getAllRecipes();
        assertEquals(18, all.size());
        // A HashSet of the same size means no two entries are equal under RecipeModel's equals and
        // hashCode, so no recipe is listed twice.
        assertEquals(18, new HashSet<>(all).size());
        assertEquals(RecipeRepository.getFeaturedRecipes().get(0), all.get(0));
    }
}

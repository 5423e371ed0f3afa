/*
 * Immutable recipe record (resource ids, texts, timing, energy, macronutrients, rating and two
 * string lists) that is passed between Android components as a Parcelable. The main constructor
 * stores each argument as given. The Parcel constructor passes it values read in the exact order
 * that writeToParcel writes them, so these two methods define one wire format. Getters return the
 * stored references, so the ingredient and step lists handed out are the same ArrayList objects
 * the constructor received, and editing them changes this model.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// A recipe: meal type (1 breakfast, 2 lunch, 3 dinner), nutrition per dish and serving, ingredients and steps.
public class RecipeModel implements Parcelable {
    private final int resId;
    private final int coverId;
    private final String name;
    private final int type;
    private final String typeName;
    private final String desc;
    private final String tag;
    private final int duration;
    private final int kCalories;
    private final int serving;
    /**
     * Stored as given, not derived from kCalories and serving: 600 kcal over 3 servings shows as
     * 200 per serving only if the caller passes 200.
     */
    private final int kCalPerServing;
    private final int carbs;
    private final int protein;
    private final int fat;
    private final float star;
    private final ArrayList<String> ingredients;
    private final ArrayList<String> steps;

    public RecipeModel(int resId, int coverId, String name, int type, String typeName, String desc, String tag,
                       int duration, int kCalories, int serving, int kCalPerServing, int carbs, int protein, int fat,
                       float star, ArrayList<String> ingredients, ArrayList<String> steps) {
        this.resId = resId;
        this.coverId = coverId;
        this.name = name;
        this.type = type;
        this.typeName = typeName;
        this.desc = desc;
        this.tag = tag;
        this.duration = duration;
        this.kCalories = kCalories;
        this.serving = serving;
        this.kCalPerServing = kCalPerServing;
        this.carbs = carbs;
        this.protein = protein;
        this.fat = fat;
        this.star = star;
        this.ingredients = ingredients;
        this.steps = steps;
    }

    /**
     * The reads must mirror writeToParcel field for field: int, int, String, int, three Strings,
     * seven ints, a float and two string lists. If one read is out of order, every value after it
     * is misread, so a new field has to be added at the same position in both methods.
     */
    protected RecipeModel(Parcel in) {
        this(in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString(),
                in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                in.readInt(), in.readFloat(), in.createStringArrayList(), in.createStringArrayList());
    }

    public int getResId() {
        return resId;
    }

    public int getCoverId() {
        return coverId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDesc() {
        return desc;
    }

    public String getTag() {
        return tag;
    }

    public int getDuration() {
        return duration;
    }

    public int getkCalories() {
        return kCalories;
    }

    public int getServing() {
        return serving;
    }

    public int getkCalPerServing() {
        return kCalPerServing;
    }

    public int getCarbs() {
        return carbs;
    }

    public int getProtein() {
        return protein;
    }

    public int getFat() {
        return fat;
    }

    public float getStar() {
        return star;
    }

    public ArrayList<String> getIngredients() {
        return ingredients;
    }

    public ArrayList<String> getSteps() {
        return steps;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        dest.writeInt(coverId);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeString(desc);
        dest.writeString(tag);
        dest.writeInt(duration);
        dest.writeInt(kCalories);
        dest.writeInt(serving);
        dest.writeInt(kCalPerServing);
        dest.writeInt(carbs);
        dest.writeInt(protein);
        dest.writeInt(fat);
        dest.writeFloat(star);
        // writeStringList writes the list length and then each entry, which createStringArrayList
        // reads back; a null list comes back as null rather than as an empty list.
        dest.writeStringList(ingredients);
        dest.writeStringList(steps);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are zero.
        return 0;
    }

    public static final Creator<RecipeModel> CREATOR = new Creator<RecipeModel>() {
        @Override
        public RecipeModel createFromParcel(Parcel in) {
            return new RecipeModel(in);
        }

        @Override
        public RecipeModel[] newArray(int size) {
            return new RecipeModel[size];
        }
    };
}

/*
 * One food product serving three roles. Gson maps the product JSON onto its fields through
 * @SerializedName, and Room stores it as a row of Food_Record keyed by _id. As a Parcelable, it is
 * written as one Gson JSON string holding the whole bean. Nested beans hold the nutrient values,
 * the score grade and the packaging entries, and getImages wraps the front image URL into an
 * ImagesBean/FrontBean pair on demand. Gson fills fields by reflection, so a key missing from the
 * JSON leaves its field at the default.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// A scanned food product as the public food-product JSON gives it, kept in ScanHistoryDb (_id = barcode).
@Entity(tableName = "Food_Record")
public class FoodBean implements Parcelable {
    /**
     * One shared instance serves both parcel directions. Gson instances are thread-safe, and Gson
     * skips static fields, so GSON and CREATOR never appear in the JSON.
     */
    private static final Gson GSON = new Gson();

    @NonNull
    @PrimaryKey
    @SerializedName("_id")
    private String _id = "";
    private long timestamps;
    @SerializedName("code")
    private String code;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("brands")
    private String brands;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("product_quantity")
    private String productQuantity;
    @SerializedName("serving_quantity")
    private String servingQuantity;
    @SerializedName("categories")
    private String categories;
    @SerializedName("countries")
    private String countries;
    @SerializedName("ingredients_text")
    private String ingredientsText;
    @SerializedName("image_front_url")
    private String imageFrontUrl;
    /**
     * null when the JSON has no nutriments object.
     */
    @SerializedName("nutriments")
    private NutrimentsBean nutriments;
    @SerializedName("nutriscore_data")
    private NutriScoreDataBean nutriScoreData;
    /**
     * null, not an empty list, when the JSON has no packagings array.
     */
    @SerializedName("packagings")
    private List<PackageBean> packagings;

    public FoodBean() {
    }

    @NonNull
    public String get_id() {
        return _id;
    }

    public void set_id(@NonNull String _id) {
        this._id = _id;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getServingQuantity() {
        return servingQuantity;
    }

    public void setServingQuantity(String servingQuantity) {
        this.servingQuantity = servingQuantity;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public String getIngredientsText() {
        return ingredientsText;
    }

    public void setIngredientsText(String ingredientsText) {
        this.ingredientsText = ingredientsText;
    }

    public String getImageFrontUrl() {
        return imageFrontUrl;
    }

    public void setImageFrontUrl(String imageFrontUrl) {
        this.imageFrontUrl = imageFrontUrl;
    }

    /**
     * Builds a new wrapper on every call from imageFrontUrl. With no URL it returns null, not a
     * wrapper around null.
     */
    public ImagesBean getImages() {
        return imageFrontUrl == null ? null : new ImagesBean(imageFrontUrl);
    }

    public NutrimentsBean getNutriments() {
        return nutriments;
    }

    public void setNutriments(NutrimentsBean nutriments) {
        this.nutriments = nutriments;
    }

    public NutriScoreDataBean getNutriScoreData() {
        return nutriScoreData;
    }

    public void setNutriScoreData(NutriScoreDataBean nutriScoreData) {
        this.nutriScoreData = nutriScoreData;
    }

    public List<PackageBean> getPackagings() {
        return packagings;
    }

    public void setPackagings(List<PackageBean> packagings) {
        this.packagings = packagings;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The JSON string is the whole parcel content, so every non-static
        // field, nested beans included, round-trips; getImages' wrapper is not stored but rebuilt
        // from the URL.
        dest.writeString(GSON.toJson(this));
    }

    public static final Creator<FoodBean> CREATOR = new Creator<FoodBean>() {
        @Override
        public FoodBean createFromParcel(Parcel source) {
            // Reads back the single string that writeToParcel wrote. Both sides must stay in step,
            // or the reads would be misaligned.
            return GSON.fromJson(source.readString(), FoodBean.class);
        }

        @Override
        public FoodBean[] newArray(int size) {
            return new FoodBean[size];
        }
    };

    // The answer of a product look-up by barcode.
    public static class FoodBeanWrap {
        /**
         * null when the answer has no product key.
         */
        @SerializedName("product")
        private FoodBean product;

        public FoodBean getProduct() {
            return product;
        }
    }

    // Per-100 g and per-product nutrient values.
    public static class NutrimentsBean {
        @SerializedName("energy-kcal_unit")
        private String energyKcalUnit;
        /**
         * The numeric fields are primitives, so a missing key reads as 0 and looks the same as a
         * real zero.
         */
        @SerializedName("energy-kcal_value")
        private double energyKcalValue;
        @SerializedName("energy-kcal_100g")
        private double energyKcal100g;
        @SerializedName("energy-kcal")
        private double energyKcal;
        @SerializedName("energy-kj_unit")
        private String energyKjUnit;
        @SerializedName("energy-kj_value")
        private double energyKjValue;
        @SerializedName("energy-kj_100g")
        private double energyKj100g;
        @SerializedName("energy-kj")
        private double energyKj;
        @SerializedName("energy_unit")
        private String energyUnit;
        @SerializedName("energy_value")
        private double energyValue;
        @SerializedName("energy_100g")
        private double energy100g;
        @SerializedName("energy")
        private double energy;
        @SerializedName("fat_100g")
        private double fat100g;
        @SerializedName("saturated-fat_100g")
        private double saturatedFat100g;
        @SerializedName("sugars_100g")
        private double sugars100g;
        @SerializedName("salt_100g")
        private double salt100g;

        public String getEnergyKcalUnit() {
            return energyKcalUnit;
        }

        public double getEnergyKcalValue() {
            return energyKcalValue;
        }

        public double getEnergyKcal100g() {
            return energyKcal100g;
        }

        public double getEnergyKcal() {
            return energyKcal;
        }

        public String getEnergyKjUnit() {
            return energyKjUnit;
        }

        public double getEnergyKjValue() {
            return energyKjValue;
        }

        public double getEnergyKj100g() {
            return energyKj100g;
        }

        public double getEnergyKj() {
            return energyKj;
        }

        public String getEnergyUnit() {
            return energyUnit;
        }

        public double getEnergyValue() {
            return energyValue;
        }

        public double getEnergy100g() {
            return energy100g;
        }

        public double getEnergy() {
            return energy;
        }

        public double getFat100g() {
            return fat100g;
        }

        public double getSaturatedFat100g() {
            return saturatedFat100g;
        }

        public double getSugars100g() {
            return sugars100g;
        }

        public double getSalt100g() {
            return salt100g;
        }
    }

    /**
     * Holds only the grade string of the score data; Gson ignores the other keys in that object.
     */
    public static class NutriScoreDataBean {
        @SerializedName("grade")
        private String grade;

        public String getGrade() {
            return grade;
        }
    }

    /**
     * One packaging entry; material and shape are null when the entry lacks them.
     */
    public static class PackageBean {
        @SerializedName("material")
        private String material;
        @SerializedName("shape")
        private String shape;

        public String getMaterial() {
            return material;
        }

        public String getShape() {
            return shape;
        }
    }

    // The product's front picture.
    public static class ImagesBean {
        /**
         * final and set in the constructor, so the wrapper never changes after getImages builds
         * it.
         */
        private final FrontBean front;

        /**
         * Package-private, so it can be built only from inside this package, as getImages does.
         */
        ImagesBean(String displayUrl) {
            front = new FrontBean(displayUrl);
        }

        public FrontBean getFront() {
            return front;
        }
    }

    /**
     * Holds the front image URL that callers reach through getImages().getFront().getDisplayUrl().
     */
    public static class FrontBean {
        private final String displayUrl;

        FrontBean(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }
    }
}

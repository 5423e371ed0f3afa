/*
 * Immutable article descriptor made of five int ids (an article id plus string, drawable and two
 * array resources) that can be passed between Android components as a Parcelable. writeToParcel
 * writes the five ints in field order. The Parcel constructor reads them back in that same order
 * through the main constructor, so CREATOR rebuilds an equal object on the receiving side.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

// One health article: title, cover and the two string arrays holding its questions and answers.
public class InfoCateModel implements Parcelable {
    private final int infoId;
    @StringRes
    private final int infoTitle;
    @DrawableRes
    private final int infoCover;
    @ArrayRes
    private final int subTitleArr;
    @ArrayRes
    private final int subDescArr;

    public InfoCateModel(int infoId, @StringRes int infoTitle, @DrawableRes int infoCover,
                         @ArrayRes int subTitleArr, @ArrayRes int subDescArr) {
        this.infoId = infoId;
        this.infoTitle = infoTitle;
        this.infoCover = infoCover;
        this.subTitleArr = subTitleArr;
        this.subDescArr = subDescArr;
    }

    protected InfoCateModel(Parcel in) {
        // Java evaluates these arguments left to right, so the reads follow the write order
        // infoId, infoTitle, infoCover, subTitleArr, subDescArr; adding a field means changing
        // this constructor and writeToParcel together.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public int getInfoId() {
        return infoId;
    }

    public int getInfoTitle() {
        return infoTitle;
    }

    public int getInfoCover() {
        return infoCover;
    }

    public int getSubTitleArr() {
        return subTitleArr;
    }

    public int getSubDescArr() {
        return subDescArr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(infoId);
        dest.writeInt(infoTitle);
        dest.writeInt(infoCover);
        dest.writeInt(subTitleArr);
        dest.writeInt(subDescArr);
    }

    @Override
    public int describeContents() {
        // Zero because only plain ints are written and no file descriptors.
        return 0;
    }

    public static final Creator<InfoCateModel> CREATOR = new Creator<InfoCateModel>() {
        @Override
        public InfoCateModel createFromParcel(Parcel in) {
            return new InfoCateModel(in);
        }

        @Override
        public InfoCateModel[] newArray(int size) {
            return new InfoCateModel[size];
        }
    };
}

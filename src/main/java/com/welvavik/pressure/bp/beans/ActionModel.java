/*
 * Holds one action's data, filled from JSON through Gson's SerializedName keys or rebuilt from a
 * Parcel, and read back through getters and setters. writeToParcel, the protected Parcel
 * constructor and readFromParcel all handle the nine fields in one fixed order: actionId, code,
 * name, actionIntro, actionType, perTime, speechPoint, speechWords, prepareTime. CREATOR is what
 * the platform calls to rebuild an instance, and any field added or moved must change all three
 * places the same way.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActionModel implements Parcelable {

    /**
     * Each SerializedName key equals its field name, so renaming a field in Java leaves the JSON
     * key it reads unchanged.
     */
    @SerializedName("actionId")
    private int actionId;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("actionIntro")
    private String actionIntro;
    @SerializedName("actionType")
    private int actionType;
    @SerializedName("perTime")
    private double perTime;
    @SerializedName("speechPoint")
    private int speechPoint;
    @SerializedName("speechWords")
    private String speechWords;
    @SerializedName("prepareTime")
    private int prepareTime;

    /**
     * Leaves numbers at zero and strings null until setters or deserialization fill them.
     */
    public ActionModel() {

    }

    /**
     * Zero reports that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getActionId() {
        return actionId;
    }

    public String getActionIntro() {
        return actionIntro;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns actionIntro exactly as stored, with no locale lookup, so it gives the same value as
     * getActionIntro.
     */
    public String getLocalizeActionIntro() {
        return actionIntro;
    }

    /**
     * String.valueOf turns a null name into the text "null", so unlike getName this never returns
     * null.
     */
    public String getLocalizeName() {
        return String.valueOf(name);
    }

    public String getLocalizeSpeechWords() {
        return speechWords;
    }

    public String getName() {
        return name;
    }

    public double getPerTime() {
        return perTime;
    }

    public int getPrepareTime() {
        return prepareTime;
    }

    public int getSpeechPoint() {
        return speechPoint;
    }

    public String getSpeechWords() {
        return speechWords;
    }

    /**
     * Refills an existing instance in the order writeToParcel uses; CREATOR goes through the
     * protected constructor instead, so both readers must be kept in step.
     */
    public void readFromParcel(Parcel source) {
        this.actionId = source.readInt();
        this.code = source.readString();
        this.name = source.readString();
        this.actionIntro = source.readString();
        this.actionType = source.readInt();
        this.perTime = source.readDouble();
        this.speechPoint = source.readInt();
        this.speechWords = source.readString();
        this.prepareTime = source.readInt();
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setActionIntro(String actionIntro) {
        this.actionIntro = actionIntro;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerTime(double perTime) {
        this.perTime = perTime;
    }

    public void setPrepareTime(int prepareTime) {
        this.prepareTime = prepareTime;
    }

    public void setSpeechPoint(int speechPoint) {
        this.speechPoint = speechPoint;
    }

    public void setSpeechWords(String speechWords) {
        this.speechWords = speechWords;
    }

    /**
     * Writes the fields in the fixed order both readers expect; the flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actionId);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.actionIntro);
        dest.writeInt(this.actionType);
        dest.writeDouble(this.perTime);
        dest.writeInt(this.speechPoint);
        dest.writeString(this.speechWords);
        dest.writeInt(this.prepareTime);
    }

    /**
     * Swapping two String reads here would silently exchange their values, while moving an int
     * past the double would misalign every later read.
     */
    protected ActionModel(Parcel in) {
        this.actionId = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
        this.actionIntro = in.readString();
        this.actionType = in.readInt();
        this.perTime = in.readDouble();
        this.speechPoint = in.readInt();
        this.speechWords = in.readString();
        this.prepareTime = in.readInt();
    }

    /**
     * Rebuilds ActionModel values from a Parcel; newArray only allocates a null-filled array for
     * typed array reads.
     */
    public static final Creator<ActionModel> CREATOR = new Creator<ActionModel>() {
        @Override
        public ActionModel createFromParcel(Parcel source) {
            return new ActionModel(source);
        }

        @Override
        public ActionModel[] newArray(int size) {
            return new ActionModel[size];
        }
    };
}

/*
 * Holds one workout course: identifiers, a name, a body-type code, three CourseAction lists
 * (warm-up, main set, stretching) each paired with a repeat count, a total time and a calorie
 * figure. Apart from the plain setters and getters, whole courses move across Android Parcels.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor (reached through
 * CREATOR) or readFromParcel reads them back in that same order. showInfo builds a one-line text
 * summary.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavik.pressure.bp.StringDecoder;

import java.util.List;

public class BodyCourseModel implements Parcelable {
    private long bodyCourseId;
    private int bodyType;
    private String bodyCourseCode;
    private String bodyCourseName;
    /**
     * The three action lists are kept by reference exactly as passed to their setters and stay
     * null until set; a null list survives a parcel round trip as null, because
     * createTypedArrayList returns null for a list written as null.
     */
    private List<CourseAction> warmUpActions;
    private List<CourseAction> setActions;
    private List<CourseAction> stretchingActions;

    private int totalTime;
    private int kCal;

    /**
     * Repeat counts for the matching action list; this class stores them separately and never
     * derives them from the list sizes.
     */
    private int warmUpTimes;
    private int actionSetTimes;
    private int stretchingTimes;


    public void setBodyCourseId(long bodyCourseId) {
        this.bodyCourseId = bodyCourseId;
    }

    public void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }

    public void setBodyCourseCode(String bodyCourseCode) {
        this.bodyCourseCode = bodyCourseCode;
    }

    public void setBodyCourseName(String bodyCourseName) {
        this.bodyCourseName = bodyCourseName;
    }

    public void setWarmUpActions(List<CourseAction> warmUpActions) {
        this.warmUpActions = warmUpActions;
    }

    public void setSetActions(List<CourseAction> actions) {
        this.setActions = actions;
    }

    public void setStretchingActions(List<CourseAction> stretchingActions) {
        this.stretchingActions = stretchingActions;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setKcal(int kCal) {
        this.kCal = kCal;
    }

    public void setWarmUpTimes(int warmUpTimes) {
        this.warmUpTimes = warmUpTimes;
    }

    public void setActionSetTimes(int actionSetTimes) {
        this.actionSetTimes = actionSetTimes;
    }

    public void setStretchingTimes(int stretchingTimes) {
        this.stretchingTimes = stretchingTimes;
    }

    public long getBodyCourseId() {
        return bodyCourseId;
    }

    public int getBodyType() {
        return bodyType;
    }

    public String getBodyCourseCode() {
        return bodyCourseCode;
    }

    public String getBodyCourseName() {
        return bodyCourseName;
    }

    public List<CourseAction> getWarmUpActions() {
        return warmUpActions;
    }

    public List<CourseAction> getSetActions() {
        return setActions;
    }

    public List<CourseAction> getStretchingActions() {
        return stretchingActions;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getKcal() {
        return kCal;
    }

    public int getWarmUpTimes() {
        return warmUpTimes;
    }

    public int getActionSetTimes() {
        return actionSetTimes;
    }

    public int getStretchingTimes() {
        return stretchingTimes;
    }

    /**
     * Concatenates id, name, the three repeat counts, total time and calories, each after a
     * decoded label and each followed by a space, so the result ends in a trailing space;
     * bodyType, the course code and the action lists are left out.
     */
    public String showInfo() {
        String info = "";
        info += StringDecoder.decode("", "") + bodyCourseId + " ";
        info += StringDecoder.decode("", "") + bodyCourseName + " ";
        info += StringDecoder.decode("", "") + warmUpTimes + " ";
        info += StringDecoder.decode("", "") + actionSetTimes + " ";
        info += StringDecoder.decode("", "") + stretchingTimes + " ";
        info += StringDecoder.decode("", "") + totalTime + " ";
        info += StringDecoder.decode("", "") + kCal + " ";

        return info;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: id, type, code, name, totalTime, kCal, then each list
     * directly followed by its repeat count. It differs from the field declaration order, and both
     * readers below must match it exactly or every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bodyCourseId);
        dest.writeInt(this.bodyType);
        dest.writeString(this.bodyCourseCode);
        dest.writeString(this.bodyCourseName);
        dest.writeInt(this.totalTime);
        dest.writeInt(this.kCal);
        dest.writeTypedList(this.warmUpActions);
        dest.writeInt(this.warmUpTimes);
        dest.writeTypedList(this.setActions);
        dest.writeInt(this.actionSetTimes);
        dest.writeTypedList(this.stretchingActions);
        dest.writeInt(this.stretchingTimes);
    }

    /**
     * Refills an existing instance from data written by writeToParcel, overwriting every field; it
     * repeats the constructor's read sequence, so any change to the format has to be made in
     * writeToParcel, here and in the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.bodyCourseId = source.readLong();
        this.bodyType = source.readInt();
        this.bodyCourseCode = source.readString();
        this.bodyCourseName = source.readString();
        this.totalTime = source.readInt();
        this.kCal = source.readInt();
        this.warmUpActions = source.createTypedArrayList(CourseAction.CREATOR);
        this.warmUpTimes = source.readInt();
        this.setActions = source.createTypedArrayList(CourseAction.CREATOR);
        this.actionSetTimes = source.readInt();
        this.stretchingActions = source.createTypedArrayList(CourseAction.CREATOR);
        this.stretchingTimes = source.readInt();
    }

    /**
     * Fields start at 0 or null until the setters run.
     */
    public BodyCourseModel() {
    }

    protected BodyCourseModel(Parcel in) {
        this.bodyCourseId = in.readLong();
        this.bodyType = in.readInt();
        this.bodyCourseCode = in.readString();
        this.bodyCourseName = in.readString();
        this.totalTime = in.readInt();
        this.kCal = in.readInt();
        this.warmUpActions = in.createTypedArrayList(CourseAction.CREATOR);
        this.warmUpTimes = in.readInt();
        this.setActions = in.createTypedArrayList(CourseAction.CREATOR);
        this.actionSetTimes = in.readInt();
        this.stretchingActions = in.createTypedArrayList(CourseAction.CREATOR);
        this.stretchingTimes = in.readInt();
    }

    /**
     * Android locates this public static field by the name CREATOR to rebuild instances from a
     * parcel; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<BodyCourseModel> CREATOR = new Parcelable.Creator<BodyCourseModel>() {
        @Override
        public BodyCourseModel createFromParcel(Parcel source) {
            return new BodyCourseModel(source);
        }

        @Override
        public BodyCourseModel[] newArray(int size) {
            return new BodyCourseModel[size];
        }
    };
}

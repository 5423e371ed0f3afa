/*
 * Represents one day of a course plan, stored as a Room row keyed by courseId and filled from JSON
 * by Gson, with Room pointed at Converters for its type conversions. The CourseAction list drives
 * the day's state. A missing or empty list marks a rest day, and isAllActionFinished checks each
 * action's finished flag in order. Parcel writing and both reading paths follow one field order
 * and carry the action list as a typed list.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.db.Converters;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "CourseModel")
@TypeConverters(value = {Converters.class})
public class CourseModel implements Parcelable {
    public static final String TABLE_NAME = StringDecoder.decode("", "");

    @SerializedName("courseId")
    @PrimaryKey
    private long courseId;

    /*课程的名称*/
    @SerializedName("courseName")
    private String courseName;

    /* 课程的序号*/
    @SerializedName("dayIndex")
    private int dayIndex;

    /*课程的总时间*/
    @SerializedName("totalTime")
    private int totalTime;

    @SerializedName("")
    private int kCal;


    @SerializedName("actions")
    private List<CourseAction> actions;

    /* 课程是否解锁*/
    @SerializedName("unlocked")
    private boolean unlocked;

    /* 课程是否已经开始*/
    @SerializedName("start")
    private boolean start;


    public CourseModel() {
    }

    public List<CourseAction> getActions() {
        return actions;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    // getKCal and getkCal both read the same kCal field, and setKCal and setkCal both write it, so
    // either pair works.
    public int getKCal() {
        return kCal;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getkCal() {
        return kCal;
    }

    // Counts the unbroken run of finished actions from the start and returns true only if that run
    // reaches the last index. For statuses [1, 1, 0] the run stops at index 1 while the last index
    // is 2, so the result is false. For [1, 1, 1] both values are 2 and the result is true. For
    // [0, 1, 1] the loop breaks at once and leaves -1, so the result is false. A null or empty
    // list returns true.
    @Ignore
    public boolean isAllActionFinished() {
        if (actions == null || actions.isEmpty()) {
            return true;
        }

        // 最后一个连续完成的动作的下标
        int lastFinishedIndex = -1;
        for (int index = 0; index < actions.size(); index++) {
            if (actions.get(index).hasFinished()) {
                lastFinishedIndex++;
            } else {
                break;
            }
        }

        return lastFinishedIndex >= 0 && (actions.size() - 1 == lastFinishedIndex);
    }

    // Uses the same null-or-empty test as isAllActionFinished, so every rest day also reports all
    // of its actions as finished.
    @Ignore
    public boolean isRestDay() {
        return actions == null || actions.isEmpty();
    }

    public boolean isStart() {
        return start;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setActions(List<CourseAction> actions) {
        this.actions = actions;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setKCal(int kCal) {
        this.kCal = kCal;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setkCal(int kCal) {
        this.kCal = kCal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.courseId);
        dest.writeString(this.courseName);
        dest.writeInt(this.dayIndex);
        dest.writeInt(this.totalTime);
        dest.writeInt(this.kCal);
        // writeTypedList writes each CourseAction through its own writeToParcel; a null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.actions);
        dest.writeByte(this.unlocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.start ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.courseId = source.readLong();
        this.courseName = source.readString();
        this.dayIndex = source.readInt();
        this.totalTime = source.readInt();
        this.kCal = source.readInt();
        this.actions = source.createTypedArrayList(CourseAction.CREATOR);
        this.unlocked = source.readByte() != 0;
        this.start = source.readByte() != 0;
    }

    protected CourseModel(Parcel in) {
        this.courseId = in.readLong();
        this.courseName = in.readString();
        this.dayIndex = in.readInt();
        this.totalTime = in.readInt();
        this.kCal = in.readInt();
        this.actions = in.createTypedArrayList(CourseAction.CREATOR);
        this.unlocked = in.readByte() != 0;
        this.start = in.readByte() != 0;
    }

    public static final Creator<CourseModel> CREATOR = new Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel source) {
            return new CourseModel(source);
        }

        @Override
        public CourseModel[] newArray(int size) {
            return new CourseModel[size];
        }
    };
}

/*
 * Describes one workout session, keyed by its timestamp, as a Room row, a Gson object and a
 * Parcelable. Each SerializedName equals its field's name, so the JSON keys stay fixed even if a
 * field is renamed. writeToParcel, readFromParcel and the Parcel constructor handle the seven
 * fields in one order: timestamp, duration, calories, courseName, dayIndex, courseId,
 * exerciseCount.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "WorkoutModel")
public class WorkoutModel implements Parcelable {
    @Ignore
    public static final String TABLE_NAME = StringDecoder.decode("", "");
    /**
     * Acts as both the Room primary key and the JSON "timestamp" key, so two workouts with the
     * same timestamp share one row key.
     */
    @SerializedName("timestamp")
    @PrimaryKey
    private long timestamp;
    @SerializedName("duration")
    private long duration;
    @SerializedName("calories")
    private double calories;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("dayIndex")
    private int dayIndex;
    @SerializedName("courseId")
    private long courseId;
    @SerializedName("exerciseCount")
    private int exerciseCount;

    public WorkoutModel() {

    }

    /**
     * Produces a placeholder holding only a timestamp. Calories, duration and exerciseCount are
     * set to 0 explicitly, which matches their defaults. courseName stays null, and courseId and
     * dayIndex stay 0.
     */
    public static WorkoutModel empty(long timestamp){
        WorkoutModel model = new WorkoutModel();
        model.setTimestamp(timestamp);
        model.setCalories(0);
        model.setDuration(0);
        model.setExerciseCount(0);
        return model;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeLong(this.duration);
        dest.writeDouble(this.calories);
        // courseName may be null; Parcel's writeString and readString carry a null through
        // unchanged.
        dest.writeString(this.courseName);
        dest.writeInt(this.dayIndex);
        dest.writeLong(this.courseId);
        dest.writeInt(this.exerciseCount);
    }

    /**
     * Must match writeToParcel's sequence. A mismatch, such as reading courseName before calories,
     * misreads every later value.
     */
    public void readFromParcel(Parcel source) {
        this.timestamp = source.readLong();
        this.duration = source.readLong();
        this.calories = source.readDouble();
        this.courseName = source.readString();
        this.dayIndex = source.readInt();
        this.courseId = source.readLong();
        this.exerciseCount = source.readInt();
    }

    protected WorkoutModel(Parcel in) {
        this.timestamp = in.readLong();
        this.duration = in.readLong();
        this.calories = in.readDouble();
        this.courseName = in.readString();
        this.dayIndex = in.readInt();
        this.courseId = in.readLong();
        this.exerciseCount = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor, which performs the same reads as
     * readFromParcel.
     */
    public static final Creator<WorkoutModel> CREATOR = new Creator<WorkoutModel>() {
        @Override
        public WorkoutModel createFromParcel(Parcel source) {
            return new WorkoutModel(source);
        }

        @Override
        public WorkoutModel[] newArray(int size) {
            return new WorkoutModel[size];
        }
    };
}

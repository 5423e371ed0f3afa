/*
 * Stores a step count together with a date string and a seconds value, as a Room row keyed by
 * stepId and as a Parcelable. writeToParcel, readFromParcel and the Parcel constructor all handle
 * the four fields in the same order: stepId, date, seconds, steps.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "StepInfo")
public class StepInfo implements Parcelable {
    public static final String TABLE_NAME = StringDecoder.decode("", "");

    /**
     * The row key, so each stored record needs a distinct stepId.
     */
    @PrimaryKey
    private long stepId;
    private String date;
    private long seconds;
    private int steps;

    public StepInfo() {
    }

    public long getStepId() {
        return stepId;
    }

    public void setStepId(long stepId) {
        this.stepId = stepId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.stepId);
        dest.writeString(this.date);
        dest.writeLong(this.seconds);
        dest.writeInt(this.steps);
    }

    /**
     * Mirrors writeToParcel's order. Changing the order in one place but not in the others shifts
     * every later field.
     */
    public void readFromParcel(Parcel source) {
        this.stepId = source.readLong();
        this.date = source.readString();
        this.seconds = source.readLong();
        this.steps = source.readInt();
    }

    protected StepInfo(Parcel in) {
        this.stepId = in.readLong();
        this.date = in.readString();
        this.seconds = in.readLong();
        this.steps = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor, which does the same reads as
     * readFromParcel.
     */
    public static final Creator<StepInfo> CREATOR = new Creator<StepInfo>() {
        @Override
        public StepInfo createFromParcel(Parcel source) {
            return new StepInfo(source);
        }

        @Override
        public StepInfo[] newArray(int size) {
            return new StepInfo[size];
        }
    };
}

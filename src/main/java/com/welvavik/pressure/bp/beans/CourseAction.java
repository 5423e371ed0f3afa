/*
 * Describes one action inside a course: its sub-action count, code and status. Gson fills these
 * from JSON through the SerializedName keys, and the object is passed between components as a
 * Parcelable. hasFinished turns the status into a finished flag, which CourseModel uses to decide
 * whether all of a day's actions are done.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

public class CourseAction implements Parcelable {
    /* 获取子动作的数量*/
    @SerializedName("totalCount")
    private int totalCount;

    /*动作的名称*/
    @SerializedName("code")
    private String code;
    /*运动的状态*/
    @SerializedName("status")
    private int status;


    public CourseAction() {
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Only status 1 counts as finished; 0, a negative number or any other value reads as not
     * finished.
     */
    @Ignore
    public boolean hasFinished() {
        return status == 1;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is totalCount, code, status, and readFromParcel and the Parcel constructor must
     * read in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        dest.writeString(this.code);
        dest.writeInt(this.status);
    }

    public void readFromParcel(Parcel source) {
        this.totalCount = source.readInt();
        this.code = source.readString();
        this.status = source.readInt();
    }

    protected CourseAction(Parcel in) {
        this.totalCount = in.readInt();
        this.code = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<CourseAction> CREATOR = new Creator<CourseAction>() {
        @Override
        public CourseAction createFromParcel(Parcel source) {
            return new CourseAction(source);
        }

        @Override
        public CourseAction[] newArray(int size) {
            return new CourseAction[size];
        }
    };
}

/*
 * Stores one heart-rate reading as a Room row in HR_Record and as a Parcelable. Each constructor
 * sets recordTime, dataChangesTime and idByInsertTime to the same current millisecond. Because
 * recordTime is the primary key, records must be created in different milliseconds to remain
 * distinct rows. Parcel writing and both reading paths share one field order.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "HR_Record")

public class HrRecordModel implements Parcelable {
    @Ignore
    public static final transient String HR_TABLE = StringDecoder.decode("", "");

    @PrimaryKey
    private long recordTime;// 时间产生的时间戳
    private long dataChangesTime; //跟新数据的时间

    private long idByInsertTime;

    private int bpm;

    /**
     * Stored as a column of the row, so a record marked deleted still holds its bpm and
     * timestamps.
     */
    private boolean isDeleted;

    private String otherText; //可以添加和记录用户的一些备注等信息。

    private String userTag;

    /**
     * 创建时间
     *
     */
    public HrRecordModel() {
        // Room builds rows through this no-arg constructor and then sets each column, so the 70
        // bpm default only survives for objects created in code.
        this.recordTime = System.currentTimeMillis();
        dataChangesTime = recordTime;
        this.idByInsertTime = recordTime;
        bpm = 70;
    }

    @Ignore
    public HrRecordModel(int bpm) {
        this.recordTime = System.currentTimeMillis();
        dataChangesTime = recordTime;
        this.idByInsertTime = recordTime;
        this.bpm = bpm;
    }

    public int getBpm() {
        return bpm;
    }

    public long getDataChangesTime() {
        return dataChangesTime;
    }

    public long getIdByInsertTime() {
        return idByInsertTime;
    }

    public String getOtherText() {
        return otherText;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public String getUserTag() {
        return userTag;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    /**
     * Updating this does not touch recordTime, so the row key stays the same when the change time
     * moves forward.
     */
    public void setDataChangesTime(long dataChangesTime) {
        this.dataChangesTime = dataChangesTime;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setIdByInsertTime(long idByInsertTime) {
        this.idByInsertTime = idByInsertTime;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeLong(this.idByInsertTime);
        dest.writeInt(this.bpm);
        // The deleted flag travels as a single byte, 1 or 0, and the fields after it must be read
        // in exactly this order.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.otherText);
        dest.writeString(this.userTag);
    }

    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.dataChangesTime = source.readLong();
        this.idByInsertTime = source.readLong();
        this.bpm = source.readInt();
        this.isDeleted = source.readByte() != 0;
        this.otherText = source.readString();
        this.userTag = source.readString();
    }

    protected HrRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.idByInsertTime = in.readLong();
        this.bpm = in.readInt();
        this.isDeleted = in.readByte() != 0;
        this.otherText = in.readString();
        this.userTag = in.readString();
    }

    public static final Creator<HrRecordModel> CREATOR = new Creator<HrRecordModel>() {
        @Override
        public HrRecordModel createFromParcel(Parcel source) {
            return new HrRecordModel(source);
        }

        @Override
        public HrRecordModel[] newArray(int size) {
            return new HrRecordModel[size];
        }
    };
}

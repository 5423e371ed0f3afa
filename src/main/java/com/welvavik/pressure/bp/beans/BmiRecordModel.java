/*
 * Room entity for one BMI measurement, keyed by the measurement timestamp. It stores weight in
 * kilograms and height in centimetres, along with a logical-delete flag, a change time, an
 * insert-time id, note text and a user tag. getBmi derives the index from the stored pair on each
 * call instead of storing it. The class is Parcelable and writes recordTime, dataChangesTime,
 * idByInsertTime, weight, height, isDeleted, otherText, userTag in that order, which both read
 * paths must match.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "BMI_Record")
public class BmiRecordModel implements Parcelable {
    private long dataChangesTime; //数据变更时间
    private boolean isDeleted; //逻辑删除
    private long idByInsertTime; //Id 用插入数据时的时间戳
    private String otherText; //备注text

    /**
     * Static, so it is not a stored column, and it is decoded once at class load. The entity's
     * table name comes from the annotation literal, not from this value.
     */
    @Ignore
    public static final transient String BMI_TABLE = StringDecoder.decode("", "");
    @PrimaryKey
    private long recordTime; //表table主键 测量BMI时的时间戳
    private float weight; //weight，Kg
    private float height; //height，cm
    private String userTag;

    /**
     * Defaults to 70 kg and 165 cm. It stamps all three time fields from one reading of the clock,
     * so recordTime, dataChangesTime and idByInsertTime start equal.
     */
    public BmiRecordModel() {
        this.recordTime = System.currentTimeMillis();
        this.dataChangesTime = recordTime;
        this.idByInsertTime = recordTime;
        this.weight =70;
        this.height = 165;
    }

    @Ignore
    public BmiRecordModel(float weight, float height) {
        this.recordTime = System.currentTimeMillis();
        this.dataChangesTime = recordTime;
        this.idByInsertTime = recordTime;
        this.weight = weight;
        this.height = height;
    }

    @Ignore
    public float getBmi() {
        return weight / height / height * 10000;
    }

    public long getIdByInsertTime() {
        return idByInsertTime;
    }

    public void setIdByInsertTime(long idByInsertTime) {
        this.idByInsertTime = idByInsertTime;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public float getHeight() {
        return height;
    }

    public long getDataChangesTime() {
        return dataChangesTime;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDataChangesTime(long dataChangesTime) {
        this.dataChangesTime = dataChangesTime;
    }

    /**
     * Only flips the flag. The row stays stored, and dataChangesTime is not touched here.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getOtherText() {
        return otherText;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the record in place from a Parcel, using the exact field order of writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.dataChangesTime = source.readLong();
        this.idByInsertTime = source.readLong();
        this.weight = source.readFloat();
        this.height = source.readFloat();
        this.isDeleted = source.readByte() != 0;
        this.otherText = source.readString();
        this.userTag = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeLong(this.idByInsertTime);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.height);
        // isDeleted travels as a byte, 1 or 0, and both read paths treat any non-zero byte as
        // true.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.otherText);
        dest.writeString(this.userTag);
    }

    /**
     * Called by CREATOR; keep its reads in step with writeToParcel whenever fields change.
     */
    protected BmiRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.idByInsertTime = in.readLong();
        this.weight = in.readFloat();
        this.height = in.readFloat();
        this.isDeleted = in.readByte() != 0;
        this.otherText = in.readString();
        this.userTag = in.readString();
    }

    public static final Creator<BmiRecordModel> CREATOR = new Creator<BmiRecordModel>() {
        @Override
        public BmiRecordModel createFromParcel(Parcel source) {
            return new BmiRecordModel(source);
        }

        @Override
        public BmiRecordModel[] newArray(int size) {
            return new BmiRecordModel[size];
        }
    };
}

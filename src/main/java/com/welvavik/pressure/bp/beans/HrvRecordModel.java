/*
 * Stores one heart-rate-variability result as a Room row in HRV_Record and as a Parcelable. It
 * keeps the raw RR values with the pulse, stress and figures derived from them, along with a
 * deleted flag and user text. Constructors set the three time fields to one current millisecond,
 * and recordTime is the primary key. The Parcel order puts rrdata right after the three longs and
 * before pulse, unlike the declaration order, and writeToParcel, readFromParcel and the Parcel
 * constructor must all keep it.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "HRV_Record")

public class HrvRecordModel implements Parcelable {


    @Ignore
    public static final transient String HRV_TABLE = StringDecoder.decode("", "");

    @PrimaryKey
    private long recordTime;// 时间产生的时间戳
    private long dataChangesTime; //跟新数据的时间

    private long idByInsertTime;

    private int pulse;
    /**
     * 压力值
     */
    private float stress;
    /**
     * 原始RR数据
     */
    private float[] rrdata;
    /**
     * RRdata 验证数据的可信度
     */
    private float quality;
    private float energy;
    private float health;
    private float sdnn;
    private float rmssd;

    /**
     * Stored as a column of the row, so a record marked deleted keeps its RR data and derived
     * values.
     */
    private boolean isDeleted;

    private String otherText; //可以添加和记录用户的一些备注等信息。

    private String userTag;

    /**
     * 创建时间
     *
     */
    public HrvRecordModel() {
        // All three time fields start from one currentTimeMillis reading, so a fresh record has
        // equal record, change and insert times.
        this.recordTime = System.currentTimeMillis();
        dataChangesTime = recordTime;
        this.idByInsertTime = recordTime;
    }

    /**
     * 创建时间
     *
     */
    public HrvRecordModel(int bpm, float stress) {
        // Calls the no-arg constructor first so the three timestamps are set before pulse and
        // stress; the bpm argument is stored in the pulse field.
        this();
        this.pulse = bpm;
        this.stress = stress;
    }

    public long getDataChangesTime() {
        return dataChangesTime;
    }

    public float getEnergy() {
        return energy;
    }

    public float getHealth() {
        return health;
    }

    public long getIdByInsertTime() {
        return idByInsertTime;
    }

    public String getOtherText() {
        return otherText;
    }

    public int getPulse() {
        return pulse;
    }

    public float getQuality() {
        return quality;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public float getRmssd() {
        return rmssd;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this record;
     * setRrdata likewise keeps the caller's array.
     */
    public float[] getRrdata() {
        return rrdata;
    }

    public float getSdnn() {
        return sdnn;
    }

    public float getStress() {
        return stress;
    }

    public String getUserTag() {
        return userTag;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDataChangesTime(long dataChangesTime) {
        this.dataChangesTime = dataChangesTime;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public void setIdByInsertTime(long idByInsertTime) {
        this.idByInsertTime = idByInsertTime;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setRmssd(float rmssd) {
        this.rmssd = rmssd;
    }

    public void setRrdata(float[] rrdata) {
        this.rrdata = rrdata;
    }

    public void setSdnn(float sdnn) {
        this.sdnn = sdnn;
    }

    public void setStress(float stress) {
        this.stress = stress;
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
        // writeFloatArray writes the length and then the values, or a length of -1 for null, which
        // createFloatArray reads back as null; for example, an array of 3 values takes one int
        // plus three floats.
        dest.writeFloatArray(this.rrdata);
        dest.writeInt(this.pulse);
        dest.writeFloat(this.quality);
        dest.writeFloat(this.stress);
        dest.writeFloat(this.energy);
        dest.writeFloat(this.health);
        dest.writeFloat(this.sdnn);
        dest.writeFloat(this.rmssd);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.otherText);
        dest.writeString(this.userTag);
    }

    /**
     * Must read in the exact order of writeToParcel with rrdata fourth; reading pulse before
     * rrdata would take the array length as the pulse.
     */
    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.dataChangesTime = source.readLong();
        this.idByInsertTime = source.readLong();
        this.rrdata = source.createFloatArray();
        this.pulse = source.readInt();
        this.quality = source.readFloat();
        this.stress = source.readFloat();
        this.energy = source.readFloat();
        this.health = source.readFloat();
        this.sdnn = source.readFloat();
        this.rmssd = source.readFloat();
        this.isDeleted = source.readByte() != 0;
        this.otherText = source.readString();
        this.userTag = source.readString();
    }

    protected HrvRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.idByInsertTime = in.readLong();
        this.rrdata = in.createFloatArray();
        this.pulse = in.readInt();
        this.quality = in.readFloat();
        this.stress = in.readFloat();
        this.energy = in.readFloat();
        this.health = in.readFloat();
        this.sdnn = in.readFloat();
        this.rmssd = in.readFloat();
        this.isDeleted = in.readByte() != 0;
        this.otherText = in.readString();
        this.userTag = in.readString();
    }

    /**
     * createFromParcel rebuilds each record through the protected Parcel constructor, which reads
     * in the same order as readFromParcel.
     */
    public static final Creator<HrvRecordModel> CREATOR = new Creator<HrvRecordModel>() {
        @Override
        public HrvRecordModel createFromParcel(Parcel source) {
            return new HrvRecordModel(source);
        }

        @Override
        public HrvRecordModel[] newArray(int size) {
            return new HrvRecordModel[size];
        }
    };
}

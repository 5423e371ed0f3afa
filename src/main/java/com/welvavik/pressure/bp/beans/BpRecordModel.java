/*
 * Stores one blood-pressure reading both as a Room row in BP_Record and as an Android Parcelable:
 * systolic, diastolic and pulse values, three timestamps, a deleted flag, a note and a tag. Both
 * public constructors stamp recordTime, dataChangesTime and idByInsertTime with the same current
 * time in milliseconds. isNormal checks the reading against fixed bounds, and the parcel methods
 * write and read the fields in one shared order.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "BP_Record")
public class BpRecordModel implements Parcelable {
    /**
     * The annotation applies to recordTime despite the blank line, so the reading's millisecond
     * timestamp is the row key and must be unique within the table.
     */
    @PrimaryKey

    private long recordTime;
    private long dataChangesTime;
    private long idByInsertTime;
    private int diastolic;
    private int systolic;
    private int pulse;
    private boolean isDeleted;
    private String otherText;
    private String userTag;
    public BpRecordModel() {
        this.recordTime = System.currentTimeMillis();
        this.dataChangesTime = this.recordTime;
        this.idByInsertTime = this.recordTime;
        this.diastolic = 75;
        this.systolic = 100;
        this.pulse = 70;
    }

    /**
     * The argument order is systolic, diastolic, pulse, which is not the order the parcel format
     * uses.
     */
    @Ignore
    public BpRecordModel(int systolic, int diastolic, int pulse) {
        this.recordTime = System.currentTimeMillis();
        this.dataChangesTime = this.recordTime;
        this.idByInsertTime = this.recordTime;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
    }

    public long getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public long getDataChangesTime() {
        return this.dataChangesTime;
    }

    public void setDataChangesTime(long dataChangesTime) {
        this.dataChangesTime = dataChangesTime;
    }

    public long getIdByInsertTime() {
        return this.idByInsertTime;
    }

    public void setIdByInsertTime(long idByInsertTime) {
        this.idByInsertTime = idByInsertTime;
    }

    public int getDiastolic() {
        return this.diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getSystolic() {
        return this.systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getPulse() {
        return this.pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public boolean isDeleted() {
        return this.isDeleted;
    }

    public void setDeleted(boolean deleted) {
        this.isDeleted = deleted;
    }

    public String getOtherText() {
        return this.otherText;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public String getUserTag() {
        return this.userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    /**
     * Requires systolic from 90 to 119 and diastolic from 61 to 79; pulse is ignored. For example
     * 110/70 is normal, 120/70 is not because systolic must stay below 120, and 110/60 is not
     * because diastolic must be above 60.
     */
    @Ignore
    public boolean isNormal() {
        return this.systolic >= 90 && this.systolic < 120 && this.diastolic > 60 && this.diastolic < 80;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: recordTime, dataChangesTime, idByInsertTime, diastolic, systolic, pulse, deleted
     * flag, note, tag; readFromParcel and the Parcel constructor must read in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeLong(this.idByInsertTime);
        dest.writeInt(this.diastolic);
        dest.writeInt(this.systolic);
        dest.writeInt(this.pulse);
        // The flag goes out as a single byte, 1 or 0, and both readers treat any nonzero byte as
        // true.
        dest.writeByte((byte) (this.isDeleted ? 1 : 0));
        dest.writeString(this.otherText);
        dest.writeString(this.userTag);
    }

    /**
     * Refills this instance in place, replacing every field, including the timestamps set at
     * construction.
     */
    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.dataChangesTime = source.readLong();
        this.idByInsertTime = source.readLong();
        this.diastolic = source.readInt();
        this.systolic = source.readInt();
        this.pulse = source.readInt();
        this.isDeleted = source.readByte() != 0;
        this.otherText = source.readString();
        this.userTag = source.readString();
    }

    protected BpRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.idByInsertTime = in.readLong();
        this.diastolic = in.readInt();
        this.systolic = in.readInt();
        this.pulse = in.readInt();
        this.isDeleted = in.readByte() != 0;
        this.otherText = in.readString();
        this.userTag = in.readString();
    }

    public static final Parcelable.Creator<BpRecordModel> CREATOR = new Parcelable.Creator<BpRecordModel>() {
        @Override
        public BpRecordModel createFromParcel(Parcel source) {
            return new BpRecordModel(source);
        }

        @Override
        public BpRecordModel[] newArray(int size) {
            return new BpRecordModel[size];
        }
    };

    @Ignore
    public static final transient String BP_TABLE = StringDecoder.decode("", "");
}

/*
 * Stores one blood-sugar reading both as a Room row in BS_Record and as an Android Parcelable: a
 * float value, a state code marked with @BloodSugarState, three timestamps, a deleted flag, a note
 * and a tag. Both public constructors stamp all three timestamps with the same current time in
 * milliseconds, and the parcel methods write and read the fields in one shared order.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "BS_Record")
public class BsRecordModel implements Parcelable {
    /**
     * Applies to recordTime, so the creation timestamp in milliseconds is the row key and must be
     * unique within the table.
     */
    @PrimaryKey

    private long recordTime;
    private long dataChangesTime;
    private long idByInsertTime;
    /**
     * The same annotation marks the field, getter, setter and constructor argument, but nothing in
     * this class checks the value at run time.
     */
    @BloodSugarState
    private int state;
    private float bloodSugar;
    private boolean isDeleted;
    private String otherText;
    private String userTag;
    public BsRecordModel() {
        this.recordTime = System.currentTimeMillis();
        this.dataChangesTime = this.recordTime;
        this.idByInsertTime = this.recordTime;
        this.state = 0;
        this.bloodSugar = 75;
    }

    @Ignore
    public BsRecordModel(@BloodSugarState int state, float bloodSugar) {
        this.recordTime = System.currentTimeMillis();
        this.dataChangesTime = this.recordTime;
        this.idByInsertTime = this.recordTime;
        this.state = state;
        this.bloodSugar = bloodSugar;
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

    @BloodSugarState
    public int getState() {
        return this.state;
    }

    public void setState(@BloodSugarState int state) {
        this.state = state;
    }

    public float getBloodSugar() {
        return this.bloodSugar;
    }

    public void setBloodSugar(float bloodSugar) {
        this.bloodSugar = bloodSugar;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: the three timestamps, state, bloodSugar as a float, the deleted flag as one byte,
     * note, tag; both readers must follow it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeLong(this.idByInsertTime);
        dest.writeInt(this.state);
        dest.writeFloat(this.bloodSugar);
        dest.writeByte((byte) (this.isDeleted ? 1 : 0));
        dest.writeString(this.otherText);
        dest.writeString(this.userTag);
    }

    /**
     * Reads back in the writeToParcel order into this instance, replacing every field.
     */
    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.dataChangesTime = source.readLong();
        this.idByInsertTime = source.readLong();
        this.state = source.readInt();
        this.bloodSugar = source.readFloat();
        this.isDeleted = source.readByte() != 0;
        this.otherText = source.readString();
        this.userTag = source.readString();
    }

    protected BsRecordModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.idByInsertTime = in.readLong();
        this.state = in.readInt();
        this.bloodSugar = in.readFloat();
        this.isDeleted = in.readByte() != 0;
        this.otherText = in.readString();
        this.userTag = in.readString();
    }

    public static final Parcelable.Creator<BsRecordModel> CREATOR = new Parcelable.Creator<BsRecordModel>() {
        @Override
        public BsRecordModel createFromParcel(Parcel source) {
            return new BsRecordModel(source);
        }

        @Override
        public BsRecordModel[] newArray(int size) {
            return new BsRecordModel[size];
        }
    };

    @Ignore
    public static final transient String BS_TABLE = StringDecoder.decode("", "");
}

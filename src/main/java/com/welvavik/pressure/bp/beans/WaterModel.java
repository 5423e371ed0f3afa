/*
 * Records one cup volume at a recordTime, as a Room row in the Water_Record table and as a
 * Parcelable. recordTime is the key, and dataChangesTime falls back to it while unset. The Parcel
 * order is recordTime, dataChangesTime, cupVol in all three Parcel methods.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "Water_Record")
public class WaterModel implements Parcelable {
    @Ignore
    public static final transient String TABLE_NAME = StringDecoder.decode("", "");

    @PrimaryKey
    private long recordTime;
    private float cupVol;
    private long dataChangesTime;

    public WaterModel() {

    }

    public long getDataChangesTime() {
        // A stored 0 means unset, so the record time is returned. For example, recordTime 1000
        // with dataChangesTime 0 yields 1000, while dataChangesTime 2000 yields 2000.
        return dataChangesTime == 0 ? recordTime : dataChangesTime;
    }

    public void setDataChangesTime(long dataChangesTime) {
        this.dataChangesTime = dataChangesTime;
    }

    /**
     * Builds a record with only the time set. cupVol and dataChangesTime keep their 0 defaults, so
     * getDataChangesTime returns the timestamp.
     */
    public static WaterModel emptyWater(long timestamp){
        WaterModel model = new WaterModel();
        model.setRecordTime(timestamp);
        return model;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public float getCupVol() {
        return cupVol;
    }

    public void setCupVol(float cupVol) {
        this.cupVol = cupVol;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw dataChangesTime field rather than the getter. A 0 therefore stays 0 after
        // a round trip and still falls back to recordTime.
        dest.writeLong(this.recordTime);
        dest.writeLong(this.dataChangesTime);
        dest.writeFloat(this.cupVol);
    }

    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.dataChangesTime = source.readLong();
        this.cupVol = source.readFloat();
    }

    protected WaterModel(Parcel in) {
        this.recordTime = in.readLong();
        this.dataChangesTime = in.readLong();
        this.cupVol = in.readFloat();
    }

    public static final Parcelable.Creator<WaterModel> CREATOR = new Parcelable.Creator<WaterModel>() {
        @Override
        public WaterModel createFromParcel(Parcel source) {
            return new WaterModel(source);
        }

        @Override
        public WaterModel[] newArray(int size) {
            return new WaterModel[size];
        }
    };
}

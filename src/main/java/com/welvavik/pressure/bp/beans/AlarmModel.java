/*
 * Room entity for one alarm, keyed by the moment the alarm object was created. It stores the ring
 * time, the start minute, the repeat-days text, an on/off flag, a type and tag text. It is also
 * Parcelable, written and read in the order recordTime, alarmTime, startMinute, repeatDays,
 * isOpen, alarmType, alarmTags.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.DateUtils2;

@Entity(tableName = "ALARM_TABLE")
public class AlarmModel implements Parcelable {
    /**
     * Holds exactly seven decoded strings, so valid indexes run from 0 to 6.
     */
    public static final String[] WEEK = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String ALARM_TABLE = StringDecoder.decode("", "");

    @PrimaryKey
    private long recordTime;  //添加闹钟的时间；主键

    private long alarmTime;//闹钟响铃时间
    private long startMinute;//闹钟响铃时间 积分分钟为单位
    private String repeatDays;//重复发铃天数，一周的7天

    private boolean isOpen;//闹钟是否开启

    private int alarmType;

    private String alarmTags;
    /**
     * Leaves repeatDays and alarmTags null, every number zero and the alarm closed.
     */
    public AlarmModel() {
    }

    @Ignore
    public AlarmModel(@MainFunctionID int alarmType) {
        this.alarmType = alarmType;
        this.recordTime = System.currentTimeMillis();
        repeatDays = StringDecoder.decode("", "");
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public long getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(long startMinute) {
        this.startMinute = startMinute;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(String repeatDays) {
        this.repeatDays = repeatDays;
    }


    /**
     * Formats alarmTime through DateUtils2 with a decoded pattern. An unset alarmTime of 0 is
     * formatted as that epoch value.
     */
    public String getAlarmTimeStr() {
        return DateUtils2.formatTimestamp(alarmTime, StringDecoder.decode("", ""));
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites this alarm in place, reading fields in the same order that writeToParcel writes
     * them.
     */
    public void readFromParcel(Parcel source) {
        this.recordTime = source.readLong();
        this.alarmTime = source.readLong();
        this.startMinute = source.readLong();
        this.repeatDays = source.readString();
        this.isOpen = source.readByte() != 0;
        this.alarmType = source.readInt();
        this.alarmTags = source.readString();
    }

    public String getAlarmTags() {
        return alarmTags;
    }

    public void setAlarmTags(String alarmTags) {
        this.alarmTags = alarmTags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recordTime);
        dest.writeLong(this.alarmTime);
        dest.writeLong(this.startMinute);
        dest.writeString(this.repeatDays);
        // The boolean travels as one byte, 1 or 0, and both read paths treat any non-zero byte as
        // true.
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.alarmType);
        dest.writeString(this.alarmTags);
    }

    /**
     * Called by CREATOR; its read order must stay aligned with writeToParcel.
     */
    protected AlarmModel(Parcel in) {
        this.recordTime = in.readLong();
        this.alarmTime = in.readLong();
        this.startMinute = in.readLong();
        this.repeatDays = in.readString();
        this.isOpen = in.readByte() != 0;
        this.alarmType = in.readInt();
        this.alarmTags = in.readString();
    }

    public static final Creator<AlarmModel> CREATOR = new Creator<AlarmModel>() {
        @Override
        public AlarmModel createFromParcel(Parcel source) {
            return new AlarmModel(source);
        }

        @Override
        public AlarmModel[] newArray(int size) {
            return new AlarmModel[size];
        }
    };
}

/*
 * Represents one daily challenge both as a Room row in daily_challenge and as an Android
 * Parcelable. Thirteen real challenge types are listed in typeArr, and a separate header type
 * marks list entries that are not challenges. Completions live in dates: addFinishDay appends at
 * most seven timestamps, each strictly later than the last and formatting differently, and
 * getRangeIndex finds the longest run of entries one day apart. Parcel writing and reading share
 * one field order.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.StringDecoder;

import java.util.ArrayList;

@Entity(tableName = "daily_challenge")
public class ChallengeModel implements Parcelable {
    public static final String TABLE_NAME = StringDecoder.decode("", "");
    public static final int CHALLENGE_TYPE_SLEEP = 1;
    public static final int CHALLENGE_TYPE_WATER = 2;
    public static final int CHALLENGE_TYPE_WALK = 3;
    public static final int CHALLENGE_TYPE_FRUIT = 4;
    public static final int CHALLENGE_TYPE_EXERCISE = 5;
    public static final int CHALLENGE_TYPE_NO_SMOKING = 6;
    public static final int CHALLENGE_TYPE_NO_ALCOHOL = 7;
    public static final int CHALLENGE_TYPE_NO_SUGAR = 8;
    public static final int CHALLENGE_TYPE_NO_CAFFE = 9;
    public static final int CHALLENGE_TYPE_PRACTICE_MIND = 10;
    public static final int CHALLENGE_TYPE_LAUGH = 11;
    public static final int CHALLENGE_TYPE_NO_FRIED = 12;
    public static final int CHALLENGE_TYPE_VITAMIN = 13;

    /**
     * A negative sentinel left out of typeArr so it cannot clash with the real types 1 to 13;
     * isHeader compares against it.
     */
    public static final int CHALLENGE_TYPE_HEADER = -100;


    public static final int[] typeArr = {
            CHALLENGE_TYPE_SLEEP,
            CHALLENGE_TYPE_WATER,
            CHALLENGE_TYPE_WALK,
            CHALLENGE_TYPE_FRUIT,
            CHALLENGE_TYPE_EXERCISE,
            CHALLENGE_TYPE_NO_SMOKING,
            CHALLENGE_TYPE_NO_ALCOHOL,
            CHALLENGE_TYPE_NO_SUGAR,
            CHALLENGE_TYPE_NO_CAFFE,
            CHALLENGE_TYPE_PRACTICE_MIND,
            CHALLENGE_TYPE_LAUGH,
            CHALLENGE_TYPE_NO_FRIED,
            CHALLENGE_TYPE_VITAMIN
    };

    @PrimaryKey
    private long challengeId;
    private int challengeType;


    private boolean isInstance;
    private boolean isGoing;
    private String challengeName;
    private String challengeDesc;
    private long startTime;
    private long endTime;
    /**
     * Completion times in milliseconds; addFinishDay keeps them ascending, but setDates and the
     * parcel readers take a list as given. It stays null until getDates, addFinishDay or
     * clearDates creates one.
     */
    private ArrayList<Long> dates;

    public ChallengeModel() {
    }

    /**
     * Sets id, type, name and description and both flags to false; startTime and endTime stay 0
     * and dates stays null.
     */
    @Ignore
    public static ChallengeModel getCategoryItem(long challengeId,
                                                 int challengeType,
                                                 String challengeName,
                                                 String challengeDesc) {
        ChallengeModel item = new ChallengeModel();
        item.challengeId = challengeId;
        item.challengeType = challengeType;
        item.challengeName = challengeName;
        item.challengeDesc = challengeDesc;
        item.isGoing = false;
        item.isInstance = false;
        return item;
    }

    /**
     * Records a completion and returns whether it was added. The first entry is always accepted.
     * After that, an entry is added only while fewer than seven exist, its time is strictly later
     * than the last one, and DateUtils2.formatDefault turns it into a string that differs from the
     * last one's, ignoring case. Skipped days are allowed, and an earlier or equal time returns
     * false.
     */
    @Ignore
    public boolean addFinishDay(long millis) {
        // startTime is set on the first call while it is still 0, even if the entry is then
        // refused, and clearDates does not reset it.
        if (startTime == 0) {
            startTime = millis;
        }
        if (dates == null) {
            dates = new ArrayList<>();
        }
        if (dates.size() == 0) {
            dates.add(millis);
            return true;
        } else if (dates.size() < 7) {
            long lastTime = dates.get(dates.size() - 1);
            if (millis > lastTime) {
                String lastDateStr = DateUtils2.formatDefault(lastTime);
                String curDateStr = DateUtils2.formatDefault(millis);
                if (!lastDateStr.equalsIgnoreCase(curDateStr)) {
                    dates.add(millis);
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Returns the first and last index of the longest run in which every step between neighbours
     * has DateUtils2.daysBetween equal to 1. On ties the earliest run wins because only a strictly
     * longer run replaces it. Null, empty and one-entry lists, and lists with no such step, all
     * give (0, 0), the same as a run at index 0. Example: steps of 1, 1, 2, 1 over five entries
     * form runs 0..2 and 3..4, so the result is (0, 2).
     */
    @Ignore
    public Pair<Integer, Integer> getRangeIndex() {
        int fromIndex = 0;
        int toIndex = 0;
        if (dates != null) {
            int firstIndex = 0;
            int maxRun = 0;
            int currentRun = 0;
            // i advances inside the body through ++i, so each pass compares entry i with i+1; the
            // bound size - 1 keeps i+1 in range, and for an empty list it is -1, so the loop never
            // runs.
            for (int i = 0; i < dates.size() - 1; ) {
                long current = dates.get(i);
                long next = dates.get(++i);
                long differences = DateUtils2.daysBetween(current, next);
                if (differences == 1) {
                    currentRun++;
                    if (currentRun > maxRun) {
                        maxRun = currentRun;
                        fromIndex = firstIndex;
                        toIndex = i;
                    }
                } else {
                    currentRun = 0;
                    // A gap starts a new candidate run at the later entry of the pair.
                    firstIndex = i;
                }
            }
        }

        return new Pair<>(fromIndex, toIndex);
    }

    /**
     * Replaces the list with an empty one rather than null; startTime is kept.
     */
    @Ignore
    public void clearDates() {
        this.dates = new ArrayList<>();
    }

    @Ignore
    public boolean isHeader() {
        return CHALLENGE_TYPE_HEADER == challengeType;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(long challengeId) {
        this.challengeId = challengeId;
    }

    public int getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(int challengeType) {
        this.challengeType = challengeType;
    }

    public boolean isInstance() {
        return isInstance;
    }

    public void setInstance(boolean instance) {
        isInstance = instance;
    }

    public boolean isGoing() {
        return isGoing;
    }

    public void setGoing(boolean going) {
        isGoing = going;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getChallengeDesc() {
        return challengeDesc;
    }

    public void setChallengeDesc(String challengeDesc) {
        this.challengeDesc = challengeDesc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Creates and stores an empty list on first access, so callers always get a non-null list, and
     * their changes to it land in this model.
     */
    public ArrayList<Long> getDates() {
        if (dates == null) {
            dates = new ArrayList<>();
        }
        return dates;
    }

    public void setDates(ArrayList<Long> dates) {
        this.dates = dates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the format both readers follow; dates is written with writeList as boxed
     * Longs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.challengeId);
        dest.writeInt(this.challengeType);
        dest.writeByte((byte) (this.isInstance ? 1 : 0));
        dest.writeByte((byte) (this.isGoing ? 1 : 0));
        dest.writeString(this.challengeName);
        dest.writeString(this.challengeDesc);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeList(this.dates);
    }

    public void readFromParcel(Parcel source) {
        this.challengeId = source.readLong();
        this.challengeType = source.readInt();
        this.isInstance = source.readByte() != 0;
        this.isGoing = source.readByte() != 0;
        this.challengeName = source.readString();
        this.challengeDesc = source.readString();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        // Here and in the Parcel constructor a fresh list is created before readList fills it, so
        // a model read from a parcel always has a non-null dates list.
        this.dates = new ArrayList<>();
        source.readList(this.dates, Long.class.getClassLoader());
    }

    protected ChallengeModel(Parcel in) {
        this.challengeId = in.readLong();
        this.challengeType = in.readInt();
        this.isInstance = in.readByte() != 0;
        this.isGoing = in.readByte() != 0;
        this.challengeName = in.readString();
        this.challengeDesc = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.dates = new ArrayList<>();
        in.readList(this.dates, Long.class.getClassLoader());
    }

    /**
     * Android locates this public static field by the name CREATOR to rebuild challenges from a
     * parcel.
     */
    public static final Parcelable.Creator<ChallengeModel> CREATOR = new Parcelable.Creator<ChallengeModel>() {
        @Override
        public ChallengeModel createFromParcel(Parcel source) {
            return new ChallengeModel(source);
        }

        @Override
        public ChallengeModel[] newArray(int size) {
            return new ChallengeModel[size];
        }
    };
}

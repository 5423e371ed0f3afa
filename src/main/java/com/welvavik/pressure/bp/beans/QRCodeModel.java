/*
 * Holds one decoded code scan both as a Room row in the QR_HISTORY table and as a Parcelable
 * passed between Android components. The raw text, raw bytes, three flags, format, type and scan
 * path are written to a Parcel in a fixed order. Both readFromParcel and the Parcel constructor
 * read them back in that same order. formatDataMap and isSelect are not written to the Parcel, so
 * a copy rebuilt from a Parcel has a null map and getQRCodeData returns null for it.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

import java.util.HashMap;

@Entity(tableName = "QR_HISTORY")
public class QRCodeModel implements Parcelable {
    @Ignore
    public static final transient String QR_TABLE = StringDecoder.decode("", "");

    private String rawValue; //解析原数据
    @PrimaryKey
    private long timestamps;
    private byte[] byteValue; //解析原数据（字节）
    private boolean history; //是否来自历史数据
    private boolean vcard; //是否名片数据
    private boolean favorite;  //是否收藏
    private QRCodeFormat codeFormat;//解析格式，转化而来
    private QRCodeType codeType;//解析数据类型，转化后的
    private HashMap<QRCodeType, Object> formatDataMap;//转化后的map

    /**
     * Room does not store this flag and writeToParcel skips it, so a rebuilt instance starts
     * unselected.
     */
    @Ignore
    private boolean isSelect;
    private String scanPath;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public QRCodeModel() {

    }

    public String getScanPath() {
        return scanPath;
    }

    public void setScanPath(String scanPath) {
        this.scanPath = scanPath;
    }

    public boolean isVcard() {
        return vcard;
    }

    public void setVcard(boolean vcard) {
        this.vcard = vcard;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public String getRawValue() {
        return rawValue;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    public byte[] getByteValue() {
        return byteValue;
    }

    public void setByteValue(byte[] byteValue) {
        this.byteValue = byteValue;
    }

    public QRCodeFormat getCodeFormat() {
        return codeFormat;
    }

    public void setCodeFormat(QRCodeFormat codeFormat) {
        this.codeFormat = codeFormat;
    }

    public QRCodeType getCodeType() {
        return codeType;
    }

    public void setCodeType(QRCodeType codeType) {
        this.codeType = codeType;
    }

    /**
     * Looks up the converted value under the current codeType. It returns null when no map was
     * set, such as after unparcelling, and also when the map has no entry for that type.
     */
    public Object getQRCodeData(){
        if(formatDataMap != null)
            return formatDataMap.get(codeType);
        return null;
    }

    public HashMap<QRCodeType, Object> getFormatDataMap() {
        return formatDataMap;
    }

    public void setFormatDataMap(HashMap<QRCodeType, Object> formatDataMap) {
        this.formatDataMap = formatDataMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rawValue);
        dest.writeLong(this.timestamps);
        dest.writeByteArray(this.byteValue);
        dest.writeByte(this.history ? (byte) 1 : (byte) 0);
        dest.writeByte(this.vcard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        // Enums travel as ordinals, with -1 marking null. Reading uses values()[ordinal], so
        // reordering or removing constants in QRCodeFormat or QRCodeType changes what a written
        // ordinal decodes to.
        dest.writeInt(this.codeFormat == null ? -1 : this.codeFormat.ordinal());
        dest.writeInt(this.codeType == null ? -1 : this.codeType.ordinal());
        dest.writeString(this.scanPath);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to writeToParcel
     * must be read here and in the Parcel constructor at the same position, or every later field
     * is misread.
     */
    public void readFromParcel(Parcel source) {
        this.rawValue = source.readString();
        this.timestamps = source.readLong();
        this.byteValue = source.createByteArray();
        this.history = source.readByte() != 0;
        this.vcard = source.readByte() != 0;
        this.favorite = source.readByte() != 0;
        int tmpCodeFormat = source.readInt();
        this.codeFormat = tmpCodeFormat == -1 ? null : QRCodeFormat.values()[tmpCodeFormat];
        int tmpCodeType = source.readInt();
        this.codeType = tmpCodeType == -1 ? null : QRCodeType.values()[tmpCodeType];
        this.scanPath = source.readString();
    }

    /**
     * Repeats readFromParcel's read sequence for a fresh instance; CREATOR calls it.
     */
    protected QRCodeModel(Parcel in) {
        this.rawValue = in.readString();
        this.timestamps = in.readLong();
        this.byteValue = in.createByteArray();
        this.history = in.readByte() != 0;
        this.vcard = in.readByte() != 0;
        this.favorite = in.readByte() != 0;
        int tmpCodeFormat = in.readInt();
        this.codeFormat = tmpCodeFormat == -1 ? null : QRCodeFormat.values()[tmpCodeFormat];
        int tmpCodeType = in.readInt();
        this.codeType = tmpCodeType == -1 ? null : QRCodeType.values()[tmpCodeType];
        this.scanPath = in.readString();
    }

    /**
     * Parcelable needs this to rebuild instances; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<QRCodeModel> CREATOR = new Creator<QRCodeModel>() {
        @Override
        public QRCodeModel createFromParcel(Parcel source) {
            return new QRCodeModel(source);
        }

        @Override
        public QRCodeModel[] newArray(int size) {
            return new QRCodeModel[size];
        }
    };
}

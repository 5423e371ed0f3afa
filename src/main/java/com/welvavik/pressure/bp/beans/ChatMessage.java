/*
 * Stores one chat message both as a Room row in the tb_chat table and as a Parcelable for passing
 * between Android components. The public constructor fills in the content, direction, time, doctor
 * data and greeting flag, while chatId is set afterwards through its setter and msgId is left for
 * Room. writeToParcel, readFromParcel and the Parcel constructor share one field order, so any new
 * field must be written and read at the same position in all three.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvavik.pressure.bp.StringDecoder;

@Entity(tableName = "tb_chat")
public class ChatMessage implements Parcelable {

    public static final String TABLE_NAME = StringDecoder.decode("", "");



    /**
     * Not set by the public constructor, so it stays null until setChatId is called.
     */
    private String chatId;

    @PrimaryKey(autoGenerate = true)
    private long msgId;
    /**
     * 消息内容
     */
    private String message;

    /**
     * message 类型
     */
    private int type;

    /**
     * 时间
     **/
    private long time;

    /**
     * Values held in the type field: TYPE_RECEIVED (0) for incoming messages and TYPE_SEND (1) for
     * outgoing ones; no other value is defined here.
     */
    @Ignore
    public static final int TYPE_RECEIVED = 0;
    @Ignore
    public static final int TYPE_SEND = 1;

    /**
     * 医生数据信息
     *
     */
    private AiDoctorResponse.AiDoctor aiDoctor;

    /**
     * 是否是开始的招呼
     *
     */
    private boolean isSayHi;

    public ChatMessage(String message, int type, long time, AiDoctorResponse.AiDoctor aiDoctor, boolean isSayHi) {
        this.message = message;
        this.type = type;
        this.time = time;
        this.aiDoctor = aiDoctor;
        this.isSayHi = isSayHi;
    }

    public AiDoctorResponse.AiDoctor getAiDoctor() {
        return aiDoctor;
    }

    public String getChatId() {
        return chatId;
    }

    public String getMessage() {
        return message;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isSayHi() {
        return isSayHi;
    }

    public void setAiDoctor(AiDoctorResponse.AiDoctor aiDoctor) {
        this.aiDoctor = aiDoctor;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setSayHi(boolean sayHi) {
        isSayHi = sayHi;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chatId);
        dest.writeLong(this.msgId);
        dest.writeString(this.message);
        dest.writeInt(this.type);
        dest.writeLong(this.time);
        // Written with the same flags and read back with the AiDoctor class loader so the nested
        // Parcelable can be rebuilt; a null doctor comes back as null.
        dest.writeParcelable(this.aiDoctor, flags);
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte(this.isSayHi ? (byte) 1 : (byte) 0);
    }

    /**
     * Repeats the Parcel constructor's reads in the same order, so both must stay in step with
     * writeToParcel or later fields are read from the wrong offsets.
     */
    public void readFromParcel(Parcel source) {
        this.chatId = source.readString();
        this.msgId = source.readLong();
        this.message = source.readString();
        this.type = source.readInt();
        this.time = source.readLong();
        this.aiDoctor = source.readParcelable(AiDoctorResponse.AiDoctor.class.getClassLoader());
        this.isSayHi = source.readByte() != 0;
    }

    protected ChatMessage(Parcel in) {
        this.chatId = in.readString();
        this.msgId = in.readLong();
        this.message = in.readString();
        this.type = in.readInt();
        this.time = in.readLong();
        this.aiDoctor = in.readParcelable(AiDoctorResponse.AiDoctor.class.getClassLoader());
        this.isSayHi = in.readByte() != 0;
    }

    /**
     * Parcel readers use this to rebuild instances, and createFromParcel hands the work to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}

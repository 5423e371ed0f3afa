/*
 * Holds a set of AI question lists, one per supported language, plus an id string, and picks the
 * list that matches the language saved in the app's settings, falling back to English. Each list
 * holds AiQuestion items that carry a question, a prompt and a sort number. Both classes implement
 * Parcelable so they can pass between Android components. writeToParcel, the Parcel constructor
 * and readFromParcel must all handle the fields in the same order, because a Parcel is read back
 * strictly in the sequence it was written.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.settings.SettingsManager;

import java.util.List;

/**
 * There are no setters, so in the code shown the fields are filled only from a Parcel. Any list
 * that is never filled stays null, and every getter, getQuestionList included, then returns that
 * null as is.
 */
public class AiQuestionResponse implements Parcelable {

    /**
     * Travels through the Parcel ahead of all the lists and is exposed by getDoctor_id;
     * getQuestionList never reads it.
     */
    private String doctor_id;
    /**
     * One list per language key. The twenty-one lists are written to and read from a Parcel in
     * declaration order, from da through zh_hant.
     */
    private List<AiQuestion> da;
    private List<AiQuestion> de;
    private List<AiQuestion> en;
    private List<AiQuestion> es;
    private List<AiQuestion> fi;
    private List<AiQuestion> fr;
    private List<AiQuestion> it;
    private List<AiQuestion> ja;
    private List<AiQuestion> ko;
    private List<AiQuestion> nl;
    private List<AiQuestion> no;
    private List<AiQuestion> pl;
    private List<AiQuestion> pt;

    private List<AiQuestion> sv;
    private List<AiQuestion> ar;
    private List<AiQuestion> ms;
    private List<AiQuestion> ro;
    private List<AiQuestion> th;
    private List<AiQuestion> tr;

    private List<AiQuestion> zh_hans;
    private List<AiQuestion> zh_hant;

    /**
     * Reads the saved language on every call, then tests it against a fixed series of decoded
     * keys, one per list, and returns the list of the first key that equals it. Order matters only
     * if two keys decode to the same text, in which case the earlier test wins. For example, a
     * saved value that matches no key fails all twenty-one tests and ends at the final English
     * return. The result can be null when the chosen list was never filled.
     */
    public List<AiQuestion> getQuestionList() {
        String language = SettingsManager.LanguagePrefs.getLanguage(App.getInstance());
        // A null or empty setting goes straight to English without decoding any key.
        if (TextUtils.isEmpty(language)) {
            return getEn();
        }
        // Pick the question list matching the app language, English otherwise
        if (language.equals(StringDecoder.decode("", ""))) {
            return getDa();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getDe();
        }
        // A match here returns the same list as the fallback, but it ends the search early.
        if (language.equals(StringDecoder.decode("", ""))) {
            return getEn();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getEs();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getFr();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getFi();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getIt();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getJa();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getKo();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getNl();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getNo();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getPl();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getPt();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getSv();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getAr();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getMs();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getRo();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getTh();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getTr();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getZh_hans();
        }
        if (language.equals(StringDecoder.decode("", ""))) {
            return getZh_hant();
        }
        // Reached when the setting is non-empty but equals none of the keys. The default is the
        // English list, which is itself null if it was never filled.
        return getEn();
    }

    public List<AiQuestion> getDa() {
        return da;
    }

    public List<AiQuestion> getDe() {
        return de;
    }

    public List<AiQuestion> getKo() {
        return ko;
    }

    public List<AiQuestion> getNl() {
        return nl;
    }

    public List<AiQuestion> getNo() {
        return no;
    }

    public List<AiQuestion> getPl() {
        return pl;
    }

    public List<AiQuestion> getPt() {
        return pt;
    }

    public List<AiQuestion> getFi() {
        return fi;
    }

    public List<AiQuestion> getIt() {
        return it;
    }

    public List<AiQuestion> getSv() {
        return sv;
    }

    public List<AiQuestion> getAr() {
        return ar;
    }

    public List<AiQuestion> getMs() {
        return ms;
    }

    public List<AiQuestion> getRo() {
        return ro;
    }

    public List<AiQuestion> getTh() {
        return th;
    }

    public List<AiQuestion> getTr() {
        return tr;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public List<AiQuestion> getEn() {
        return en;
    }

    public List<AiQuestion> getEs() {
        return es;
    }

    public List<AiQuestion> getFr() {
        return fr;
    }

    public List<AiQuestion> getJa() {
        return ja;
    }

    public List<AiQuestion> getZh_hans() {
        return zh_hans;
    }

    public List<AiQuestion> getZh_hant() {
        return zh_hant;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One question entry. Its Parcel form is question, then prompt, then sort_id, and all three
     * read paths below must keep that sequence.
     */
    public  static  class AiQuestion implements Parcelable {

        private String question;
        private String prompt;
        /**
         * Plain int with no range check, 0 when unset. getSort_id exposes it, but nothing here
         * orders the lists by it.
         */
        private int sort_id;

        public String getPrompt() {
            return prompt;
        }

        public String getQuestion() {
            return question;
        }

        public int getSort_id() {
            return sort_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Overwrites this instance in place from a Parcel produced by writeToParcel, using the
         * same three-step order as the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            this.question = source.readString();
            this.prompt = source.readString();
            this.sort_id = source.readInt();
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.question);
            dest.writeString(this.prompt);
            dest.writeInt(this.sort_id);
        }

        public AiQuestion() {
        }

        /**
         * Called by CREATOR. It reads in writeToParcel's order, so a change to either method must
         * also be made here and in readFromParcel.
         */
        protected AiQuestion(Parcel in) {
            this.question = in.readString();
            this.prompt = in.readString();
            this.sort_id = in.readInt();
        }

        /**
         * The outer class passes this creator to createTypedArrayList, so each list element is
         * rebuilt through the Parcel constructor above.
         */
        public static final Creator<AiQuestion> CREATOR = new Creator<AiQuestion>() {
            @Override
            public AiQuestion createFromParcel(Parcel source) {
                return new AiQuestion(source);
            }

            @Override
            public AiQuestion[] newArray(int size) {
                return new AiQuestion[size];
            }
        };
    }

    /**
     * Refills every field in the order writeToParcel uses: the id first, then the twenty-one
     * lists. A list that was null when written comes back null, because writeTypedList marks it
     * with -1 and createTypedArrayList returns null for that mark.
     */
    public void readFromParcel(Parcel source) {
        this.doctor_id = source.readString();
        this.da = source.createTypedArrayList(AiQuestion.CREATOR);
        this.de = source.createTypedArrayList(AiQuestion.CREATOR);
        this.en = source.createTypedArrayList(AiQuestion.CREATOR);
        this.es = source.createTypedArrayList(AiQuestion.CREATOR);
        this.fi = source.createTypedArrayList(AiQuestion.CREATOR);
        this.fr = source.createTypedArrayList(AiQuestion.CREATOR);
        this.it = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ja = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ko = source.createTypedArrayList(AiQuestion.CREATOR);
        this.nl = source.createTypedArrayList(AiQuestion.CREATOR);
        this.no = source.createTypedArrayList(AiQuestion.CREATOR);
        this.pl = source.createTypedArrayList(AiQuestion.CREATOR);
        this.pt = source.createTypedArrayList(AiQuestion.CREATOR);
        this.sv = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ar = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ms = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ro = source.createTypedArrayList(AiQuestion.CREATOR);
        this.th = source.createTypedArrayList(AiQuestion.CREATOR);
        this.tr = source.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hans = source.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hant = source.createTypedArrayList(AiQuestion.CREATOR);
    }

    public AiQuestionResponse() {
    }

    /**
     * Writes the id, then each language list in declaration order. Every element is flattened
     * through AiQuestion.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctor_id);
        dest.writeTypedList(this.da);
        dest.writeTypedList(this.de);
        dest.writeTypedList(this.en);
        dest.writeTypedList(this.es);
        dest.writeTypedList(this.fi);
        dest.writeTypedList(this.fr);
        dest.writeTypedList(this.it);
        dest.writeTypedList(this.ja);
        dest.writeTypedList(this.ko);
        dest.writeTypedList(this.nl);
        dest.writeTypedList(this.no);
        dest.writeTypedList(this.pl);
        dest.writeTypedList(this.pt);
        dest.writeTypedList(this.sv);
        dest.writeTypedList(this.ar);
        dest.writeTypedList(this.ms);
        dest.writeTypedList(this.ro);
        dest.writeTypedList(this.th);
        dest.writeTypedList(this.tr);
        dest.writeTypedList(this.zh_hans);
        dest.writeTypedList(this.zh_hant);
    }

    /**
     * Called by CREATOR, with the same order as writeToParcel and readFromParcel. Adding a
     * language means adding its field at the same position in all three.
     */
    protected AiQuestionResponse(Parcel in) {
        this.doctor_id = in.readString();
        this.da = in.createTypedArrayList(AiQuestion.CREATOR);
        this.de = in.createTypedArrayList(AiQuestion.CREATOR);
        this.en = in.createTypedArrayList(AiQuestion.CREATOR);
        this.es = in.createTypedArrayList(AiQuestion.CREATOR);
        this.fi = in.createTypedArrayList(AiQuestion.CREATOR);
        this.fr = in.createTypedArrayList(AiQuestion.CREATOR);
        this.it = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ja = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ko = in.createTypedArrayList(AiQuestion.CREATOR);
        this.nl = in.createTypedArrayList(AiQuestion.CREATOR);
        this.no = in.createTypedArrayList(AiQuestion.CREATOR);
        this.pl = in.createTypedArrayList(AiQuestion.CREATOR);
        this.pt = in.createTypedArrayList(AiQuestion.CREATOR);
        this.sv = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ar = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ms = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ro = in.createTypedArrayList(AiQuestion.CREATOR);
        this.th = in.createTypedArrayList(AiQuestion.CREATOR);
        this.tr = in.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hans = in.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hant = in.createTypedArrayList(AiQuestion.CREATOR);
    }

    /**
     * Android uses this static field to rebuild a whole response from a Parcel through the
     * protected Parcel constructor.
     */
    public static final Creator<AiQuestionResponse> CREATOR = new Creator<AiQuestionResponse>() {
        @Override
        public AiQuestionResponse createFromParcel(Parcel source) {
            return new AiQuestionResponse(source);
        }

        @Override
        public AiQuestionResponse[] newArray(int size) {
            return new AiQuestionResponse[size];
        }
    };
}

/*
 * Carries twenty-one lists of AiDoctor and, in getDoctorList, hands back the one that matches the
 * app's saved language setting. The setting is read from SettingsManager on each call and matched
 * through a hash switch plus an equals check against decoded strings; empty, unmatched or
 * unconfirmed values fall back to the en list. The outer class and the nested AiDoctor both
 * implement Parcelable, with the outer one writing its lists as typed lists that are rebuilt
 * through AiDoctor.CREATOR. Field order in writeToParcel, the Parcel constructor and
 * readFromParcel must stay identical.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.settings.SettingsManager;

import java.util.List;

public class AiDoctorResponse implements Parcelable {

    /**
     * getDoctorList returns one of these lists as is, so a list that was never set reaches the
     * caller as null.
     */
    private List<AiDoctor> da;
    private List<AiDoctor> de;
    private List<AiDoctor> en;
    private List<AiDoctor> es;
    private List<AiDoctor> fi;
    private List<AiDoctor> fr;
    private List<AiDoctor> it;
    private List<AiDoctor> ja;
    private List<AiDoctor> ko;
    private List<AiDoctor> nl;
    private List<AiDoctor> no;
    private List<AiDoctor> pl;
    private List<AiDoctor> pt;
    private List<AiDoctor> sv;
    private List<AiDoctor> ar;
    private List<AiDoctor> ms;
    private List<AiDoctor> ro;
    private List<AiDoctor> th;
    private List<AiDoctor> tr;
    private List<AiDoctor> zh_hans;
    private List<AiDoctor> zh_hant;

    /**
     * Leaves every list null; nothing here substitutes empty lists.
     */
    public AiDoctorResponse() {

    }

    /**
     * Zero reports that neither the lists nor their entries carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<AiDoctor> getAr() {
        return ar;
    }

    public List<AiDoctor> getDa() {
        return da;
    }

    public List<AiDoctor> getDe() {
        return de;
    }

    /**
     * Looks the language up anew on every call, so a value newly saved in SettingsManager takes
     * effect on the next call without rebuilding this object.
     */
    public List<AiDoctor> getDoctorList() {
        String lang = SettingsManager.LanguagePrefs.getLanguage(App.getInstance());
        // TextUtils.isEmpty is true for both null and empty text, so this check also keeps
        // lang.hashCode from being called on null.
        if (TextUtils.isEmpty(lang)) {
            return getEn();
        }
        // Language codes are stored encoded; the hash selects the candidate, equals confirms it
        switch (lang.hashCode()) {
            // A hash hit whose equals check fails breaks out of the switch without trying other
            // cases and ends in the en fallback below; decode runs only inside the matching case,
            // so each call decodes at most one string.
            case -371515459:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getZh_hans();
                }
                break;
            case -371515458:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getZh_hant();
                }
                break;
            case 3121:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getAr();
                }
                break;
            case 3197:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getDa();
                }
                break;
            case 3201:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getDe();
                }
                break;
            case 3241:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getEn();
                }
                break;
            case 3246:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getEs();
                }
                break;
            case 3267:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getFi();
                }
                break;
            case 3276:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getFr();
                }
                break;
            case 3371:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getIt();
                }
                break;
            case 3383:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getJa();
                }
                break;
            case 3428:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getKo();
                }
                break;
            case 3494:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getMs();
                }
                break;
            case 3518:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getNl();
                }
                break;
            case 3521:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getNo();
                }
                break;
            case 3580:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getPl();
                }
                break;
            case 3588:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getPt();
                }
                break;
            case 3645:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getRo();
                }
                break;
            case 3683:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getSv();
                }
                break;
            case 3700:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getTh();
                }
                break;
            case 3710:
                if (lang.equals(StringDecoder.decode("", ""))) {
                    return getTr();
                }
                break;
            // A hash that matches no case takes the same en fallback as a failed equals check.
            default:
                break;
        }
        // For example, a saved value whose hash matches none of the cases leaves through default
        // and lands here, returning en, which is itself null if that list was never set.
        return getEn();
    }

    public List<AiDoctor> getEn() {
        return en;
    }

    public List<AiDoctor> getEs() {
        return es;
    }

    public List<AiDoctor> getFi() {
        return fi;
    }

    public List<AiDoctor> getFr() {
        return fr;
    }

    public List<AiDoctor> getIt() {
        return it;
    }

    public List<AiDoctor> getJa() {
        return ja;
    }

    public List<AiDoctor> getKo() {
        return ko;
    }

    public List<AiDoctor> getMs() {
        return ms;
    }

    public List<AiDoctor> getNl() {
        return nl;
    }

    public List<AiDoctor> getNo() {
        return no;
    }

    public List<AiDoctor> getPl() {
        return pl;
    }

    public List<AiDoctor> getPt() {
        return pt;
    }

    public List<AiDoctor> getRo() {
        return ro;
    }

    public List<AiDoctor> getSv() {
        return sv;
    }

    public List<AiDoctor> getTh() {
        return th;
    }

    public List<AiDoctor> getTr() {
        return tr;
    }

    public List<AiDoctor> getZh_hans() {
        return zh_hans;
    }

    public List<AiDoctor> getZh_hant() {
        return zh_hant;
    }

    /**
     * Refills this instance in the order writeToParcel wrote; it repeats the constructor's reads,
     * so a new list field must go into both and into writeToParcel at the same position.
     */
    public void readFromParcel(Parcel source) {
        this.da = source.createTypedArrayList(AiDoctor.CREATOR);
        this.de = source.createTypedArrayList(AiDoctor.CREATOR);
        this.en = source.createTypedArrayList(AiDoctor.CREATOR);
        this.es = source.createTypedArrayList(AiDoctor.CREATOR);
        this.fi = source.createTypedArrayList(AiDoctor.CREATOR);
        this.fr = source.createTypedArrayList(AiDoctor.CREATOR);
        this.it = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ja = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ko = source.createTypedArrayList(AiDoctor.CREATOR);
        this.nl = source.createTypedArrayList(AiDoctor.CREATOR);
        this.no = source.createTypedArrayList(AiDoctor.CREATOR);
        this.pl = source.createTypedArrayList(AiDoctor.CREATOR);
        this.pt = source.createTypedArrayList(AiDoctor.CREATOR);
        this.sv = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ar = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ms = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ro = source.createTypedArrayList(AiDoctor.CREATOR);
        this.th = source.createTypedArrayList(AiDoctor.CREATOR);
        this.tr = source.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hans = source.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hant = source.createTypedArrayList(AiDoctor.CREATOR);
    }

    /**
     * Writes the lists in declaration order, which puts ar after sv rather than alphabetically;
     * writeTypedList marks a null list so that createTypedArrayList reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
     * Constructor used by CREATOR; each list is rebuilt with AiDoctor.CREATOR in the write order,
     * so a mismatch would put one field's doctors into another field or misread the element
     * counts.
     */
    protected AiDoctorResponse(Parcel in) {
        this.da = in.createTypedArrayList(AiDoctor.CREATOR);
        this.de = in.createTypedArrayList(AiDoctor.CREATOR);
        this.en = in.createTypedArrayList(AiDoctor.CREATOR);
        this.es = in.createTypedArrayList(AiDoctor.CREATOR);
        this.fi = in.createTypedArrayList(AiDoctor.CREATOR);
        this.fr = in.createTypedArrayList(AiDoctor.CREATOR);
        this.it = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ja = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ko = in.createTypedArrayList(AiDoctor.CREATOR);
        this.nl = in.createTypedArrayList(AiDoctor.CREATOR);
        this.no = in.createTypedArrayList(AiDoctor.CREATOR);
        this.pl = in.createTypedArrayList(AiDoctor.CREATOR);
        this.pt = in.createTypedArrayList(AiDoctor.CREATOR);
        this.sv = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ar = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ms = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ro = in.createTypedArrayList(AiDoctor.CREATOR);
        this.th = in.createTypedArrayList(AiDoctor.CREATOR);
        this.tr = in.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hans = in.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hant = in.createTypedArrayList(AiDoctor.CREATOR);
    }

    /**
     * Rebuilds a response from a Parcel through the protected constructor; newArray only allocates
     * a null-filled array.
     */
    public static final Creator<AiDoctorResponse> CREATOR = new Creator<AiDoctorResponse>() {
        @Override
        public AiDoctorResponse createFromParcel(Parcel source) {
            return new AiDoctorResponse(source);
        }

        @Override
        public AiDoctorResponse[] newArray(int size) {
            return new AiDoctorResponse[size];
        }
    };

    /**
     * One doctor entry with five text fields and an integer sort_id, parcelled field by field with
     * the strings first and sort_id last.
     */
    public static class AiDoctor implements Parcelable {

        /**
         * Decoded once when the class loads and then compared against un_id by isDefaultDoctor.
         */
        private static final String DEFAULT_DOCTOR_ID = StringDecoder.decode("", "");

        private String un_id;
        private String doctor_name;
        private String prompt;
        private String introduce;
        private String greeting;
        /**
         * Only stored and parcelled here; nothing in this class orders the lists by it.
         */
        private int sort_id;

        public AiDoctor() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getGreeting() {
            return greeting;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPrompt() {
            return prompt;
        }

        public int getSort_id() {
            return sort_id;
        }

        public String getUn_id() {
            return un_id;
        }

        /**
         * Calling equals on the constant makes a null un_id return false instead of throwing.
         */
        public boolean isDefaultDoctor() {
            return DEFAULT_DOCTOR_ID.equals(un_id);
        }

        /**
         * Reads the six fields in the order writeToParcel writes them and must stay in step with
         * the protected constructor, which is the reader CREATOR uses.
         */
        public void readFromParcel(Parcel source) {
            this.un_id = source.readString();
            this.doctor_name = source.readString();
            this.prompt = source.readString();
            this.introduce = source.readString();
            this.greeting = source.readString();
            this.sort_id = source.readInt();
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public void setGreeting(String greeting) {
            this.greeting = greeting;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        public void setUn_id(String un_id) {
            this.un_id = un_id;
        }

        /**
         * The five strings go first and sort_id last as an int; both readers depend on this exact
         * sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.un_id);
            dest.writeString(this.doctor_name);
            dest.writeString(this.prompt);
            dest.writeString(this.introduce);
            dest.writeString(this.greeting);
            dest.writeInt(this.sort_id);
        }

        /**
         * Reading sort_id before the strings would misalign every field, so this order mirrors
         * writeToParcel.
         */
        protected AiDoctor(Parcel in) {
            this.un_id = in.readString();
            this.doctor_name = in.readString();
            this.prompt = in.readString();
            this.introduce = in.readString();
            this.greeting = in.readString();
            this.sort_id = in.readInt();
        }

        /**
         * The outer class's createTypedArrayList calls pass this creator to rebuild each list
         * element.
         */
        public static final Creator<AiDoctor> CREATOR = new Creator<AiDoctor>() {
            @Override
            public AiDoctor createFromParcel(Parcel source) {
                return new AiDoctor(source);
            }

            @Override
            public AiDoctor[] newArray(int size) {
                return new AiDoctor[size];
            }
        };
    }
}

/*
 * Runs the user-consent flow on Google's User Messaging Platform through a lazily created
 * singleton that holds one ConsentInformation and a weak reference to the requesting Activity.
 * requestConsent asks UMP to refresh consent info and, on success, loads the consent form and
 * shows it if UMP requires it. A dismissal without error sets a boolean flag in private shared
 * preferences. Form dismissal, update failure and an immediate canRequestAds check each post an
 * AppEvent on RxBus. requestConsentUpdate only refreshes the info and then runs a caller callback;
 * the other methods answer queries about stored consent, EU country and privacy options.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.vellaria.ad.util.DeviceIds;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ConsentManager {
    private final String keyPrimary = StringDecoder.decode("", "");
    private final String keySecondary = StringDecoder.decode("", "");
    /**
     * Preference key for the boolean consent flag, written by saveConsent and read by
     * isConsentGiven.
     */
    private final String consentFlagKey = StringDecoder.decode("", "");

    /**
     * Held weakly so the singleton does not keep a destroyed Activity in memory; requestConsent
     * replaces it only when it is unset or cleared.
     */
    private WeakReference<Activity> activityRef;
    private ConsentInformation consentInformation;
    private static ConsentManager instance;


    private static SharedPreferences preferences;
    /**
     * Opens the preferences once from AdConfig.appContext and caches them in a static field. If
     * opening throws and nothing was cached, the exception is printed and null is returned, so
     * isConsentGiven and saveConsent would then fail on the null.
     */
    private SharedPreferences getPreferences(){
        try {
            if (preferences == null) {
                preferences = AdConfig.appContext.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return preferences;
    }

    /**
     * The outer check skips locking once the instance exists; the inner check under the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance != null) return instance;
                instance = new ConsentManager();
            }
        }
        return instance;
    }
    /**
     * Country codes matched by isInEuRegion against the device's country code.
     */
    private final String[] euCountryCodes = {
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("","")
    };

    /**
     * 执行回调操作
     */
    private static void runCallback(Runnable callback) {
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        // A null callback is allowed and simply skipped, so requestConsentUpdate may be given
        // null.
        if (callback != null) callback.run();
    }

    /**
     * Used as the update-failure handler in requestConsentUpdate, so a failure reaches the caller
     * exactly like a success, through the callback alone.
     */
    private static void ignoreFormError(FormError formError){

    }

    /**
     * 记录表单错误信息
     */
    private static void logFormError(FormError formError) {
        // UMP passes null to this listener when the privacy options form completes without error,
        // so only a real error is handled.
        if (formError != null) {
            StringDecoder.decode("","");
            new StringBuilder().append(StringDecoder.decode("","")).append(formError.getMessage());
        }
    }

    /**
     * 加载并展示同意表单
     */
    private void loadConsentForm(Activity activity) {
        // UMP shows the form only when its consent status requires one; otherwise the dismissal
        // listener is called straight away without showing anything.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(@Nullable FormError formError) {
                        StringDecoder.decode("","");
                        StringDecoder.decode("","");
                        if (formError != null) {
                            StringDecoder.decode("","");
                            String.format(StringDecoder.decode("",""),formError.getErrorCode(),formError.getMessage());
                        }else {
                            // The flag is set whenever there is no error, which includes the case
                            // where no form was needed at all.
                            saveConsent();
                        }


                        // Posted on both branches so subscribers continue whether or not the form
                        // failed.
                        com.vellaria.rxutils.RxBus.getInstance().post(com.vellaria.ad.events.AppEvent.create());
                    }
                }
        );
    }

    /**
     * Reads a string from the default shared preferences, which are separate from the private
     * preferences used by getPreferences. The result is true if that string is non-empty or the
     * local flag is set; a null string with the flag false gives false.
     */
    public boolean hasStoredConsent(Context context){
        String consentJson = PreferenceManager.getDefaultSharedPreferences(context).getString(StringDecoder.decode("",""),null);

        StringDecoder.decode("","");
        new StringBuilder().append(StringDecoder.decode("","")).append(consentJson);

        return !TextUtils.isEmpty(consentJson) || isConsentGiven();
    }

    /**
     * 获取同意信息
     */
    public ConsentInformation getConsentInformation(Context context) {
        // The first ConsentInformation is cached, and the context of later calls is ignored.
        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(context);
        }
        return consentInformation;
    }

    /**
     *  判定用户是否已给予同意
     */
    public boolean isConsentGiven() {
        return getPreferences().getBoolean(consentFlagKey, false);
    }

    /**
     *  判定用户是否处于欧盟
     */
    public boolean isInEuRegion(Context context){
        String user_country_code = DeviceIds.getCountryCode(context);
        StringDecoder.decode("","");
        new StringBuilder().append(StringDecoder.decode("","")).append(user_country_code);

        // The country code is logged as an event parameter before matching, even when it is empty.
        AdEventLogger.logEventWithParam(StringDecoder.decode("",""),StringDecoder.decode("",""), user_country_code);

        // A null or empty code returns false without scanning the list.
        if(!TextUtils.isEmpty(user_country_code)){
            for (int i = 0; i < euCountryCodes.length; i++){
                // Both sides are lowercased and then compared ignoring case, so a device code
                // matches an entry that differs only in letter case.
                if(euCountryCodes[i].toLowerCase(Locale.ENGLISH).equalsIgnoreCase(user_country_code.toLowerCase(Locale.ENGLISH))){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     *  判定用户是否需要隐私选项表单
     */
    public boolean isPrivacyOptionsRequired(Context context) {
        // Before any successful info update UMP reports UNKNOWN, which this treats as not
        // required.
        return getConsentInformation(context).getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     *  保持同意状态
     */
    public void saveConsent() {
        // apply writes to disk in the background, but later reads through the same preferences see
        // the new value at once.
        getPreferences().edit().putBoolean(consentFlagKey, true).apply();
    }

    /**
     * 发起用户同意请求
     */
    public void requestConsent(Activity activity) {

        // A still-live reference is kept, so a later call with a different Activity does not
        // replace it; the callbacks below use the passed activity regardless.
        if(activityRef == null || activityRef.get() == null){
            activityRef = new WeakReference<>(activity);
        }

        // Returns early when nothing live is held, for example on a first call with a null
        // activity.
        if(activityRef.get() == null){
            return;
        }

        StringDecoder.decode("","");
        StringDecoder.decode("","");

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(StringDecoder.decode("","")) // 测试设备
                .build();

        // Request parameters mark the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // 获取ConsentInformation对象
        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        }

        // Captured before the request so both callbacks can measure how long the update took.
        long startTime = System.currentTimeMillis();
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {

                        // Elapsed time is bucketed in whole seconds. For example, 7400 ms gives
                        // "7", and 15 s stays "15" because the test is strictly greater. 23,000 ms
                        // becomes 23 s, rounds down to 20, and is reported as 20 followed by a
                        // separator and 25.
                        long elapsed = (System.currentTimeMillis() - startTime);
                        String timeCost = "" + (elapsed / 1000);
                        elapsed = elapsed / 1000;
                        if(elapsed > 15){
                            elapsed = elapsed / 5 * 5;
                            timeCost = elapsed + StringDecoder.decode("","") + (elapsed + 5);
                        }

                        AdEventLogger.logEventWithParams(StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode("",""), timeCost);

                        StringDecoder.decode("","");
                        new StringBuilder().append(StringDecoder.decode("","")).append(timeCost);

                        StringDecoder.decode("","");
                        StringDecoder.decode("","");

                        // The form is loaded only after a successful update, because UMP decides
                        // whether a form is required from the refreshed info.
                        loadConsentForm(activity);
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(@NonNull FormError formError) {

                        long elapsed = (System.currentTimeMillis() - startTime);
                        String timeCost = "" + (elapsed / 1000);
                        elapsed = elapsed / 1000;
                        if(elapsed > 15){
                            elapsed = elapsed / 5 * 5;
                            timeCost = elapsed + StringDecoder.decode("","") + (elapsed + 5);
                        }

                        AdEventLogger.logEventWithParams(StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode("",""), timeCost);

                        StringDecoder.decode("","");
                        new StringBuilder().append(StringDecoder.decode("","")).append(timeCost);

                        // On failure no form is shown and the flag is untouched, but the event is
                        // still posted so listeners are not left waiting.
                        com.vellaria.rxutils.RxBus.getInstance().post(com.vellaria.ad.events.AppEvent.create());

                        StringDecoder.decode("","");
                        new StringBuilder().append(StringDecoder.decode("","")).append(formError.getMessage());
                    }
                }
        );

        // This check runs as soon as the update has started, without waiting for it. It therefore
        // reflects consent state stored from an earlier session, and subscribers may receive more
        // than one AppEvent from a single call.
        if (consentInformation.canRequestAds()) {
            com.vellaria.rxutils.RxBus.getInstance().post(com.vellaria.ad.events.AppEvent.create());

            StringDecoder.decode("","");
            StringDecoder.decode("","");
        }else {
            StringDecoder.decode("","");
            StringDecoder.decode("","");
        }
    }

    /**
     * 仅请求同意信息更新（不展示表单）
     */
    public void requestConsentUpdate(Activity activity, Runnable callback) {
        // The EEA debug geography applies only on devices whose hashed id is registered as a test
        // device; other devices use their real location.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(StringDecoder.decode("",""))
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build();

        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        }

        // Both outcomes run the callback; no form is shown here and the local flag is not changed.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> runCallback(callback),
                formError -> {
                    ignoreFormError(formError);
                    runCallback(callback);
                }
        );
    }
    /**
     * 重置同意状态
     */
    public void resetConsent(Context context) {
        // Clears UMP's stored consent state only; the local flag and the default-preferences
        // string remain, so isConsentGiven and hasStoredConsent can still return true.
        getConsentInformation(context).reset();
    }


    /**
     * 显示隐私选项表单
     */
    public void showPrivacyOptions(Activity activity) {

        // Shows UMP's privacy options form over the given activity; an error reported on close
        // goes to logFormError.
        UserMessagingPlatform.showPrivacyOptionsForm(
                activity,
                formError -> logFormError(formError)
        );
    }
}

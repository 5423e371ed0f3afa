/*
 * Drives a Google Play flexible in-app update for one activity at a time, through a single shared
 * instance. register stores the activity, registers an intent-sender result launcher on it,
 * creates an AppUpdateManager and asks it for update info; onUpdateInfo stores the answer,
 * attaches an UpdateStateListener when an update is available or in progress, and calls
 * tryStartUpdate. tryStartUpdate acts at most once per register call and only while not paused, so
 * pause and resume can hold the flow back. reset drops the launcher, activity, manager and info,
 * and runs on cancelled or failed results, when no update applies, and from UpdateStateListener on
 * final install states.
 */
package com.vellaria.ad.util;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.vellaria.ad.manager.AdEventLogger;

public class ActivityUpdateLauncher {
    ActivityUpdateLauncher(){
    }
    private static ActivityUpdateLauncher instance;
    /**
     * Package-visible so UpdateStateListener can call completeUpdate and unregisterListener on it;
     * it is null after reset, which is why every user checks it first.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Set by tryStartUpdate before it branches, so the flow is attempted once per register even if
     * that attempt does nothing; only register clears it.
     */
    private boolean flowStarted = false;
    /**
     * While true, tryStartUpdate returns at once; resume clears it and retries, so a flow deferred
     * during pause starts later.
     */
    private boolean paused;
    private ActivityResultLauncher<IntentSenderRequest> resultLauncher;
    private AppUpdateInfo appUpdateInfo;
    private AppCompatActivity activity;

    public static ActivityUpdateLauncher getInstance() {
        if (instance == null) {
            synchronized (ActivityUpdateLauncher.class) {
                if (instance == null) {
                    instance = new ActivityUpdateLauncher();
                }
                return instance;
            }
        } else {
            return instance;
        }
    }

    /**
     * RESULT_OK logs an event and keeps all state, so the registered UpdateStateListener can still
     * complete the download; a cancel or any other code logs and calls reset, releasing the
     * activity and manager.
     */
    private void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            AdEventLogger.logSimpleEvent(StringDecoder.decode("", ""));
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            AdEventLogger.logSimpleEvent(StringDecoder.decode("", ""));
            reset();
        } else {
            AdEventLogger.logEventWithParam(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), String.valueOf(result.getResultCode()));
            reset();
        }
    }

    private void onUpdateInfo(AppUpdateInfo updateInfo) {
        appUpdateInfo = updateInfo;
        int updateAvailability = appUpdateInfo.updateAvailability();
        // The listener is attached only when there is something to track, so install progress can
        // later reach completeUpdate.
        if (appUpdateManager != null &&
                (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
                        || updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)) {
            appUpdateManager.registerListener(new UpdateStateListener(this));
        }
        // Runs even when paused; the guard there then defers the work until resume.
        tryStartUpdate();
    }

    /**
     * Unregistering removes this object's callback from the activity's result registry;
     * flowStarted and paused are left as they are, so a new register call is needed to try again.
     */
    final void reset() {
        if (resultLauncher != null) {
            resultLauncher.unregister();
            resultLauncher = null;
        }
        this.activity = null;
        appUpdateManager = null;
        appUpdateInfo = null;
    }

    private void tryStartUpdate() {
        // Any missing piece, including info that has not arrived yet, an earlier attempt or a
        // pause, makes this a no-op.
        if (flowStarted || paused || appUpdateInfo == null || appUpdateManager == null) {
            return;
        }

        flowStarted = true;

        int updateAvailability = appUpdateInfo.updateAvailability();
        if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
            if (!activity.isFinishing() &&
                    !activity.isDestroyed()) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    if (resultLauncher != null) {
                        try {
                            boolean started = appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    resultLauncher,
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
                            // An event is logged only when Play reports that the flow was actually
                            // started.
                            if (started) {
                                AdEventLogger.logSimpleEvent(StringDecoder.decode("", ""));
                            }
                        } catch (Exception e) {
                            // If starting the flow throws, the launcher is unregistered so the
                            // activity no longer routes results here.
                            resultLauncher.unregister();
                        }
                    }
                }
            }
        } else if (updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // An update is already in progress; finish it once downloaded.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // A developer-triggered update that has finished downloading is installed straight
                // away; in other install states nothing happens here.
                appUpdateManager.completeUpdate();
            }
        } else {
            // No update is available or availability is unknown, so all held references are
            // dropped.
            reset();
        }
    }

    public void register(AppCompatActivity activity) {
        flowStarted = false;
        this.activity = activity;
        // AndroidX only lets registerForActivityResult run before the activity reaches STARTED; it
        // throws otherwise, so register belongs in early lifecycle code such as onCreate.
        resultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                this::onActivityResult);
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Only the success listener is attached; if the query fails, appUpdateInfo stays null and
        // tryStartUpdate never proceeds.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(this::onUpdateInfo);
    }

    public void pause() {
        this.paused = true;
    }

    /**
     * Retrying here lets an update that arrived while paused start once the activity is active.
     */
    public void resume() {
        this.paused = false;
        tryStartUpdate();
    }
}

/*
 * Wraps the Play AppUpdateManager in a singleton for flexible updates, with the caller supplying
 * the result launcher. checkForUpdate fetches AppUpdateInfo asynchronously and caches it;
 * startUpdateFlow and completeUpdateIfDownloaded act on the cached info and clear it when they
 * act, so checkForUpdate must succeed again before another attempt. One installStateListener,
 * registered when a flow starts or completion is requested, installs a downloaded update and drops
 * the manager and info on cancel, failure or install.
 */
package com.vellaria.ad.util;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdater {
    private static InAppUpdater instance = null;
    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Null until the asynchronous query succeeds, and cleared again whenever a flow or completion
     * uses it.
     */
    private AppUpdateInfo appUpdateInfo;
    private AppUpdateManager appUpdateManager;

    public static InAppUpdater getInstance() {
        if (instance == null) {
            synchronized (InAppUpdater.class) {
                if (instance == null) {
                    instance = new InAppUpdater();
                }
            }
        }
        return instance;
    }

    private final InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState installState) {
            // Guards callbacks that still arrive after clearUpdateState has dropped the manager.
            if (appUpdateManager == null) {
                return;
            }
            int status = installState.installStatus();
            if (status == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            } else if (status == InstallStatus.CANCELED || status == InstallStatus.FAILED || status == InstallStatus.INSTALLED) {
                clearUpdateState();
            }
        }
    };

    private void setUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    /**
     * clear update state
     */
    private void clearUpdateState() {
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateListener);
        this.appUpdateManager = null;
        this.appUpdateInfo = null;
    }

    /**
     * An existing manager is reused, so repeated checks share one instance and its registered
     * listener.
     */
    public void checkForUpdate(Context context) {
        if (appUpdateManager == null)
            appUpdateManager = AppUpdateManagerFactory.create(context);
        // The info arrives later, so calling startUpdateFlow before the query succeeds returns
        // false.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::setUpdateInfo);
    }

    public int getAvailableVersionCode() {
        // -1 means no cached info, including after a flow or completion has consumed it.
        return appUpdateInfo != null ? appUpdateInfo.availableVersionCode() : -1;
    }

    public boolean startUpdateFlow(ActivityResultLauncher<IntentSenderRequest> launcher) {
        if (appUpdateManager == null || appUpdateInfo == null) {
            return false;
        }
        // Only an available update with flexible type allowed proceeds; otherwise the result is
        // false and the cached info is kept.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build();
            if (appUpdateInfo.isUpdateTypeAllowed(options)) {
                // Registered before starting so download progress reaches the listener from the
                // start.
                appUpdateManager.registerListener(installStateListener);
                AppUpdateInfo saveInfo = appUpdateInfo;
                // Clearing the cache before the call means a second call returns false until
                // checkForUpdate runs again.
                appUpdateInfo = null;
                try {
                    return appUpdateManager.startUpdateFlowForResult(saveInfo, launcher, options);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // On an exception the listener is removed and the method falls through to
                    // return false, with the info already cleared.
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        }
        return false;
    }

    /**
     * Completes an update that has already been downloaded.
     */
    public boolean completeUpdateIfDownloaded() {
        if (appUpdateManager == null || appUpdateInfo == null)
            return false;
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // The listener is registered so that a later CANCELED, FAILED or INSTALLED status
            // clears the manager and info.
            appUpdateManager.registerListener(installStateListener);
            appUpdateManager.completeUpdate();
            appUpdateInfo = null;
            return true;
        }
        return false;
    }
}

/*
 * Install-state callback that ActivityUpdateLauncher registers on its AppUpdateManager. It
 * installs a downloaded update through the launcher's manager and, on cancel, failure or install,
 * logs an event with the status, unregisters itself and resets the launcher. Because reset nulls
 * the manager, later callbacks skip the completeUpdate step.
 */
package com.vellaria.ad.util;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.vellaria.ad.manager.AdEventLogger;

class UpdateStateListener implements InstallStateUpdatedListener {
    final ActivityUpdateLauncher launcher;

    UpdateStateListener(ActivityUpdateLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onStateUpdate(@NonNull InstallState installState) {
        int status = installState.installStatus();
        if (launcher.appUpdateManager != null && status == InstallStatus.DOWNLOADED) {
            launcher.appUpdateManager.completeUpdate();
        }

        if (status == InstallStatus.CANCELED || status == InstallStatus.FAILED || status == InstallStatus.INSTALLED) {
            AdEventLogger.logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(status));
            // The manager may already be null if the launcher was reset elsewhere, so
            // unregistering is skipped then.
            if (launcher.appUpdateManager != null) {
                launcher.appUpdateManager.unregisterListener(this);
            }
            launcher.reset();
        }
    }
}

/*
 * Asks for the runtime permissions in permissions when the allow button is pressed, and decides
 * from the outcome whether to move on or send the user to settings. The request code records
 * whether the rationale flag was already set before asking. A denial on a rationale-state request,
 * or one that leaves the flag set, simply proceeds. A denial with no rationale flag opens
 * notification settings and arms resumeProceed so onResume proceeds on return. proceed() finishes
 * the host activity and, from splash, first clears the guide setting and starts MainActivity.
 */
package com.welvavik.pressure.bp.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentNotiPermissionBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

import fitness.health.loseweight.R;

import java.util.Locale;

public class NotiPermissionFragment extends BaseFragment {
    private FragmentNotiPermissionBinding binding;


    /**
     * These two codes let onRequestPermissionsResult tell whether the rationale flag was already
     * set when the request was made.
     */
    private final int normalRequestCode = 10;
    private final int rationaleRequestCode = 11;

    private final String[] permissions = new String[]{
            StringDecoder.decode("", ""),
    };

    private boolean fromSplash = false;
    /**
     * Set by a delayed callback after settings are opened; onResume then proceeds. Nothing here
     * resets it.
     */
    private boolean resumeProceed = false;


    /**
     * Returns false at the first permission that is not granted, so the result is true only when
     * all are granted.
     */
    private boolean hasPermissions() {
        for (int i = 0; i < permissions.length; i++) {
            int result = ContextCompat.checkSelfPermission(getContext(), permissions[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * From splash it clears the guide-shown setting and starts MainActivity. In both cases it then
     * finishes the host activity.
     */
    private void proceed() {
        if (fromSplash) {
            SettingsManager.clearGuideShown(getContext());
            MainActivity.startAfterOnboarding(getContext());
        }
        finishActivity();
    }

    /**
     * True if the system reports that a rationale should be shown for any listed permission.
     */
    private boolean shouldShowRationale() {
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                return true;
            }
        }
        return false;
    }

    private void markReadyToProceed() {
        resumeProceed = true;
    }

    private void onAllowClicked(View view) {
        if (hasPermissions()) {
            // reminder already hasPm() -> done
            proceed();
        } else {
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            boolean shouldShowRationale = shouldShowRationale();
            // Example: on a first tap with no rationale flag the code is 10; after one denial the
            // flag is set and 11 is used.
            int requestCode = shouldShowRationale ? rationaleRequestCode : normalRequestCode;
            requestPermissions(permissions, requestCode);

        }
    }

    public static NotiPermissionFragment newInstance(boolean fromSplash) {
        NotiPermissionFragment fragment = new NotiPermissionFragment();
        fragment.fromSplash = fromSplash;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotiPermissionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == normalRequestCode || requestCode == rationaleRequestCode) {
            // Rechecks the live permission state instead of reading grantResults.
            if (hasPermissions()) {
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                proceed();
            } else {
                // Denied on a request made while the rationale flag was already set: go on without
                // the permission rather than ask again.
                if (requestCode == rationaleRequestCode) {
                    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                    // case 2 : not permm -> request -> should show rationale -> done
                    proceed();
                } else {
                    // A first request (code 10) was denied and the flag is now set, so the user
                    // refused once; go on.
                    if (shouldShowRationale()) {
                        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                        // case 2 : not permm -> request -> should show rationale -> done
                        proceed();
                    } else {
                        // case 2 : not permm -> request -> not show rationale -> open setting
                        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                        // No rationale after a denial means the system dialog may not appear
                        // again, so the user is sent to the settings screen instead.
                        DeviceUtils.openNotificationSettings(getContext());
                        // Setting the flag 100 ms later rather than at once keeps an onResume that
                        // arrives in between from proceeding before settings are shown.
                        ThreadUtils.postDelayed2(() -> {
                            markReadyToProceed();
                        }, 100L);
                    }
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from settings proceeds whether or not the permission was granted.
        if (resumeProceed) {
            proceed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both texts insert the app name into format strings. The second is built in two format
        // passes and rendered as HTML.
        binding.tvAcceptReminder.setText(String.format(Locale.getDefault(), getString(R.string.accept_reminder_sth), getString(R.string.app_name)));
        binding.tvAllowNoti.setText(Html.fromHtml(String.format(Locale.getDefault(), getString(R.string.allow_noti_sth), String.format(Locale.getDefault(), StringDecoder.decode("", ""), getString(R.string.app_name)))));

        binding.btnAllow.setOnClickListener(this::onAllowClicked);
    }
}

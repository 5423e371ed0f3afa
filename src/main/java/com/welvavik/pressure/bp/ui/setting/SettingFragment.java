/*
 * Builds the settings screen from a view binding and wires each row to its action: alarm, share,
 * rate, export, language, speech settings, purchase and privacy consent. For export, the type
 * picker calls back through ExportTypeListener into loadByType, which subscribes to the matching
 * repository query and passes each emitted list to RecordExporter. The disposable field holds that
 * single export subscription. It is cancelled before a new one starts, on pause, and when the
 * fragment is hidden. VIP state from SettingsManager switches the purchase rows, and consent
 * status switches the consent row.
 */
package com.welvavik.pressure.bp.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.billing.BillingManager;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.RecordExporter;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.FragmentSettingBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.LanguageSettingActivity;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.tts.TtsSettingDialogFragment;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.TypeDialogPicker;
import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.manager.ConsentManager;

import fitness.health.loseweight.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SettingFragment extends BaseFragment {
    /**
     * Set in onCreateView before setupViews runs; only updateConsentItem checks it for null before
     * use.
     */
    private FragmentSettingBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance is returned
     * while this fragment's store lives.
     */
    private SettingViewModel viewModel;
    /**
     * Holds the one export subscription; loadByType disposes the old one before assigning, so at
     * most one export query is subscribed at a time.
     */
    private Disposable disposable;

    /**
     * Each export helper declares throws Exception so it can serve as an RxJava 2 Consumer, whose
     * accept may throw.
     */
    private void exportBpRecords(List list) throws Exception {
        RecordExporter.exportBpRecords(getContext(), list);
    }

    private void exportHrRecords(List list) throws Exception {
        RecordExporter.exportHrRecords(getContext(), list);
    }

    private void exportWorkoutRecords(List list) throws Exception {
        RecordExporter.exportWorkoutRecords(getContext(), list);
    }

    private void exportBsRecords(List list) throws Exception {
        RecordExporter.exportBsRecords(getContext(), list);
    }

    private void exportBmiRecords(List list) throws Exception {
        RecordExporter.exportBmiRecords(getContext(), list);
    }

    /**
     * Called from the consent update callback, which may arrive after the view is gone, hence the
     * binding check.
     */
    private void updateConsentItem() {
        if (binding == null) {
            return;
        }
        boolean privacyOptionsRequired = ConsentManager.getInstance().isPrivacyOptionsRequired(getContext());
        binding.itemConsent.setVisibility(privacyOptionsRequired? View.VISIBLE : View.GONE);

        // The decoded strings are built here but not used
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(privacyOptionsRequired);
    }

    /**
     * Opens the privacy options form on the host activity, then logs an analytics event.
     */
    private void onConsentClick(View view) {
        ConsentManager.getInstance().showPrivacyOptions(getActivity());
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onAlarmClick(View view) {
        AlarmActivity.startWithType(getContext(), MainFunctionID.WORKOUT);
    }

    private void onShareClick(View view) {
        DeviceUtils.openUrl(getContext(), StringDecoder.decode("", ""));
    }

    /**
     * Uses the fragment manager this fragment belongs to, whereas the export and speech dialogs
     * use the child manager.
     */
    private void onRateClick(View view) {
        FiveRateTipDialogFragment.showDialog(getFragmentManager());
    }

    /**
     * The picked type comes back through ExportTypeListener.onTypeSelected into loadByType;
     * WORKOUT is passed as the picker's type argument.
     */
    private void onExportClick(View view) {
        TypeDialogPicker.open(getString(R.string.export), MainFunctionID.WORKOUT, getChildFragmentManager(), new ExportTypeListener(this));
    }

    private void onLanguageClick(View view) {
        LanguageSettingActivity.startFromSettings(getContext());
    }

    private void onTtsClick(View view) {
        TtsSettingDialogFragment.showDialog(getChildFragmentManager());
    }

    private void onPurchaseClick(View view) {
        BillingManager.getInstance().purchaseSku399(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * A value of 0 shows the purchase row and hides the purchased row; any other value, for
     * example 1, does the reverse.
     */
    private void onVipStateChanged(Integer integer) {
        binding.itemPurchase.setVisibility(integer == 0? View.VISIBLE : View.GONE);
        binding.itemPurchased.setVisibility(integer == 0? View.GONE : View.VISIBLE);
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * Does nothing if no subscription was started or it is already disposed; the field keeps the
     * disposed reference.
     */
    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Example: HEART_RATE subscribes to getHeartRateRecords and hands each list to
     * exportHrRecords. Both subscribeOn and observeOn use the io scheduler, so the query and the
     * file export run off the main thread. A type outside the five cases starts nothing and leaves
     * the old, disposed subscription in the field.
     */
    final void loadByType(@MainFunctionID int type) {
        disposeSubscription();

        switch (type) {
            case MainFunctionID.BLOOD_PRESSURE:
                disposable = HealthRepository.getInstance().getBpRecords()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> exportBpRecords(list));
                break;
            case MainFunctionID.BLOOD_SUGAR:
                disposable = HealthRepository.getInstance().getBloodSugarRecords()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> exportBsRecords(list));
                break;
            case MainFunctionID.HEART_RATE:
                disposable = HealthRepository.getInstance().getHeartRateRecords()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> exportHrRecords(list));
                break;
            case MainFunctionID.WEIGHT_BMI:
                disposable = HealthRepository.getInstance().getBmiRecordsAll()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> exportBmiRecords(list));
                break;
            case MainFunctionID.WORKOUT:
                disposable = HealthRepository.getInstance().getWorkouts()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> exportWorkoutRecords(list));
                break;
        }
    }

    /**
     * The row stays hidden until ConsentManager finishes its update and updateConsentItem decides
     * whether privacy options are required.
     */
    private void setupConsentItem() {
        binding.itemConsent.setVisibility(View.GONE);
        ConsentManager.getInstance().requestConsentUpdate(getActivity(), () -> {
            updateConsentItem();
        });
        binding.itemConsent.setOnClickListener(view -> onConsentClick(view));
    }

    private void setupViews() {
        binding.itemAlarm.setOnClickListener(view -> onAlarmClick(view));
        // The version name is filled into a decoded format string.
        binding.tvVersion.setText(String.format(StringDecoder.decode("", ""), DeviceUtils.getVersionName(getContext())));

        binding.itemShare.setOnClickListener(view -> onShareClick(view));

        binding.itemRate.setOnClickListener(view -> onRateClick(view));

        binding.itemExport.setOnClickListener(view -> onExportClick(view));

        binding.itemLanguage.setOnClickListener(view -> onLanguageClick(view));

        binding.itemTts.setOnClickListener(view -> onTtsClick(view));

        binding.itemPurchase.setOnClickListener(view -> onPurchaseClick(view));

        binding.itemHidden.setVisibility(View.GONE);

        // Dim each section title once it has scrolled past the top area
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            try {
                // A title counts as passed once scrollY exceeds its bottom minus this offset.
                // Example: if offsetPx is 300 and tvTitleMiddle's bottom is 1200 while the bottom
                // threshold is not reached, scrollY 901 gives top and middle transparent_50p and
                // bottom transparent_black_50p.
                int offsetPx = DeviceUtils.dpToPx(getContext(), 100.0F);

                // Thresholds are checked from the bottom title upward, so the first match is the
                // furthest title passed, and the titles above it get the same color.
                if (scrollY > binding.tvTitleBottom.getBottom() - offsetPx) {
                    binding.tvTitleTop.setTextColor(getResources().getColor(R.color.transparent_50p));
                    binding.tvTitleMiddle.setTextColor(getResources().getColor(R.color.transparent_50p));
                    binding.tvTitleBottom.setTextColor(getResources().getColor(R.color.transparent_50p));
                } else if (scrollY > binding.tvTitleMiddle.getBottom() - offsetPx) {
                    binding.tvTitleTop.setTextColor(getResources().getColor(R.color.transparent_50p));
                    binding.tvTitleMiddle.setTextColor(getResources().getColor(R.color.transparent_50p));
                    binding.tvTitleBottom.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                } else if (scrollY > binding.tvTitleTop.getBottom() - offsetPx) {
                    binding.tvTitleTop.setTextColor(getResources().getColor(R.color.transparent_50p));
                    binding.tvTitleMiddle.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                    binding.tvTitleBottom.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                } else {
                    binding.tvTitleTop.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                    binding.tvTitleMiddle.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                    binding.tvTitleBottom.setTextColor(getResources().getColor(R.color.transparent_black_50p));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The fragment itself is the lifecycle owner, so updates arrive only while it is at least
        // started.
        SettingsManager.getInstance().liveData.getVipTypeData().observe(this, integer -> {
            onVipStateChanged(integer);
        });

        setupConsentItem();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here rather than in onCreateView.
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, because the fragment returns the root and the framework
        // attaches it.
        binding = FragmentSettingBinding.inflate(inflater, container, false);

        binding.topBar.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Pads the top bar by the top system window inset so its content sits below the
                // status bar; the insets are returned unconsumed.
                binding.topBar.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                return insets;
            }
        });

        // Runs after binding is assigned, because setupViews and its listeners dereference it.
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Called on show and hide transactions: showing restores this screen's status bar look,
        // and hiding cancels any running export.
        if (!hidden) {
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.blue_color);
            StatusBarUtils2.setLightStatusBar(getActivity(), false);
        } else {
            disposeSubscription();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen while an export query is subscribed cancels it.
        disposeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped while hidden so that a hidden fragment does not override the status bar of the
        // one on screen.
        if (!isHidden()) {
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.blue_color);
            StatusBarUtils2.setLightStatusBar(getActivity(), false);
        }
    }
}

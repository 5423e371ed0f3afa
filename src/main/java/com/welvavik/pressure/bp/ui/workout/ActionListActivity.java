/*
 * Shows one day's workout course: a collapsing header with the day title, exercise count, minutes,
 * kcal and completion percentage, above a list of the course's actions. onCreate reads the course
 * from the intent and subscribes to two repository streams, one that replaces and rebinds the
 * course and one that finds the course for the week start day. A bottom area switches between
 * download, locked, start and continue/restart controls, depending on whether the course is
 * unlocked and its assets are cached. After the user starts training and comes back, a
 * notification permission flow and an alarm dialog may follow, and several outcomes finish the
 * activity.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.beans.ActionModel;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.ActionUtils;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.CourseAssetCache;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityActionListBinding;
import com.welvavik.pressure.bp.databinding.ItemActionBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.dialog.NoticePermissionDialog;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.StartDayDialog;
import com.welvavik.pressure.bp.StringDecoder;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActionListActivity extends BaseActivity {
    /**
     * Intent extra key under which start() stores the CourseModel and onCreate reads it back, so
     * both sides must use this constant.
     */
    public static final String EXTRA_COURSE = StringDecoder.decode("", "");

    private ActionItemAdapter adapter;
    private ActivityActionListBinding binding;
    private CourseModel course;
    /**
     * Package-visible so StartDayCallback can read it. onCoursesLoaded sets it to the course whose
     * day index equals the week start index; it stays null until then, or if no course matches.
     */
    CourseModel dayCourse;
    private Disposable loadDisposable;
    private Disposable listDisposable;
    /**
     * True only while the app bar is fully scrolled up; it drives the status bar style, back icon
     * and small title colour in both the offset listener and onResume.
     */
    private boolean collapsed = false;
    /**
     * Blocks a second download while one runs; cleared when a download finishes or fails.
     */
    private boolean downloading = false;
    /**
     * True between onStop and onResume, so the offset listener leaves the status bar alone while
     * the screen is not visible.
     */
    private boolean stopped = false;
    /**
     * Set by the start button and consumed by onResume, so the notification check runs once per
     * start tap.
     */
    private boolean resumeCheckPending = false;
    /**
     * Number of successful progress callbacks in the current download; reset at the start of each
     * downloadActions call.
     */
    private int downloadedCount = 0;
    /**
     * Set after the user is sent to notification settings, so returning to this screen closes it.
     */
    private boolean finishOnResume = false;
    private final String[] permissions = new String[]{StringDecoder.decode("", "")};
    /**
     * The rationale code is used when the system already wanted a rationale, so a denial under it
     * finishes the screen instead of opening settings.
     */
    private final int requestCodeNormal = 10;
    private final int requestCodeRationale = 11;

    /**
     * Bottom inset becomes root padding; top inset is added as a top margin to the title and
     * header bars and to the 220dp toolbar height, e.g. a 24px inset at density 2 gives 440 + 24 =
     * 464px.
     */
    private void applyWindowInsets(final WindowInsets windowInsets) {
        this.binding.rootView.setPadding(0, 0, 0, windowInsets.getSystemWindowInsetBottom());

        final int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        final FrameLayout.LayoutParams titleParams = (CollapsingToolbarLayout.LayoutParams) this.binding.lyTitle.getLayoutParams();
        titleParams.topMargin = systemWindowInsetTop;
        this.binding.lyTitle.setLayoutParams(titleParams);
        final FrameLayout.LayoutParams headerParams = (CollapsingToolbarLayout.LayoutParams) this.binding.headerBar.getLayoutParams();
        headerParams.topMargin = systemWindowInsetTop;
        this.binding.headerBar.setLayoutParams(headerParams);

        ViewGroup.LayoutParams layoutParams = this.binding.collapsingToolbarLayout.getLayoutParams();
        layoutParams.height = DeviceUtils.dpToPx(this, 220.0F) + systemWindowInsetTop;
        this.binding.collapsingToolbarLayout.setLayoutParams(layoutParams);

        //setup the scrim show/hide trigger height
        this.binding.lyTitle.post(() -> updateScrimTrigger(systemWindowInsetTop));
    }

    /**
     * Returns the index of the first action with status 0, or 0 when the course or its actions are
     * null or no action has status 0, so a fully finished course reports 0 like a fresh one. Used
     * only as an analytics value.
     */
    private int findFirstUnfinishedIndex() {
        if (this.course == null || this.course.getActions() == null) {
            return 0;
        }

        for (int i = 0; i < this.course.getActions().size(); i++) {
            if (this.course.getActions().get(i).getStatus() == 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Does nothing unless the workout function is enabled; it disables it before showing the
     * dialog, so later calls skip the prompt. Dismissing the alarm dialog finishes this activity.
     */
    private void showAlarmDialog() {
        if (SettingsManager.isFunctionEnabled(this, MainFunctionID.WORKOUT)) {
            SettingsManager.disableFunction(this, MainFunctionID.WORKOUT);
            SetAlarmDialogFragment.showNewAlarmDialog(MainFunctionID.WORKOUT, this.getSupportFragmentManager(), new SetAlarmDialogFragment.AlarmEditCallback() {
                @Override
                public void onDeleted() {
                }

                @Override
                public void onSaved(final AlarmModel alarmModel) {
                    // After an alarm is saved, app-wide disabled notifications send the user to
                    // system settings.
                    if (!NotificationManagerCompat.from(ActionListActivity.this).areNotificationsEnabled()) {
                        DeviceUtils.openNotificationSettings(ActionListActivity.this);
                    }
                }

                @Override
                public void onDismiss() {
                    ActionListActivity.this.finish();
                }
            });
        }
    }

    /**
     * Assumes course and its action list are non-null. Progress is finished actions times 100 over
     * the total, e.g. 3 of 12 gives 25.0; an empty list keeps 0.
     */
    private void bindCourse() {
        final String dayTitle = String.format(Locale.getDefault(), this.getString(R.string.day_dth), this.course.getDayIndex());
        this.binding.tvTitle.setText(dayTitle);
        this.binding.tvTitleBig.setText(dayTitle);

        final List<CourseAction> actions = this.course.getActions();
        this.binding.tvActionNum.setText(String.format(Locale.getDefault(), this.getString(R.string.dth_exercises), actions.size()));
        // Total time is in seconds, rounded to whole minutes: 450 s gives 7.5, shown as 8.
        this.binding.tvTime.setText(String.format(Locale.getDefault(), this.getString(R.string.dth_min), Math.round(this.course.getTotalTime() / 60.0f)));
        this.binding.tvKcal.setText(String.format(Locale.getDefault(), this.getString(R.string.dth_kcal), this.course.getKCal()));
        float progress = 0.0f;
        if (!actions.isEmpty()) {
            int finishedCount = 0;

            for (final CourseAction courseAction : actions) {
                if (courseAction.hasFinished()) {
                    ++finishedCount;
                }
            }

            progress = finishedCount * 100.0f / actions.size();
        }
        this.binding.progressBar.setProgress(progress);
        this.binding.tvProgress.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), progress));

        //Case 1: The course is lock
        //  if the course is not cached, display DOWNLOAD button
        //  if the course is cached, display the LOCKED button
        //Case 2: The course is unlocked
        //  If the course is not cached, display DOWNLOAD button
        //  if the course is cached, display the PROGRESS BUTTON
        if (!this.course.isUnlocked()) {
            if (!CourseAssetCache.isCourseCached(this.course)) {
                this.binding.downloadContainer.setVisibility(View.VISIBLE);
                this.binding.progressDownload.setProgress(1, 0, 100.0f);
                this.binding.btnStartLock.setVisibility(View.INVISIBLE);
            } else {
                this.binding.downloadContainer.setVisibility(View.GONE);
                this.binding.btnStartLock.setVisibility(View.VISIBLE);
            }
            this.binding.lyContinue.setVisibility(View.GONE);
            this.binding.btnStart.setVisibility(View.INVISIBLE);
        } else {
            this.binding.btnStartLock.setVisibility(View.GONE);
            if (!CourseAssetCache.isCourseCached(this.course)) {
                this.binding.downloadContainer.setVisibility(View.VISIBLE);
                this.binding.progressDownload.setProgress(1, 0, 100.0f);
                this.binding.lyContinue.setVisibility(View.GONE);
                this.binding.btnStart.setVisibility(View.INVISIBLE);
            } else {
                this.updateActionButton(progress);
            }
        }

        // Refreshes the list so done marks follow the latest course emission; setupRecycler must
        // already have created the adapter.
        if (this.course.getActions() != null) {
            this.adapter.replaceList(this.course.getActions());
        }
    }

    /**
     * Only for cached courses, since it hides the download area. A partial course (strictly
     * between 0 and 100) gets the continue/restart pair; otherwise one start button, labelled
     * restart at exactly 100 and start training below that.
     */
    private void updateActionButton(final float progress) {
        this.binding.downloadContainer.setVisibility(View.GONE);
        if (progress > 0.0f && progress < 100.0f) {
            this.binding.btnStart.setVisibility(View.INVISIBLE);
            this.binding.lyContinue.setVisibility(View.VISIBLE);
        } else {
            this.binding.btnStart.setVisibility(View.VISIBLE);
            this.binding.btnStart.setText(progress == 100.0f ? R.string.restart : R.string.start_training);
            this.binding.lyContinue.setVisibility(View.GONE);
        }
    }

    /**
     * True only if every entry in permissions is granted.
     */
    private boolean hasPermissions() {
        for (int i = 0; i < this.permissions.length; ++i) {
            if (ContextCompat.checkSelfPermission(this, this.permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if the system asks for a rationale for any entry in permissions.
     */
    private boolean shouldShowPermissionRationale() {
        for (int i = 0; i < this.permissions.length; ++i) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the adapter that bindCourse later refills; row taps open the action detail for that
     * position.
     */
    private void setupRecycler() {
        (this.adapter = new ActionItemAdapter()).setListener((i) -> {
           this.showActionDetail(i);
        });
        if (this.course.getActions() != null) {
            this.adapter.replaceList(this.course.getActions());
        }
        this.binding.recyclerView.setAdapter(this.adapter);
        // One fixed header with the action list title, drawn above position 0 only and never
        // floating.
        this.binding.recyclerView.addItemDecoration(new CourseGroupDivider(new CourseGroupDivider.HeaderProvider() {

            @Override
            public String getTitle(int adapterPos) {
                return ActionListActivity.this.getString(R.string.action_list);
            }

            @Override
            public boolean isFloating(int adapterPos) {
                return false;
            }

            @Override
            public boolean isGroupHeader(int adapterPos) {
                return adapterPos == 0;
            }
        }));
    }

    private void setupListeners() {
        this.binding.rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
                // Insets are handled here and returned unconsumed.
                ActionListActivity.this.applyWindowInsets(windowInsets);
                return windowInsets;
            }
        });

        this.binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                if (ActionListActivity.this.binding == null) {
                    return;
                }
                // Offset 0 is expanded and an offset at least the total scroll range is collapsed;
                // anything between counts as expanded, e.g. with a range of 400, -400 collapses
                // but -399 does not.
                if (verticalOffset == 0) {
                    ActionListActivity.this.collapsed = false;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    ActionListActivity.this.collapsed = true;
                } else {
                    ActionListActivity.this.collapsed = false;
                }
                if (!ActionListActivity.this.stopped) {
                    StatusBarUtils2.setLightStatusBar(ActionListActivity.this, ActionListActivity.this.collapsed);
                }

                // Collapsed uses the dark back icon and shows the small title; expanded uses the
                // white icon and hides the small title by making it transparent.
                ActionListActivity.this.binding.btnBack.setImageResource(ActionListActivity.this.collapsed ? R.drawable.ic_back : R.drawable.ic_back_white);
                ActionListActivity.this.binding.tvTitle.setTextColor(ActionListActivity.this.getResources().getColor(ActionListActivity.this.collapsed ? R.color.text_color : R.color.transparent));
            }
        });

        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnStartLock.setOnClickListener(this::onChangeDayClicked);
        binding.btnStart.setOnClickListener(this::onStartClicked);
        binding.btnContinue.setOnClickListener(this::onContinueClicked);
        binding.btnRestart.setOnClickListener(this::onRestartClicked);
        binding.btnDownload.setOnClickListener(this::onDownloadClicked);
    }

    /**
     * Posted from applyWindowInsets so lyTitle has been laid out. The trigger is status bar plus
     * title bar plus 2px, e.g. 24 + 112 + 2 = 138px of visible header height.
     */
    private void updateScrimTrigger(int statusBarHeight) {
        // Show the scrim once the visible height reaches the status bar plus the title bar
        int toolbarHeight = binding.lyTitle.getHeight();
        int scrimTrigger = statusBarHeight + toolbarHeight + 2;

        binding.collapsingToolbarLayout.setScrimVisibleHeightTrigger(scrimTrigger);
    }

    private void showActionDetail(final int position) {
        // The detail dialog opens only once the course assets are cached.
        if (CourseAssetCache.isCourseCached(course)) {
            ActionDetailDialog.showAction(position, course, this.getSupportFragmentManager());
        }
    }

    private void onBackClicked(final View view) {
        this.finish();
    }

    private void onChangeDayClicked(final View view) {
        final CourseModel dayCourse = this.dayCourse;
        // Preselects the loaded dayCourse's day index, or day 1 if it has not arrived;
        // confirmation is handled by StartDayCallback.
        StartDayDialog.showStartDayDialog(this.getSupportFragmentManager(), (dayCourse != null) ? dayCourse.getDayIndex() : 1, new StartDayCallback(this));
    }

    private void onStartClicked(final View view) {
        // At exactly 100% this only resets and saves progress without opening the exercise screen;
        // below that it opens the exercise screen. Both paths arm the resume check.
        if (this.binding.progressBar.getProgress() == 100.0f) {
            this.resetCourseProgress();
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        } else {
            ExerciseActivity.start(this, this.course);
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        }
        resumeCheckPending = true;
    }

    private void onContinueClicked(final View view) {
        ExerciseActivity.start(this, this.course);
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "" + this.findFirstUnfinishedIndex());
    }

    private void onRestartClicked(final View view) {
        // Resetting first sets every status to 0, so the index logged below is 0.
        this.resetCourseProgress();

        ExerciseActivity.start(this, this.course);
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "" + this.findFirstUnfinishedIndex());
    }

    private void onDownloadClicked(final View view) {
        // Taps while a download is running are ignored.
        if (!downloading) {
            downloadActions();
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        }

    }

    /**
     * Runs for each emission of the course stream, replacing the course and rebinding the whole
     * screen.
     */
    private void onCourseLoaded(final CourseModel course) throws Exception {
        ActionListActivity.this.course = course;
        ActionListActivity.this.bindCourse();
    }

    private static void logCourseLoadError(final Throwable thr) throws Exception {
        thr.printStackTrace();
    }

    /**
     * Keeps the first course whose day index equals the week start index; an empty or null list,
     * or no match, leaves dayCourse unchanged.
     */
    private void onCoursesLoaded(final List<CourseModel> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            for (final CourseModel dayCourse : list) {
                if (dayCourse.getDayIndex() == SettingsManager.getWeekStartIndex(this)) {
                    this.dayCourse = dayCourse;
                    break;
                }
            }
        }
    }

    private static void logCoursesLoadError(final Throwable thr) throws Exception {
        thr.printStackTrace();
    }

    /**
     * Posted 100 ms after the settings screen is opened from the permission result.
     */
    private void markFinishOnResume() {
        this.finishOnResume = true;
    }

    /**
     * The course id comes from the intent's course, so onCreate must set course first; both
     * subscriptions are kept for disposal in onDestroy.
     */
    private void subscribeData() {
        loadDisposable = HealthRepository.getInstance().getCourse(course.getCourseId()).subscribe(this::onCourseLoaded, ActionListActivity::logCourseLoadError);
        listDisposable = HealthRepository.getInstance().getCourseList().subscribe(this::onCoursesLoaded, ActionListActivity::logCoursesLoadError);
    }

    private void checkNotificationPermission() {
        // On API 33 and up with notifications off, a notice dialog comes first; on confirm it
        // shows the alarm dialog if already granted, or requests permission with the code picked
        // by the rationale check. Other cases go straight to the alarm dialog.
        if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) && !(((NotificationManager) this.getSystemService(StringDecoder.decode("", ""))).areNotificationsEnabled())) {
            NoticePermissionDialog.showPermissionNotice(this.getSupportFragmentManager(), new NoticePermissionDialog.NoticePermissionCallback() {
                @Override
                public void onConfirmed() {
                    if (ActionListActivity.this.hasPermissions()) {
                        ActionListActivity.this.showAlarmDialog();
                    } else {
                        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                        ActionListActivity.this.requestPermissions(ActionListActivity.this.permissions, ActionListActivity.this.shouldShowPermissionRationale() ? ActionListActivity.this.requestCodeRationale : ActionListActivity.this.requestCodeNormal);
                    }
                }
            });
            return;
        }
        this.showAlarmDialog();
    }

    /**
     * The list is copied only to iterate; the action objects are the course's own, so their
     * statuses change on the course before it is saved asynchronously. Exceptions are printed and
     * ignored.
     */
    private void resetCourseProgress() {
        try {
            this.course.setStart(true);
            final List<CourseAction> actions = new ArrayList<CourseAction>(this.course.getActions());
            for (final CourseAction courseAction : actions) {
                courseAction.setStatus(0);
            }
            HealthRepository.getInstance().saveCoursesAsync(this.course);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Entry point: passes the course as a parcelable extra under EXTRA_COURSE.
     */
    public static void start(final Context context, final CourseModel courseModel) {
        final Intent intent = new Intent(context, ActionListActivity.class);
        intent.putExtra(ActionListActivity.EXTRA_COURSE, courseModel);
        context.startActivity(intent);
    }

    private void downloadActions() {
        // Null courses and rest days have nothing to download.
        if (this.course == null || this.course.isRestDay()) {
            return;
        }
        final int size = this.course.getActions().size();
        downloadedCount = 0;
        this.binding.progressDownload.setProgress(1, 0, 0.0f);
        this.binding.btnDownload.setText(R.string.downloading);
        this.downloading = true;
        // Each callback with positive progress counts one finished action; the bar shows
        // downloaded over size, e.g. the 4th of 10 shows 0.4. A callback with progress 0 or below
        // marks failure and allows a retry.
        CourseAssetCache.getInstance().prepareCourse(course, new CourseAssetCache.ProgressCallback() {
            // Restores the button label and shows the action buttons for unlocked courses, or the
            // locked start button otherwise, then allows new downloads.
            private void onDownloadFinished() {
                ActionListActivity.this.binding.btnDownload.setText(R.string.download);
                if (ActionListActivity.this.course.isUnlocked()) {
                    ActionListActivity.this.updateActionButton(binding.progressBar.getProgress());
                } else {
                    ActionListActivity.this.binding.downloadContainer.setVisibility(View.GONE);
                    ActionListActivity.this.binding.btnStartLock.setVisibility(View.VISIBLE);
                    ActionListActivity.this.binding.lyContinue.setVisibility(View.GONE);
                    ActionListActivity.this.binding.btnStart.setVisibility(View.INVISIBLE);
                }
                ActionListActivity.this.downloading = false;
            }

            @Override
            public void onProgress(final int progress) {
                // Callbacks may arrive when there is no binding; they are dropped then.
                if (binding == null) {
                    return;
                }
                if (progress > 0) {
                    ++ActionListActivity.this.downloadedCount;
                    AdLogger.logDebug(StringDecoder.decode("", "")  + ActionListActivity.this.downloadedCount);
                    ActionListActivity.this.binding.progressDownload.setProgress(1, 0, ActionListActivity.this.downloadedCount * 1.0f / size);
                    if (ActionListActivity.this.downloadedCount >= size) {
                        // The 200 ms delay keeps the full bar on screen briefly before the
                        // controls switch.
                        ThreadUtils.postDelayed2(this::onDownloadFinished, 200L);
                    }
                } else {
                    AdLogger.logInfo(StringDecoder.decode("", ""));
                    ActionListActivity.this.binding.btnDownload.setText(R.string.download_failed);
                    ActionListActivity.this.binding.progressDownload.setProgress(1, 0, 1.0f);
                    downloading = false;
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityActionListBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        StatusBarUtils2.setLightStatusBar(this, false);
        this.course = this.getIntent().getParcelableExtra(ActionListActivity.EXTRA_COURSE);

        subscribeData();
        setupListeners();
        setupRecycler();

        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
            this.loadDisposable.dispose();
        }
        if (this.listDisposable != null && !this.listDisposable.isDisposed()) {
            this.listDisposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != this.requestCodeNormal && requestCode != this.requestCodeRationale) {
            return;
        }
        if (this.hasPermissions()) {
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            this.showAlarmDialog();
        } else if (requestCode == this.requestCodeRationale || this.shouldShowPermissionRationale()) {
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            this.finish();
        } else {
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            DeviceUtils.openNotificationSettings(this);
            ThreadUtils.postDelayed2(this::markFinishOnResume, 100L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils2.setStatusBarColorRes(this, R.color.transparent);
        StatusBarUtils2.setLightStatusBar(this, this.collapsed);

        //check the notification permission after the user returns from the exercise page
        if (binding != null) {
            binding.btnBack.setImageResource(this.collapsed ? R.drawable.ic_back : R.drawable.ic_back_white);
            binding.tvTitle.setTextColor(getResources().getColor(this.collapsed ? R.color.text_color : R.color.transparent));


            if (SettingsManager.isUsageTipShown(this) && this.resumeCheckPending) {
                this.resumeCheckPending = false;
                SettingsManager.clearUsageTipShown(this);
                checkNotificationPermission();
            } else if (this.finishOnResume) {
                this.finish();
            }
        }
        this.stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.stopped = true;
    }

    /**
     * Both comparison hooks return false for every pair, so any diffing in the base class sees
     * each item as new and changed.
     */
    public static class ActionItemAdapter extends DataBoundListAdapter<CourseAction, ItemActionBinding> {
        private ItemClickListener listener;

        /**
         * The position is looked up from the bound item because bindings are reused across rows; a
         * negative position, or no listener, means the tap is ignored.
         */
        private void onRowClicked(final ItemActionBinding itemActionBinding, final View view) {
            final int position = findPosition(itemActionBinding.getCourseAction());
            if (listener != null && position >= 0) {
                listener.onItemClick(position);
            }
        }

        @Override
        protected boolean isContentSame(final CourseAction courseAction, final CourseAction courseAction2) {
            return false;
        }

        @Override
        protected boolean isItemSame(final CourseAction courseAction, final CourseAction courseAction2) {
            return false;
        }

        @Override
        protected void bindItem(final ItemActionBinding itemActionBinding, final CourseAction item) {
            if (item == null) {
                return;
            }
            try {
                final Context context = itemActionBinding.getRoot().getContext();
                itemActionBinding.setCourseAction(item);
                Glide.with(itemActionBinding.coverImage).load(ActionUtils.makeActionKey(item.getCode())).into(itemActionBinding.coverImage);
                itemActionBinding.doneImage.setVisibility(item.hasFinished() ? View.VISIBLE : View.INVISIBLE);
                final ActionModel actionByCode = ActionUtils.findActionByCode(item.getCode());
                itemActionBinding.nameText.setText(actionByCode.getLocalizeName());
                final boolean isTimeAction = actionByCode.getActionType() == 0;
                itemActionBinding.countText.setText(String.format(Locale.getDefault(), context.getString(isTimeAction ? R.string.dth_sec : R.string.dth_times), item.getTotalCount()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @NonNull
        @Override
        protected ItemActionBinding createBinding(final ViewGroup viewGroup) {
            final ItemActionBinding binding = ItemActionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            binding.getRoot().setOnClickListener((view) -> {
                this.onRowClicked(binding, view);
            });
            return binding;
        }

        public void setListener(final ItemClickListener listener) {
            this.listener = listener;
        }

    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Turns the BodyCourseModel passed in the intent into a flat CourseModel, in which each section's
 * actions are repeated by its repeat count. It then shows the three sections, and clicking an item
 * opens the detail for that item's index in the flat list. Training starts only once the course's
 * assets are cached: download asks CourseAssetCache to prepare them and counts each positive
 * progress callback as one finished action. When all are counted, the start button replaces the
 * download area. The course is built once in onCreate and shared by the start button, the item
 * clicks and the download.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvavik.pressure.bp.beans.BodyCourseModel;
import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.common.utils.BodyCourseUtils;
import com.welvavik.pressure.bp.common.utils.CourseAssetCache;
import com.welvavik.pressure.bp.databinding.ActivityBodyActionListBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// A body-area course: warm-up, repeated set and stretching lists; it runs as one course in ExerciseActivity.
public class BodyActionListActivity extends BaseActivity {
    /**
     * Intent extra key; its value is the Parcelable BodyCourseModel read back in onCreate.
     */
    private static final String EXTRA_BODY_COURSE = "body_course";

    private ActivityBodyActionListBinding binding;
    private CourseModel course;
    /**
     * True while a download runs; it stops a second tap from starting another one.
     */
    private boolean downloading = false;
    /**
     * Positive progress callbacks counted in the current download, reset each time a download
     * starts.
     */
    private int downloadedCount = 0;

    public static void start(Context context, BodyCourseModel bodyCourse) {
        Intent intent = new Intent(context, BodyActionListActivity.class);
        intent.putExtra(EXTRA_BODY_COURSE, bodyCourse);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBodyActionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BodyCourseModel bodyCourse = getIntent().getParcelableExtra(EXTRA_BODY_COURSE);
        // Without the extra there is nothing to show, so the activity closes, and return keeps the
        // rest of onCreate from using a null model.
        if (bodyCourse == null) {
            finish();
            return;
        }
        // Built before the lists are set up, because their click handlers and the start button
        // read course.
        course = toCourse(bodyCourse);

        String title = BodyCourseUtils.getCourseTitle(this, bodyCourse);
        binding.tvTitle.setText(title);
        binding.tvTitleBig.setText(title);
        Glide.with(binding.ivPreviewTop).load(BodyCourseUtils.getCourseKeyByCode(bodyCourse.getBodyCourseCode())).into(binding.ivPreviewTop);
        binding.tvActionNum.setText(String.format(Locale.getDefault(), getString(R.string.dth_exercises), course.getActions().size()));
        // Total time is in seconds and is shown rounded to minutes: 150 s gives 2.5, which
        // Math.round makes 3.
        binding.tvTime.setText(String.format(Locale.getDefault(), getString(R.string.dth_min), Math.round(bodyCourse.getTotalTime() / 60f)));
        binding.tvKcal.setText(String.format(Locale.getDefault(), getString(R.string.dth_kcal), bodyCourse.getKcal()));
        binding.tvSetRepeatTimes.setText(String.format(Locale.getDefault(), "x%d", bodyCourse.getActionSetTimes()));

        // This is where the repeated set begins in the flat action list: 3 warm-up actions done
        // twice put it at index 6.
        int setStart = size(bodyCourse.getWarmUpActions()) * bodyCourse.getWarmUpTimes();
        // If 4 set actions are repeated 3 times after that, stretching starts at 6 + 12 = 18.
        int stretchStart = setStart + size(bodyCourse.getSetActions()) * bodyCourse.getActionSetTimes();
        // Each section lists its actions once, so the offset maps a click to the first pass of
        // that section in the flat list.
        showActions(binding.lyWarmUp, binding.recyclerViewWarmUp, bodyCourse.getWarmUpActions(), 0);
        showActions(binding.lyActionSet, binding.recyclerViewActionSet, bodyCourse.getSetActions(), setStart);
        showActions(binding.lyStretching, binding.recyclerViewStretching, bodyCourse.getStretchingActions(), stretchStart);

        binding.btnStartLock.setVisibility(View.GONE);
        binding.lyContinue.setVisibility(View.GONE);
        binding.btnRestart.setVisibility(View.GONE);
        binding.lyProgressBar.setVisibility(View.GONE);
        binding.btnStart.setText(R.string.start_training);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnStart.setOnClickListener(v -> ExerciseActivity.start(this, course));
        binding.btnDownload.setText(R.string.download);
        binding.btnDownload.setOnClickListener(v -> download());
        // Checks the cache to decide whether the download area or the start button is shown.
        updateButtons();
    }

    private static int size(List<CourseAction> actions) {
        // A missing list counts as empty.
        return actions == null ? 0 : actions.size();
    }

    private static CourseModel toCourse(BodyCourseModel bodyCourse) {
        List<CourseAction> actions = new ArrayList<>();
        // Warm-up, then set, then stretching: this order must match the offsets computed in
        // onCreate.
        addActions(actions, bodyCourse.getWarmUpActions(), bodyCourse.getWarmUpTimes());
        addActions(actions, bodyCourse.getSetActions(), bodyCourse.getActionSetTimes());
        addActions(actions, bodyCourse.getStretchingActions(), bodyCourse.getStretchingTimes());
        CourseModel course = new CourseModel();
        course.setCourseId(bodyCourse.getBodyCourseId());
        course.setCourseName(bodyCourse.getBodyCourseCode());
        course.setTotalTime(bodyCourse.getTotalTime());
        course.setKCal(bodyCourse.getKcal());
        course.setActions(actions);
        course.setUnlocked(true);
        return course;
    }

    private static void addActions(List<CourseAction> to, List<CourseAction> from, int times) {
        // A null source, or a repeat count of zero or less, adds nothing. Each pass adds fresh
        // objects carrying only the code and total count.
        for (int t = 0; from != null && t < times; t++) {
            for (CourseAction action : from) {
                CourseAction copy = new CourseAction();
                copy.setCode(action.getCode());
                copy.setTotalCount(action.getTotalCount());
                to.add(copy);
            }
        }
    }

    private void showActions(View section, RecyclerView list, List<CourseAction> actions, int offset) {
        // A null or empty section hides both its header and its list.
        if (actions == null || actions.isEmpty()) {
            section.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            return;
        }
        ActionListActivity.ActionItemAdapter adapter = new ActionListActivity.ActionItemAdapter();
        // i is the position within this section's shown list, and adding offset turns it into an
        // index into course's flat action list.
        adapter.setListener(i -> ActionDetailDialog.showAction(offset + i, course, getSupportFragmentManager()));
        adapter.replaceList(actions);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void updateButtons() {
        boolean cached = CourseAssetCache.isCourseCached(course);
        binding.downloadContainer.setVisibility(cached ? View.GONE : View.VISIBLE);
        // Kept INVISIBLE rather than GONE, so the button still holds its space in the layout.
        binding.btnStart.setVisibility(cached ? View.VISIBLE : View.INVISIBLE);
    }

    private void download() {
        // Ignores taps while a download is running, and courses with no actions to fetch.
        if (downloading || course.getActions().isEmpty()) {
            return;
        }
        downloading = true;
        downloadedCount = 0;
        binding.btnDownload.setText(R.string.downloading);
        binding.progressDownload.setProgress(1, 0, 0f);
        CourseAssetCache.getInstance().prepareCourse(course, progress -> {
            // Callbacks can arrive after the user has left, so nothing is updated once the
            // activity is finishing.
            if (isFinishing()) {
                return;
            }
            // Each positive progress counts as one action done: with 8 actions, the third such
            // callback sets the bar to 3/8 = 0.375.
            if (progress > 0) {
                downloadedCount++;
                binding.progressDownload.setProgress(1, 0, downloadedCount * 1f / course.getActions().size());
                // Reaching the action count ends the download, and updateButtons rechecks the
                // cache, which is what reveals the start button.
                if (downloadedCount >= course.getActions().size()) {
                    downloading = false;
                    binding.btnDownload.setText(R.string.download);
                    updateButtons();
                }
            } else {
                // A zero or negative progress marks the download as failed. Clearing the flag lets
                // a tap retry, and the count then restarts from zero.
                downloading = false;
                binding.btnDownload.setText(R.string.download_failed);
            }
        });
    }
}

/*
 * Lets the user create or edit one heart-rate record, using a bpm picker limited to 20–200, a
 * date-time picker and a set of tags. startNew or startEdit passes the record as a parcelable
 * extra together with an edit flag, and onCreate reads both back. For a new record, onCreate
 * stamps both of its times with the current clock before splitting the date fields and wiring
 * listeners, tags and picker. Saving copies the picked date-time and joined tags into the record,
 * inserts it on a background thread, then plays a completion animation that opens the result
 * screen. Delete removes the record by its record time.
 */
package com.welvavik.pressure.bp.ui.heartrate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityAddHeartRateBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.NoteDialogPicker;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.Arrays;

public class AddHeartRateActivity extends BaseActivity {
    /**
     * Intent extra keys: recordExtra carries the HrRecordModel parcel and editExtra the boolean
     * that selects edit mode; both start methods write both keys.
     */
    public static final String recordExtra = StringDecoder.decode("", "");
    public static final String editExtra = StringDecoder.decode("", "");
    private HrRecordModel record;
    /**
     * Date-time parts in the order year, month, day, hour, minute, first taken from the record's
     * dataChangesTime and overwritten from the date-time picker on save.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private ActivityAddHeartRateBinding binding;
    /**
     * Selected tags: loadNotes fills this from the record, the note picker replaces its contents,
     * and onSaveClicked joins it back into the user tag.
     */
    private ArrayList<String> notes = new ArrayList<>();
    private boolean isEditMode = false;

    /**
     * The caller supplies the record, but onCreate overwrites both of its times with the current
     * clock because the edit flag is false.
     */
    public static void startNew(Context context, HrRecordModel record) {
        Intent intent = new Intent(context, AddHeartRateActivity.class);
        intent.putExtra(recordExtra, record);
        intent.putExtra(editExtra, false);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, HrRecordModel item) {
        Intent intent = new Intent(context, AddHeartRateActivity.class);
        intent.putExtra(recordExtra, item);
        intent.putExtra(editExtra, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddHeartRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);

        Intent intent = getIntent();
        record = intent.getParcelableExtra(recordExtra);
        isEditMode = intent.getBooleanExtra(editExtra, false);
        // A new record gets the same value for recordTime and dataChangesTime; recordTime is the
        // key deleteHr uses later.
        if (!isEditMode) {
            long currentTime = System.currentTimeMillis();
            record.setRecordTime(currentTime);
            record.setDataChangesTime(currentTime);
            binding.tvTitle.setText(R.string.new_record);
            binding.btnDelete.setVisibility(View.GONE);
            binding.viewNewRecord.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setText(R.string.edit_record);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.viewNewRecord.setVisibility(View.GONE);
        }

        // In edit mode the fields come from dataChangesTime, so they reflect the stored time
        // rather than now.
        int[] dateFields = DateUtils2.getDateFields(record.getDataChangesTime());
        year = dateFields[0];
        month = dateFields[1];
        day = dateFields[2];
        hour = dateFields[3];
        minute = dateFields[4];

        setupListeners();

        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.ivSwipeHint.clearAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The swipe hint appears only while the heart-rate function flag is active and is hidden
        // after 2000 ms. Non-VIP users get an ad refresh after 300 ms. Any exception is printed
        // and swallowed, so resume carries on.
        try {
            if (SettingsManager.isFunctionActive(this, MainFunctionID.HEART_RATE)) {
                binding.ivSwipeHint.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_v);
                binding.ivSwipeHint.startAnimation(animation);
                ThreadUtils.postDelayed2(this::hideSwipeHint, 2000);
            }

            if (binding != null && !SettingsManager.hasVipType(this)) {
                ThreadUtils.postDelayed2(this::refreshAd, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPostSetup() {

    }

    private void setupListeners() {
        // The tip view gets isResumedState as its predicate, which is true only in the RESUMED
        // lifecycle state.
        binding.tipView.setPredicate(AddHeartRateActivity.this::isResumedState);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        if (record == null) {
            finish();
        }

        binding.viewNewRecord.setVisibility(View.GONE);
        binding.btnDelete.setOnClickListener(this::showDeleteDialog);

        // Tags are loaded before the picker and heart-rate view are bound, and updateNoteText runs
        // again at the end so the label matches the filtered list.
        loadNotes();

        setupPicker();

        binding.btnNote.setOnClickListener(this::showNotePicker);
        binding.btnSave.setOnClickListener(this::onSaveClicked);

        updateHeartRateView();
        onPostSetup();
        updateNoteText();
    }

    private void loadNotes() {
        // A null or empty user tag leaves notes as it was, which is empty on first load.
        if (record != null && !TextUtils.isEmpty(record.getUserTag())) {
            String[] items = record.getUserTag().split(StringDecoder.decode("", ""));
            notes = new ArrayList();
            notes.addAll(Arrays.asList(items));
        }

        // The valid tags are the fasting default string followed by every state_time entry. For
        // example, a three-entry array gives four valid values, with the default at index 0.
        String[] itemArray = getResources().getStringArray(R.array.state_time);
        String[] bpItems = new String[itemArray.length + 1];
        bpItems[0] = getString(R.string.fasting_default);
        for (int i = 0; i < itemArray.length; i++) {
            bpItems[i + 1] = itemArray[i];
        }

        // drop tags that are not in the known list
        ArrayList<String> invalidTags = new ArrayList<>();
        // A tag that does not exactly match a valid value, case included, is collected and removed
        // after the loop. Removing during the for-each would throw
        // ConcurrentModificationException. removeAll drops every copy of an invalid tag.
        for (String t : notes) {
            boolean valid = false;
            for (int i = 0; i < bpItems.length; i++) {
                if (t.equals(bpItems[i])) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                invalidTags.add(t);
            }
        }
        notes.removeAll(invalidTags);

        updateNoteText();
    }

    private void setupPicker() {
        binding.bpmPicker.setContentTextTypeface(FontUtils.getDefaultTypeface());
        binding.bpmPicker.postInvalidate();

        // Builds 181 labels, where index i-20 holds i; for example index 52 holds "72". The
        // record's bpm is expected to lie within 20–200 for setValue.
        String[] heartRates = new String[200 - 20 + 1];
        for (int i = 20; i < 200 + 1; i++) {
            heartRates[i - 20] = String.valueOf(i);
        }
        binding.bpmPicker.setDisplayedValues(heartRates);
        binding.bpmPicker.setMinValue(20);
        binding.bpmPicker.setMaxValue(200);
        binding.bpmPicker.setValue(record.getBpm());
        binding.bpmPicker.setOnValueChangedListener(this::onBpmChanged);
        // Each value change while scrolling triggers a 20 ms vibration.
        binding.bpmPicker.setOnValueChangeListenerInScrolling(AddHeartRateActivity::onScrollingValueChanged);
    }

    private static void onScrollingValueChanged(NumberPickerView numberPickerView, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void showNotePicker(View anchorView) {
        // The picker receives the current list, and its result arrives in onNotesSelected.
        NoteDialogPicker.showNotePicker(getSupportFragmentManager(), MainFunctionID.HEART_RATE, notes, this::onNotesSelected);
    }

    private void showDeleteDialog(View view) {
        // Deletion proceeds only when the dialog reports which == 1.
        CommonDialogFragment.create(R.string.tip, R.string.tip_item_delete, this::onDeleteConfirmed).show(getSupportFragmentManager(), "");
    }

    private void onDeleteConfirmed(int which) {
        if (which == 1) {
            // The delete is queued on a background thread, and the activity finishes without
            // waiting for it.
            ThreadUtils.runInBackground(this::deleteRecord);
            finish();
        }
    }

    private void onSaveClicked(View v) {
        // Saving clears the heart-rate function flag, so the swipe hint no longer shows on later
        // resumes.
        if (SettingsManager.isFunctionActive(this, MainFunctionID.HEART_RATE)) {
            SettingsManager.disableFunctionOn(this, MainFunctionID.HEART_RATE);
        }
        int[] datetime = binding.dateTimePicker.getDateTime();
        year = datetime[0];
        month = datetime[1];
        day = datetime[2];
        hour = datetime[3];
        minute = datetime[4];
        // Only dataChangesTime changes; recordTime keeps its original value.
        record.setDataChangesTime(DateUtils2.toMillis(year, month, day, hour, minute));

        // The separator goes only between items: ["a","b"] gives "a", separator, "b", and an empty
        // list gives "".
        StringBuilder builder = new StringBuilder();
        for (String s : notes) {
            if (builder.length() > 0) {
                builder.append(StringDecoder.decode("", ""));
            }
            builder.append(s);
        }
        record.setUserTag(builder.toString());
        // The insert runs in the background while the finish animation plays.
        ThreadUtils.runInBackground(this::saveRecord);

        playFinishAnimation();
    }

    private void saveRecord() {
        if (record != null) {
            HealthRepository.getInstance().getHealthDao().insertHr(record);
        }
    }

    private void deleteRecord() {
        try {
            // The row is matched by recordTime. A failure, such as a null record, is printed and
            // not rethrown.
            HealthRepository.getInstance().getHealthDao().deleteHr(record.getRecordTime());
            AdLogger.logInfo(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playFinishAnimation() {
        binding.layoutFinished.setVisibility(View.VISIBLE);

        // The listener is attached before the animation is set and played, so its end is not
        // missed. On end it hides the overlay, records heart rate as the last alarm type, opens
        // the result screen with the saved record and finishes.
        binding.lottieFinished.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.layoutFinished.setVisibility(View.GONE);
                SettingsManager.AlarmPrefs.setLastAlarmType(AddHeartRateActivity.this, MainFunctionID.HEART_RATE);
                HeartRateResultActivity.start(AddHeartRateActivity.this, record);
                finish();
            }
        });
        binding.lottieFinished.setAnimation(R.raw.lottie_finished);
        binding.lottieFinished.playAnimation();
    }

    private void onNotesSelected(@Nullable ArrayList<String> notes) {
        // A null selection leaves the current tags untouched. Otherwise the list is refilled in
        // place, keeping the same ArrayList instance that was passed to the picker.
        if (notes != null) {
            this.notes.clear();
            this.notes.addAll(notes);
            updateNoteText();
        }
    }

    private void hideSwipeHint() {
        // This runs from a delayed post, so it checks binding before touching the views.
        if (binding == null) {
            return;
        }
        binding.ivSwipeHint.clearAnimation();
        binding.ivSwipeHint.setVisibility(View.GONE);
    }

    private void refreshAd() {
        if (binding == null) {
            return;
        }
        binding.tipView.loadAd();
    }

    private void updateHeartRateView() {
        binding.heartRateView.setHeartRate(record.getBpm());
    }

    private void updateNoteText() {
        // Shows the plain note label when there are no tags, otherwise a quantity string; for
        // example, two tags select num_notes for quantity 2.
        if (notes == null || notes.isEmpty()) {
            binding.tvNote.setText(R.string.note);
        } else {
            binding.tvNote.setText(getResources().getQuantityString(R.plurals.num_notes, notes.size(), notes.size()));
        }
    }

    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBpmChanged(NumberPickerView view, int oldValue, int newValue) {
        // Every settled picker change is written to the record at once, so save stores the latest
        // bpm without reading the picker again.
        record.setBpm(newValue);
        updateHeartRateView();
    }
}

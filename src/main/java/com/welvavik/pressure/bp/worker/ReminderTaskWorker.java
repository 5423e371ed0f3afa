/*
 * Schedules health reminders with WorkManager and shows them as notifications when they come due.
 * watchAlarms subscribes to the repository's alarm list, and each emission goes to rescheduleAll.
 * That cancels every request carrying the shared tag, then enqueues a one-time and a daily
 * periodic request per open alarm, plus a fixed evening workout reminder. Each request carries the
 * alarm's type, time text, repeat-day flags and tags as input data. When one runs, doWork reads
 * that data, checks today against the repeat flags, picks texts and icons by type and hands them
 * to showNotification.
 */
package com.welvavik.pressure.bp.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welvavik.pressure.bp.SplashActivity;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.repository.HealthRepository;

import fitness.health.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Besides the static scheduling helpers, each instance is one run of a queued request, and it
 * reads everything it needs from its own input data.
 */
public class ReminderTaskWorker extends Worker {
    private static final String CHANNEL_ID = StringDecoder.decode("", "");
    private static final String PERIODIC_WORK_PREFIX = StringDecoder.decode("", "");
    private static final String ONE_TIME_WORK_PREFIX = StringDecoder.decode("", "");
    /**
     * Added to every request this class enqueues, so cancelAll can reach all of them with a single
     * call.
     */
    private static final String TAG = StringDecoder.decode("", "");
    private static final String KEY_TYPE = StringDecoder.decode("", "");
    private static final String KEY_TIME = StringDecoder.decode("", "");
    private static final String KEY_REPEAT_DAYS = StringDecoder.decode("", "");
    private static final String KEY_TAGS = StringDecoder.decode("", "");
    /**
     * Added to the push type to form the notification id and the PendingIntent request code,
     * keeping these numbers apart from low ids.
     */
    private static final int ID_OFFSET = 13;
    /**
     * The one live subscription to the alarm list, shared across calls to watchAlarms.
     */
    private static Disposable alarmsWatch;

    public ReminderTaskWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Removes both the one-time and the periodic requests, because every builder in this class
     * adds TAG.
     */
    public static void cancelAll(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG);
    }

    // Keeps WorkManager in step with ALARM_TABLE: every change of the table reschedules all reminders.
    public static synchronized void watchAlarms(Context context) {
        // Returns early while a subscription is live, so repeated calls never stack watchers that
        // would each reschedule. Once the stream completes or errors, RxJava disposes the observer
        // and the next call subscribes again.
        if (alarmsWatch != null && !alarmsWatch.isDisposed()) return;
        // The subscription can outlive any Activity, so it keeps only the application context.
        Context appContext = context.getApplicationContext();
        // defer waits until subscription time to call getAlarms. Errors are only printed, which
        // ends the watch.
        alarmsWatch = Observable.defer(() -> HealthRepository.getInstance().getAlarms())
                .subscribe(alarms -> rescheduleAll(appContext, alarms), Throwable::printStackTrace);
    }

    /**
     * Unique names are built from list positions, so without the cancel first an alarm that was
     * deleted or moved would keep its old request under that index.
     */
    public static void rescheduleAll(Context context, List<AlarmModel> alarms) {
        cancelAll(context);
        for (int i = 0; i < alarms.size(); i++) {
            // Passes the list index as the unique-name suffix. With two alarms, they get the
            // one-time prefix plus 0 and 1, and the periodic prefix plus 0 and 1.
            scheduleAlarm(context, alarms.get(i), i);
        }
        // Enqueued on every reschedule, because the cancel above also removed the evening
        // reminder's requests.
        scheduleEveningReminder(context);
    }

    /**
     * Notification channels exist only from Android 8.0 on; older versions take priority and
     * defaults from the builder. Creating a channel again with an id that already exists leaves
     * the user's settings for it in place.
     */
    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, StringDecoder.decode("", ""), NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel.setAllowBubbles(true);
            }
            notificationChannel.setDescription(StringDecoder.decode("", ""));
            // Turns off vibration on the channel. Water reminders vibrate on their own through
            // vibrateOnAlarm.
            notificationChannel.setVibrationPattern(null);
            notificationChannel.enableVibration(false);
            ((NotificationManager) context.getSystemService(StringDecoder.decode("", ""))).createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Builds and posts one notification. Any exception is caught and printed, so a bad resource id
     * never fails the calling worker.
     */
    private void showNotification(Context context, @MainFunctionID int pushType, int iconID, int imgId, String title, String description, String funcName) {
        try {
            String notifyLocate = "";
            // Chooses the location string handed to SplashActivity and to analytics. A type with
            // no case here leaves it empty.
            switch (pushType) {
                case MainFunctionID.BLOOD_PRESSURE:
                    notifyLocate = StringDecoder.decode("", "");
                    break;
                case MainFunctionID.BLOOD_SUGAR:
                    notifyLocate = StringDecoder.decode("", "");
                    break;
                case MainFunctionID.HEART_RATE:
                    notifyLocate = StringDecoder.decode("", "");
                    break;
                case MainFunctionID.WEIGHT_BMI:
                    notifyLocate = StringDecoder.decode("", "");
                    break;
                case MainFunctionID.WATER_TRACKER:
                    notifyLocate = StringDecoder.decode("", "");
                    break;
                case MainFunctionID.WEIGHT:
                    notifyLocate = StringDecoder.decode("", "");
                    break;
                case MainFunctionID.WORKOUT:
                    notifyLocate = StringDecoder.decode("", "");
                    break;
            }
            createNotificationChannel(context);
            RemoteViews remoteViewCollapsed = new RemoteViews(context.getPackageName(), R.layout.notification_alarm_push);
            RemoteViews remoteViewExpand = new RemoteViews(context.getPackageName(), R.layout.notification_alarm_push_big);
            remoteViewCollapsed.setImageViewResource(R.id.iv_icon, iconID);
            remoteViewCollapsed.setTextViewText(R.id.tv_time, title);
            remoteViewCollapsed.setTextViewText(R.id.tv_desc, description);
            remoteViewCollapsed.setTextViewText(R.id.tv_action, funcName);
            remoteViewExpand.setTextViewText(R.id.tv_time, title);
            remoteViewExpand.setTextViewText(R.id.tv_desc, description);
            remoteViewExpand.setTextViewText(R.id.tv_action, funcName);
            remoteViewExpand.setImageViewResource(R.id.iv_img, imgId);
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on Android 12+, FLAG_UPDATE_CURRENT otherwise
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            // Request code is (pushType + 13) * 100 + 2, so a push type of 5 gives 1802. One code
            // per type, with FLAG_UPDATE_CURRENT, means a later reminder of the same type
            // refreshes the extras of the earlier intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, ((pushType + ID_OFFSET) * 100) + 2, SplashActivity.newIntent(context, StringDecoder.decode("", ""), notifyLocate), flag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            
            builder.setSmallIcon(R.drawable.icon_small_noti)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(StringDecoder.decode("", ""))
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());

            // From Android 12 the collapsed layout serves as the normal and heads-up view, with
            // the large layout as the expanded view. Older versions show the large layout
            // directly, and the collapsed layout is never used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(remoteViewCollapsed)
                    .setCustomHeadsUpContentView(remoteViewCollapsed)
                    .setCustomBigContentView(remoteViewExpand);
            } else {
                builder.setCustomContentView(remoteViewExpand)
                    .setCustomHeadsUpContentView(remoteViewExpand);
            }

            // The id depends only on the type, so a new reminder of the same type replaces the one
            // already showing.
            NotificationManagerCompat.from(context).notify(pushType + ID_OFFSET, builder.build());
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), notifyLocate);
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the before-breakfast text when the tags are empty or match no period. Matching
     * ignores case and returns the text at the same index, so the period array must list its
     * entries in textList's order and hold no more than eight.
     */
    private String localReminderText(Context context, String alarmTags) {
        String reminderText = context.getString(R.string.water_reminder_before_breakfast);
        if (TextUtils.isEmpty(alarmTags)) {
            return reminderText;
        }
        String[] timeList = context.getResources().getStringArray(R.array.water_reminder_peroid);
        String[] textList = new String[]{context.getString(R.string.water_reminder_after_wakeup), context.getString(R.string.water_reminder_before_breakfast), context.getString(R.string.water_reminder_after_breakfast), context.getString(R.string.water_reminder_before_lunch), context.getString(R.string.water_reminder_after_lunch), context.getString(R.string.water_reminder_before_dinner), context.getString(R.string.water_reminder_after_dinner), context.getString(R.string.water_reminder_go_to_bed)};
        for (int i = 0; i < timeList.length; i++) {
            if (alarmTags.equalsIgnoreCase(timeList[i])) {
                return textList[i];
            }
        }
        return reminderText;
    }

    /**
     * Vibrates directly with a pattern of six 200 ms values, apart from the channel, which has
     * vibration turned off.
     */
    private void vibrateOnAlarm() {
        DeviceUtils.empty();
        long[] vibratePattern = {200L, 200L, 200L, 200L, 200L, 200L};
        DeviceUtils.vibratePattern(vibratePattern);
    }

    /**
     * Does nothing for a null or closed alarm. Scheduling errors are caught and printed, so one
     * bad alarm does not stop rescheduleAll from going on to the rest.
     */
    public static void scheduleAlarm(Context context, AlarmModel alarmModel, int index) {
        if (alarmModel != null && alarmModel.isOpen()) {
            try {
                // An empty Constraints object, so reminders run whatever the network, charging or
                // storage state.
                Constraints constraints = new Constraints.Builder().build();
                long timeNow = System.currentTimeMillis();
                // The first three fields of now and fields 3 and 4 of the alarm time are combined
                // below into today's firing moment.
                int[] dateAndTime = DateUtils2.getDateFields(timeNow);
                int[] alarmTime = DateUtils2.getDateFields(alarmModel.getAlarmTime());
                long initialDelayMillis = 0;
                // If the alarm time gives fewer than five fields, the delay stays 0 and the
                // request runs at once.
                if (alarmTime.length >= 5) {
                    long alarmTimeToday = DateUtils2.toMillis(dateAndTime[0], dateAndTime[1], dateAndTime[2], alarmTime[3], alarmTime[4]);
                    if (timeNow > alarmTimeToday) {
                        // If the moment has already passed, the delay is a day minus the overrun.
                        // At 21:30 with a 20:00 alarm, that is 24 h − 1.5 h = 22.5 h; at 18:00 the
                        // else branch gives 2 h.
                        initialDelayMillis = DateUtils.MILLIS_PER_DAY - (timeNow - alarmTimeToday);
                    } else {
                        initialDelayMillis = alarmTimeToday - timeNow;
                    }
                }
                // Only these four values reach doWork. A null repeat-day string makes doWork skip
                // the notification.
                Data data = new Data.Builder()
                        .putInt(KEY_TYPE, alarmModel.getAlarmType())
                        .putString(KEY_TIME, alarmModel.getAlarmTimeStr())
                        .putString(KEY_REPEAT_DAYS, alarmModel.getRepeatDays())
                        .putString(KEY_TAGS, alarmModel.getAlarmTags())
                        .build();
                
                OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(ReminderTaskWorker.class)
                        .setConstraints(constraints)
                        .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
                        .addTag(TAG)
                        .setInputData(data)
                        .build();
                        
                // REPLACE swaps any pending one-time request under this index for one with the new
                // delay.
                WorkManager.getInstance(context)
                        .beginUniqueWork(ONE_TIME_WORK_PREFIX + index, ExistingWorkPolicy.REPLACE, work)
                        .enqueue();
                        
                // Repeats every 24 hours, with the smallest flex WorkManager allows so runs stay
                // near the end of each period. The initial delay lines up the first period with
                // the alarm time.
                PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(ReminderTaskWorker.class, DateUtils.MILLIS_PER_DAY, TimeUnit.MILLISECONDS, PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS, TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
                        .addTag(TAG)
                        .setInputData(data)
                        .build();
                        
                // KEEP leaves an unfinished periodic request under this name as it is.
                // rescheduleAll cancels first, so its new timing can still take effect.
                WorkManager.getInstance(context)
                        .enqueueUniquePeriodicWork(PERIODIC_WORK_PREFIX + index, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A fixed reminder at 20:00, enqueued the same way as scheduleAlarm with its own unique names.
     */
    public static void scheduleEveningReminder(Context context) {
        try {
            Constraints constraints = new Constraints.Builder().build();
            long timeNow = System.currentTimeMillis();
            int[] dateAndTime = DateUtils2.getDateFields(timeNow);
            long initialDelayMillis = 0;
            // Same delay rule as in scheduleAlarm: at 22:00 the next run is 22 h away.
            long eveningTimeToday = DateUtils2.toMillis(dateAndTime[0], dateAndTime[1], dateAndTime[2], 20, 0);
            if (timeNow > eveningTimeToday) {
                initialDelayMillis = DateUtils.MILLIS_PER_DAY - (timeNow - eveningTimeToday);
            } else {
                initialDelayMillis = eveningTimeToday - timeNow;
            }

            // The empty time text sends doWork's workout branch to the local-push title, text and
            // large workout image. KEY_TAGS is not put, so doWork reads it as null.
            Data data = new Data.Builder()
                    .putInt(KEY_TYPE, MainFunctionID.WORKOUT)
                    .putString(KEY_TIME, "")
                    .putString(KEY_REPEAT_DAYS, StringDecoder.decode("", ""))
                    .build();
                    
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(ReminderTaskWorker.class)
                    .setConstraints(constraints)
                    .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
                    .addTag(TAG)
                    .setInputData(data)
                    .build();
                    
            WorkManager.getInstance(context)
                    .beginUniqueWork(StringDecoder.decode("", ""), ExistingWorkPolicy.REPLACE, work)
                    .enqueue();
                    
            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(ReminderTaskWorker.class, DateUtils.MILLIS_PER_DAY, TimeUnit.MILLISECONDS, PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
                    .addTag(TAG)
                    .setInputData(data)
                    .build();
                    
            WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(StringDecoder.decode("", ""), ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns success even when an exception is caught, so WorkManager never retries a reminder
     * and the periodic request just waits for its next period.
     */
    @Override
    @NonNull
    public Result doWork() {
        try {
            int reminderType = getInputData().getInt(KEY_TYPE, 0);
            String alarmTime = getInputData().getString(KEY_TIME);
            String alarmRepeatDays = getInputData().getString(KEY_REPEAT_DAYS);
            String dataTags = getInputData().getString(KEY_TAGS);
            
            // An empty repeat-day string means no day is enabled, and the run ends without a
            // notification.
            if (TextUtils.isEmpty(alarmRepeatDays)) {
                 return Result.success();
            }
            
            // Repeat days hold one '0'/'1' flag per weekday
            int dayNow = DateUtils2.getDayOfWeek(System.currentTimeMillis(), null);
            // dayNow - 1 turns the day number into a string index: a day number of 3 reads the
            // third flag, and only '1' lets the reminder through.
            boolean repeatsToday = (alarmRepeatDays == null || alarmRepeatDays.charAt(dayNow - 1) == '1');
            if (!repeatsToday) {
                return Result.success();
            }

            Context context = getApplicationContext();
            String desc = context.getResources().getString(R.string.alarm_text_workout);
            String button = context.getResources().getString(R.string.workout);
            
            int icon = R.drawable.icon_notify_workout; 
            int imgId = R.drawable.img_alarm_clock; 

            // Defaults set above cover the workout type and any type without a case. Water
            // reminders also vibrate, and the two weight types share one text and icon.
            switch (reminderType) {
                case MainFunctionID.WATER_TRACKER:
                    desc = localReminderText(context, dataTags);
                    button = context.getResources().getString(R.string.drink);
                    vibrateOnAlarm();
                    icon = R.drawable.icon_notify_wt;
                    break;
                case MainFunctionID.WEIGHT_BMI:
                case MainFunctionID.WEIGHT:
                    desc = context.getResources().getString(R.string.alarm_text_weight);
                    button = context.getResources().getString(R.string.weight_bmi);
                    icon = R.drawable.icon_notify_wb;
                    break;
                case MainFunctionID.WORKOUT:
                    // An empty time text marks the evening reminder. In that case the title, text
                    // and large image come from resources instead of the alarm.
                    if (TextUtils.isEmpty(alarmTime)) {
                        alarmTime = context.getResources().getString(R.string.local_push_title_workout);
                        desc = context.getResources().getString(R.string.local_push_text_workout);
                        imgId = R.drawable.icon_big_workout; 
                    } else {
                         desc = context.getResources().getString(R.string.alarm_text_workout);
                    }
                    button = context.getResources().getString(R.string.workout);
                    icon = R.drawable.icon_notify_workout;
                    break;
            }
            
            // alarmTime becomes the notification title, or the resource title set above for the
            // evening reminder.
            showNotification(context, reminderType, icon, imgId, alarmTime, desc, button);

        } catch(Exception e) {
            e.printStackTrace();
        }
        return Result.success();
    }
}

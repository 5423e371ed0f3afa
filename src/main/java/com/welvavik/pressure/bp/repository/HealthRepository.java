/*
 * Gives one access point to locally stored health and chat data: a lazily built Room database
 * supplies a record DAO and a chat DAO, and public methods mostly return a DAO stream or hand a
 * write to a background thread, while a few chat and water calls run on the caller's thread. Most
 * course, workout, step and water reads pass through a shared Rx transformer, and the other reads
 * return the DAO stream as is. An empty stored course list triggers seeding from a bundled asset.
 * Course unlocking keeps its subscription in a field that the unlock step disposes.
 */
package com.welvavik.pressure.bp.repository;

import android.text.TextUtils;

import androidx.room.Room;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.ActionModel;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.db.BPRecordDb;
import com.welvavik.pressure.bp.db.ChatDao;
import com.welvavik.pressure.bp.db.RecordDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quametix.common.utils.TextFileReader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.vellaria.rxutils.RxTransformers;

public class HealthRepository {
    private static HealthRepository instance = null;
    /**
     * Cached on first use by getHealthDao; both DAO fields come from the same database instance.
     */
    private RecordDao healthDao;
    private ChatDao chatDao;

    public static final String courseListKey = StringDecoder.decode("", "");
    public static final String actionListKey = StringDecoder.decode("", "");
    /**
     * Built lazily by openDatabase and then reused for the life of the singleton.
     */
    private BPRecordDb database;
    /**
     * Latest course-unlock subscription, written by subscribeCourseUnlock and disposed at the
     * start of unlockCourse.
     */
    private Disposable unlockSubscription;

    /**
     * 获取或创建数据库
     */
    private BPRecordDb openDatabase() {
        if (database == null) {
            // Runs only on the first call. The destructive fallback means a schema version change
            // with no migration drops and recreates the tables, erasing stored records.
            database = Room.databaseBuilder(App.context(), BPRecordDb.class, StringDecoder.decode("", "")).fallbackToDestructiveMigration().build();
        }
        return database;
    }

    public static HealthRepository getInstance() {
        // Double-checked locking: the outer check skips the lock once the singleton exists, and
        // the inner check stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (HealthRepository.class) {
                if (instance == null) {
                    instance = new HealthRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 从本地 assets 文件加载动作列表，找不到指定语言时使用默认文件
     */
    public ArrayList<ActionModel> loadActions(String lang) {
        String jsonContent = null;

        try {
            // The asset path is a decoded prefix, the language code and a decoded suffix, so each
            // language reads its own file.
            jsonContent = TextFileReader.readAssetText(App.getInstance(), StringDecoder.decode("", "") + lang + StringDecoder.decode("", ""));
            // Null or empty text from the language file falls back to the default actions asset.
            if (TextUtils.isEmpty(jsonContent)) {
                jsonContent = TextFileReader.readAssetText(App.getInstance(), StringDecoder.decode("", ""));
            }
            if (!TextUtils.isEmpty(jsonContent)) {
                Gson gson = new Gson();
                // Gson builds an ArrayList for a List type token, so the result matches the
                // ArrayList return type; a JSON literal null would make this return null.
                return gson.fromJson(jsonContent, new TypeToken<List<ActionModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            // Read and parse failures are only printed, and the caller gets an empty list, the
            // same result as when both assets are empty.
            e.printStackTrace();
            // 本地文件读取失败
        }

        return new ArrayList<>();
    }

    /**
     * 从本地 assets 文件加载默认课程列表
     */
    public ArrayList<CourseModel> loadDefaultCourses() {
        try {
            String jsonContent = TextFileReader.readAssetText(App.getInstance(), StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(jsonContent)) {
                Gson gson = new Gson();
                return gson.fromJson(jsonContent, new TypeToken<List<CourseModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            // Any read or parse failure gives an empty list, which is also what an empty asset
            // gives.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 解锁指定课程的下一个课程
     */
    private void unlockCourse(long courseId, List<CourseModel> courses) throws Exception {
        // 取消之前的订阅
        if (unlockSubscription != null) {
            // When reached from subscribeCourseUnlock, this is normally the subscription that
            // delivered this list, so disposing it stops later emissions of that stream from
            // running the unlock again. It is disposed only if the field was assigned before the
            // emission arrived.
            unlockSubscription.dispose();
        }

        // matchIndex stays -1 until the target course is seen, then holds the index just after it.
        int matchIndex = -1;

        // 查找课程并解锁
        for (int i = 0; i < courses.size(); i++) {
            // Example: with ids 10, 20, 30 and courseId 20, matchIndex becomes 2 at i = 1, so at i
            // = 2 course 30 is marked unlocked and written back. If the target is last in the list
            // or missing, the loop ends without unlocking anything.
            if (matchIndex == i) {
                CourseModel courseModel = courses.get(i);
                courseModel.setUnlocked(true);
                // The write runs synchronously on the calling thread, which is an io thread when
                // the call comes from subscribeCourseUnlock; a DAO failure propagates through the
                // throws clause.
                getHealthDao().updateCourses(courseModel);
                break;
            } else if (courses.get(i).getCourseId() == courseId) {
                // 找到后解锁下一个课程
                matchIndex = i + 1;
            }
        }
    }


    /**
     * 种子数据插入
     */
    private void seedDefaultCourses(List<CourseModel> courses) throws Exception {
        // 检查课程列表是否为空
        if (courses == null || courses.isEmpty()) {
            // 没有数据时，使用 assets 文件作为默认数据
            ArrayList<CourseModel> defaultCourseList = loadDefaultCourses();
            // The insert runs in the background and this returns at once, so the current emission
            // still passes the empty list downstream, and each empty emission schedules another
            // insert of the asset courses.
            replaceCourseListAsync(defaultCourseList);
        }
    }

    public Observable<List<CourseModel>> getCourseList() {
        // doOnNext is attached after the shared transformer, so seeding is checked on every
        // emitted list, on whatever thread that transformer delivers on.
        return getHealthDao().loadCourses()
                .compose(RxTransformers.defaultTransformer())
                .doOnNext(this::seedDefaultCourses);
    }

    public Observable<CourseModel> getCourse(long courseId) {
        return getHealthDao().loadCourse(courseId).compose(RxTransformers.defaultTransformer());
    }

    public void subscribeCourseUnlock(long courseId) {
        // The disposable is stored so that unlockCourse can cancel this subscription once it has
        // run; only an onNext consumer is given, so errors from the DAO or from unlockCourse go to
        // RxJava's global error handler.
        unlockSubscription = getHealthDao().loadCourses()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(courses -> unlockCourse(courseId, courses));

    }


    public void saveCourseListAsync(ArrayList<CourseModel> courseList) {
        // Updates existing course rows, while replaceCourseListAsync inserts instead; both return
        // before the write happens and give no completion or error signal.
        ThreadUtils.runInBackground(() -> updateCourseList(courseList));
    }

    public void replaceCourseListAsync(ArrayList<CourseModel> courseList) {
        ThreadUtils.runInBackground(() -> replaceCourseList(courseList));
    }

    public void saveCoursesAsync(CourseModel... courseList) {
        ThreadUtils.runInBackground(() -> updateCourseArray(courseList));
    }

    public Observable<List<WorkoutModel>> getWorkouts() {
        return getHealthDao().loadWorkouts().compose(RxTransformers.defaultTransformer());
    }

    public Observable<List<WorkoutModel>> getRecentWorkouts(int limit) {
        return getHealthDao().loadRecentWorkouts(limit).compose(RxTransformers.defaultTransformer());
    }

    public void saveWorkoutsAsync(WorkoutModel... workouts) {
        // Workout writes use RxJava's io scheduler directly, while most other writes go through
        // ThreadUtils; in both cases the call returns before the write finishes.
        Schedulers.io().scheduleDirect(() -> updateWorkoutArray(workouts));
    }

    public Observable<List<WorkoutModel>> getWorkoutRecordsBetween(long startDate, long endDate) {
        return getHealthDao().loadWorkoutsInRange(startDate, endDate).compose(RxTransformers.defaultTransformer());
    }

    public void saveWorkoutListAsync(ArrayList<WorkoutModel> workouts) {
        Schedulers.io().scheduleDirect(() -> updateWorkoutList(workouts));
    }

    public void saveStepAsync(StepInfo stepInfo) {
        // Runs an update of the stored step row, while updateStepAsync runs an insert.
        ThreadUtils.runInBackground(() -> updateStep(stepInfo));
    }

    public void updateStepAsync(StepInfo stepInfo) {
        ThreadUtils.runInBackground(() -> insertStep(stepInfo));
    }

    public Observable<StepInfo> getTodaySteps() {
        // The date key is computed once, when this method is called, so a subscription kept past
        // midnight keeps watching the earlier day's row.
        return getHealthDao().loadStepByDate(DateUtils2.formatDateShort(System.currentTimeMillis()))
                .compose(RxTransformers.defaultTransformer());
    }

    public void saveWaterAsync(WaterModel... waterInfo) {
        ThreadUtils.runInBackground(() -> insertWaterArray(waterInfo));
    }

    public void saveWaterListAsync(List<WaterModel> waterInfos) {
        ThreadUtils.runInBackground(() -> insertWaterList(waterInfos));
    }

    public Observable<List<WaterModel>> getWaterRecords() {
        return getHealthDao().loadTodayWater().compose(RxTransformers.defaultTransformer());
    }

    public Observable<List<WaterModel>> getWaterBetween(long from, long to) {
        // Unlike most water reads, this returns the DAO stream without the shared transformer, so
        // the caller picks the threads.
        return getHealthDao().loadWaterRange(from, to);
    }

    public Observable<List<WaterModel>> getWaterStats() {
        return getHealthDao().loadWeeklyWaterTotals().compose(RxTransformers.defaultTransformer());
    }

    public Observable<List<WaterModel>> getRecentWater(int limit) {
        return getHealthDao().loadRecentWater(limit).compose(RxTransformers.defaultTransformer());
    }

    public Observable<List<WaterModel>> getWaterList() {
        return getHealthDao().loadDailyWaterTotals().compose(RxTransformers.defaultTransformer());
    }

    public List<WaterModel> getAllWater() {
        // Synchronous query on the calling thread; the builder doesn't allow main-thread queries,
        // so Room rejects this call from the main thread.
        return getHealthDao().loadWaterHistory();
    }

    public Observable<List<WaterModel>> getWaterHistory() {
        return getHealthDao().loadMonthlyWaterTotals().compose(RxTransformers.defaultTransformer());
    }

    public void deleteWaterAsync(WaterModel... waterInfos) {
        ThreadUtils.runInBackground(() -> deleteWaterArray(waterInfos));
    }

    public void deleteWorkoutAtAsync(long targetDate) {
        Schedulers.io().scheduleDirect(() -> deleteWorkoutAt(targetDate));
    }

    public void deleteWorkoutsAsync(WorkoutModel... workouts) {
        Schedulers.io().scheduleDirect(() -> deleteWorkoutArray(workouts));
    }

    public void deleteWorkoutListAsync(ArrayList<WorkoutModel> workouts) {
        Schedulers.io().scheduleDirect(() -> deleteWorkoutList(workouts));
    }

    public void saveWorkoutsBackground(WorkoutModel... workouts) {
        Schedulers.io().scheduleDirect(() -> insertWorkoutArray(workouts));
    }

    public void saveWorkoutListBackground(ArrayList<WorkoutModel> workouts) {
        Schedulers.io().scheduleDirect(() -> insertWorkoutList(workouts));
    }

    public Observable<List<WorkoutModel>> getWorkoutsBetween(long startDate, long endDate) {
        return getHealthDao().loadWorkoutSummaries(startDate, endDate).compose(RxTransformers.defaultTransformer());
    }

    public void saveAlarms(AlarmModel... alarms) {
        ThreadUtils.runInBackground(() -> insertAlarms(alarms));
    }

    public Observable<List<AlarmModel>> getActiveAlarms() {
        // The alarm, record, step-list and chat-stream reads below return the raw DAO streams
        // without the shared transformer, so each subscriber decides the scheduling.
        return getHealthDao().loadRecentAlarms();
    }

    public Observable<List<AlarmModel>> getAlarms() {
        return getHealthDao().loadAlarms();
    }

    public Observable<List<AlarmModel>> getWaterAlarms() {
        // Returns only the alarms whose type is the water tracker function id.
        return getHealthDao().loadAlarmsByType(MainFunctionID.WATER_TRACKER);
    }

    public void saveAlarmAsync(AlarmModel alarm) {
        ThreadUtils.runInBackground(() -> updateAlarm(alarm));
    }

    public void saveChatMessage(ChatMessage chatMessage) {
        // This chat write, the limited message read and the chat update and delete calls below run
        // synchronously on the caller's thread, so Room accepts them only off the main thread.
        getChatDao().insertMessage(chatMessage);
    }

    public List<ChatMessage> getChatMessages(String chatId, int limit) {
        return getChatDao().loadMessages(chatId, limit);
    }

    public Observable<List<BpRecordModel>> getBpRecords() {
        return getHealthDao().loadBpRecords();
    }

    public Observable<List<BpRecordModel>> getBpRecordsBetween(long startDate, long endDate) {
        return getHealthDao().loadBpRange(startDate, endDate);
    }

    public Observable<List<HrRecordModel>> getHeartRateRecords() {
        return getHealthDao().loadAllHr();
    }

    public Observable<List<HrRecordModel>> getHeartRateRecordsBetween(long startDate, long endDate) {
        return getHealthDao().loadHrRange(startDate, endDate);
    }

    public Observable<List<HrvRecordModel>> getHrvRecords() {
        return getHealthDao().loadHrvRecords();
    }

    public Observable<List<HrvRecordModel>> getHrvRecordsBetween(long startDate, long endDate) {
        return getHealthDao().loadHrvRange(startDate, endDate);
    }

    public Observable<List<BmiRecordModel>> getBmiRecords(long startDate, long endDate) {
        return getHealthDao().loadBmiRange(startDate, endDate);
    }

    public Observable<List<BmiRecordModel>> getBmiRecordsAll() {
        return getHealthDao().loadAllBmi();
    }

    public Observable<List<BsRecordModel>> getBloodSugarRecords() {
        return getHealthDao().loadAllBs();
    }

    public Observable<List<BsRecordModel>> getBloodSugarRecordsBetween(long startDate, long endDate) {
        return getHealthDao().loadBsRange(startDate, endDate);
    }

    public Observable<List<StepInfo>> getStepInfos() {
        return getHealthDao().loadSteps();
    }


    public RecordDao getHealthDao() {
        // Takes the DAO from the lazily opened database on first use and caches it, so later calls
        // skip openDatabase.
        if (healthDao == null) {
            healthDao = openDatabase().recordDao();
        }
        return healthDao;
    }


    public ChatDao getChatDao() {
        // Uses the same database instance as getHealthDao, so chat and record tables live in one
        // Room database.
        if (chatDao == null) {
            chatDao = openDatabase().chatDao();
        }
        return chatDao;
    }

    public Observable<List<ChatMessage>> getAllChatMessages() {
        return getChatDao().loadAllMessages();
    }

    public Observable<List<ChatMessage>> getChatMessagesById(String chatId) {
        return getChatDao().loadMessagesByChatId(chatId);
    }

    public void updateChatMessage(ChatMessage chatMessage) {
        getChatDao().updateMessage(chatMessage);
    }

    public void updateChatId(String oldId, String newId) {
        // Renames the chat id on the caller's thread, like the other synchronous chat writes.
        getChatDao().updateChatId(oldId, newId);
    }

    public void deleteChat(String chatId) {
        getChatDao().deleteChat(chatId);
    }

    // ==================== 内部插入/更新/删除方法（供 ThreadUtils 或 Scheduler 使用）====================
    // 这些方法是内部辅助方法，供公共异步方法调用

    private void insertWorkoutArray(WorkoutModel[] workouts) {
        getHealthDao().insertWorkout(workouts);
    }

    private void insertWorkoutList(ArrayList<WorkoutModel> workouts) {
        getHealthDao().insertWorkoutList(workouts);
    }

    private void updateWorkoutArray(WorkoutModel[] workouts) {
        getHealthDao().updateWorkouts(workouts);
    }

    private void updateWorkoutList(ArrayList<WorkoutModel> workouts) {
        getHealthDao().updateWorkoutList(workouts);
    }

    private void updateAlarm(AlarmModel alarm) {
        getHealthDao().updateAlarms(alarm);
    }

    private void updateStep(StepInfo stepInfo) {
        getHealthDao().updateSteps(stepInfo);
    }

    private void insertStep(StepInfo stepInfo) {
        getHealthDao().insertSteps(stepInfo);
    }

    private void insertWaterArray(WaterModel[] waterInfos) {
        getHealthDao().insertWater(waterInfos);
    }

    private void insertWaterList(List<WaterModel> waterInfos) {
        getHealthDao().insertWaterList(waterInfos);
    }

    private void insertAlarms(AlarmModel[] alarms) {
        getHealthDao().insertAlarms(alarms);
    }

    private void deleteWaterArray(WaterModel[] waterInfos) {
        getHealthDao().removeWater(waterInfos);
    }

    private void deleteWorkoutAt(long targetDate) {
        // Passes the raw timestamp to the DAO's date-based delete instead of an entity.
        getHealthDao().deleteWorkout(targetDate);
    }

    private void updateCourseArray(CourseModel[] courseList) {
        getHealthDao().updateCourses(courseList);
    }

    private void updateCourseList(ArrayList<CourseModel> courseList) {
        getHealthDao().updateCourseList(courseList);
    }

    private void replaceCourseList(ArrayList<CourseModel> courseList) {
        // Backs replaceCourseListAsync, and through it the default-course seeding.
        getHealthDao().insertCourseList(courseList);
    }

    private void deleteWorkoutArray(WorkoutModel[] workouts) {
        getHealthDao().removeWorkouts(workouts);
    }

    private void deleteWorkoutList(ArrayList<WorkoutModel> workouts) {
        getHealthDao().removeWorkoutList(workouts);
    }


}

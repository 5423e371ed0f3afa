/*
 * Holds course and workout lists for observers and advances unlock progress along an ordered list
 * of courses. loadCourses and loadWorkouts subscribe to HealthRepository streams and push each
 * emission into live data through setValue. The subscriptions are collected and disposed in
 * onCleared. unlockCourses unlocks at most one locked course per call, the one right after a rest
 * day or a fully finished course, and saves it.
 */
package com.welvavik.pressure.bp.ui.workout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.util.AdLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class WorkoutViewModel extends ViewModel {

    MutableLiveData<List<CourseModel>> courseListLiveData = new MutableLiveData<>();

    MutableLiveData<List<WorkoutModel>> workoutListLiveData = new MutableLiveData<>();

    /**
     * Collects the repository subscriptions so onCleared can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();




    /**
     * setValue is valid only on the main thread, so these consumers depend on the repository
     * emitting there.
     */
    private void postCourseList(List<CourseModel> courses) throws Exception {
        courseListLiveData.setValue(courses);
    }

    private void postWorkoutList(List<WorkoutModel> workouts) throws Exception {
        workoutListLiveData.setValue(workouts);
    }

    public void unlockCourses(ArrayList<CourseModel> courses) {
        try {

            AdLogger.logDebug(StringDecoder.decode("", ""));
            int size = courses.size();
            // Index of the course allowed to unlock next. The value -1 means none yet, so a locked
            // first course is never unlocked here.
            int unlockIndex = -1;
            for (int i = 0; i < size; i++) {
                CourseModel course = courses.get(i);
                // Example: for the list [finished course, locked course], i=0 sets unlockIndex to
                // 1, and i=1 unlocks that course, saves it and returns.
                if (unlockIndex == i && !course.isUnlocked()) {
                    //课程未解锁，需要解锁

                    course.setUnlocked(true);
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", ""))
                            .append(i);

                    // A rest day is started as soon as it unlocks, and the course after it is
                    // unlocked as well. Both are saved in one call.
                    if (course.isRestDay()) {
                        //休息日，解锁同时开始
                        course.setStart(true);

                        int nextCourseIndex = i + 1;
                        if (nextCourseIndex < size) {
                            CourseModel nextCourse = courses.get(nextCourseIndex);
                            StringDecoder.decode("", "");
                            new StringBuilder().append(StringDecoder.decode("", ""))
                                    .append(nextCourseIndex);
                            //下一个也解封
                            nextCourse.setUnlocked(true);

                            //保存
                            HealthRepository.getInstance().saveCoursesAsync(course, nextCourse);
                        } else {
                            //保存
                            HealthRepository.getInstance().saveCoursesAsync(course);
                        }
                    } else {
                        //保存
                        HealthRepository.getInstance().saveCoursesAsync(course);
                    }
                    return;
                }

                // A locked course that is not at unlockIndex is passed over unchanged.
                if (course.isUnlocked()) {
                    if (course.isRestDay()) {
                        //休息日不结出，直接跳到下一个
                        unlockIndex = i + 1;
                    } else {
                        //已解锁，没开始的不处理
                        if (!course.isStart()) {
                            // An unlocked course that has not started stops the scan, so nothing
                            // after it unlocks.
                            return;
                        }

                        //已开始需要判断是否结束
                        if (course.isAllActionFinished()) {
                            //课程全部结束了，接入下一个
                            unlockIndex = i + 1;
                        }else{
                            // A started but unfinished course leaves unlockIndex unchanged, so the
                            // course after it is not unlocked on its account.
                            continue;
                        }
                    }
                }


            }


        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caller gets no signal.
            e.printStackTrace();
        }
    }


    public void loadCourses() {

        // Each call adds a new subscription, and earlier ones stay active until onCleared.
        disposables.add(HealthRepository.getInstance().getCourseList()
                .subscribe(this::postCourseList));
    }

    public void loadWorkouts() {
        disposables.add(HealthRepository.getInstance().getWorkouts()
                .subscribe(this::postWorkoutList));
    }

    public LiveData<List<CourseModel>> getCourseList() {
        return courseListLiveData;
    }

    public LiveData<List<WorkoutModel>> getWorkoutList() {
        return workoutListLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any repository streams still running, so they stop writing into live
        // data after the ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}

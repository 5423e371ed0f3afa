/*
 * Builds the workout course lists the app shows by reading course JSON from assets with
 * TextFileReader and parsing it with Gson into BodyCourseModel lists. loadCoursesByType reads one
 * asset per body area and loadStoredCourses reads one more; getAllCourses joins all five and
 * rereads them on every call, while getCachedCourses keeps the stored-course list in a static
 * field. The popular, featured and focus lists filter getAllCourses by id lists, fixed or taken
 * from the area assets, then trim the result to five with pickRandomCourses. Selected ids live in
 * a static set shared by selectCourse and isCourseSelected, and the remaining methods map ids and
 * area types to string and drawable resources or key strings.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BodyCourseModel;
import com.welvavik.pressure.bp.beans.BodySpecificType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quametix.common.utils.TextFileReader;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * All members are static; the two static fields at the bottom are the only mutable state, and
 * every caller of the class shares them.
 */
public class BodyCourseUtils {

    /**
     * These strings are built by StringDecoder.decode once, when the class is initialised, and the
     * public ones can be read by other classes as constants.
     */
    private static final String keyPrefixA = StringDecoder.decode("", "");

    public static final String keyPrefixB = StringDecoder.decode("", "");

    public static final String keyPrefixC = StringDecoder.decode("", "");

    public static final String keyPrefixD = StringDecoder.decode("", "");

    public static final String keyPrefixE = StringDecoder.decode("", "");

    public static final String keyPrefixF = StringDecoder.decode("", "");

    /**
     * Fills the cache lazily. Because cachedCourses starts as an empty list rather than null, the
     * first call always loads, and if loading yields an empty list every later call reads the
     * asset again. It returns the shared list itself, so a change made by one caller is seen by
     * all later callers.
     */
    public static List<BodyCourseModel> getCachedCourses() {
        if (cachedCourses == null || cachedCourses.isEmpty()) {
            reloadCachedCourses();
        }
        return cachedCourses;
    }

    /**
     * Parses the asset named by StringDecoder.decode into courses. An empty or unreadable asset,
     * or any exception while reading or parsing, leaves the initial empty list as the result, so
     * callers get an empty list rather than an exception.
     */
    public static ArrayList<BodyCourseModel> loadStoredCourses() {
        ArrayList<BodyCourseModel> bodyCoursesModels = new ArrayList<>();
        try {
            String languageReplace = StringDecoder.decode("", "");
            String assetName = languageReplace;
            // App.getInstance() supplies the Context needed to open assets, so this method needs
            // no Context from its caller.
            String jsonString = TextFileReader.readAssetText(App.getInstance(), assetName);
            // TextUtils.isEmpty treats null and empty text alike, so a null read result also skips
            // parsing.
            if (!TextUtils.isEmpty(jsonString)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds BodyCourseModel objects instead of generic maps.
                bodyCoursesModels = gson.fromJson(jsonString, new TypeToken<List<BodyCourseModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyCoursesModels;
    }

    /**
     * Returns a fresh, empty, mutable list on each call.
     */
    public static List<Integer> getNoneCourseIdsA() {
        return new ArrayList<>();
    }

    /**
     * Each call builds a new mutable ArrayList, so a caller that edits it does not change what the
     * next caller gets. getFocusCourseIds appends these ids at the intermediate level when focus
     * is 0 or 15.
     */
    public static List<Integer> getStretchCourseIds() {
        return new ArrayList<>(Arrays.asList(
                50001, 50003, 50004, 50005, 50006
        ));
    }

    public static List<Integer> getNoneCourseIdsB() {
        return new ArrayList<>();
    }

    /**
     * Records the course's id in the shared static set. Adding an id that is already present has
     * no effect, and nothing in this class removes ids.
     */
    public static void selectCourse(BodyCourseModel bodyCourseModel) {
        selectedCourseIds.add(bodyCourseModel.getBodyCourseId());
    }

    // focus is a bit mask: 1 butt, 2 abs, 4 leg, 8 full body
    private static List<Integer> getFocusCourseIds(int focus, int focusLevel) {
        // Each focus value is a sum of the bits named above and chooses which area lists to join,
        // always in the order butt, abs, leg, full body; focus 0 is handled like 15 and takes all
        // four. Example: focus 6 = 2 + 4 at the intermediate level yields getAbsIntermediateIds
        // then getLegIntermediateIds, giving 20002, 20004, 20006, 20008, 30003, 30005, 30007. Any
        // focus or level not matched below, such as 16 or a negative value, returns the empty
        // list.
        List<Integer> courseIds = new ArrayList<>();
        if (focus == 0) {
            // The beginner level uses the ...CourseIds methods, which parse the area assets, so
            // its ids come from asset contents; the other levels use the fixed id lists.
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getAbsCourseIds());
                courseIds.addAll(getLegCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getAbsIntermediateIds());
                courseIds.addAll(getLegIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
                // Only focus 0 and 15 at the intermediate level also append the stretch ids.
                courseIds.addAll(getStretchCourseIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getAbsAdvancedIds());
                courseIds.addAll(getLegAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getAbsBeginnerIds());
                courseIds.addAll(getLegBeginnerIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 1) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
            }
        } else if (focus == 3) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getAbsCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getAbsIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getAbsAdvancedIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getAbsBeginnerIds());
            }
        } else if (focus == 5) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getLegCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getLegIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getLegAdvancedIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getLegBeginnerIds());
            }
        } else if (focus == 9) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 7) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getAbsCourseIds());
                courseIds.addAll(getLegCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getAbsIntermediateIds());
                courseIds.addAll(getLegIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getAbsAdvancedIds());
                courseIds.addAll(getLegAdvancedIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getAbsBeginnerIds());
                courseIds.addAll(getLegBeginnerIds());
            }
        } else if (focus == 11) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getAbsCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getAbsIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getAbsAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getAbsBeginnerIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 13) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getLegCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getLegIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getLegAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getLegBeginnerIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 15) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getButtCourseIds());
                courseIds.addAll(getAbsCourseIds());
                courseIds.addAll(getLegCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getButtIntermediateIds());
                courseIds.addAll(getAbsIntermediateIds());
                courseIds.addAll(getLegIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
                courseIds.addAll(getStretchCourseIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getButtAdvancedIds());
                courseIds.addAll(getAbsAdvancedIds());
                courseIds.addAll(getLegAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getButtBlastIds());
                courseIds.addAll(getAbsBeginnerIds());
                courseIds.addAll(getLegBeginnerIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 2) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getAbsCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getAbsIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getAbsAdvancedIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getAbsBeginnerIds());
            }
        } else if (focus == 6) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getAbsCourseIds());
                courseIds.addAll(getLegCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getAbsIntermediateIds());
                courseIds.addAll(getLegIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getAbsAdvancedIds());
                courseIds.addAll(getLegAdvancedIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getAbsBeginnerIds());
                courseIds.addAll(getLegBeginnerIds());
            }
        } else if (focus == 10) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getAbsCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getAbsIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getAbsAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getAbsBeginnerIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 14) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getAbsCourseIds());
                courseIds.addAll(getLegCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getAbsIntermediateIds());
                courseIds.addAll(getLegIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getAbsAdvancedIds());
                courseIds.addAll(getLegAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getAbsBeginnerIds());
                courseIds.addAll(getLegBeginnerIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 4) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getLegCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getLegIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getLegAdvancedIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getLegBeginnerIds());
            }
        } else if (focus == 12) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getLegCourseIds());
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getLegIntermediateIds());
                courseIds.addAll(getFullBodyIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getLegAdvancedIds());
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getLegBeginnerIds());
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        } else if (focus == 8) {
            if (focusLevel == DiffLevel.diffBeginner) {
                courseIds.addAll(getFullBodyCourseIds());
            } else if (focusLevel == DiffLevel.diffIntermediate) {
                courseIds.addAll(getFullBodyIntermediateIds());
            } else if (focusLevel == DiffLevel.diffAdvanced) {
                courseIds.addAll(getFullBodyBeginnerIds());
            } else if (focusLevel == DiffLevel.diffExpert) {
                courseIds.addAll(getFullBodyAdvancedIds());
            }
        }
        return courseIds;
    }

    /**
     * Keeps the courses from getAllCourses whose id is in getPopularCourseIds, in the order
     * getAllCourses lists them; the contains check skips a course equal to one already kept. With
     * the four popular ids and one course each, four courses remain, which is not more than five,
     * so pickRandomCourses returns them unshuffled.
     */
    public static List<BodyCourseModel> getPopularCourses() {
        ArrayList<BodyCourseModel> allCourses = getAllCourses();
        List<BodyCourseModel> filteredCourses = new ArrayList<>();
        List<Integer> popularIds = getPopularCourseIds();
        for (BodyCourseModel course : allCourses) {
            for (long id : popularIds) {
                if (course.getBodyCourseId() == id) {
                    if (!filteredCourses.contains(course)) {
                        filteredCourses.add(course);
                        break;
                    }
                }
            }
        }
        return pickRandomCourses(filteredCourses, 5);
    }

    /**
     * Walks the focus ids in order and, for each id, keeps the first matching course that is
     * neither already kept nor shares a course code with a kept course, then moves to the next id.
     * Because of the code check, two courses with different ids but the same code yield only the
     * one whose id comes first. The kept list is then cut to five by pickRandomCourses.
     */
    public static List<BodyCourseModel> getFocusCourses(int focus, int focusLevel) {
        ArrayList<BodyCourseModel> allCourses = getAllCourses();
        List<BodyCourseModel> filteredCourses = new ArrayList<>();
        List<String> filteredCode = new ArrayList<>();
        List<Integer> focusIds = getFocusCourseIds(focus, focusLevel);
        for (int id : focusIds) {
            for (BodyCourseModel course : allCourses) {
                if (course.getBodyCourseId() == id) {
                    if (!filteredCourses.contains(course) && !filteredCode.contains(course.getBodyCourseCode())) {
                        filteredCourses.add(course);
                        filteredCode.add(course.getBodyCourseCode());
                        // The break sits inside the duplicate check, so a match rejected as a
                        // duplicate lets the scan go on to a later course with the same id.
                        break;
                    }
                }
            }
        }
        return pickRandomCourses(filteredCourses, 5);
    }

    /**
     * Picks five distinct courses from getAllCourses by drawing random indices and skipping any
     * course already picked, as judged by equals.
     */
    public static List<BodyCourseModel> getRandomCourses() {
        List<BodyCourseModel> allCourses = getAllCourses();
        List<BodyCourseModel> pickedCourses = new ArrayList<>();
        Random random = new Random();
        int courseCount = allCourses.size();
        // With five or fewer courses, the same list that getAllCourses built is returned unchanged
        // and in its original order.
        if (courseCount <= 5) {
            return allCourses;
        }
        while (pickedCourses.size() < 5) {
            // nextInt(courseCount) yields 0 to courseCount - 1, which is always a valid index.
            int randomIndex = random.nextInt(courseCount);
            BodyCourseModel randomCourse = allCourses.get(randomIndex);
            if (!pickedCourses.contains(randomCourse)) {
                pickedCourses.add(randomCourse);
            }
        }
        return pickedCourses;
    }

    /**
     * Uses rejection sampling: it draws uniform indices into courses and adds a course only if an
     * equal one is not already picked, until selectNum are held, so the result follows draw order.
     * Example: 8 courses and selectNum 5 might draw 3, 7, 3, 0, 5, 1; the second 3 is skipped,
     * giving the courses at 3, 7, 0, 5, 1. When courses.size() is at most selectNum, the input
     * list object itself is returned, not a copy.
     */
    public static List<BodyCourseModel> pickRandomCourses(List<BodyCourseModel> courses, int selectNum) {
        List<BodyCourseModel> pickedCourses = new ArrayList<>();
        Random random = new Random();
        int courseCount = courses.size();
        if (courseCount <= selectNum) {
            return courses;
        }
        while (pickedCourses.size() < selectNum) {
            int randomIndex = random.nextInt(courseCount);
            BodyCourseModel randomCourse = courses.get(randomIndex);
            if (!pickedCourses.contains(randomCourse)) {
                pickedCourses.add(randomCourse);
            }
        }
        return pickedCourses;
    }

    /**
     * Holds the fixed ids used by getPopularCourses, returned as a new mutable list on each call.
     */
    public static List<Integer> getPopularCourseIds() {
        return new ArrayList<>(Arrays.asList(
                40008, 10002, 20001, 20004
        ));
    }

    /**
     * Filters the same way as getPopularCourses but uses getFeaturedCourseIds. With four ids, the
     * trim in pickRandomCourses only applies when more than five matching courses are found.
     */
    public static List<BodyCourseModel> getFeaturedCourses() {
        ArrayList<BodyCourseModel> allCourses = getAllCourses();
        List<BodyCourseModel> filteredCourses = new ArrayList<>();
        List<Integer> featuredIds = getFeaturedCourseIds();
        for (BodyCourseModel course : allCourses) {
            for (long id : featuredIds) {
                if (course.getBodyCourseId() == id) {
                    if (!filteredCourses.contains(course)) {
                        filteredCourses.add(course);
                        break;
                    }
                }
            }
        }
        return pickRandomCourses(filteredCourses, 5);
    }

    public static List<Integer> getFeaturedCourseIds() {
        return new ArrayList<>(Arrays.asList(
                50001, 50003, 50005, 50006
        ));
    }


    /**
     * Compares by the course's id, so any BodyCourseModel with the same id as a selected one
     * counts as selected.
     */
    public static boolean isCourseSelected(BodyCourseModel bodyCourseModel) {
        return selectedCourseIds.contains(bodyCourseModel.getBodyCourseId());
    }

    /**
     * Replaces the cache reference with a freshly parsed list; getCachedCourses calls this only
     * when the cache is null or empty.
     */
    private static void reloadCachedCourses() {
        cachedCourses = loadStoredCourses();
    }

    public static List<Integer> getAbsBeginnerIds() {
        return new ArrayList<>(Arrays.asList(
                20005, 20007
        ));
    }

    /**
     * Parses the abs asset on every call and returns the distinct course ids in first-seen order;
     * an unreadable asset gives an empty list.
     */
    public static List<Integer> getAbsCourseIds() {
        List<BodyCourseModel> bodyCourseModels = loadCoursesByType(BodySpecificType.BODY_ABS);
        ArrayList<Integer> absIds = new ArrayList<>();
        for (BodyCourseModel course : bodyCourseModels) {
            // The id is narrowed from the model's long value to int so it can be compared with the
            // Integer ids in the fixed lists.
            int bodyCourseId = (int) course.getBodyCourseId();
            if (!absIds.contains(bodyCourseId)) {
                absIds.add(bodyCourseId);
            }
        }
        return absIds;
    }

    public static List<Integer> getAbsIntermediateIds() {
        return new ArrayList<>(Arrays.asList(
                20002, 20004, 20006, 20008
        ));
    }

    public static List<Integer> getAbsAdvancedIds() {

        return new ArrayList<>(Arrays.asList(
                20003, 20001
        ));
    }

    /**
     * Joins the four area assets in the order butt, abs, leg, full body, then the stored-course
     * asset, parsing all five on every call and removing no duplicates. A fresh list is built each
     * time, so getTopCaloriesCourses can sort it in place without touching any other list.
     */
    public static ArrayList<BodyCourseModel> getAllCourses() {
        ArrayList<BodyCourseModel> courseArrayList = new ArrayList<>();
        courseArrayList.addAll(loadCoursesByType(BodySpecificType.BODY_BUTT));
        courseArrayList.addAll(loadCoursesByType(BodySpecificType.BODY_ABS));
        courseArrayList.addAll(loadCoursesByType(BodySpecificType.BODY_LEG));
        courseArrayList.addAll(loadCoursesByType(BodySpecificType.BODY_FULL));
        courseArrayList.addAll(loadStoredCourses());
        return courseArrayList;
    }

    /**
     * Picks the asset name for the area type; any other type returns an empty list without reading
     * anything.
     */
    public static ArrayList<BodyCourseModel> loadCoursesByType(@BodySpecificType int type) {
        ArrayList<BodyCourseModel> bodyCoursesModels = new ArrayList<>();
        String assetName;
        if (type == BodySpecificType.BODY_BUTT) {
            assetName = StringDecoder.decode("", "");
        } else if (type == BodySpecificType.BODY_ABS) {
            assetName = StringDecoder.decode("", "");
        } else if (type == BodySpecificType.BODY_LEG) {
            assetName = StringDecoder.decode("", "");
        } else if (type == BodySpecificType.BODY_FULL) {
            assetName = StringDecoder.decode("", "");
        } else {
            return bodyCoursesModels;
        }
        // Read or parse failures are caught and printed, which leaves the empty list as the
        // result.
        try {
            String jsonString = TextFileReader.readAssetText(App.getInstance(), assetName);
            if (!TextUtils.isEmpty(jsonString)) {
                Gson gson = new Gson();
                bodyCoursesModels = gson.fromJson(jsonString, new TypeToken<List<BodyCourseModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyCoursesModels;
    }

    /**
     * Maps an area type to its preview drawable; an unknown type falls back to the abs image.
     */
    @DrawableRes
    public static int getTypeImageRes(@BodySpecificType int type) {
        if (type == BodySpecificType.BODY_BUTT) {
            return R.drawable.img_preview_butt;
        } else if (type == BodySpecificType.BODY_ABS) {
            return R.drawable.img_preview_abs;
        } else if (type == BodySpecificType.BODY_LEG) {
            return R.drawable.img_preview_leg;
        } else if (type == BodySpecificType.BODY_FULL) {
            return R.drawable.img_preview_fullbody;
        }
        return R.drawable.img_preview_abs;
    }

    /**
     * Maps an area type to its title string; an unknown type falls back to the butt title.
     */
    @StringRes
    public static int getTypeTitleRes(@BodySpecificType int type) {
        if (type == BodySpecificType.BODY_BUTT) {
            return R.string.body_butt;
        } else if (type == BodySpecificType.BODY_ABS) {
            return R.string.body_abs;
        } else if (type == BodySpecificType.BODY_LEG) {
            return R.string.body_leg;
        } else if (type == BodySpecificType.BODY_FULL) {
            return R.string.body_full;
        }
        return R.string.body_butt;
    }

    public static List<Integer> getButtBlastIds() {
        return new ArrayList<>(Arrays.asList(
                10007, 10006
        ));
    }

    /**
     * Works like getAbsCourseIds but reads the butt asset.
     */
    public static List<Integer> getButtCourseIds() {
        List<BodyCourseModel> bodyCourseModels = loadCoursesByType(BodySpecificType.BODY_BUTT);
        ArrayList<Integer> buttIds = new ArrayList<>();
        for (BodyCourseModel butt : bodyCourseModels) {
            int bodyCourseId = (int) butt.getBodyCourseId();
            if (!buttIds.contains(bodyCourseId)) {
                buttIds.add(bodyCourseId);
            }
        }
        return buttIds;
    }

    public static List<Integer> getButtIntermediateIds() {
        return new ArrayList<>(Arrays.asList(
                10005, 10002, 10004
        ));
    }

    public static List<Integer> getButtAdvancedIds() {
        return new ArrayList<>(Arrays.asList(
                10003, 10008, 10001
        ));
    }

    /**
     * Sorts all courses by getKcal from high to low and returns the first five. Example: kcal
     * values 120, 80, 200, 150, 90, 300 sort to 300, 200, 150, 120, 90, 80, and the first five are
     * kept. With three courses, Math.min keeps all three, and with none the result is an empty
     * list.
     */
    public static List<BodyCourseModel> getTopCaloriesCourses() {
        List<BodyCourseModel> courseModels = getAllCourses();
        Collections.sort(courseModels, new Comparator<BodyCourseModel>() {
            @Override
            public int compare(BodyCourseModel o1, BodyCourseModel o2) {
                // The arguments are swapped so that larger kcal values sort first; Integer.compare
                // avoids the overflow that subtraction could cause.
                return Integer.compare(o2.getKcal(), o1.getKcal());
            }
        });
        // subList returns a view backed by the list that getAllCourses just built, not a separate
        // copy.
        return courseModels.subList(0, Math.min(5, courseModels.size()));
    }

    /**
     * Maps the course id, narrowed to int, to a localized title through context.getString. Some
     * ids share a title: 10005, 20004 and 40004 all give butt_and_abs_workout, and 40007 and 50002
     * both give morning_warm_up. Any id not listed falls back to the generic workout string.
     */
    public static String getCourseTitle(Context context, BodyCourseModel bodyCourseModel) {
        int bodyCourseId = (int) bodyCourseModel.getBodyCourseId();
        int resId;
        switch (bodyCourseId) {
            case 10001:
                resId = R.string.seven_min_butt_workout;
                break;
            case 10002:
                resId = R.string.four_min_grow_booty;
                break;
            case 10003:
                resId = R.string.angel_butt;
                break;
            case 10004:
                resId = R.string.butt_workout_for_beginer;
                break;
            case 10005:
                resId = R.string.butt_and_abs_workout;
                break;
            case 10006:
                resId = R.string.butt_blaster_challenge;
                break;
            case 10007:
                resId = R.string.butt_workout_or_super_toned_glute_muscles;
                break;
            case 10008:
                resId = R.string.rounder_booty_shaping;
                break;
            case 20001:
                resId = R.string.five_min_easy_abs_workout;
                break;
            case 20002:
                resId = R.string.only_four_moves_for_abs;
                break;
            case 20003:
                resId = R.string.lose_love_handles_obliques_workout;
                break;
            case 20004:
                resId = R.string.butt_and_abs_workout;
                break;
            case 20005:
                resId = R.string.belly_fat_burner_hiit_beginner;
                break;
            case 20006:
                resId = R.string.killer_abs_workout;
                break;
            case 20007:
                resId = R.string.abs_workout_for_beginner;
                break;
            case 20008:
                resId = R.string.angel_belly;
                break;
            case 30001:
                resId = R.string.eight_min_leg_workout;
                break;
            case 30002:
                resId = R.string.leg_workout_no_jumping;
                break;
            case 30003:
                resId = R.string.thigh_workout_for_beginner;
                break;
            case 30004:
                resId = R.string.intermediate_leg_challenge;
                break;
            case 30005:
                resId = R.string.basic_leg_routine;
                break;
            case 30006:
                resId = R.string.thigh_burn_workout;
                break;
            case 30007:
                resId = R.string.eight_min_at_home_leg_workout;
                break;
            case 30008:
                resId = R.string.slimmer_thigh_workout;
                break;
            case 40001:
                resId = R.string.lose_fat_no_jumping;
                break;
            case 40002:
                resId = R.string.seven_min_classic;
                break;
            case 40003:
                resId = R.string.twenty_min_angel_body_workout;
                break;
            case 40004:
                resId = R.string.butt_and_abs_workout;
                break;
            case 40005:
                resId = R.string.body_calorie_burner;
                break;
            case 40006:
                resId = R.string.stay_in_shape_at_home;
                break;
            case 40007:
                resId = R.string.morning_warm_up;
                break;
            case 40008:
                resId = R.string.burn_one_hundred_calories;
                break;
            case 50001:
                resId = R.string.morning_stretch;
                break;
            case 50002:
                resId = R.string.morning_warm_up;
                break;
            case 50003:
                resId = R.string.full_body_stretching;
                break;
            case 50004:
                resId = R.string.pre_run_warm_up;
                break;
            case 50005:
                resId = R.string.post_run_cool_down;
                break;
            case 50006:
                resId = R.string.sleepy_time_stretch;
                break;
            default:
                resId = R.string.workout;
                break;
        }
        return context.getString(resId);
    }

    /**
     * Builds a key by placing the decimal id between two strings from StringDecoder.decode; for id
     * 10001 the middle part is the text 10001.
     */
    public static String getCourseKey(long bodyCourseId) {
        String key;
        key = StringDecoder.decode("", "")
                + bodyCourseId
                + StringDecoder.decode("", "");
        return key;
    }

    /**
     * Uses the same layout as getCourseKey but puts the course code in the middle; a null code
     * appears as the text null, because string concatenation converts it that way.
     */
    public static String getCourseKeyByCode(String bodyCourseCode) {
        String key;
        key = StringDecoder.decode("", "")
                + bodyCourseCode
                + StringDecoder.decode("", "");
        return key;
    }

    /**
     * Works like getAbsCourseIds but reads the full-body asset.
     */
    public static List<Integer> getFullBodyCourseIds() {
        List<BodyCourseModel> bodyCourseModels = loadCoursesByType(BodySpecificType.BODY_FULL);
        ArrayList<Integer> fullBodyIds = new ArrayList<>();
        for (BodyCourseModel fullBodyModel : bodyCourseModels) {
            int bodyCourseId = (int) fullBodyModel.getBodyCourseId();
            if (!fullBodyIds.contains(bodyCourseId)) {
                fullBodyIds.add(bodyCourseId);
            }
        }
        return fullBodyIds;
    }

    /**
     * The fixed full-body id lists each return a new mutable list on every call.
     */
    public static List<Integer> getFullBodyAdvancedIds() {
        return new ArrayList<>(Arrays.asList(
                40003, 40005, 40006
        ));
    }

    public static List<Integer> getFullBodyIntermediateIds() {
        return new ArrayList<>(Arrays.asList(
                40004, 40008, 40007
        ));
    }

    public static List<Integer> getFullBodyBeginnerIds() {
        return new ArrayList<>(Arrays.asList(
                40001, 40002
        ));
    }

    public static List<Integer> getLegBeginnerIds() {
        return new ArrayList<>(Arrays.asList(
                30001, 30002
        ));
    }

    /**
     * Works like getAbsCourseIds but reads the leg asset.
     */
    public static List<Integer> getLegCourseIds() {
        List<BodyCourseModel> bodyCourseModels = loadCoursesByType(BodySpecificType.BODY_LEG);
        ArrayList<Integer> bodyIds = new ArrayList<>();
        for (BodyCourseModel course : bodyCourseModels) {
            int bodyCourseId = (int) course.getBodyCourseId();
            if (!bodyIds.contains(bodyCourseId)) {
                bodyIds.add(bodyCourseId);
            }
        }
        return bodyIds;
    }

    public static List<Integer> getLegIntermediateIds() {
        return new ArrayList<>(Arrays.asList(
                30003, 30005, 30007
        ));
    }

    public static List<Integer> getLegAdvancedIds() {
        return new ArrayList<>(Arrays.asList(
                30006, 30004, 30008
        ));
    }


    /**
     * Holds the ids recorded by selectCourse and checked by isCourseSelected; because it is
     * static, one set serves the whole process.
     */
    private static HashSet<Long> selectedCourseIds = new HashSet<>();
    /**
     * Starts as an empty list rather than null, and getCachedCourses treats both states as needing
     * a reload.
     */
    private static List<BodyCourseModel> cachedCourses = new ArrayList<>();


}

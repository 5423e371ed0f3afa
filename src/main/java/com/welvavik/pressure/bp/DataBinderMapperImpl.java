/*
 * Turns Android layout resource ids into data binding objects, and turns tag strings back into
 * layout ids. A static SparseIntArray maps each R.layout id to an internal number from 1 to 64.
 * getDataBinder turns that number into a group index and hands off to one of two factory methods.
 * Each factory method checks the root view's tag against an expected string before it builds the
 * matching BindingImpl. getLayoutId goes the other way through a HashMap held in a nested class,
 * and convertBrIdToString reads a three-entry SparseArray in a second nested class. Every table is
 * filled in a static initializer, and the shown code only reads it after that.
 */
package com.welvavik.pressure.bp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overridden DataBinderMapper methods are the entry points. The private factory methods and
 * the private nested holder classes below are reached only through them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal layout numbers run from 1 to 64 with no gaps. They start at 1 rather than 0 because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 means an unknown layout, and the
   * > 0 tests in both getDataBinder overloads depend on that. Any renumbering must keep each value
   * positive and distinct, because each value is both a lookup-table value and a switch case
   * label, and Java rejects duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYFAQ = 1;
  
  private static final int LAYOUT_ACTIVITYHEARTRATERESULT = 2;
  
  private static final int LAYOUT_ACTIVITYINFODETAIL = 3;
  
  private static final int LAYOUT_ACTIVITYLIFESTYLECONTENT = 4;
  
  private static final int LAYOUT_ACTIVITYMEASURERESULT = 5;
  
  private static final int LAYOUT_ACTIVITYSCANMAIN = 6;
  
  private static final int LAYOUT_ACTIVITYSCANRESULT = 7;
  
  private static final int LAYOUT_ACTIVITYWEIGHTBMIRESULT = 8;
  
  /**
   * Internal numbers 9 to 20 belong to group 0, since (9 - 1) / 50 = 0 and (20 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGACTIONDETAIL = 9;
  
  private static final int LAYOUT_DIALOGBODYHEIGHTPICKER = 10;
  
  private static final int LAYOUT_DIALOGBODYWEIGHTPICKER = 11;
  
  private static final int LAYOUT_DIALOGCOMMON = 12;
  
  private static final int LAYOUT_DIALOGINPUT = 13;
  
  private static final int LAYOUT_DIALOGNOTICEPERMISSION = 14;
  
  private static final int LAYOUT_DIALOGSETALARM = 15;
  
  private static final int LAYOUT_DIALOGSTARTDAY = 16;
  
  private static final int LAYOUT_DIALOGTIMEPICKER = 17;
  
  private static final int LAYOUT_DIALOGTTSSETTING = 18;
  
  private static final int LAYOUT_DIALOGTYPEPICKER = 19;
  
  private static final int LAYOUT_DIALOGWATERPICKER = 20;
  
  /**
   * 21 through 28 are also in group 0. Their cases must therefore stay in createFirstGroupBinding.
   */
  private static final int LAYOUT_FRAGMENTDIALOGADLOADING = 21;
  
  private static final int LAYOUT_FRAGMENTHEARTRATEDETAIL = 22;
  
  private static final int LAYOUT_FRAGMENTINFODETAILITEM = 23;
  
  private static final int LAYOUT_FRAGMENTLANGUAGESETTING = 24;
  
  private static final int LAYOUT_FRAGMENTREMINDER = 25;
  
  private static final int LAYOUT_FRAGMENTWATERDETAIL = 26;
  
  private static final int LAYOUT_FRAGMENTWEIGHTBMIDETAIL = 27;
  
  private static final int LAYOUT_FRAGMENTWEIGHTDETAIL = 28;
  
  /**
   * From 29 the numbering continues without a gap into the item layouts, all still below the group
   * boundary at 50.
   */
  private static final int LAYOUT_ITEMACTION = 29;
  
  private static final int LAYOUT_ITEMBODYCOURSEVIEW = 30;
  
  private static final int LAYOUT_ITEMBODYSPECIFICHORVIEW = 31;
  
  private static final int LAYOUT_ITEMCALORIEKILLERHORVIEW = 32;
  
  private static final int LAYOUT_ITEMCOURSE = 33;
  
  private static final int LAYOUT_ITEMDIALOGSELECT = 34;
  
  private static final int LAYOUT_ITEMFAQVIEW = 35;
  
  private static final int LAYOUT_ITEMHEALTHHORIZONVIEW = 36;
  
  private static final int LAYOUT_ITEMHEALTHVIEW = 37;
  
  private static final int LAYOUT_ITEMHISTORYBMI = 38;
  
  private static final int LAYOUT_ITEMHISTORYHR = 39;
  
  private static final int LAYOUT_ITEMHISTORYMEASURE = 40;
  
  private static final int LAYOUT_ITEMHISTORYQRSCAN = 41;
  
  private static final int LAYOUT_ITEMHISTORYWATER = 42;
  
  private static final int LAYOUT_ITEMHISTORYWEIGHT = 43;
  
  private static final int LAYOUT_ITEMHISTORYWORKOUT = 44;
  
  private static final int LAYOUT_ITEMINSIGHT = 45;
  
  private static final int LAYOUT_ITEMINSIGHTHOR = 46;
  
  private static final int LAYOUT_ITEMINSIGHTSRECOMMEND = 47;
  
  private static final int LAYOUT_ITEMKNOWLEDGEDETAIL = 48;
  
  private static final int LAYOUT_ITEMLANGUAGE = 49;
  
  /**
   * 50 is the last number that createFirstGroupBinding handles, since (50 - 1) / 50 = 0. Inserting
   * a new constant earlier shifts every later number by one. That can push an entry across the
   * boundary, and its case would then have to move to the other factory method.
   */
  private static final int LAYOUT_ITEMMAYLIKEHORVIEW = 50;
  
  /**
   * 51 opens the second group, since (51 - 1) / 50 = 1. getDataBinder therefore sends it to
   * createSecondGroupBinding.
   */
  private static final int LAYOUT_ITEMRECIPEHORVIEW = 51;
  
  private static final int LAYOUT_ITEMRECIPEVIEW = 52;
  
  private static final int LAYOUT_ITEMRESULTADVICE = 53;
  
  private static final int LAYOUT_ITEMROUTINEHORVIEW = 54;
  
  private static final int LAYOUT_ITEMTTSENGINE = 55;
  
  private static final int LAYOUT_ITEMVIEWALARM = 56;
  
  private static final int LAYOUT_MONTHITEMVIEW = 57;
  
  private static final int LAYOUT_TSMEASURETIPVIEW = 58;
  
  private static final int LAYOUT_TSVIEWTEXT = 59;
  
  private static final int LAYOUT_VIEWDATETIMEPICKER = 60;
  
  private static final int LAYOUT_VIEWNOTEEMPTY = 61;
  
  private static final int LAYOUT_VIEWNOTEITEM = 62;
  
  private static final int LAYOUT_VIEWNOTEITEMRESULT = 63;
  
  /**
   * 64 is the highest number, and (64 - 1) / 50 = 1, so every current value falls in group 0 or 1.
   * A value of 101 or more would give group 2, which the switch in getDataBinder has no case for,
   * so that call would end in null.
   */
  private static final int LAYOUT_VIEWNOTEITEMSMALL = 64;
  
  /**
   * Keyed by R.layout resource id, with the internal number above as the value. The argument 64 is
   * only the initial capacity and equals the number of puts below. The array grows by itself if
   * more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);
  
  static {
    // Insertion order does not affect lookups, because SparseIntArray keeps its keys sorted and
    // finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_heart_rate_result, LAYOUT_ACTIVITYHEARTRATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_info_detail, LAYOUT_ACTIVITYINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_life_style_content, LAYOUT_ACTIVITYLIFESTYLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_measure_result, LAYOUT_ACTIVITYMEASURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_scan_main, LAYOUT_ACTIVITYSCANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.activity_weight_bmi_result, LAYOUT_ACTIVITYWEIGHTBMIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_action_detail, LAYOUT_DIALOGACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_body_height_picker, LAYOUT_DIALOGBODYHEIGHTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_body_weight_picker, LAYOUT_DIALOGBODYWEIGHTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_notice_permission, LAYOUT_DIALOGNOTICEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_set_alarm, LAYOUT_DIALOGSETALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_start_day, LAYOUT_DIALOGSTARTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_tts_setting, LAYOUT_DIALOGTTSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_type_picker, LAYOUT_DIALOGTYPEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.dialog_water_picker, LAYOUT_DIALOGWATERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_dialog_ad_loading, LAYOUT_FRAGMENTDIALOGADLOADING);
    // Entries for the fragment layouts map to internal numbers 21 to 28, all in group 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_heart_rate_detail, LAYOUT_FRAGMENTHEARTRATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_info_detail_item, LAYOUT_FRAGMENTINFODETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_language_setting, LAYOUT_FRAGMENTLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_reminder, LAYOUT_FRAGMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_water_detail, LAYOUT_FRAGMENTWATERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_weight_bmi_detail, LAYOUT_FRAGMENTWEIGHTBMIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.fragment_weight_detail, LAYOUT_FRAGMENTWEIGHTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_action, LAYOUT_ITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_body_course_view, LAYOUT_ITEMBODYCOURSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_body_specific_hor_view, LAYOUT_ITEMBODYSPECIFICHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_calorie_killer_hor_view, LAYOUT_ITEMCALORIEKILLERHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_dialog_select, LAYOUT_ITEMDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_faq_view, LAYOUT_ITEMFAQVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_health_horizon_view, LAYOUT_ITEMHEALTHHORIZONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_health_view, LAYOUT_ITEMHEALTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_history_bmi, LAYOUT_ITEMHISTORYBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_history_hr, LAYOUT_ITEMHISTORYHR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_history_measure, LAYOUT_ITEMHISTORYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_history_qr_scan, LAYOUT_ITEMHISTORYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_history_water, LAYOUT_ITEMHISTORYWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_history_weight, LAYOUT_ITEMHISTORYWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_history_workout, LAYOUT_ITEMHISTORYWORKOUT);
    // Insight layouts map to 45, 46 and 47. All three are still handled by the first factory
    // method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_insight, LAYOUT_ITEMINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_insight_hor, LAYOUT_ITEMINSIGHTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_insights_recommend, LAYOUT_ITEMINSIGHTSRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_knowledge_detail, LAYOUT_ITEMKNOWLEDGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_may_like_hor_view, LAYOUT_ITEMMAYLIKEHORVIEW);
    // item_recipe_hor_view maps to 51, the first number handled by the second factory method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_recipe_hor_view, LAYOUT_ITEMRECIPEHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_recipe_view, LAYOUT_ITEMRECIPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_result_advice, LAYOUT_ITEMRESULTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_routine_hor_view, LAYOUT_ITEMROUTINEHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_tts_engine, LAYOUT_ITEMTTSENGINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.item_view_alarm, LAYOUT_ITEMVIEWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.month_item_view, LAYOUT_MONTHITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.ts_measure_tip_view, LAYOUT_TSMEASURETIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.ts_view_text, LAYOUT_TSVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.view_date_time_picker, LAYOUT_VIEWDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.view_note_empty, LAYOUT_VIEWNOTEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.view_note_item, LAYOUT_VIEWNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.view_note_item_result, LAYOUT_VIEWNOTEITEMRESULT);
    // Each constant from 1 to 64 appears exactly once as a value in this block, so each can reach
    // its factory case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fitness.health.loseweight.R.layout.view_note_item_small, LAYOUT_VIEWNOTEITEMSMALL);
  }
  
  /**
   * Builds the binding for a single inflated root view. An id that is not in the table gives 0,
   * and the method returns null without touching the view. For a known id the view must carry a
   * tag, and the internal number then picks the factory method. Example: internal number 57 gives
   * (57 - 1) / 50 = 1, so it goes to createSecondGroupBinding and its case builds
   * MonthItemViewBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Narrows the platform resource id to the compact internal number used by the case labels.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 here is SparseIntArray's default for a missing key. This test is what separates
    // the layouts this mapper knows from all others.
    if(localizedLayoutId > 0) {
      // The tag read here is the value the factory methods compare against. It is read once and
      // passed down, so the factories do not call getTag again.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view inflated without a tag cannot be matched to a binding, so the method throws an
        // unchecked RuntimeException instead of picking one. Callers are not forced to declare it.
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      // Layouts are split into groups of 50 per factory method.
      switch((localizedLayoutId-1)/50) {
        // Internal numbers 1 to 50 give quotient 0.
        case  0: {
          // The tag is passed as an argument so the factory can use it for both the equality check
          // and the exception message.
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Internal numbers 51 to 100 give quotient 1. Of these, only 51 to 64 are defined at
        // present.
        case  1: {
          // Same arguments as the first group, so both factory methods share one calling rule.
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP. It would also be reached
    // if a quotient had no case, but with numbers capped at 64 that path does not occur.
    return null;
  }
  
  /**
   * Handles internal numbers 1 to 50, and each case applies the same rule. If the tag equals the
   * string expected for that layout, the matching BindingImpl is built from the given component
   * and view. Otherwise an IllegalArgumentException is thrown with the tag appended to its
   * message. The decoded string is the receiver of equals, so a tag that is not a String compares
   * unequal and goes to the exception branch instead of causing a ClassCastException.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYFAQ: {
        // StringDecoder.decode runs on every call through this case. The expected string is
        // produced at call time rather than stored in a field.
        if (StringDecoder.decode("", "").equals(tag)) {
          // The BindingImpl receives the component and view exactly as passed to getDataBinder.
          // Nothing in this class checks the component for null.
          return new com.welvavik.pressure.bp.databinding.ActivityFaqBindingImpl(component, view);
        }
        // String concatenation calls String.valueOf on the tag, so the message includes the tag's
        // toString. The tag cannot be null here, because getDataBinder already threw for a null
        // tag.
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITYHEARTRATERESULT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ActivityHeartRateResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITYINFODETAIL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ActivityInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITYLIFESTYLECONTENT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ActivityLifeStyleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITYMEASURERESULT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ActivityMeasureResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITYSCANMAIN: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ActivityScanMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITYSCANRESULT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ActivityScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITYWEIGHTBMIRESULT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ActivityWeightBmiResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 9, the first of the dialog cases. Like every case in this method, it must
      // keep the tag check ahead of construction so that a wrong view never reaches a BindingImpl
      // constructor.
      case  LAYOUT_DIALOGACTIONDETAIL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogActionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGBODYHEIGHTPICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogBodyHeightPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGBODYWEIGHTPICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogBodyWeightPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGCOMMON: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGNOTICEPERMISSION: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogNoticePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGSETALARM: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogSetAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGSTARTDAY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogStartDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGTIMEPICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGTTSSETTING: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogTtsSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGTYPEPICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogTypePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_DIALOGWATERPICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.DialogWaterPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 21. The expected tag string is checked exactly as in the earlier cases.
      case  LAYOUT_FRAGMENTDIALOGADLOADING: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentDialogAdLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_FRAGMENTHEARTRATEDETAIL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentHeartRateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_FRAGMENTINFODETAILITEM: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentInfoDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGESETTING: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentLanguageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_FRAGMENTREMINDER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_FRAGMENTWATERDETAIL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentWaterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTBMIDETAIL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentWeightBmiDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTDETAIL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.FragmentWeightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 29, since (29 - 1) / 50 = 0. This case is reached only through
      // createFirstGroupBinding.
      case  LAYOUT_ITEMACTION: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMBODYCOURSEVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemBodyCourseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMBODYSPECIFICHORVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemBodySpecificHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMCALORIEKILLERHORVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemCalorieKillerHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMCOURSE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMDIALOGSELECT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemDialogSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMFAQVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemFaqViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHEALTHHORIZONVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHealthHorizonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHEALTHVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHealthViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 38, the first of the history item layouts. Each history case builds its
      // own BindingImpl type, so a tag that matches one of them does not match the others.
      case  LAYOUT_ITEMHISTORYBMI: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHistoryBmiBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHISTORYHR: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHistoryHrBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHISTORYMEASURE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHistoryMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHISTORYQRSCAN: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHistoryQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHISTORYWATER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHistoryWaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHISTORYWEIGHT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHistoryWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMHISTORYWORKOUT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemHistoryWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMINSIGHT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemInsightBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMINSIGHTHOR: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemInsightHorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMINSIGHTSRECOMMEND: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMKNOWLEDGEDETAIL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemKnowledgeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 50, the last case this method owns. If its constant moved above 50 without
      // this case moving, getDataBinder would route it to createSecondGroupBinding, which has no
      // case for it and returns null.
      case  LAYOUT_ITEMMAYLIKEHORVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemMayLikeHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
    }
    // Reached when internalId is outside 1 to 50. getDataBinder calls this method only for
    // quotient 0, so with the present constants this return is not hit from there.
    return null;
  }

  /**
   * Handles internal numbers 51 to 64 with the same check-the-tag-then-construct rule as
   * createFirstGroupBinding. A new layout numbered from 65 to 100 gives quotient 1, so its case
   * would belong in this switch.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first case here, since (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMRECIPEHORVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemRecipeHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMRECIPEVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemRecipeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMRESULTADVICE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemResultAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMROUTINEHORVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemRoutineHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 55. A mismatched tag throws here just as in the first group, with the tag
      // appended to the message.
      case  LAYOUT_ITEMTTSENGINE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemTtsEngineBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEMVIEWALARM: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ItemViewAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 57, the worked example above: (57 - 1) / 50 = 1.
      case  LAYOUT_MONTHITEMVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.MonthItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TSMEASURETIPVIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.TsMeasureTipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TSVIEWTEXT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.TsViewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_VIEWDATETIMEPICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ViewDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // Internal number 61, the first of the four note-view cases, which run through 64.
      case  LAYOUT_VIEWNOTEEMPTY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ViewNoteEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_VIEWNOTEITEM: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ViewNoteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_VIEWNOTEITEMRESULT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ViewNoteItemResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      // 64, the highest internal number and the last case.
      case  LAYOUT_VIEWNOTEITEMSMALL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
    }
    // Returned for an internalId with no case in this switch, that is, anything outside 51 to 64.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views. It returns null for a null or empty
   * array and for a layout id this mapper does not know. For a known id it reads only the first
   * view's tag and throws a RuntimeException when that tag is null. When a tag is present, control
   * reaches the final return and the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed. Indexing a null array would throw NullPointerException,
    // and indexing an empty one would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup from resource id to internal number as the single-view overload, with 0 again
    // meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. Tags on the remaining views play no part in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    // Reached both for unknown layout ids and for known ids whose first view has a tag.
    return null;
  }
  
  /**
   * Reverse lookup from a tag string to an R.layout id. Both a null argument and a string not held
   * in InnerLayoutIdLookup give 0, and callers can read 0 as "not found" because Android never
   * assigns 0 as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means a null query never touches InnerLayoutIdLookup, so it does not
    // load that class and run its static block.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, which builds the whole
    // map once. Later calls reuse that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0, 1 and 2 are present.
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  /**
   * Declares the mappers that this one depends on. Each call builds a fresh list and a fresh
   * mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library's class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Holder for the id-to-name table. Because it is a separate nested class, its static block runs
   * on first use from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    
    static {
      // The keys are the consecutive ids 0 to 2. Each name is decoded once, while the class
      // initializes, and lookups then only read the stored strings.
      sKeys.put(0, StringDecoder.decode("", ""));
      sKeys.put(1, StringDecoder.decode("", ""));
      sKeys.put(2, StringDecoder.decode("", ""));
    }
  }
  
  /**
   * Holder for the tag-to-layout map that getLayoutId uses. It is also initialized lazily, on
   * first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 64 is the initial table size, not an entry limit. With HashMap's default load factor of 0.75
     * the resize threshold is 48. If all 64 keys are distinct, the map therefore resizes once, to
     * 128 buckets, while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);
    
    static {
      // Each put stores a decoded tag string against one R.layout id. A put whose key equals an
      // earlier key replaces the earlier value, so for such a key getLayoutId returns the layout
      // from the last put.
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_faq);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_heart_rate_result);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_info_detail);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_life_style_content);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_measure_result);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_scan_main);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_scan_result);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.activity_weight_bmi_result);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_action_detail);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_body_height_picker);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_body_weight_picker);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_common);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_input);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_notice_permission);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_set_alarm);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_start_day);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_time_picker);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_tts_setting);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_type_picker);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.dialog_water_picker);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_dialog_ad_loading);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_heart_rate_detail);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_info_detail_item);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_language_setting);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_reminder);
      // Values from here on keep the same order as the entries in INTERNAL_LAYOUT_ID_LOOKUP, which
      // makes it easy to check the two tables against each other.
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_water_detail);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_weight_bmi_detail);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.fragment_weight_detail);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_action);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_body_course_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_body_specific_hor_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_calorie_killer_hor_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_course);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_dialog_select);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_faq_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_health_horizon_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_health_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_history_bmi);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_history_hr);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_history_measure);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_history_qr_scan);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_history_water);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_history_weight);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_history_workout);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_insight);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_insight_hor);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_insights_recommend);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_knowledge_detail);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_language);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_may_like_hor_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_recipe_hor_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_recipe_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_result_advice);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_routine_hor_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_tts_engine);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.item_view_alarm);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.month_item_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.ts_measure_tip_view);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.ts_view_text);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.view_date_time_picker);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.view_note_empty);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.view_note_item);
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.view_note_item_result);
      // Last entry. The values in this block cover the same 64 R.layout ids as
      // INTERNAL_LAYOUT_ID_LOOKUP, in the same order.
      sKeys.put(StringDecoder.decode("", ""), fitness.health.loseweight.R.layout.view_note_item_small);
    }
  }
}

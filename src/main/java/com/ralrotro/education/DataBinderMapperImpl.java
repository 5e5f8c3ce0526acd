/*
 * Maps Android layout resource ids and view tags to this module's data-binding classes, and turns
 * binding variable ids into names. getDataBinder first looks the layout id up in a static sparse
 * table, which gives a dense internal number from 1 to 78. It splits that number into blocks of 50
 * and passes it to one of two switch helpers, and each helper builds the matching BindingImpl only
 * if the root view's tag equals the one string accepted for that layout. getLayoutId goes the
 * other way, from a tag string to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are filled once in static
 * initializers and only read afterwards, so when a layout is added or removed, the internal
 * numbers, the tag strings, the switch cases and the 50-wide split must all be changed together.
 */
package com.ralrotro.education;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.databinding.ActivityAreaListBindingImpl;
import com.ralrotro.education.databinding.ActivityCancelAccountBindingImpl;
import com.ralrotro.education.databinding.ActivityCancellationBindingImpl;
import com.ralrotro.education.databinding.ActivityCourseDetailBindingImpl;
import com.ralrotro.education.databinding.ActivityDepartmentBindingImpl;
import com.ralrotro.education.databinding.ActivityEditUserinfoBindingImpl;
import com.ralrotro.education.databinding.ActivityEducationExamBindingImpl;
import com.ralrotro.education.databinding.ActivityEducationResultBindingImpl;
import com.ralrotro.education.databinding.ActivityFeedbackBindingImpl;
import com.ralrotro.education.databinding.ActivityGuideBindingImpl;
import com.ralrotro.education.databinding.ActivityHomeFixedBindingImpl;
import com.ralrotro.education.databinding.ActivityHomeLeadBindingImpl;
import com.ralrotro.education.databinding.ActivityJoinMeetingBindingImpl;
import com.ralrotro.education.databinding.ActivityLearnDurationBindingImpl;
import com.ralrotro.education.databinding.ActivityLoginAccountBindingImpl;
import com.ralrotro.education.databinding.ActivityLoginCodeBindingImpl;
import com.ralrotro.education.databinding.ActivityMainBindingImpl;
import com.ralrotro.education.databinding.ActivityMycertsDetailBindingImpl;
import com.ralrotro.education.databinding.ActivityMycertsListBindingImpl;
import com.ralrotro.education.databinding.ActivityNewsDetailBindingImpl;
import com.ralrotro.education.databinding.ActivityRegisterBindingImpl;
import com.ralrotro.education.databinding.ActivityResetPassBindingImpl;
import com.ralrotro.education.databinding.ActivitySearchHospitalBindingImpl;
import com.ralrotro.education.databinding.ActivitySearchMoreResultBindingImpl;
import com.ralrotro.education.databinding.ActivitySearchResultBindingImpl;
import com.ralrotro.education.databinding.ActivitySpalshBindingImpl;
import com.ralrotro.education.databinding.ActivityVideoDetailBindingImpl;
import com.ralrotro.education.databinding.ActivityWebviewBindingImpl;
import com.ralrotro.education.databinding.ActivityX5webviewBindingImpl;
import com.ralrotro.education.databinding.AdapterChooseTagBindingImpl;
import com.ralrotro.education.databinding.AdapterCourseListBindingImpl;
import com.ralrotro.education.databinding.AdapterDurationVideoBindingImpl;
import com.ralrotro.education.databinding.AdapterEducationExamBindingImpl;
import com.ralrotro.education.databinding.AdapterGuideBindingImpl;
import com.ralrotro.education.databinding.AdapterHospitalBindingImpl;
import com.ralrotro.education.databinding.AdapterJoinMeetingPicBindingImpl;
import com.ralrotro.education.databinding.AdapterJoinMeetingPicMoreBindingImpl;
import com.ralrotro.education.databinding.AdapterJoinMeetingTextBindingImpl;
import com.ralrotro.education.databinding.AdapterLabelBindingImpl;
import com.ralrotro.education.databinding.AdapterLearnDurationBindingImpl;
import com.ralrotro.education.databinding.AdapterMessageBindingImpl;
import com.ralrotro.education.databinding.AdapterMycertsListBindingImpl;
import com.ralrotro.education.databinding.AdapterNewsListBindingImpl;
import com.ralrotro.education.databinding.AdapterPickerCheckBindingImpl;
import com.ralrotro.education.databinding.AdapterSearchResultTitleBindingImpl;
import com.ralrotro.education.databinding.AdapterSubLabelBindingImpl;
import com.ralrotro.education.databinding.AdapterVideoCatalogBindingImpl;
import com.ralrotro.education.databinding.AdapterVideoRelevantBindingImpl;
import com.ralrotro.education.databinding.DialogChoosePaperBindingImpl;
import com.ralrotro.education.databinding.DialogHomeActiveBindingImpl;
import com.ralrotro.education.databinding.DialogImageCodeBindingImpl;
import com.ralrotro.education.databinding.DialogInputHospitalBindingImpl;
import com.ralrotro.education.databinding.DialogJoinMeetConfirmBindingImpl;
import com.ralrotro.education.databinding.DialogMeetingAgreementBindingImpl;
import com.ralrotro.education.databinding.DialogPictureBindingImpl;
import com.ralrotro.education.databinding.DialogPictureSelectBindingImpl;
import com.ralrotro.education.databinding.DialogSplashAgreementBindingImpl;
import com.ralrotro.education.databinding.FragmentDurationVideoBindingImpl;
import com.ralrotro.education.databinding.FragmentHomeBindingImpl;
import com.ralrotro.education.databinding.FragmentHomeListBindingImpl;
import com.ralrotro.education.databinding.FragmentMessageBindingImpl;
import com.ralrotro.education.databinding.FragmentMineBindingImpl;
import com.ralrotro.education.databinding.FragmentVideoCatalogBindingImpl;
import com.ralrotro.education.databinding.FragmentVideoIntroduceBindingImpl;
import com.ralrotro.education.databinding.FragmentVideoListBindingImpl;
import com.ralrotro.education.databinding.LayoutAgreementBindingImpl;
import com.ralrotro.education.databinding.LayoutDivideLineBindingImpl;
import com.ralrotro.education.databinding.LayoutEduQuestionInputBindingImpl;
import com.ralrotro.education.databinding.LayoutEduQuestionOptionBindingImpl;
import com.ralrotro.education.databinding.LayoutFieldImageBindingImpl;
import com.ralrotro.education.databinding.LayoutFieldInputBindingImpl;
import com.ralrotro.education.databinding.LayoutPickerCheckOptionsBindingImpl;
import com.ralrotro.education.databinding.LayoutRadiobuttonPaperBindingImpl;
import com.ralrotro.education.databinding.LayoutRefreshListBindingImpl;
import com.ralrotro.education.databinding.LayoutTabHomeBindingImpl;
import com.ralrotro.education.databinding.LayoutTitlebarBindingImpl;
import com.ralrotro.education.databinding.LayoutTopTipsBindingImpl;
import com.ralrotro.education.databinding.LayoutTwoPictureViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields and every table is static, so all instances share the same lookups. The
 * tables are built once, when this class and each nested lookup class are first initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as a layout this mapper does not handle. No real layout may ever be
   * given 0.
   */
  private static final int LAYOUT_ACTIVITYAREALIST = 1;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 3;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDEPARTMENT = 5;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 6;

  private static final int LAYOUT_ACTIVITYEDUCATIONEXAM = 7;

  private static final int LAYOUT_ACTIVITYEDUCATIONRESULT = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYGUIDE = 10;

  private static final int LAYOUT_ACTIVITYHOMEFIXED = 11;

  private static final int LAYOUT_ACTIVITYHOMELEAD = 12;

  private static final int LAYOUT_ACTIVITYJOINMEETING = 13;

  private static final int LAYOUT_ACTIVITYLEARNDURATION = 14;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 15;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 16;

  /**
   * The running example used below: activity_main is 17, and (17-1)/50 = 0 puts it in the first
   * switch helper.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMYCERTSDETAIL = 18;

  private static final int LAYOUT_ACTIVITYMYCERTSLIST = 19;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYRESETPASS = 22;

  private static final int LAYOUT_ACTIVITYSEARCHHOSPITAL = 23;

  private static final int LAYOUT_ACTIVITYSEARCHMORERESULT = 24;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 25;

  private static final int LAYOUT_ACTIVITYSPALSH = 26;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  private static final int LAYOUT_ACTIVITYX5WEBVIEW = 29;

  /**
   * Numbers rise with the layout name in sorted order. A value is only an internal key, so
   * renumbering is harmless as long as the lookup table, the switch cases and the 50-wide split
   * stay consistent with it.
   */
  private static final int LAYOUT_ADAPTERCHOOSETAG = 30;

  private static final int LAYOUT_ADAPTERCOURSELIST = 31;

  private static final int LAYOUT_ADAPTERDURATIONVIDEO = 32;

  private static final int LAYOUT_ADAPTEREDUCATIONEXAM = 33;

  private static final int LAYOUT_ADAPTERGUIDE = 34;

  private static final int LAYOUT_ADAPTERHOSPITAL = 35;

  private static final int LAYOUT_ADAPTERJOINMEETINGPIC = 36;

  private static final int LAYOUT_ADAPTERJOINMEETINGPICMORE = 37;

  private static final int LAYOUT_ADAPTERJOINMEETINGTEXT = 38;

  private static final int LAYOUT_ADAPTERLABEL = 39;

  private static final int LAYOUT_ADAPTERLEARNDURATION = 40;

  private static final int LAYOUT_ADAPTERMESSAGE = 41;

  private static final int LAYOUT_ADAPTERMYCERTSLIST = 42;

  private static final int LAYOUT_ADAPTERNEWSLIST = 43;

  private static final int LAYOUT_ADAPTERPICKERCHECK = 44;

  private static final int LAYOUT_ADAPTERSEARCHRESULTTITLE = 45;

  private static final int LAYOUT_ADAPTERSUBLABEL = 46;

  private static final int LAYOUT_ADAPTERVIDEOCATALOG = 47;

  private static final int LAYOUT_ADAPTERVIDEORELEVANT = 48;

  /**
   * 49 is one of the last two numbers handled by internalGetViewDataBinding0, since (49-1)/50 = 0.
   */
  private static final int LAYOUT_DIALOGCHOOSEPAPER = 49;

  /**
   * 50 is the top of the first block: (50-1)/50 = 0, so dialog_home_active's case has to sit in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGHOMEACTIVE = 50;

  /**
   * 51 is the first number sent to internalGetViewDataBinding1, because (51-1)/50 = 1. Inserting a
   * constant anywhere above shifts this and every later number up by one. dialog_home_active would
   * then become 51, and its case would have to move to the second helper or getDataBinder would
   * never reach it.
   */
  private static final int LAYOUT_DIALOGIMAGECODE = 51;

  private static final int LAYOUT_DIALOGINPUTHOSPITAL = 52;

  private static final int LAYOUT_DIALOGJOINMEETCONFIRM = 53;

  private static final int LAYOUT_DIALOGMEETINGAGREEMENT = 54;

  private static final int LAYOUT_DIALOGPICTURE = 55;

  private static final int LAYOUT_DIALOGPICTURESELECT = 56;

  private static final int LAYOUT_DIALOGSPLASHAGREEMENT = 57;

  /**
   * 58 is the first fragment layout: (58-1)/50 = 1, so every fragment binding is built by the
   * second helper.
   */
  private static final int LAYOUT_FRAGMENTDURATIONVIDEO = 58;

  private static final int LAYOUT_FRAGMENTHOME = 59;

  private static final int LAYOUT_FRAGMENTHOMELIST = 60;

  private static final int LAYOUT_FRAGMENTMESSAGE = 61;

  private static final int LAYOUT_FRAGMENTMINE = 62;

  private static final int LAYOUT_FRAGMENTVIDEOCATALOG = 63;

  private static final int LAYOUT_FRAGMENTVIDEOINTRODUCE = 64;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 65;

  /**
   * The thirteen layout_ entries take 66 to 78, and all of them fall in block 1.
   */
  private static final int LAYOUT_LAYOUTAGREEMENT = 66;

  private static final int LAYOUT_LAYOUTDIVIDELINE = 67;

  private static final int LAYOUT_LAYOUTEDUQUESTIONINPUT = 68;

  private static final int LAYOUT_LAYOUTEDUQUESTIONOPTION = 69;

  private static final int LAYOUT_LAYOUTFIELDIMAGE = 70;

  private static final int LAYOUT_LAYOUTFIELDINPUT = 71;

  private static final int LAYOUT_LAYOUTPICKERCHECKOPTIONS = 72;

  private static final int LAYOUT_LAYOUTRADIOBUTTONPAPER = 73;

  private static final int LAYOUT_LAYOUTREFRESHLIST = 74;

  private static final int LAYOUT_LAYOUTTABHOME = 75;

  private static final int LAYOUT_LAYOUTTITLEBAR = 76;

  private static final int LAYOUT_LAYOUTTOPTIPS = 77;

  /**
   * 78 is the highest number. (78-1)/50 = 1 keeps it in the second block, so only two helpers are
   * needed, and the table capacities below are sized to this count.
   */
  private static final int LAYOUT_LAYOUTTWOPICTUREVIEW = 78;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. Capacity 78 equals
   * the number of puts in the static block, so the array does not have to grow while it is filled.
   * A key missing from the table reads back as 0, which getDataBinder takes to mean the layout is
   * not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Resource ids must be distinct keys, because SparseIntArray.put replaces an existing entry
    // and a repeated key would keep only the last mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_list, LAYOUT_ACTIVITYAREALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department, LAYOUT_ACTIVITYDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_userinfo, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_exam, LAYOUT_ACTIVITYEDUCATIONEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_result, LAYOUT_ACTIVITYEDUCATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_fixed, LAYOUT_ACTIVITYHOMEFIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_lead, LAYOUT_ACTIVITYHOMELEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_meeting, LAYOUT_ACTIVITYJOINMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_duration, LAYOUT_ACTIVITYLEARNDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account, LAYOUT_ACTIVITYLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    // For example, R.layout.activity_main is stored with value 17, which getDataBinder sends to
    // block (17-1)/50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mycerts_detail, LAYOUT_ACTIVITYMYCERTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mycerts_list, LAYOUT_ACTIVITYMYCERTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass, LAYOUT_ACTIVITYRESETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_hospital, LAYOUT_ACTIVITYSEARCHHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_more_result, LAYOUT_ACTIVITYSEARCHMORERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spalsh, LAYOUT_ACTIVITYSPALSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x5webview, LAYOUT_ACTIVITYX5WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_choose_tag, LAYOUT_ADAPTERCHOOSETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_list, LAYOUT_ADAPTERCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_duration_video, LAYOUT_ADAPTERDURATIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_education_exam, LAYOUT_ADAPTEREDUCATIONEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_guide, LAYOUT_ADAPTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hospital, LAYOUT_ADAPTERHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_join_meeting_pic, LAYOUT_ADAPTERJOINMEETINGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_join_meeting_pic_more, LAYOUT_ADAPTERJOINMEETINGPICMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_join_meeting_text, LAYOUT_ADAPTERJOINMEETINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_label, LAYOUT_ADAPTERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_learn_duration, LAYOUT_ADAPTERLEARNDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message, LAYOUT_ADAPTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mycerts_list, LAYOUT_ADAPTERMYCERTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_news_list, LAYOUT_ADAPTERNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_picker_check, LAYOUT_ADAPTERPICKERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_result_title, LAYOUT_ADAPTERSEARCHRESULTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sub_label, LAYOUT_ADAPTERSUBLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_catalog, LAYOUT_ADAPTERVIDEOCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_relevant, LAYOUT_ADAPTERVIDEORELEVANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_paper, LAYOUT_DIALOGCHOOSEPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_active, LAYOUT_DIALOGHOMEACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_code, LAYOUT_DIALOGIMAGECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_hospital, LAYOUT_DIALOGINPUTHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_meet_confirm, LAYOUT_DIALOGJOINMEETCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meeting_agreement, LAYOUT_DIALOGMEETINGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture, LAYOUT_DIALOGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture_select, LAYOUT_DIALOGPICTURESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash_agreement, LAYOUT_DIALOGSPLASHAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duration_video, LAYOUT_FRAGMENTDURATIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_catalog, LAYOUT_FRAGMENTVIDEOCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_introduce, LAYOUT_FRAGMENTVIDEOINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_agreement, LAYOUT_LAYOUTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_divide_line, LAYOUT_LAYOUTDIVIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edu_question_input, LAYOUT_LAYOUTEDUQUESTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edu_question_option, LAYOUT_LAYOUTEDUQUESTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_field_image, LAYOUT_LAYOUTFIELDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_field_input, LAYOUT_LAYOUTFIELDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_picker_check_options, LAYOUT_LAYOUTPICKERCHECKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_radiobutton_paper, LAYOUT_LAYOUTRADIOBUTTONPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_list, LAYOUT_LAYOUTREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_home, LAYOUT_LAYOUTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_titlebar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_tips, LAYOUT_LAYOUTTOPTIPS);
    // This is the last of 78 puts. Each internal number from 1 to 78 appears once as a value, so
    // each one leads to exactly one switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_two_picture_view, LAYOUT_LAYOUTTWOPICTUREVIEW);
  }

  /**
   * Handles internal numbers 1 to 50, the block getDataBinder picks when (id-1)/50 is 0. Each case
   * accepts one tag string, of the form layout/ plus the layout name plus _0, and builds that
   * layout's binding over the given root view. Any other tag throws IllegalArgumentException
   * naming the layout and the tag received. tag is non-null here because the caller has already
   * rejected null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The 78 cases are divided at 50 by getDataBinder's block arithmetic. A case must live in the
    // method whose range holds its constant, or the switch that actually receives the number will
    // not see it.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAREALIST: {
        // equals is called on the string literal. A String with different text, or an object of
        // another type, fails the match and reaches the throw below rather than causing a
        // ClassCastException.
        if ("layout/activity_area_list_0".equals(tag)) {
          // The component goes straight to the binding constructor; what happens with it,
          // including a null component, is up to that class.
          return new ActivityAreaListBindingImpl(component, view);
        }
        // The message concatenates the received tag, calling its toString, so the mismatching
        // value shows up in the exception text.
        throw new IllegalArgumentException("The tag for activity_area_list is invalid. Received: " + tag);
      }
      // Every case returns or throws before the next label, so there is no fall-through between
      // layouts.
      case  LAYOUT_ACTIVITYCANCELACCOUNT: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELLATION: {
        if ("layout/activity_cancellation_0".equals(tag)) {
          return new ActivityCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPARTMENT: {
        if ("layout/activity_department_0".equals(tag)) {
          return new ActivityDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERINFO: {
        if ("layout/activity_edit_userinfo_0".equals(tag)) {
          return new ActivityEditUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDUCATIONEXAM: {
        if ("layout/activity_education_exam_0".equals(tag)) {
          return new ActivityEducationExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_education_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDUCATIONRESULT: {
        if ("layout/activity_education_result_0".equals(tag)) {
          return new ActivityEducationResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_education_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEFIXED: {
        if ("layout/activity_home_fixed_0".equals(tag)) {
          return new ActivityHomeFixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_fixed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMELEAD: {
        if ("layout/activity_home_lead_0".equals(tag)) {
          return new ActivityHomeLeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_lead is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINMEETING: {
        if ("layout/activity_join_meeting_0".equals(tag)) {
          return new ActivityJoinMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNDURATION: {
        if ("layout/activity_learn_duration_0".equals(tag)) {
          return new ActivityLearnDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINACCOUNT: {
        if ("layout/activity_login_account_0".equals(tag)) {
          return new ActivityLoginAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCODE: {
        if ("layout/activity_login_code_0".equals(tag)) {
          return new ActivityLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      // Reached for internal number 17 from the example above. The view's tag must be exactly the
      // activity_main string, or the binding is not built.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCERTSDETAIL: {
        if ("layout/activity_mycerts_detail_0".equals(tag)) {
          return new ActivityMycertsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mycerts_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCERTSLIST: {
        if ("layout/activity_mycerts_list_0".equals(tag)) {
          return new ActivityMycertsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mycerts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASS: {
        if ("layout/activity_reset_pass_0".equals(tag)) {
          return new ActivityResetPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHHOSPITAL: {
        if ("layout/activity_search_hospital_0".equals(tag)) {
          return new ActivitySearchHospitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hospital is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHMORERESULT: {
        if ("layout/activity_search_more_result_0".equals(tag)) {
          return new ActivitySearchMoreResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_more_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      // The tag string, the case constant and the class name all use the spelling spalsh. Changing
      // one without the others makes this case throw or never match.
      case  LAYOUT_ACTIVITYSPALSH: {
        if ("layout/activity_spalsh_0".equals(tag)) {
          return new ActivitySpalshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spalsh is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODETAIL: {
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new ActivityVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX5WEBVIEW: {
        if ("layout/activity_x5webview_0".equals(tag)) {
          return new ActivityX5webviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x5webview is invalid. Received: " + tag);
      }
      // adapter_choose_tag is 30, and (30-1)/50 = 0 keeps it in this method like the other adapter
      // layouts.
      case  LAYOUT_ADAPTERCHOOSETAG: {
        if ("layout/adapter_choose_tag_0".equals(tag)) {
          return new AdapterChooseTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_choose_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOURSELIST: {
        if ("layout/adapter_course_list_0".equals(tag)) {
          return new AdapterCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDURATIONVIDEO: {
        if ("layout/adapter_duration_video_0".equals(tag)) {
          return new AdapterDurationVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_duration_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREDUCATIONEXAM: {
        if ("layout/adapter_education_exam_0".equals(tag)) {
          return new AdapterEducationExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_education_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGUIDE: {
        if ("layout/adapter_guide_0".equals(tag)) {
          return new AdapterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOSPITAL: {
        if ("layout/adapter_hospital_0".equals(tag)) {
          return new AdapterHospitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hospital is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJOINMEETINGPIC: {
        if ("layout/adapter_join_meeting_pic_0".equals(tag)) {
          return new AdapterJoinMeetingPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_join_meeting_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJOINMEETINGPICMORE: {
        if ("layout/adapter_join_meeting_pic_more_0".equals(tag)) {
          return new AdapterJoinMeetingPicMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_join_meeting_pic_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJOINMEETINGTEXT: {
        if ("layout/adapter_join_meeting_text_0".equals(tag)) {
          return new AdapterJoinMeetingTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_join_meeting_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERLABEL: {
        if ("layout/adapter_label_0".equals(tag)) {
          return new AdapterLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERLEARNDURATION: {
        if ("layout/adapter_learn_duration_0".equals(tag)) {
          return new AdapterLearnDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_learn_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMESSAGE: {
        if ("layout/adapter_message_0".equals(tag)) {
          return new AdapterMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMYCERTSLIST: {
        if ("layout/adapter_mycerts_list_0".equals(tag)) {
          return new AdapterMycertsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mycerts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERNEWSLIST: {
        if ("layout/adapter_news_list_0".equals(tag)) {
          return new AdapterNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPICKERCHECK: {
        if ("layout/adapter_picker_check_0".equals(tag)) {
          return new AdapterPickerCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_picker_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSEARCHRESULTTITLE: {
        if ("layout/adapter_search_result_title_0".equals(tag)) {
          return new AdapterSearchResultTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_result_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSUBLABEL: {
        if ("layout/adapter_sub_label_0".equals(tag)) {
          return new AdapterSubLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sub_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERVIDEOCATALOG: {
        if ("layout/adapter_video_catalog_0".equals(tag)) {
          return new AdapterVideoCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERVIDEORELEVANT: {
        if ("layout/adapter_video_relevant_0".equals(tag)) {
          return new AdapterVideoRelevantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_relevant is invalid. Received: " + tag);
      }
      // dialog_choose_paper is 49, one of the two dialog layouts that land in the first block.
      case  LAYOUT_DIALOGCHOOSEPAPER: {
        if ("layout/dialog_choose_paper_0".equals(tag)) {
          return new DialogChoosePaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_paper is invalid. Received: " + tag);
      }
      // Internal number 50 is the last case this helper can receive, since (50-1)/50 = 0.
      case  LAYOUT_DIALOGHOMEACTIVE: {
        if ("layout/dialog_home_active_0".equals(tag)) {
          return new DialogHomeActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_active is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case here. getDataBinder calls this method only with 1
    // to 50, and each of those has a case, so that path never gets here; any other caller would
    // get null back rather than an exception.
    return null;
  }

  /**
   * Handles internal numbers 51 to 78, picked when (id-1)/50 is 1. It follows the same rule as
   * internalGetViewDataBinding0: one exact tag is accepted per layout and a new binding is built
   * over the view, and any other tag is rejected with IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this block: number 51, from (51-1)/50 = 1.
      case  LAYOUT_DIALOGIMAGECODE: {
        if ("layout/dialog_image_code_0".equals(tag)) {
          return new DialogImageCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTHOSPITAL: {
        if ("layout/dialog_input_hospital_0".equals(tag)) {
          return new DialogInputHospitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_hospital is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJOINMEETCONFIRM: {
        if ("layout/dialog_join_meet_confirm_0".equals(tag)) {
          return new DialogJoinMeetConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join_meet_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEETINGAGREEMENT: {
        if ("layout/dialog_meeting_agreement_0".equals(tag)) {
          return new DialogMeetingAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meeting_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICTURE: {
        if ("layout/dialog_picture_0".equals(tag)) {
          return new DialogPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICTURESELECT: {
        if ("layout/dialog_picture_select_0".equals(tag)) {
          return new DialogPictureSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picture_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLASHAGREEMENT: {
        if ("layout/dialog_splash_agreement_0".equals(tag)) {
          return new DialogSplashAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash_agreement is invalid. Received: " + tag);
      }
      // Number 58 lands here because (58-1)/50 = 1, although this layout's name sorts right after
      // the dialogs handled at the end of the other block.
      case  LAYOUT_FRAGMENTDURATIONVIDEO: {
        if ("layout/fragment_duration_video_0".equals(tag)) {
          return new FragmentDurationVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_duration_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELIST: {
        if ("layout/fragment_home_list_0".equals(tag)) {
          return new FragmentHomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCATALOG: {
        if ("layout/fragment_video_catalog_0".equals(tag)) {
          return new FragmentVideoCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOINTRODUCE: {
        if ("layout/fragment_video_introduce_0".equals(tag)) {
          return new FragmentVideoIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAGREEMENT: {
        if ("layout/layout_agreement_0".equals(tag)) {
          return new LayoutAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIVIDELINE: {
        if ("layout/layout_divide_line_0".equals(tag)) {
          return new LayoutDivideLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_divide_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDUQUESTIONINPUT: {
        if ("layout/layout_edu_question_input_0".equals(tag)) {
          return new LayoutEduQuestionInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edu_question_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDUQUESTIONOPTION: {
        if ("layout/layout_edu_question_option_0".equals(tag)) {
          return new LayoutEduQuestionOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edu_question_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIELDIMAGE: {
        if ("layout/layout_field_image_0".equals(tag)) {
          return new LayoutFieldImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_field_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIELDINPUT: {
        if ("layout/layout_field_input_0".equals(tag)) {
          return new LayoutFieldInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_field_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPICKERCHECKOPTIONS: {
        if ("layout/layout_picker_check_options_0".equals(tag)) {
          return new LayoutPickerCheckOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_picker_check_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRADIOBUTTONPAPER: {
        if ("layout/layout_radiobutton_paper_0".equals(tag)) {
          return new LayoutRadiobuttonPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radiobutton_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREFRESHLIST: {
        if ("layout/layout_refresh_list_0".equals(tag)) {
          return new LayoutRefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refresh_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABHOME: {
        if ("layout/layout_tab_home_0".equals(tag)) {
          return new LayoutTabHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_titlebar_0".equals(tag)) {
          return new LayoutTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPTIPS: {
        if ("layout/layout_top_tips_0".equals(tag)) {
          return new LayoutTopTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_tips is invalid. Received: " + tag);
      }
      // Number 78 is the highest internal value, and (78-1)/50 = 1 keeps it in this method.
      case  LAYOUT_LAYOUTTWOPICTUREVIEW: {
        if ("layout/layout_two_picture_view_0".equals(tag)) {
          return new LayoutTwoPictureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_two_picture_view is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 78; getDataBinder never sends such a number here.
    return null;
  }

  /**
   * Returns a new list on every call, holding fresh instances of two other mappers: the androidx
   * base-adapters mapper and the mapper of the com.ralrotro.library package. This class never
   * calls them itself. The caller uses the list to reach layouts and variable ids defined there,
   * which the tables in this class do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written fully qualified because it has the same simple name, DataBinderMapperImpl, as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified because of the same name clash; like the entry above, it is a new
    // instance on each call.
    result.add(new com.ralrotro.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding. The resource id becomes an internal number, and 0
   * means the layout is not in this module, so null is returned without touching the view. For a
   * known layout the view must carry a tag, or RuntimeException is thrown. The number then picks a
   * helper by (n-1)/50: activity_main's 17 gives 0 and the first helper, and dialog_image_code's
   * 51 gives 1 and the second. The chosen helper returns the binding or throws when the tag does
   * not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so ids of layouts outside this module fall
    // through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 78, so a positive result is exactly the test for a
    // layout this mapper knows.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // never need one for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division into blocks of 50: 1 to 50 give 0, and 51 to 78 give 1. A block number of
      // 2 or more cannot come from the table; if it did, it would drop to the null below.
      int lookupType = (localizedLayoutId-1)/50;
      switch(lookupType) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. A null tag, or a string not
   * in InnerLayoutIdLookup, returns 0, the same value used throughout for a layout that is not in
   * this module. So layout/activity_main_0 yields R.layout.activity_main, while
   * layout/activity_main_1 yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static initializer, so the 78-entry
    // map is built on the first call rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a tag missing from the map cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 20 are present. Any
   * other id, negatives included, returns null, because SparseArray.get gives null for a missing
   * key. For example, 9 returns item and 19 returns viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first access loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for a root made of several views. A known layout id whose first view has a tag still
   * ends in null, so this overload builds no binding for any layout. An unknown id returns null
   * without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null; only the first view's tag is checked.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an unknown id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Indexing views[0] works because the length check above ruled out an empty array. A null
      // element at index 0 is not checked, and getTag on it would throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Public static map from each accepted tag string to its R.layout id, read by getLayoutId. Each
   * key is the string the matching switch case compares against, so an edit to one tag string must
   * be made in both places, or getLayoutId and getDataBinder will disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 78 makes HashMap allocate a 128-slot table with a resize threshold of
     * 96 at the default 0.75 load factor, so the 78 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Values are resource ids, not the internal numbers. getLayoutId returns R.layout values
      // directly, so this map never goes through INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_area_list_0", R.layout.activity_area_list);
      sKeys.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
      sKeys.put("layout/activity_cancellation_0", R.layout.activity_cancellation);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_department_0", R.layout.activity_department);
      sKeys.put("layout/activity_edit_userinfo_0", R.layout.activity_edit_userinfo);
      sKeys.put("layout/activity_education_exam_0", R.layout.activity_education_exam);
      sKeys.put("layout/activity_education_result_0", R.layout.activity_education_result);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_home_fixed_0", R.layout.activity_home_fixed);
      sKeys.put("layout/activity_home_lead_0", R.layout.activity_home_lead);
      sKeys.put("layout/activity_join_meeting_0", R.layout.activity_join_meeting);
      sKeys.put("layout/activity_learn_duration_0", R.layout.activity_learn_duration);
      sKeys.put("layout/activity_login_account_0", R.layout.activity_login_account);
      sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mycerts_detail_0", R.layout.activity_mycerts_detail);
      sKeys.put("layout/activity_mycerts_list_0", R.layout.activity_mycerts_list);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_pass_0", R.layout.activity_reset_pass);
      sKeys.put("layout/activity_search_hospital_0", R.layout.activity_search_hospital);
      sKeys.put("layout/activity_search_more_result_0", R.layout.activity_search_more_result);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_spalsh_0", R.layout.activity_spalsh);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_x5webview_0", R.layout.activity_x5webview);
      sKeys.put("layout/adapter_choose_tag_0", R.layout.adapter_choose_tag);
      sKeys.put("layout/adapter_course_list_0", R.layout.adapter_course_list);
      sKeys.put("layout/adapter_duration_video_0", R.layout.adapter_duration_video);
      sKeys.put("layout/adapter_education_exam_0", R.layout.adapter_education_exam);
      sKeys.put("layout/adapter_guide_0", R.layout.adapter_guide);
      sKeys.put("layout/adapter_hospital_0", R.layout.adapter_hospital);
      sKeys.put("layout/adapter_join_meeting_pic_0", R.layout.adapter_join_meeting_pic);
      sKeys.put("layout/adapter_join_meeting_pic_more_0", R.layout.adapter_join_meeting_pic_more);
      sKeys.put("layout/adapter_join_meeting_text_0", R.layout.adapter_join_meeting_text);
      sKeys.put("layout/adapter_label_0", R.layout.adapter_label);
      sKeys.put("layout/adapter_learn_duration_0", R.layout.adapter_learn_duration);
      sKeys.put("layout/adapter_message_0", R.layout.adapter_message);
      sKeys.put("layout/adapter_mycerts_list_0", R.layout.adapter_mycerts_list);
      sKeys.put("layout/adapter_news_list_0", R.layout.adapter_news_list);
      sKeys.put("layout/adapter_picker_check_0", R.layout.adapter_picker_check);
      sKeys.put("layout/adapter_search_result_title_0", R.layout.adapter_search_result_title);
      sKeys.put("layout/adapter_sub_label_0", R.layout.adapter_sub_label);
      sKeys.put("layout/adapter_video_catalog_0", R.layout.adapter_video_catalog);
      sKeys.put("layout/adapter_video_relevant_0", R.layout.adapter_video_relevant);
      sKeys.put("layout/dialog_choose_paper_0", R.layout.dialog_choose_paper);
      sKeys.put("layout/dialog_home_active_0", R.layout.dialog_home_active);
      sKeys.put("layout/dialog_image_code_0", R.layout.dialog_image_code);
      sKeys.put("layout/dialog_input_hospital_0", R.layout.dialog_input_hospital);
      sKeys.put("layout/dialog_join_meet_confirm_0", R.layout.dialog_join_meet_confirm);
      sKeys.put("layout/dialog_meeting_agreement_0", R.layout.dialog_meeting_agreement);
      sKeys.put("layout/dialog_picture_0", R.layout.dialog_picture);
      sKeys.put("layout/dialog_picture_select_0", R.layout.dialog_picture_select);
      sKeys.put("layout/dialog_splash_agreement_0", R.layout.dialog_splash_agreement);
      sKeys.put("layout/fragment_duration_video_0", R.layout.fragment_duration_video);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_list_0", R.layout.fragment_home_list);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_video_catalog_0", R.layout.fragment_video_catalog);
      sKeys.put("layout/fragment_video_introduce_0", R.layout.fragment_video_introduce);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/layout_agreement_0", R.layout.layout_agreement);
      sKeys.put("layout/layout_divide_line_0", R.layout.layout_divide_line);
      sKeys.put("layout/layout_edu_question_input_0", R.layout.layout_edu_question_input);
      sKeys.put("layout/layout_edu_question_option_0", R.layout.layout_edu_question_option);
      sKeys.put("layout/layout_field_image_0", R.layout.layout_field_image);
      sKeys.put("layout/layout_field_input_0", R.layout.layout_field_input);
      sKeys.put("layout/layout_picker_check_options_0", R.layout.layout_picker_check_options);
      sKeys.put("layout/layout_radiobutton_paper_0", R.layout.layout_radiobutton_paper);
      sKeys.put("layout/layout_refresh_list_0", R.layout.layout_refresh_list);
      sKeys.put("layout/layout_tab_home_0", R.layout.layout_tab_home);
      sKeys.put("layout/layout_titlebar_0", R.layout.layout_titlebar);
      sKeys.put("layout/layout_top_tips_0", R.layout.layout_top_tips);
      // The 78th and last entry, matching the 78 keys of INTERNAL_LAYOUT_ID_LOOKUP one for one.
      sKeys.put("layout/layout_two_picture_view_0", R.layout.layout_two_picture_view);
    }
  }

  /**
   * Public static table from binding variable id to variable name, read only by
   * convertBrIdToString. The ids run without gaps from 0 to 20, which is 21 entries, and the
   * capacity passed to SparseArray equals that count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Key 0 holds _all, and from 1 upward the names follow in ascending alphabetical order, so
      // the position of a new name depends on where it sorts.
      sKeys.put(0, "_all");
      sKeys.put(1, "answerText");
      sKeys.put(2, "checked");
      sKeys.put(3, "departmentInputValue");
      sKeys.put(4, "detail");
      sKeys.put(5, "disabled");
      sKeys.put(6, "fieldCode");
      sKeys.put(7, "fieldInfo");
      sKeys.put(8, "infoField");
      sKeys.put(9, "item");
      sKeys.put(10, "listItem");
      sKeys.put(11, "option");
      sKeys.put(12, "pos");
      sKeys.put(13, "question");
      sKeys.put(14, "selectHideFlag");
      sKeys.put(15, "showArrow");
      sKeys.put(16, "showDepartmentInput");
      sKeys.put(17, "text");
      sKeys.put(18, "userHide");
      sKeys.put(19, "viewModel");
      // 20 is the highest key, so convertBrIdToString(21) or any larger id returns null.
      sKeys.put(20, "voteQuestion");
    }
  }
}

/*
 * Resolves the data binding class for each of the app's 40 layouts, in two directions. One
 * direction takes a layout resource id and an inflated root view and returns a new binding object.
 * The other takes a root view's tag string and returns the layout resource id. A layout resource
 * id is first turned into a local number from 1 to 40 through INTERNAL_LAYOUT_ID_LOOKUP, and that
 * number picks a switch case that checks the view's tag before it constructs the matching
 * BindingImpl. The tags have the form "layout/<layout name>_0", and InnerLayoutIdLookup holds the
 * same 40 tags mapped the other way, so the constants, both tables and the switch must change
 * together when a layout is added or removed. All tables are static, filled once during class
 * initialization and only read afterwards, while InnerBrLookup names binding variable ids and
 * collectDependencies supplies one further mapper from the androidx base adapters library.
 */
package com.ixtavan.skill.prodigy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.databinding.ActivityForgotPasswordBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ActivityLoginBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ActivityMainUserBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ActivityPreviewVideoBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ActivitySignupBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ActivitySpecialistMainBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ActivityTermsBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ActivityVideoBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterBlogsBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterDrawerBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterGetPlanBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterJobCommentsBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterMessagesBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterMyNewCompleteJobBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterNotificationBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterSpeacialistBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterUserHomeCategoryBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapterUserJobBindingImpl;
import com.ixtavan.skill.prodigy.databinding.AdapteryUserHomeJobBindingImpl;
import com.ixtavan.skill.prodigy.databinding.DialogChooseCategoryBindingImpl;
import com.ixtavan.skill.prodigy.databinding.DrawerViewBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentAudioRecordingBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentBlogDetailBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentChnagepasswordBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentGetPlanBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentHowItWorksBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentJobDetailBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentJobQuestionDetailBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentMyJobBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentNewJobBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentProfileBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentRecordViedoBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentReportBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentRequestQuestionBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentSettingBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentUserHomeBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentUserProfileBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentViewUserProfileBindingImpl;
import com.ixtavan.skill.prodigy.databinding.FragmentaboutUsBindingImpl;
import com.ixtavan.skill.prodigy.databinding.ItemChooseCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this app's layouts: each override answers
 * for the ids and tags it knows and returns null or 0 for anything else, which marks the input as
 * not handled by this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 40 with no gaps and none equal to 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats only values above 0 as
   * known layouts. A new layout needs the next unused number here, a put in the static block, a
   * switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAINUSER = 3;

  private static final int LAYOUT_ACTIVITYPREVIEWVIDEO = 4;

  private static final int LAYOUT_ACTIVITYSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYSPECIALISTMAIN = 6;

  private static final int LAYOUT_ACTIVITYTERMS = 7;

  private static final int LAYOUT_ACTIVITYVIDEO = 8;

  private static final int LAYOUT_ADAPTERBLOGS = 9;

  private static final int LAYOUT_ADAPTERDRAWER = 10;

  private static final int LAYOUT_ADAPTERGETPLAN = 11;

  private static final int LAYOUT_ADAPTERJOBCOMMENTS = 12;

  private static final int LAYOUT_ADAPTERMESSAGES = 13;

  private static final int LAYOUT_ADAPTERMYNEWCOMPLETEJOB = 14;

  private static final int LAYOUT_ADAPTERNOTIFICATION = 15;

  private static final int LAYOUT_ADAPTERSPEACIALIST = 16;

  private static final int LAYOUT_ADAPTERUSERHOMECATEGORY = 17;

  private static final int LAYOUT_ADAPTERUSERJOB = 18;

  private static final int LAYOUT_ADAPTERYUSERHOMEJOB = 19;

  private static final int LAYOUT_DIALOGCHOOSECATEGORY = 20;

  private static final int LAYOUT_DRAWERVIEW = 21;

  private static final int LAYOUT_FRAGMENTAUDIORECORDING = 22;

  private static final int LAYOUT_FRAGMENTBLOGDETAIL = 23;

  private static final int LAYOUT_FRAGMENTCHNAGEPASSWORD = 24;

  private static final int LAYOUT_FRAGMENTGETPLAN = 25;

  private static final int LAYOUT_FRAGMENTHOWITWORKS = 26;

  private static final int LAYOUT_FRAGMENTJOBDETAIL = 27;

  private static final int LAYOUT_FRAGMENTJOBQUESTIONDETAIL = 28;

  private static final int LAYOUT_FRAGMENTMYJOB = 29;

  private static final int LAYOUT_FRAGMENTNEWJOB = 30;

  private static final int LAYOUT_FRAGMENTPROFILE = 31;

  private static final int LAYOUT_FRAGMENTRECORDVIEDO = 32;

  private static final int LAYOUT_FRAGMENTREPORT = 33;

  private static final int LAYOUT_FRAGMENTREQUESTQUESTION = 34;

  private static final int LAYOUT_FRAGMENTSETTING = 35;

  private static final int LAYOUT_FRAGMENTUSERHOME = 36;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 37;

  private static final int LAYOUT_FRAGMENTVIEWUSERPROFILE = 38;

  private static final int LAYOUT_FRAGMENTABOUTUS = 39;

  private static final int LAYOUT_ITEMCHOOSECATEGORY = 40;

  /**
   * Maps the large R.layout resource ids to the dense local numbers above so the switch can work
   * on 1 to 40; its initial capacity of 40 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one layout resource with its local number. If a layout is left out here, the
    // lookup yields 0 and getDataBinder returns null for it even when the switch has a case for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_user, LAYOUT_ACTIVITYMAINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_video, LAYOUT_ACTIVITYPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_specialist_main, LAYOUT_ACTIVITYSPECIALISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blogs, LAYOUT_ADAPTERBLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_drawer, LAYOUT_ADAPTERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_get_plan, LAYOUT_ADAPTERGETPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_job_comments, LAYOUT_ADAPTERJOBCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_messages, LAYOUT_ADAPTERMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_new_complete_job, LAYOUT_ADAPTERMYNEWCOMPLETEJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notification, LAYOUT_ADAPTERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_speacialist, LAYOUT_ADAPTERSPEACIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_home_category, LAYOUT_ADAPTERUSERHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_job, LAYOUT_ADAPTERUSERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adaptery_user_home_job, LAYOUT_ADAPTERYUSERHOMEJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_category, LAYOUT_DIALOGCHOOSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_view, LAYOUT_DRAWERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_recording, LAYOUT_FRAGMENTAUDIORECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blog_detail, LAYOUT_FRAGMENTBLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chnagepassword, LAYOUT_FRAGMENTCHNAGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_plan, LAYOUT_FRAGMENTGETPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_it_works, LAYOUT_FRAGMENTHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_detail, LAYOUT_FRAGMENTJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_question_detail, LAYOUT_FRAGMENTJOBQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_job, LAYOUT_FRAGMENTMYJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_job, LAYOUT_FRAGMENTNEWJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_viedo, LAYOUT_FRAGMENTRECORDVIEDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_question, LAYOUT_FRAGMENTREQUESTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_home, LAYOUT_FRAGMENTUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_user_profile, LAYOUT_FRAGMENTVIEWUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentabout_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_category, LAYOUT_ITEMCHOOSECATEGORY);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId R.layout.activity_login
   * the lookup gives 2, case LAYOUT_ACTIVITYLOGIN compares the tag with "layout/activity_login_0",
   * and on a match it returns a new ActivityLoginBindingImpl built from component and view. An
   * unknown layoutId returns null without reading the tag, while a known one with a null or
   * mismatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table yields SparseIntArray's default of 0, so the
    // test below sends it straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, and it is the value each case checks
      // before it creates a binding.
      final Object tag = view.getTag();
      // A view with no tag cannot match any layout, so every known layout fails here with a
      // RuntimeException before the switch is entered, instead of reaching a case's
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. The 40 cases cover every number above 0 that the lookup
      // can return, and each case either returns a binding or throws, so the final return null is
      // reached only for unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          // The string literal is the receiver of equals, so a tag that is not a String, such as
          // an Integer set by other code, compares false and leads to the exception below instead
          // of a ClassCastException.
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          // A mismatch means the view carries a tag other than the one this layout id expects. For
          // example, R.layout.activity_forgot_password with a view tagged
          // "layout/activity_login_0" throws here, and the message includes the received tag so
          // the actual layout can be identified.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINUSER: {
          if ("layout/activity_main_user_0".equals(tag)) {
            return new ActivityMainUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWVIDEO: {
          if ("layout/activity_preview_video_0".equals(tag)) {
            return new ActivityPreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALISTMAIN: {
          if ("layout/activity_specialist_main_0".equals(tag)) {
            return new ActivitySpecialistMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specialist_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBLOGS: {
          if ("layout/adapter_blogs_0".equals(tag)) {
            return new AdapterBlogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_blogs is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDRAWER: {
          if ("layout/adapter_drawer_0".equals(tag)) {
            return new AdapterDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGETPLAN: {
          if ("layout/adapter_get_plan_0".equals(tag)) {
            return new AdapterGetPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_get_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERJOBCOMMENTS: {
          if ("layout/adapter_job_comments_0".equals(tag)) {
            return new AdapterJobCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_job_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMESSAGES: {
          if ("layout/adapter_messages_0".equals(tag)) {
            return new AdapterMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYNEWCOMPLETEJOB: {
          if ("layout/adapter_my_new_complete_job_0".equals(tag)) {
            return new AdapterMyNewCompleteJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_new_complete_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFICATION: {
          if ("layout/adapter_notification_0".equals(tag)) {
            return new AdapterNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSPEACIALIST: {
          if ("layout/adapter_speacialist_0".equals(tag)) {
            return new AdapterSpeacialistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_speacialist is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUSERHOMECATEGORY: {
          if ("layout/adapter_user_home_category_0".equals(tag)) {
            return new AdapterUserHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUSERJOB: {
          if ("layout/adapter_user_job_0".equals(tag)) {
            return new AdapterUserJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_job is invalid. Received: " + tag);
        }
        // The tag text is the layout resource name exactly as written, here
        // adaptery_user_home_job, with "layout/" in front and "_0" after it. Renaming the layout
        // means changing this literal, the error message and the InnerLayoutIdLookup key together.
        case  LAYOUT_ADAPTERYUSERHOMEJOB: {
          if ("layout/adaptery_user_home_job_0".equals(tag)) {
            return new AdapteryUserHomeJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adaptery_user_home_job is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSECATEGORY: {
          if ("layout/dialog_choose_category_0".equals(tag)) {
            return new DialogChooseCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERVIEW: {
          if ("layout/drawer_view_0".equals(tag)) {
            return new DrawerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIORECORDING: {
          if ("layout/fragment_audio_recording_0".equals(tag)) {
            return new FragmentAudioRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOGDETAIL: {
          if ("layout/fragment_blog_detail_0".equals(tag)) {
            return new FragmentBlogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHNAGEPASSWORD: {
          if ("layout/fragment_chnagepassword_0".equals(tag)) {
            return new FragmentChnagepasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chnagepassword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETPLAN: {
          if ("layout/fragment_get_plan_0".equals(tag)) {
            return new FragmentGetPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWITWORKS: {
          if ("layout/fragment_how_it_works_0".equals(tag)) {
            return new FragmentHowItWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_it_works is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBDETAIL: {
          if ("layout/fragment_job_detail_0".equals(tag)) {
            return new FragmentJobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBQUESTIONDETAIL: {
          if ("layout/fragment_job_question_detail_0".equals(tag)) {
            return new FragmentJobQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYJOB: {
          if ("layout/fragment_my_job_0".equals(tag)) {
            return new FragmentMyJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWJOB: {
          if ("layout/fragment_new_job_0".equals(tag)) {
            return new FragmentNewJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDVIEDO: {
          if ("layout/fragment_record_viedo_0".equals(tag)) {
            return new FragmentRecordViedoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_viedo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTQUESTION: {
          if ("layout/fragment_request_question_0".equals(tag)) {
            return new FragmentRequestQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERHOME: {
          if ("layout/fragment_user_home_0".equals(tag)) {
            return new FragmentUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWUSERPROFILE: {
          if ("layout/fragment_view_user_profile_0".equals(tag)) {
            return new FragmentViewUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_user_profile is invalid. Received: " + tag);
        }
        // This case pairs local number 39 with the resource fragmentabout_us; its literal must
        // equal the key for the same resource in InnerLayoutIdLookup, or getLayoutId and
        // getDataBinder disagree.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragmentabout_us_0".equals(tag)) {
            return new FragmentaboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmentabout_us is invalid. Received: " + tag);
        }
        // The last case, for local number 40. A new layout needs its own case with the same
        // check-then-throw shape for the next number, or its id would fall out of the switch and
        // reach return null.
        case  LAYOUT_ITEMCHOOSECATEGORY: {
          if ("layout/item_choose_category_0".equals(tag)) {
            return new ItemChooseCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in the table. Returning null instead of throwing
    // leaves that id for another mapper, such as the one listed in collectDependencies.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. A null or empty array returns null, and
   * every other input either throws or returns null, so none of the 40 layouts gets a binding
   * through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    //Check for a valid tag if we need to get a layout for a ViewGroup
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is checked, and only when layoutId is one of the 40 known
      // layouts; the other views in the array are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag back to its layout resource id, the reverse of the tag check in
   * getDataBinder. For example, "layout/fragment_report_0" returns R.layout.fragment_report, and
   * passing that value to getDataBinder reaches case LAYOUT_FRAGMENTREPORT, which accepts the same
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. An unknown tag also returns 0, so callers
    // see a single not-found value in both cases.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup, so its map is built on the first tag lookup
    // rather than when this class loads. JVM class initialization runs that static block once,
    // even when several threads call this method at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all" and 1 gives "data". Any other id
   * returns null, which is SparseArray.get's result for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mapper from the androidx base adapters library as a dependency, so the data binding
   * framework can also consult it for inputs that this mapper answers with null or 0. Each call
   * creates a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable names in a nested class, so the array is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0 and 1 are the only keys; convertBrIdToString returns these two names and null for
      // everything else.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Reverse table from tag string to layout resource id, read only by getLayoutId. Each key equals
   * the literal that one switch case in getDataBinder accepts, and each value is the resource id
   * that the first static block maps to that same case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // HashMap compares keys with String.equals, so a tag must match exactly, including case and
      // the trailing "_0"; a near miss makes getLayoutId return 0.
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_user_0", R.layout.activity_main_user);
      sKeys.put("layout/activity_preview_video_0", R.layout.activity_preview_video);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_specialist_main_0", R.layout.activity_specialist_main);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/adapter_blogs_0", R.layout.adapter_blogs);
      sKeys.put("layout/adapter_drawer_0", R.layout.adapter_drawer);
      sKeys.put("layout/adapter_get_plan_0", R.layout.adapter_get_plan);
      sKeys.put("layout/adapter_job_comments_0", R.layout.adapter_job_comments);
      sKeys.put("layout/adapter_messages_0", R.layout.adapter_messages);
      sKeys.put("layout/adapter_my_new_complete_job_0", R.layout.adapter_my_new_complete_job);
      sKeys.put("layout/adapter_notification_0", R.layout.adapter_notification);
      sKeys.put("layout/adapter_speacialist_0", R.layout.adapter_speacialist);
      sKeys.put("layout/adapter_user_home_category_0", R.layout.adapter_user_home_category);
      sKeys.put("layout/adapter_user_job_0", R.layout.adapter_user_job);
      sKeys.put("layout/adaptery_user_home_job_0", R.layout.adaptery_user_home_job);
      sKeys.put("layout/dialog_choose_category_0", R.layout.dialog_choose_category);
      sKeys.put("layout/drawer_view_0", R.layout.drawer_view);
      sKeys.put("layout/fragment_audio_recording_0", R.layout.fragment_audio_recording);
      sKeys.put("layout/fragment_blog_detail_0", R.layout.fragment_blog_detail);
      sKeys.put("layout/fragment_chnagepassword_0", R.layout.fragment_chnagepassword);
      sKeys.put("layout/fragment_get_plan_0", R.layout.fragment_get_plan);
      sKeys.put("layout/fragment_how_it_works_0", R.layout.fragment_how_it_works);
      sKeys.put("layout/fragment_job_detail_0", R.layout.fragment_job_detail);
      sKeys.put("layout/fragment_job_question_detail_0", R.layout.fragment_job_question_detail);
      sKeys.put("layout/fragment_my_job_0", R.layout.fragment_my_job);
      sKeys.put("layout/fragment_new_job_0", R.layout.fragment_new_job);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_record_viedo_0", R.layout.fragment_record_viedo);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_request_question_0", R.layout.fragment_request_question);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_user_home_0", R.layout.fragment_user_home);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_view_user_profile_0", R.layout.fragment_view_user_profile);
      // The 40 entries here match the 40 puts in the first static block one for one. The HashMap's
      // initial capacity of 40 only sizes the table, so adding entries beyond it still works.
      sKeys.put("layout/fragmentabout_us_0", R.layout.fragmentabout_us);
      sKeys.put("layout/item_choose_category_0", R.layout.item_choose_category);
    }
  }
}

/*
 * Resolves data binding classes for the app's 21 binding layouts and translates between layout
 * ids, root tags and property names. getDataBinder turns an Android layout resource id into a
 * local number from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * names the same layout, and builds the matching binding. getLayoutId runs the other way, from tag
 * string to resource id through InnerLayoutIdLookup, and convertBrIdToString names property ids
 * through InnerBrLookup. collectDependencies hands back five further mappers from other modules.
 * The three tables are filled only by static initializers, so lookups need no setup call.
 */
package com.example.lejiaxueche;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.databinding.AppActivityWebViewBindingImpl;
import com.example.lejiaxueche.databinding.AppFragmentWebViewBindingImpl;
import com.example.lejiaxueche.databinding.AppViewCommonShelfBindingImpl;
import com.example.lejiaxueche.databinding.MainActivityMainBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentApplyBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentDrivingExamBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentHomeBannerAdBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentMineBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentRecommendSchoolListBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentSubjectFirstBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentSubjectFourBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentSubjectThreeBindingImpl;
import com.example.lejiaxueche.databinding.MainFragmentSubjectTwoBindingImpl;
import com.example.lejiaxueche.databinding.MainViewSubjectCheatsTitleBindingImpl;
import com.example.lejiaxueche.databinding.MainViewSubjectOneFourAnswerAndFastEntranceBindingImpl;
import com.example.lejiaxueche.databinding.MainViewSubjectOneFourDataAnalyzeBindingImpl;
import com.example.lejiaxueche.databinding.UserActivityAboutWeBindingImpl;
import com.example.lejiaxueche.databinding.UserActivityGuideBindingImpl;
import com.example.lejiaxueche.databinding.UserActivityLoginBindingImpl;
import com.example.lejiaxueche.databinding.UserActivitySettingBindingImpl;
import com.example.lejiaxueche.databinding.UserActivityWecomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 21 with no gaps; zero stays free because SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder reads as a layout this mapper does not
   * handle.
   */
  private static final int LAYOUT_APPACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_APPFRAGMENTWEBVIEW = 2;

  private static final int LAYOUT_APPVIEWCOMMONSHELF = 3;

  private static final int LAYOUT_MAINACTIVITYMAIN = 4;

  private static final int LAYOUT_MAINFRAGMENTAPPLY = 5;

  private static final int LAYOUT_MAINFRAGMENTDRIVINGEXAM = 6;

  private static final int LAYOUT_MAINFRAGMENTHOMEBANNERAD = 7;

  private static final int LAYOUT_MAINFRAGMENTMINE = 8;

  private static final int LAYOUT_MAINFRAGMENTRECOMMENDSCHOOLLIST = 9;

  private static final int LAYOUT_MAINFRAGMENTSUBJECTFIRST = 10;

  private static final int LAYOUT_MAINFRAGMENTSUBJECTFOUR = 11;

  private static final int LAYOUT_MAINFRAGMENTSUBJECTTHREE = 12;

  private static final int LAYOUT_MAINFRAGMENTSUBJECTTWO = 13;

  private static final int LAYOUT_MAINVIEWSUBJECTCHEATSTITLE = 14;

  private static final int LAYOUT_MAINVIEWSUBJECTONEFOURANSWERANDFASTENTRANCE = 15;

  private static final int LAYOUT_MAINVIEWSUBJECTONEFOURDATAANALYZE = 16;

  private static final int LAYOUT_USERACTIVITYABOUTWE = 17;

  private static final int LAYOUT_USERACTIVITYGUIDE = 18;

  private static final int LAYOUT_USERACTIVITYLOGIN = 19;

  private static final int LAYOUT_USERACTIVITYSETTING = 20;

  private static final int LAYOUT_USERACTIVITYWECOME = 21;

  /**
   * Maps R.layout resource ids to the local numbers above; its capacity of 21 matches the 21
   * entries put in below, and every local number needs a case in getDataBinder's switch, or that
   * known layout falls through the switch and returns null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class loads, before any lookup can read it; adding a layout means
    // adding an entry here, a constant above, a switch case and a tag key in InnerLayoutIdLookup,
    // all built from the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_web_view, LAYOUT_APPACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_web_view, LAYOUT_APPFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_common_shelf, LAYOUT_APPVIEWCOMMONSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_apply, LAYOUT_MAINFRAGMENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_driving_exam, LAYOUT_MAINFRAGMENTDRIVINGEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home_banner_ad, LAYOUT_MAINFRAGMENTHOMEBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_mine, LAYOUT_MAINFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_recommend_school_list, LAYOUT_MAINFRAGMENTRECOMMENDSCHOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_subject_first, LAYOUT_MAINFRAGMENTSUBJECTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_subject_four, LAYOUT_MAINFRAGMENTSUBJECTFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_subject_three, LAYOUT_MAINFRAGMENTSUBJECTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_subject_two, LAYOUT_MAINFRAGMENTSUBJECTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_view_subject_cheats_title, LAYOUT_MAINVIEWSUBJECTCHEATSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_view_subject_one_four_answer_and_fast_entrance, LAYOUT_MAINVIEWSUBJECTONEFOURANSWERANDFASTENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_view_subject_one_four_data_analyze, LAYOUT_MAINVIEWSUBJECTONEFOURDATAANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_about_we, LAYOUT_USERACTIVITYABOUTWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_guide, LAYOUT_USERACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_wecome, LAYOUT_USERACTIVITYWECOME);
  }

  /**
   * Builds the binding for a single root view: returns null when layoutId is not in the table,
   * throws RuntimeException when the root has no tag, and throws IllegalArgumentException when the
   * tag names another layout. For example, R.layout.main_fragment_mine maps to 8, so the view's
   * tag must equal "layout/main_fragment_mine_0" for a MainFragmentMineBindingImpl to be built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id was never put in the lookup, so the method skips straight to
    // returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot be matched against any expected string, so this fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0"; any other suffix or an unrelated string
      // reaches that case's IllegalArgumentException, whose message carries the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_APPACTIVITYWEBVIEW: {
          // equals is called on the string literal, so a tag that is not a String simply compares
          // false and ends in the exception below rather than a ClassCastException.
          if ("layout/app_activity_web_view_0".equals(tag)) {
            return new AppActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTWEBVIEW: {
          if ("layout/app_fragment_web_view_0".equals(tag)) {
            return new AppFragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWCOMMONSHELF: {
          if ("layout/app_view_common_shelf_0".equals(tag)) {
            return new AppViewCommonShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_common_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTAPPLY: {
          if ("layout/main_fragment_apply_0".equals(tag)) {
            return new MainFragmentApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTDRIVINGEXAM: {
          if ("layout/main_fragment_driving_exam_0".equals(tag)) {
            return new MainFragmentDrivingExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_driving_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTHOMEBANNERAD: {
          if ("layout/main_fragment_home_banner_ad_0".equals(tag)) {
            return new MainFragmentHomeBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMINE: {
          if ("layout/main_fragment_mine_0".equals(tag)) {
            return new MainFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTRECOMMENDSCHOOLLIST: {
          if ("layout/main_fragment_recommend_school_list_0".equals(tag)) {
            return new MainFragmentRecommendSchoolListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_recommend_school_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSUBJECTFIRST: {
          if ("layout/main_fragment_subject_first_0".equals(tag)) {
            return new MainFragmentSubjectFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_subject_first is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSUBJECTFOUR: {
          if ("layout/main_fragment_subject_four_0".equals(tag)) {
            return new MainFragmentSubjectFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_subject_four is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSUBJECTTHREE: {
          if ("layout/main_fragment_subject_three_0".equals(tag)) {
            return new MainFragmentSubjectThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_subject_three is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSUBJECTTWO: {
          if ("layout/main_fragment_subject_two_0".equals(tag)) {
            return new MainFragmentSubjectTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_subject_two is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIEWSUBJECTCHEATSTITLE: {
          if ("layout/main_view_subject_cheats_title_0".equals(tag)) {
            return new MainViewSubjectCheatsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_view_subject_cheats_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIEWSUBJECTONEFOURANSWERANDFASTENTRANCE: {
          if ("layout/main_view_subject_one_four_answer_and_fast_entrance_0".equals(tag)) {
            return new MainViewSubjectOneFourAnswerAndFastEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_view_subject_one_four_answer_and_fast_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIEWSUBJECTONEFOURDATAANALYZE: {
          if ("layout/main_view_subject_one_four_data_analyze_0".equals(tag)) {
            return new MainViewSubjectOneFourDataAnalyzeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_view_subject_one_four_data_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYABOUTWE: {
          if ("layout/user_activity_about_we_0".equals(tag)) {
            return new UserActivityAboutWeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_about_we is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYGUIDE: {
          if ("layout/user_activity_guide_0".equals(tag)) {
            return new UserActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYWECOME: {
          if ("layout/user_activity_wecome_0".equals(tag)) {
            return new UserActivityWecomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_wecome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array, and for a known layout checks only
   * that the first view carries a tag. It never builds a binding; every path ends in null or the
   * missing-tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view version; an unknown id skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id, the inverse of the tag checks in
   * getDataBinder. A null or unknown tag gives 0; for example "layout/user_activity_login_0" gives
   * R.layout.user_activity_login, while "layout/user_activity_login_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered directly with 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked before unboxing, since unboxing the null from a missed key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR property id through InnerBrLookup, so 3 gives "vm" and 0 gives "_all"; an id not in
   * the table gives null, SparseArray's result for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding five mappers from other modules and libraries, in the
   * order added; the initial capacity of 5 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new android.slc.code.DataBinderMapperImpl());
    result.add(new android.slc.network.DataBinderMapperImpl());
    result.add(new android.slc.ui.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-name table; the JVM initializes it only when convertBrIdToString
   * first touches sKeys, so the table is built on demand. Its ids and names match the four BR
   * constants in this package and in com.chad.library.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Each id here must equal the BR constant of the same name, or convertBrIdToString returns
      // the wrong name; for example subjectTalkOnPaperVmBox is 1 in both places.
      sKeys.put(0, "_all");
      sKeys.put(1, "subjectTalkOnPaperVmBox");
      sKeys.put(2, "subjectCheatsVmBox");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, built on first use like InnerBrLookup.
   * It holds the same 21 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tag strings
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Keys take the form "layout/" plus the layout name plus "_0"; a key that drifts from the
      // tag string in the matching switch case makes getLayoutId return 0 for a layout
      // getDataBinder accepts.
      sKeys.put("layout/app_activity_web_view_0", com.example.lejiaxueche.R.layout.app_activity_web_view);
      sKeys.put("layout/app_fragment_web_view_0", com.example.lejiaxueche.R.layout.app_fragment_web_view);
      sKeys.put("layout/app_view_common_shelf_0", com.example.lejiaxueche.R.layout.app_view_common_shelf);
      sKeys.put("layout/main_activity_main_0", com.example.lejiaxueche.R.layout.main_activity_main);
      sKeys.put("layout/main_fragment_apply_0", com.example.lejiaxueche.R.layout.main_fragment_apply);
      sKeys.put("layout/main_fragment_driving_exam_0", com.example.lejiaxueche.R.layout.main_fragment_driving_exam);
      sKeys.put("layout/main_fragment_home_banner_ad_0", com.example.lejiaxueche.R.layout.main_fragment_home_banner_ad);
      sKeys.put("layout/main_fragment_mine_0", com.example.lejiaxueche.R.layout.main_fragment_mine);
      sKeys.put("layout/main_fragment_recommend_school_list_0", com.example.lejiaxueche.R.layout.main_fragment_recommend_school_list);
      sKeys.put("layout/main_fragment_subject_first_0", com.example.lejiaxueche.R.layout.main_fragment_subject_first);
      sKeys.put("layout/main_fragment_subject_four_0", com.example.lejiaxueche.R.layout.main_fragment_subject_four);
      sKeys.put("layout/main_fragment_subject_three_0", com.example.lejiaxueche.R.layout.main_fragment_subject_three);
      sKeys.put("layout/main_fragment_subject_two_0", com.example.lejiaxueche.R.layout.main_fragment_subject_two);
      sKeys.put("layout/main_view_subject_cheats_title_0", com.example.lejiaxueche.R.layout.main_view_subject_cheats_title);
      sKeys.put("layout/main_view_subject_one_four_answer_and_fast_entrance_0", com.example.lejiaxueche.R.layout.main_view_subject_one_four_answer_and_fast_entrance);
      sKeys.put("layout/main_view_subject_one_four_data_analyze_0", com.example.lejiaxueche.R.layout.main_view_subject_one_four_data_analyze);
      sKeys.put("layout/user_activity_about_we_0", com.example.lejiaxueche.R.layout.user_activity_about_we);
      sKeys.put("layout/user_activity_guide_0", com.example.lejiaxueche.R.layout.user_activity_guide);
      sKeys.put("layout/user_activity_login_0", com.example.lejiaxueche.R.layout.user_activity_login);
      sKeys.put("layout/user_activity_setting_0", com.example.lejiaxueche.R.layout.user_activity_setting);
      sKeys.put("layout/user_activity_wecome_0", com.example.lejiaxueche.R.layout.user_activity_wecome);
    }
  }
}

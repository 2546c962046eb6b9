/*
 * Turns this module's layout resource ids and root view tags into the binding class generated for
 * each layout, and maps small property ids back to property names. getDataBinder first converts a
 * resource id into a local code from 1 to 33 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * view's tag against the one expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId runs the other way, from a tag string to a resource id through
 * InnerLayoutIdLookup, and collectDependencies hands back mappers for two other modules. All
 * lookup tables are static, filled by static initializers when their class loads, and only read
 * afterwards.
 */
package com.talvania.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.databinding.ActivityAllEvaluateBindingImpl;
import com.talvania.main.databinding.ActivityBeautySchemeFormLayoutBindingImpl;
import com.talvania.main.databinding.ActivityCityOrganizationRankListLayoutBindingImpl;
import com.talvania.main.databinding.ActivityEvaluateDetailBindingImpl;
import com.talvania.main.databinding.ActivityFavoriteListBindingImpl;
import com.talvania.main.databinding.ActivityFormResultLayoutBindingImpl;
import com.talvania.main.databinding.ActivityOfferResultEmptyLayoutBindingImpl;
import com.talvania.main.databinding.ActivityOfferResultLayoutBindingImpl;
import com.talvania.main.databinding.ActivityPublicPraiseFormLayoutBindingImpl;
import com.talvania.main.databinding.ActivityVerityFormLayoutBindingImpl;
import com.talvania.main.databinding.ContentItemEvaluateDetailHeaderBindingImpl;
import com.talvania.main.databinding.DialogItemChildProjectBindingImpl;
import com.talvania.main.databinding.DialogLogOffTipsBindingImpl;
import com.talvania.main.databinding.DialogProjectSelectLayoutBindingImpl;
import com.talvania.main.databinding.DialogScreenshotLayoutBindingImpl;
import com.talvania.main.databinding.HomeFragmentSettingPersonalInfoBindingImpl;
import com.talvania.main.databinding.HomeFragmentSettingViewBindingImpl;
import com.talvania.main.databinding.ItemCityOrganizationRankViewBindingImpl;
import com.talvania.main.databinding.ItemFavoriteHospitalBindingImpl;
import com.talvania.main.databinding.ItemOrganizationEvaluateBindingImpl;
import com.talvania.main.databinding.ItemSearchDoctorBindingImpl;
import com.talvania.main.databinding.ItemSearchHospitalBindingImpl;
import com.talvania.main.databinding.MainActivityIndexBindingImpl;
import com.talvania.main.databinding.MainActivitySearchBindingImpl;
import com.talvania.main.databinding.MainActivitySettingLogOffBindingImpl;
import com.talvania.main.databinding.MainFragmentHomeBindingImpl;
import com.talvania.main.databinding.MainFragmentMineBindingImpl;
import com.talvania.main.databinding.MainFragmentOfferBindingImpl;
import com.talvania.main.databinding.MainFragmentSearchBindingImpl;
import com.talvania.main.databinding.MainFragmentSearchDoctorBindingImpl;
import com.talvania.main.databinding.MainFragmentSearchHomeBindingImpl;
import com.talvania.main.databinding.MainFragmentSearchHospitalBindingImpl;
import com.talvania.main.databinding.MainFragmentSearchResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 33, one per layout, and serve as the switch labels in getDataBinder.
   * They start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left free to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYALLEVALUATE = 1;

  private static final int LAYOUT_ACTIVITYBEAUTYSCHEMEFORMLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCITYORGANIZATIONRANKLISTLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYEVALUATEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYFAVORITELIST = 5;

  private static final int LAYOUT_ACTIVITYFORMRESULTLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYOFFERRESULTEMPTYLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYOFFERRESULTLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYPUBLICPRAISEFORMLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYVERITYFORMLAYOUT = 10;

  private static final int LAYOUT_CONTENTITEMEVALUATEDETAILHEADER = 11;

  private static final int LAYOUT_DIALOGITEMCHILDPROJECT = 12;

  private static final int LAYOUT_DIALOGLOGOFFTIPS = 13;

  private static final int LAYOUT_DIALOGPROJECTSELECTLAYOUT = 14;

  private static final int LAYOUT_DIALOGSCREENSHOTLAYOUT = 15;

  private static final int LAYOUT_HOMEFRAGMENTSETTINGPERSONALINFO = 16;

  private static final int LAYOUT_HOMEFRAGMENTSETTINGVIEW = 17;

  private static final int LAYOUT_ITEMCITYORGANIZATIONRANKVIEW = 18;

  private static final int LAYOUT_ITEMFAVORITEHOSPITAL = 19;

  private static final int LAYOUT_ITEMORGANIZATIONEVALUATE = 20;

  private static final int LAYOUT_ITEMSEARCHDOCTOR = 21;

  private static final int LAYOUT_ITEMSEARCHHOSPITAL = 22;

  private static final int LAYOUT_MAINACTIVITYINDEX = 23;

  private static final int LAYOUT_MAINACTIVITYSEARCH = 24;

  private static final int LAYOUT_MAINACTIVITYSETTINGLOGOFF = 25;

  private static final int LAYOUT_MAINFRAGMENTHOME = 26;

  private static final int LAYOUT_MAINFRAGMENTMINE = 27;

  private static final int LAYOUT_MAINFRAGMENTOFFER = 28;

  private static final int LAYOUT_MAINFRAGMENTSEARCH = 29;

  private static final int LAYOUT_MAINFRAGMENTSEARCHDOCTOR = 30;

  private static final int LAYOUT_MAINFRAGMENTSEARCHHOME = 31;

  private static final int LAYOUT_MAINFRAGMENTSEARCHHOSPITAL = 32;

  private static final int LAYOUT_MAINFRAGMENTSEARCHRESULT = 33;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The initial capacity of
   * 33 equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each layout that has a case in getDataBinder must be registered here too. If it is not, the
    // lookup yields 0 and getDataBinder returns null for it instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_evaluate, LAYOUT_ACTIVITYALLEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beauty_scheme_form_layout, LAYOUT_ACTIVITYBEAUTYSCHEMEFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_organization_rank_list_layout, LAYOUT_ACTIVITYCITYORGANIZATIONRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_detail, LAYOUT_ACTIVITYEVALUATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_list, LAYOUT_ACTIVITYFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_result_layout, LAYOUT_ACTIVITYFORMRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_result_empty_layout, LAYOUT_ACTIVITYOFFERRESULTEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_result_layout, LAYOUT_ACTIVITYOFFERRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_public_praise_form_layout, LAYOUT_ACTIVITYPUBLICPRAISEFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verity_form_layout, LAYOUT_ACTIVITYVERITYFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_item_evaluate_detail_header, LAYOUT_CONTENTITEMEVALUATEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_child_project, LAYOUT_DIALOGITEMCHILDPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_log_off_tips, LAYOUT_DIALOGLOGOFFTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_project_select_layout, LAYOUT_DIALOGPROJECTSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_screenshot_layout, LAYOUT_DIALOGSCREENSHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_setting_personal_info, LAYOUT_HOMEFRAGMENTSETTINGPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_setting_view, LAYOUT_HOMEFRAGMENTSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_organization_rank_view, LAYOUT_ITEMCITYORGANIZATIONRANKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_hospital, LAYOUT_ITEMFAVORITEHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization_evaluate, LAYOUT_ITEMORGANIZATIONEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_doctor, LAYOUT_ITEMSEARCHDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hospital, LAYOUT_ITEMSEARCHHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_index, LAYOUT_MAINACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_search, LAYOUT_MAINACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_setting_log_off, LAYOUT_MAINACTIVITYSETTINGLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_mine, LAYOUT_MAINFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_offer, LAYOUT_MAINFRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_search, LAYOUT_MAINFRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_search_doctor, LAYOUT_MAINFRAGMENTSEARCHDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_search_home, LAYOUT_MAINFRAGMENTSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_search_hospital, LAYOUT_MAINFRAGMENTSEARCHHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_search_result, LAYOUT_MAINFRAGMENTSEARCHRESULT);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId
   * R.layout.main_fragment_home looks up code 26 and reaches case LAYOUT_MAINFRAGMENTHOME. A tag
   * of "layout/main_fragment_home_0" then yields a new MainFragmentHomeBindingImpl, while any
   * other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids are large and sparse, so they are first reduced to the dense local codes the
    // switch can use.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id was not registered above. Control then skips the tag check and
    // reaches the null return, which tells the caller that this mapper has no binding for that id.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Each case compares it with one exact string
      // literal, so the tag must have been set on this view before the call.
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as an error rather than a miss. The
      // RuntimeException is thrown before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 33 has a case here, and each case either returns a new binding or
      // throws. For a registered id, this switch therefore never falls through to the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLEVALUATE: {
          // equals is called on the literal, not on the tag, so a tag of any type can be compared.
          // A non-String tag simply fails to match and leads to the exception below.
          if ("layout/activity_all_evaluate_0".equals(tag)) {
            return new ActivityAllEvaluateBindingImpl(component, view);
          }
          // The message carries the received tag, which makes a mismatch visible. An example is a
          // view tagged for activity_favorite_list arriving with the id of activity_all_evaluate.
          throw new IllegalArgumentException("The tag for activity_all_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTYSCHEMEFORMLAYOUT: {
          if ("layout/activity_beauty_scheme_form_layout_0".equals(tag)) {
            return new ActivityBeautySchemeFormLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauty_scheme_form_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYORGANIZATIONRANKLISTLAYOUT: {
          if ("layout/activity_city_organization_rank_list_layout_0".equals(tag)) {
            return new ActivityCityOrganizationRankListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_organization_rank_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATEDETAIL: {
          if ("layout/activity_evaluate_detail_0".equals(tag)) {
            return new ActivityEvaluateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITELIST: {
          if ("layout/activity_favorite_list_0".equals(tag)) {
            return new ActivityFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMRESULTLAYOUT: {
          if ("layout/activity_form_result_layout_0".equals(tag)) {
            return new ActivityFormResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_result_layout is invalid. Received: " + tag);
        }
        // The empty and non-empty offer result layouts are separate resources with separate codes,
        // 7 and 8, and each accepts only its own tag. A view inflated from one cannot be bound
        // with the other's id.
        case  LAYOUT_ACTIVITYOFFERRESULTEMPTYLAYOUT: {
          if ("layout/activity_offer_result_empty_layout_0".equals(tag)) {
            return new ActivityOfferResultEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_result_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERRESULTLAYOUT: {
          if ("layout/activity_offer_result_layout_0".equals(tag)) {
            return new ActivityOfferResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICPRAISEFORMLAYOUT: {
          if ("layout/activity_public_praise_form_layout_0".equals(tag)) {
            return new ActivityPublicPraiseFormLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_praise_form_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERITYFORMLAYOUT: {
          if ("layout/activity_verity_form_layout_0".equals(tag)) {
            return new ActivityVerityFormLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verity_form_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTITEMEVALUATEDETAILHEADER: {
          if ("layout/content_item_evaluate_detail_header_0".equals(tag)) {
            return new ContentItemEvaluateDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_item_evaluate_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMCHILDPROJECT: {
          if ("layout/dialog_item_child_project_0".equals(tag)) {
            return new DialogItemChildProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_child_project is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOFFTIPS: {
          if ("layout/dialog_log_off_tips_0".equals(tag)) {
            return new DialogLogOffTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_log_off_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROJECTSELECTLAYOUT: {
          if ("layout/dialog_project_select_layout_0".equals(tag)) {
            return new DialogProjectSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_project_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCREENSHOTLAYOUT: {
          if ("layout/dialog_screenshot_layout_0".equals(tag)) {
            return new DialogScreenshotLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screenshot_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTSETTINGPERSONALINFO: {
          if ("layout/home_fragment_setting_personal_info_0".equals(tag)) {
            return new HomeFragmentSettingPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_setting_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTSETTINGVIEW: {
          if ("layout/home_fragment_setting_view_0".equals(tag)) {
            return new HomeFragmentSettingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_setting_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYORGANIZATIONRANKVIEW: {
          if ("layout/item_city_organization_rank_view_0".equals(tag)) {
            return new ItemCityOrganizationRankViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_organization_rank_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITEHOSPITAL: {
          if ("layout/item_favorite_hospital_0".equals(tag)) {
            return new ItemFavoriteHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGANIZATIONEVALUATE: {
          if ("layout/item_organization_evaluate_0".equals(tag)) {
            return new ItemOrganizationEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_organization_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDOCTOR: {
          if ("layout/item_search_doctor_0".equals(tag)) {
            return new ItemSearchDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOSPITAL: {
          if ("layout/item_search_hospital_0".equals(tag)) {
            return new ItemSearchHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hospital is invalid. Received: " + tag);
        }
        // The index, search and log-off activity layouts are codes 23 to 25. They follow the same
        // pattern: an exact tag match constructs the binding, and anything else throws.
        case  LAYOUT_MAINACTIVITYINDEX: {
          if ("layout/main_activity_index_0".equals(tag)) {
            return new MainActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSEARCH: {
          if ("layout/main_activity_search_0".equals(tag)) {
            return new MainActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSETTINGLOGOFF: {
          if ("layout/main_activity_setting_log_off_0".equals(tag)) {
            return new MainActivitySettingLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_setting_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTHOME: {
          if ("layout/main_fragment_home_0".equals(tag)) {
            return new MainFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMINE: {
          if ("layout/main_fragment_mine_0".equals(tag)) {
            return new MainFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTOFFER: {
          if ("layout/main_fragment_offer_0".equals(tag)) {
            return new MainFragmentOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSEARCH: {
          if ("layout/main_fragment_search_0".equals(tag)) {
            return new MainFragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSEARCHDOCTOR: {
          if ("layout/main_fragment_search_doctor_0".equals(tag)) {
            return new MainFragmentSearchDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_search_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSEARCHHOME: {
          if ("layout/main_fragment_search_home_0".equals(tag)) {
            return new MainFragmentSearchHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_search_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSEARCHHOSPITAL: {
          if ("layout/main_fragment_search_hospital_0".equals(tag)) {
            return new MainFragmentSearchHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_search_hospital is invalid. Received: " + tag);
        }
        // Code 33 is the last case. A layout added later needs a new constant, a lookup entry, a
        // case here and a tag entry in InnerLayoutIdLookup, all using the same tag string.
        case  LAYOUT_MAINFRAGMENTSEARCHRESULT: {
          if ("layout/main_fragment_search_result_0".equals(tag)) {
            return new MainFragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_search_result is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup returned 0, because every registered code either returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views, given as an array. A null or empty
   * array returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-code lookup as the single-view overload, so the same 0 rule
    // applies to unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Registered and unregistered ids both end here once the tag check passes. Callers therefore
    // get a binding for these layouts only through the single-view overload.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string to its R.layout id. Example:
   * "layout/item_search_doctor_0" returns R.layout.item_search_doctor, while a null, misspelled or
   * foreign tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup here is what first loads that class and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. Checking for null before unboxing avoids a
    // NullPointerException and turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id from 0 to 7 to its name, so 4 gives "name" and 7 gives "user". Any other id
   * gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this module relies on for layouts and ids it does not register itself: the
   * library's base adapters mapper and the commonui module's mapper. A new list with new instances
   * is built on each call, and the initial capacity only sizes the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talvania.commonui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the table is built only when convertBrIdToString first touches sKeys,
   * following Java's class initialization on first use.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the contiguous ids 0 to 7, and the capacity of 8 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is stored as "_all", apart from the property names that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaEntry");
      sKeys.put(2, "commentBean");
      sKeys.put(3, "headUri");
      sKeys.put(4, "name");
      sKeys.put(5, "showHistory");
      sKeys.put(6, "tabVm");
      sKeys.put(7, "user");
    }
  }

  /**
   * Holds the same 33 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
   * resource id. Each key must equal the literal its case compares in getDataBinder, or
   * getLayoutId and getDataBinder will disagree about which layout a view belongs to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 33 matches the number of tags put in the static block. Repeating a key would
     * overwrite the earlier entry rather than add one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Values are full R.layout references from this module's R class, which are the same ids
      // used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_all_evaluate_0", com.talvania.main.R.layout.activity_all_evaluate);
      sKeys.put("layout/activity_beauty_scheme_form_layout_0", com.talvania.main.R.layout.activity_beauty_scheme_form_layout);
      sKeys.put("layout/activity_city_organization_rank_list_layout_0", com.talvania.main.R.layout.activity_city_organization_rank_list_layout);
      sKeys.put("layout/activity_evaluate_detail_0", com.talvania.main.R.layout.activity_evaluate_detail);
      sKeys.put("layout/activity_favorite_list_0", com.talvania.main.R.layout.activity_favorite_list);
      sKeys.put("layout/activity_form_result_layout_0", com.talvania.main.R.layout.activity_form_result_layout);
      sKeys.put("layout/activity_offer_result_empty_layout_0", com.talvania.main.R.layout.activity_offer_result_empty_layout);
      sKeys.put("layout/activity_offer_result_layout_0", com.talvania.main.R.layout.activity_offer_result_layout);
      sKeys.put("layout/activity_public_praise_form_layout_0", com.talvania.main.R.layout.activity_public_praise_form_layout);
      sKeys.put("layout/activity_verity_form_layout_0", com.talvania.main.R.layout.activity_verity_form_layout);
      sKeys.put("layout/content_item_evaluate_detail_header_0", com.talvania.main.R.layout.content_item_evaluate_detail_header);
      sKeys.put("layout/dialog_item_child_project_0", com.talvania.main.R.layout.dialog_item_child_project);
      sKeys.put("layout/dialog_log_off_tips_0", com.talvania.main.R.layout.dialog_log_off_tips);
      sKeys.put("layout/dialog_project_select_layout_0", com.talvania.main.R.layout.dialog_project_select_layout);
      sKeys.put("layout/dialog_screenshot_layout_0", com.talvania.main.R.layout.dialog_screenshot_layout);
      sKeys.put("layout/home_fragment_setting_personal_info_0", com.talvania.main.R.layout.home_fragment_setting_personal_info);
      sKeys.put("layout/home_fragment_setting_view_0", com.talvania.main.R.layout.home_fragment_setting_view);
      sKeys.put("layout/item_city_organization_rank_view_0", com.talvania.main.R.layout.item_city_organization_rank_view);
      sKeys.put("layout/item_favorite_hospital_0", com.talvania.main.R.layout.item_favorite_hospital);
      sKeys.put("layout/item_organization_evaluate_0", com.talvania.main.R.layout.item_organization_evaluate);
      sKeys.put("layout/item_search_doctor_0", com.talvania.main.R.layout.item_search_doctor);
      sKeys.put("layout/item_search_hospital_0", com.talvania.main.R.layout.item_search_hospital);
      sKeys.put("layout/main_activity_index_0", com.talvania.main.R.layout.main_activity_index);
      sKeys.put("layout/main_activity_search_0", com.talvania.main.R.layout.main_activity_search);
      sKeys.put("layout/main_activity_setting_log_off_0", com.talvania.main.R.layout.main_activity_setting_log_off);
      sKeys.put("layout/main_fragment_home_0", com.talvania.main.R.layout.main_fragment_home);
      sKeys.put("layout/main_fragment_mine_0", com.talvania.main.R.layout.main_fragment_mine);
      sKeys.put("layout/main_fragment_offer_0", com.talvania.main.R.layout.main_fragment_offer);
      sKeys.put("layout/main_fragment_search_0", com.talvania.main.R.layout.main_fragment_search);
      sKeys.put("layout/main_fragment_search_doctor_0", com.talvania.main.R.layout.main_fragment_search_doctor);
      sKeys.put("layout/main_fragment_search_home_0", com.talvania.main.R.layout.main_fragment_search_home);
      sKeys.put("layout/main_fragment_search_hospital_0", com.talvania.main.R.layout.main_fragment_search_hospital);
      sKeys.put("layout/main_fragment_search_result_0", com.talvania.main.R.layout.main_fragment_search_result);
    }
  }
}

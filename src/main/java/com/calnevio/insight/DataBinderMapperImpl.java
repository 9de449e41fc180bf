/*
 * Connects Android layout resource ids and root-view tag strings to the binding classes for this
 * app's layouts. A resource id is first turned into a dense internal number from 1 to 33 through a
 * static table. A switch on that number then checks the root view's tag before building the
 * matching binding from the given component and view. getLayoutId goes the other way, from a tag
 * string to a resource id, and convertBrIdToString turns a numeric id into a name; both read
 * tables in nested holder classes that Java initializes on first use. All tables are filled once
 * in static initializers and only read afterwards, so no call needs another call to come before
 * it.
 */
package com.calnevio.insight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevio.insight.databinding.AboutFragmentBindingImpl;
import com.calnevio.insight.databinding.AlertDialogDataTableBindingImpl;
import com.calnevio.insight.databinding.AlertDialogHelpBindingImpl;
import com.calnevio.insight.databinding.AlertDialogLoginWithEmailBindingImpl;
import com.calnevio.insight.databinding.AlertDialogOTPBindingImpl;
import com.calnevio.insight.databinding.AlertDialogTableFilterBindingImpl;
import com.calnevio.insight.databinding.AlertdialogShareImageBindingImpl;
import com.calnevio.insight.databinding.AllDashboardFragmentBindingImpl;
import com.calnevio.insight.databinding.ChartFullScreenActivityBindingImpl;
import com.calnevio.insight.databinding.ChronologyButtonLayoutBindingImpl;
import com.calnevio.insight.databinding.ContentMainBindingImpl;
import com.calnevio.insight.databinding.CustomTabViewBindingImpl;
import com.calnevio.insight.databinding.DashbaordSwitchItemBindingImpl;
import com.calnevio.insight.databinding.DashboardFragmentBindingImpl;
import com.calnevio.insight.databinding.DashboardListItemBindingImpl;
import com.calnevio.insight.databinding.DataTableListItemBindingImpl;
import com.calnevio.insight.databinding.DynamicTableFooterBindingImpl;
import com.calnevio.insight.databinding.DynamicTableHeaderBindingImpl;
import com.calnevio.insight.databinding.DynamicTableListItemBindingImpl;
import com.calnevio.insight.databinding.HelpListItemBindingImpl;
import com.calnevio.insight.databinding.HomeFragmentBindingImpl;
import com.calnevio.insight.databinding.LoginActivityBindingImpl;
import com.calnevio.insight.databinding.MainActivityBindingImpl;
import com.calnevio.insight.databinding.NavHeaderMainBindingImpl;
import com.calnevio.insight.databinding.NavMenuHeaderItemBindingImpl;
import com.calnevio.insight.databinding.NavSubMenuItemBindingImpl;
import com.calnevio.insight.databinding.OSSPIDWebLoginFragmentBindingImpl;
import com.calnevio.insight.databinding.QrScannerFragmentBindingImpl;
import com.calnevio.insight.databinding.SettingsFragmentBindingImpl;
import com.calnevio.insight.databinding.SpinnerActivityBindingImpl;
import com.calnevio.insight.databinding.StartActivityBindingImpl;
import com.calnevio.insight.databinding.TvQrFragmentBindingImpl;
import com.calnevio.insight.databinding.WebQrLoginFragmentBindingImpl;
import com.calnevio.insight.databinding.WebQrLoginFragmentBindingV21Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and final, so any number of instances behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 33 without gaps and never use 0, because 0 is what
   * SparseIntArray.get returns for a missing key and getDataBinder treats it as "layout not
   * handled here".
   */
  private static final int LAYOUT_ACTIVITYCHARTFULLSCREEN = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSPINNER = 4;

  private static final int LAYOUT_ACTIVITYSTART = 5;

  private static final int LAYOUT_ALERTDIALOGDATATABLE = 6;

  private static final int LAYOUT_ALERTDIALOGHELP = 7;

  private static final int LAYOUT_ALERTDIALOGLOGINWITHEMAIL = 8;

  private static final int LAYOUT_ALERTDIALOGOTP = 9;

  private static final int LAYOUT_ALERTDIALOGSHAREIMAGE = 10;

  private static final int LAYOUT_ALERTDIALOGTABLEFILTER = 11;

  private static final int LAYOUT_CHRONOLOGYBUTTONLAYOUT = 12;

  private static final int LAYOUT_CONTENTMAIN = 13;

  private static final int LAYOUT_CUSTOMTABVIEW = 14;

  private static final int LAYOUT_DASHBAORDSWITCHITEM = 15;

  private static final int LAYOUT_DASHBOARDLISTITEM = 16;

  private static final int LAYOUT_DATATABLELISTITEM = 17;

  private static final int LAYOUT_DYNAMICTABLEFOOTER = 18;

  private static final int LAYOUT_DYNAMICTABLEHEADER = 19;

  private static final int LAYOUT_DYNAMICTABLELISTITEM = 20;

  private static final int LAYOUT_FRAGMENTABOUT = 21;

  private static final int LAYOUT_FRAGMENTALLDASHBOARD = 22;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTOSSPIDWEBLOGIN = 25;

  private static final int LAYOUT_FRAGMENTQRSCANNER = 26;

  private static final int LAYOUT_FRAGMENTSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTTVQR = 28;

  private static final int LAYOUT_FRAGMENTWEBQRLOGIN = 29;

  private static final int LAYOUT_HELPLISTITEM = 30;

  private static final int LAYOUT_NAVHEADERMAIN = 31;

  private static final int LAYOUT_NAVMENUHEADERITEM = 32;

  private static final int LAYOUT_NAVSUBMENUITEM = 33;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 33
   * equals the number of entries put below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // To add a layout, it needs an entry here, a new constant, a case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup. If the entry here is missing, getDataBinder silently returns
    // null for that layout instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_full_screen, LAYOUT_ACTIVITYCHARTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spinner, LAYOUT_ACTIVITYSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_data_table, LAYOUT_ALERTDIALOGDATATABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_help, LAYOUT_ALERTDIALOGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_login_with_email, LAYOUT_ALERTDIALOGLOGINWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_otp, LAYOUT_ALERTDIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_share_image, LAYOUT_ALERTDIALOGSHAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_table_filter, LAYOUT_ALERTDIALOGTABLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chronology_button_layout, LAYOUT_CHRONOLOGYBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_view, LAYOUT_CUSTOMTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashbaord_switch_item, LAYOUT_DASHBAORDSWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_list_item, LAYOUT_DASHBOARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_table_list_item, LAYOUT_DATATABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_table_footer, LAYOUT_DYNAMICTABLEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_table_header, LAYOUT_DYNAMICTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_table_list_item, LAYOUT_DYNAMICTABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_dashboard, LAYOUT_FRAGMENTALLDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osspid_web_login, LAYOUT_FRAGMENTOSSPIDWEBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scanner, LAYOUT_FRAGMENTQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_qr, LAYOUT_FRAGMENTTVQR);
    // There is only one entry for fragment_web_qr_login, although two tag variants exist for it;
    // getDataBinder picks between them by tag, not by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_qr_login, LAYOUT_FRAGMENTWEBQRLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_list_item, LAYOUT_HELPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_menu_header_item, LAYOUT_NAVMENUHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_sub_menu_item, LAYOUT_NAVSUBMENUITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, such as a layout from another
    // module or one that does not use data binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal numbers, so an id that maps to 0 skips the tag checks
    // and ends in the null return at the bottom.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled. A view from an unrelated
      // layout therefore never needs a tag.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException, before any layout-specific comparison. A
      // non-null but wrong tag instead reaches that layout's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag exactly against "layout/<name>_0". equals is called on the
      // literal, so a tag that is not a String simply fails the match and falls through to the
      // throw with its value in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHARTFULLSCREEN: {
          // Example: layoutId R.layout.activity_chart_full_screen maps to 1, and the tag
          // "layout/activity_chart_full_screen_0" yields a ChartFullScreenActivityBindingImpl. The
          // same layoutId with the tag "layout/activity_main_0" throws, because each case accepts
          // only its own tag.
          if("layout/activity_chart_full_screen_0".equals(tag)) {
            return new ChartFullScreenActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPINNER: {
          if("layout/activity_spinner_0".equals(tag)) {
            return new SpinnerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new StartActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGDATATABLE: {
          if("layout/alertdialog_data_table_0".equals(tag)) {
            return new AlertDialogDataTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_data_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGHELP: {
          if("layout/alertdialog_help_0".equals(tag)) {
            return new AlertDialogHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGLOGINWITHEMAIL: {
          if("layout/alertdialog_login_with_email_0".equals(tag)) {
            return new AlertDialogLoginWithEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_login_with_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGOTP: {
          if("layout/alertdialog_otp_0".equals(tag)) {
            return new AlertDialogOTPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGSHAREIMAGE: {
          if("layout/alertdialog_share_image_0".equals(tag)) {
            return new AlertdialogShareImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_share_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGTABLEFILTER: {
          if("layout/alertdialog_table_filter_0".equals(tag)) {
            return new AlertDialogTableFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_table_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CHRONOLOGYBUTTONLAYOUT: {
          if("layout/chronology_button_layout_0".equals(tag)) {
            return new ChronologyButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chronology_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABVIEW: {
          if("layout/custom_tab_view_0".equals(tag)) {
            return new CustomTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBAORDSWITCHITEM: {
          if("layout/dashbaord_switch_item_0".equals(tag)) {
            return new DashbaordSwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashbaord_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDLISTITEM: {
          if("layout/dashboard_list_item_0".equals(tag)) {
            return new DashboardListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATATABLELISTITEM: {
          if("layout/data_table_list_item_0".equals(tag)) {
            return new DataTableListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_table_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICTABLEFOOTER: {
          if("layout/dynamic_table_footer_0".equals(tag)) {
            return new DynamicTableFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_table_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICTABLEHEADER: {
          if("layout/dynamic_table_header_0".equals(tag)) {
            return new DynamicTableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_table_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICTABLELISTITEM: {
          if("layout/dynamic_table_list_item_0".equals(tag)) {
            return new DynamicTableListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_table_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if("layout/fragment_about_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLDASHBOARD: {
          if("layout/fragment_all_dashboard_0".equals(tag)) {
            return new AllDashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSSPIDWEBLOGIN: {
          if("layout/fragment_osspid_web_login_0".equals(tag)) {
            return new OSSPIDWebLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osspid_web_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRSCANNER: {
          if("layout/fragment_qr_scanner_0".equals(tag)) {
            return new QrScannerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVQR: {
          if("layout/fragment_tv_qr_0".equals(tag)) {
            return new TvQrFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBQRLOGIN: {
          // This case accepts two tags and builds a different binding class for each. The plain
          // "layout/" tag is tested first, then the "layout-v21/" one; any third value throws.
          if("layout/fragment_web_qr_login_0".equals(tag)) {
            return new WebQrLoginFragmentBindingImpl(component, view);
          }
          // Example: the tag "layout-v21/fragment_web_qr_login_0" skips the first test and returns
          // WebQrLoginFragmentBindingV21Impl, while "layout/fragment_web_qr_login_0" returns
          // WebQrLoginFragmentBindingImpl.
          if("layout-v21/fragment_web_qr_login_0".equals(tag)) {
            return new WebQrLoginFragmentBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_qr_login is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPLISTITEM: {
          if("layout/help_list_item_0".equals(tag)) {
            return new HelpListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVMENUHEADERITEM: {
          if("layout/nav_menu_header_item_0".equals(tag)) {
            return new NavMenuHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_menu_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVSUBMENUITEM: {
          if("layout/nav_sub_menu_item_0".equals(tag)) {
            return new NavSubMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_sub_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null on a null or empty array before touching the table, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layout ids give 0 here too, and the method returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still throws, even though no case follows.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a non-null tag control continues to
      // the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the method answers 0 at once instead of looking it up.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup is what runs its static initializer, so the map is
    // filled only if a tag is ever looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 before the value is
    // converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers, one from the data-binding base adapters and one from
   * com.calnevio.scanner_module. A new list sized for exactly these two entries is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The list keeps insertion order, so anyone walking it sees the base-adapter mapper first and
    // the scanner module's mapper second.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calnevio.scanner_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so every other id passed to convertBrIdToString returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class whose map is built on the first getLayoutId call. Keys are the exact tag strings
   * that getDataBinder compares against, and values are R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 34 entries, one more than INTERNAL_LAYOUT_ID_LOOKUP, because one layout is listed
     * under two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key here must equal, character for character, the literal tested in the matching
      // getDataBinder case. Otherwise getLayoutId and getDataBinder disagree about which tags are
      // valid.
      sKeys.put("layout/activity_chart_full_screen_0", R.layout.activity_chart_full_screen);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_spinner_0", R.layout.activity_spinner);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/alertdialog_data_table_0", R.layout.alertdialog_data_table);
      sKeys.put("layout/alertdialog_help_0", R.layout.alertdialog_help);
      sKeys.put("layout/alertdialog_login_with_email_0", R.layout.alertdialog_login_with_email);
      sKeys.put("layout/alertdialog_otp_0", R.layout.alertdialog_otp);
      sKeys.put("layout/alertdialog_share_image_0", R.layout.alertdialog_share_image);
      sKeys.put("layout/alertdialog_table_filter_0", R.layout.alertdialog_table_filter);
      sKeys.put("layout/chronology_button_layout_0", R.layout.chronology_button_layout);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/custom_tab_view_0", R.layout.custom_tab_view);
      sKeys.put("layout/dashbaord_switch_item_0", R.layout.dashbaord_switch_item);
      sKeys.put("layout/dashboard_list_item_0", R.layout.dashboard_list_item);
      sKeys.put("layout/data_table_list_item_0", R.layout.data_table_list_item);
      sKeys.put("layout/dynamic_table_footer_0", R.layout.dynamic_table_footer);
      sKeys.put("layout/dynamic_table_header_0", R.layout.dynamic_table_header);
      sKeys.put("layout/dynamic_table_list_item_0", R.layout.dynamic_table_list_item);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_all_dashboard_0", R.layout.fragment_all_dashboard);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_osspid_web_login_0", R.layout.fragment_osspid_web_login);
      sKeys.put("layout/fragment_qr_scanner_0", R.layout.fragment_qr_scanner);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tv_qr_0", R.layout.fragment_tv_qr);
      // Both this key and the next one map to the same R.layout.fragment_web_qr_login id.
      // getLayoutId therefore gives the same number for either tag, and the binding class is
      // chosen only later, in getDataBinder, by the tag itself.
      sKeys.put("layout-v21/fragment_web_qr_login_0", R.layout.fragment_web_qr_login);
      sKeys.put("layout/fragment_web_qr_login_0", R.layout.fragment_web_qr_login);
      sKeys.put("layout/help_list_item_0", R.layout.help_list_item);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/nav_menu_header_item_0", R.layout.nav_menu_header_item);
      // The last of the 34 puts. The keys are all distinct, so no put overwrites an earlier one
      // and the map ends with exactly 34 entries.
      sKeys.put("layout/nav_sub_menu_item_0", R.layout.nav_sub_menu_item);
    }
  }
}

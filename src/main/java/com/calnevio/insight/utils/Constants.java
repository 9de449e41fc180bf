/*
 * Holds app-wide string keys and fixed values as public static fields: service endpoint paths,
 * preference keys, JSON field names, dashboard item types, status strings compared by the
 * web-login screen, and an integer-to-Destination map. Other classes read them directly or through
 * static imports.
 */
package com.calnevio.insight.utils;

import java.util.HashMap;
import java.util.Map;

public class Constants {

  //api endPoints
  public static final String URL_ENDPOINT      = "";
  public static final String DASHBOARD_SERVICE_ENDPOINT = "api/dashboard";
  public static final String CORE_SERVICE_ENDPOINT      = "api/core-service";
  /**
   * These two paths have leading and trailing slashes, unlike the dashboard and core paths, so
   * they join differently with a base URL.
   */
  public static final String OSS_URL_ENDPOINT          = "/osspid/api/";
  public static final String OSS_PID_WEB_LOGIN_ENDPOINT = "/osspid/qrcode/api/";

  public static final String APP_NAME = "OSS-Insight";

  public static final String INSIGHT_LOG = "InsightLog";

  /**
   * HTML template with a bordered, striped table style; the literal token {BODY} is placed as the
   * body content.
   */
  public static final String UNENCODED_HTML =
      "<!DOCTYPE html>" + "<html>" + "<head>" + "<style>" + "" + "  table {" + "  font-family:" +
          " arial, sans-serif;" + "  border-collapse: collapse;" + "  width: 100%;" + " }" + " " +
          " td, th {" + " font-weight: normal;" + " border: 1px solid #dddddd;" + "  text-align:" +
          " left;" + "  padding: 12px; }" + "" + "  tr:nth-child(even) {" + "   background-color:" +
          " #dddddd; }" + "" + "  </style>" + "  </head>" + "<body style=\"margin:0px;\">" +
          "<font size=\"2\">{BODY}</body></html>";


  public static final String NAV_DRAWER_CLICKED = "NAV_DRAWER_CLICKED";

  /**
   * DESTINATION_MAP assigns a number to each of these screens.
   */
  public enum Destination {
    SCANNER, WEB_LOGIN, TV, ABOUT, SETTINGS
  }
  /**
   * Built by double-brace initialization, an anonymous HashMap subclass filled in its initializer,
   * so the map stays mutable behind the final field. Numbers do not follow enum order: 4 is
   * SETTINGS and 5 is ABOUT.
   */
  public static final Map<Integer, Destination> DESTINATION_MAP = new HashMap<Integer, Destination>() {{
    put(1, Destination.SCANNER);
    put(2, Destination.WEB_LOGIN);
    put(3, Destination.TV);
    put(4, Destination.SETTINGS);
    put(5, Destination.ABOUT);
  }};



  //-------------- START INFO ------------------------------
  /*************
   *preference keys
   */
  public static final String PREF_KEY_USER_EMAIL   = "userEmail";
  public static final String PREF_KEY_IS_LOGGED_IN = "isLoggedIn";
  public static final String PREF_KEY_STATUS       = "status";
  public static final String PREF_KEY_PROFILE      = "profile";

  /**
   * Key for the stored base URL; the web-login screen displays that value and matches scanned QR
   * codes against it.
   */
  public static final String PREF_KEY_BASE_URL = "ossInsightBaseUrl";
  /**
   * Both server base URLs end with a slash, the form the web-login host comparison strips along
   * with the scheme.
   */
  public static final String OSS_DEV_BASE_URL    = "http://dev-mongo.example:8075/";

  public static final String OSS_LIVE_BASE_URL = "https://osspid.org/";

  /**************
   *keys for locally saving and retrieving insight info json objects
   */
  public static final String PREF_KEY_INSIGHT_REQUESTS = "insightRequests";

  /**************
   *keys for filter options
   */
  public static final String PREF_KEY_DASHBOARD_ID              = "dashboardId";
  public static final String PREF_KEY_PAGE_TITLE                = "pageTitle";
  public static final String PREF_KEY_FILTER_KEY                = "filterKey";
  public static final String PREF_KEY_PAGE_NUMBER               = "pageNumber";
  public static final String PREF_KEY_TAB_POSITION              = "tabPosition";
  public static final String PREF_KEY_IS_DASHBOARD_LIST_VISIBLE = "isDashboardListVisible";
  public static final String PREF_KEY_FULL_SCREEN_DATA = "fullScreenData";

  public static final String PREF_KEY_DASHBOARD_OBJECTS   = "dashboardObjs";
  public static final String PREF_KEY_DASHBOARD_ITEMS   = "dashboardItems";
  public static final String PREF_KEY_DASHBOARDS = "dashboards";
  public static final String PREF_KEY_IS_EMAIL_LOG_IN = "isEmailLoggedIn";

  //filter keys
  public static final String FILTER_KEY_ALL        = "all";
  public static final String FILTER_KEY_LAST_MONTH = "last_month";
  public static final String FILTER_KEY_THIS_MONTH = "this_month";
  public static final String FILTER_KEY_THIS_YEAR = "this_year";


  //public constants
  public static final String MINIMIZE_MENU_TEXT = "Minimize";
  public static final String SHOW_MENU_TEXT     = "Show";


  //value index of the dashboards map
  public static final String DASHBOARD_ITEM_DATA        = "DASHBOARD_ITEM_DATA";
  public static final String DASHBOARD_DATA             = "DASHBOARD_DATA";
  public static final String DASHBOARD_OBJ_INFO_DATA    = "DASHBOARD_OBJ_INFO_DATA";
  public static final String DASHBOARD_LIST_UPDATED     = "DASHBOARD_LIST_UPDATED";
  public static final String DASHBOARD_INSIDE_ITEM_DATA = "DASHBOARD_INSIDE_ITEM_DATA";


  /**
   * File and directory names for a locally saved user image.
   */
  public static  final  String IMAGE_NAME = "user_image.png";
  public static  final  String IMAGE_DIR = "oss_insight_img_dir";




  //-------------- END INFO ------------------------------

  //Json root data keys
  public static final String DATA_KEY_LIST_DATA = "list_data";
  public static final String DATA_KEY_NEXT_OBJ_ID = "next_obj_id";
  public static final String DATA_KEY_HELP = "help";

    //Info_data keys
  public static final String DATA_KEY_DATA_TABLE = "dataTable";
  public static final String DATA_KEY_PROGRESSBAR = "progressBar";
  public static final String DATA_KEY_MULTI_AXIS = "multiAxis";
  public static final String DATA_KEY_CHILD_NODE = "childNode"; //for nested list
  public static final String DATA_KEY_LEGEND = "legend";

  //Common keys for all type of widget
  public static final String DATA_KEY_LABEL = "label";
  public static final String DATA_KEY_VALUE = "value";
  public static final String DATA_KEY_VALUE2 = "value2";
  public static final String DATA_KEY_COLOR = "color";
  public static final String DATA_KEY_COLOR2 = "color2";
  public static final String DATA_KEY_CAPTION = "caption";
  public static final String DATA_KEY_CAPTION2 = "caption2";
  public static final String DATA_KEY_DESCRIPTION = "description";

  //Dashboard/reports item types
  public static final String ITEM_TYPE_LIST = "LIST";
  /**
   * Match on values, not constant names: ITEM_TYPE_MULTI_AXIS_BAR_CHART holds BAR_CHART_MULTIAXIS.
   */
  public static final String ITEM_TYPE_BAR_CHART = "BAR_CHART";
  public static final String ITEM_TYPE_MULTI_AXIS_BAR_CHART = "BAR_CHART_MULTIAXIS";
  public static final String ITEM_TYPE_LINE_CHART = "LINE_CHART";
  public static final String ITEM_TYPE_PIE_CHART = "PIE_CHART";
  public static final String ITEM_TYPE_PIE_CHART2 = "PIE_CHART2";
  public static final String ITEM_TYPE_INFO_BOX = "INFO_BOX";
    public static final String ITEM_TYPE_ROUND_WIDGET = "ROUND_WIDGET";
  public static final String ITEM_TYPE_ROUND_INFO = "ROUND_INFO";
  public static final String ITEM_TYPE_JSON = "JSON";
  public static final String ITEM_TYPE_HTML = "HTML";

//JSON param fields
  public static final String DATA_KEY_PARAM = "__param";
  public static final String DATA_KEY_PARAM2 = "__param2";



  public static final String EMAIL_OTP_RES = "EMAIL_OTP_RES";


  /**
   * Compared with WebLoginRes data in the web-login screen: this one and NO_LOGGED_IN_WEB bring
   * back the scanner, while the next two show the logged-in message.
   */
  public static final String SUCCESSFULLY_LOGGED_OUT = "SUCCESSFULLY_LOGGED_OUT";
  public static final String NO_LOGGED_IN_WEB = "NO_LOGGED_IN_WEB";
  public static final String USER_ALREADY_LOGGED_IN_WEB = "USER_ALREADY_LOGGED_IN_WEB";
  /**
   * The value differs from the name, so a login response must carry LOGIN_SUCCESSFULLY to match.
   */
  public static final String WEB_LOGIN_SUCCESSFULLY = "LOGIN_SUCCESSFULLY";
  /**
   * Compared with the whole success body, not WebLoginRes data, after which the web-login status
   * is checked again.
   */
  public static final String REFRESH_TOKEN_REQ_DATA = "REFRESH_TOKEN_REQ_DATA";
  public static final String TV = "TV";
  public static final String ANDROID = "ANDROID";


  public static final String KEY_QR_CONTROLLER_ACTIVITY = "KEY_QR_CONTROLLER_ACTIVITY";
  public static final String KEY_QR_SCANNER = "KEY_QR_SCANNER";
  public static final String KEY_TV_QR_LOGIN = "KEY_TV_QR_LOGIN";
  /**
   * Unlike the other keys here, this value is not its own constant name.
   */
  public static final String KEY_QR_CODE = "qrCode";
}

/*
 * Keeps the session in one private preferences file and offers static helpers for request headers,
 * QR decoding, number parsing and formatting, text spans, dashboard ordering and timers. An
 * instance wraps a Context and its preferences. User info, dashboards as JSON and the current
 * page's state are written through apply, which updates memory at once and disk later.
 * getDashboards, setExistingInfos and initializeDashboardList all read the saved JSON, so
 * saveDashboards has to run before the pager list is built. createHeader(Context) builds a
 * short-lived instance just to read the saved profile.
 */
package com.calnevio.insight.utils;

import static com.calnevio.insight.utils.Constants.*;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.TypedValue;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.R;
import com.calnevio.insight.client.RetrofitClient;
import com.calnevio.insight.model.CurrentDashboardInfo;
import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.UserInfo;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.DashboardObj;
import com.calnevio.insight.model.response.InsightErrorResponse;
import com.calnevio.insight.model.response.Profile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared preferences of the session, request headers, QR-code and value parsing and formatting
 * helpers used across the app.
 */
public class Utility {

    /**
     * Every instance opens the same file, so clearData on any instance wipes what all of them
     * wrote.
     */
    private static final String PREF_NAME = "insight_pref";

    /** Key of the symmetric cipher both the app and the OSS server apply to login hash data. */
    public static final String ENCRYPTION_KEY = "insight";

    /** Separator of the parts of a decoded QR code and of login hash data. */
    public static final String QR_SEPARATOR = "||";

    /** Separator of the elements of an array-valued chart or help field. */
    public static final String VALUES_SEPARATOR = ",";

    public static final String HEADER_DEVICE_TOKEN = "device-token";
    public static final String HEADER_DEVICE_TYPE = "device-type";
    public static final String HEADER_AUTH_USER = "auth-user";
    public static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * Key of the current page's objects; the other PREF_KEY_ names come from the static import of
     * Constants.
     */
    private static final String PREF_KEY_DASHBOARD_OBJS = "dashboardObjs";
    /**
     * Milliseconds, compared against System.currentTimeMillis differences below.
     */
    private static final long THIRTY_SECONDS = 30 * 1000L;
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    private final Context context;
    private final SharedPreferences preferences;

    public Utility(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // ------------------------------------------------------------------ preferences

    public boolean getBoolFromPref(String key) {
        // A key never written, or removed by clearData, reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolInPref(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringFromPref(String key) {
        // A missing key reads as "" rather than null, so callers rarely need null checks.
        return preferences.getString(key, "");
    }

    public void putStringInPref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** -1 when the key was never written. */
    public int getIntFromPref(String key) {
        return preferences.getInt(key, -1);
    }

    public void putIntInPref(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveUserInfo(UserInfo userInfo) {
        // One editor and one apply store all five fields together; a null string is stored as a
        // removal and reads back as "".
        preferences.edit()
                .putString(PREF_KEY_BASE_URL, userInfo.getBaseUrl())
                .putString(PREF_KEY_USER_EMAIL, userInfo.getEmail())
                .putBoolean(PREF_KEY_STATUS, userInfo.isStatus())
                .putString(PREF_KEY_DASHBOARDS, userInfo.getDashboards())
                .putString(PREF_KEY_PROFILE, userInfo.getProfile())
                .apply();
    }

    /** Never null: after clearData every field is empty. */
    public UserInfo getUserInfo() {
        return new UserInfo(getStringFromPref(PREF_KEY_BASE_URL), getStringFromPref(PREF_KEY_USER_EMAIL),
                getBoolFromPref(PREF_KEY_STATUS), getStringFromPref(PREF_KEY_DASHBOARDS),
                getStringFromPref(PREF_KEY_PROFILE));
    }

    public void saveProfile(String profileJson) {
        putStringInPref(PREF_KEY_PROFILE, profileJson);
    }

    public List<Dashboard> getDashboards() {
        // With nothing saved the key reads "", which Gson parses to null; the fallback then yields
        // an empty, modifiable list.
        List<Dashboard> dashboards = new Gson().fromJson(getStringFromPref(PREF_KEY_DASHBOARDS),
                new TypeToken<ArrayList<Dashboard>>() {}.getType());
        return dashboards == null ? new ArrayList<>() : dashboards;
    }

    public void saveDashboards(List<Dashboard> dashboards) {
        // The whole list is rewritten as one JSON string, replacing the previous one.
        putStringInPref(PREF_KEY_DASHBOARDS, new Gson().toJson(dashboards));
    }

    /** Carries the user's local choices (hidden) from the saved dashboards over to a new list. */
    public List<Dashboard> setExistingInfos(List<Dashboard> newDashboards) {
        List<Dashboard> saved = getDashboards();
        for (Dashboard dashboard : newDashboards) {
            // Matching uses Dashboard's equals; a new dashboard with no saved twin keeps whatever
            // hidden value it already has. The passed list is changed in place and returned.
            int index = saved.indexOf(dashboard);
            if (index >= 0) {
                dashboard.setHidden(saved.get(index).isHidden());
            }
        }
        return newDashboards;
    }

    /** The dashboards the pager shows: the visible ones, by caption. */
    public List<Dashboard> initializeDashboardList() {
        List<Dashboard> visible = new ArrayList<>();
        for (Dashboard dashboard : getDashboards()) {
            if (!dashboard.isHidden()) {
                visible.add(dashboard);
            }
        }
        // Case is ignored: "alpha" sorts before "Beta", where plain String order would put "Beta"
        // first.
        visible.sort(Comparator.comparing(Dashboard::getCaption, String.CASE_INSENSITIVE_ORDER));
        return visible;
    }

    public String createAuthData(Profile profile) {
        // Returns the email unchanged.
        return profile.getUserEmail();
    }

    public void clearData() {
        // Removes every key in the file, the current page's state and user info alike.
        preferences.edit().clear().apply();
    }

    public void deleteImageFromDisk() {
        File image = new File(context.getDir(IMAGE_DIR, Context.MODE_PRIVATE), IMAGE_NAME);
        // A missing file is a no-op.
        if (image.exists()) {
            image.delete();
        }
    }

    public CurrentDashboardInfo getCurrentDashboardInfo() {
        // A key never saved reads "", so a fresh install yields an info whose fields are all
        // empty.
        return new CurrentDashboardInfo(getStringFromPref(PREF_KEY_DASHBOARD_ID),
                getStringFromPref(PREF_KEY_DASHBOARD_OBJS), getStringFromPref(PREF_KEY_DASHBOARD_ITEMS),
                getStringFromPref(PREF_KEY_FILTER_KEY), getStringFromPref(PREF_KEY_PAGE_TITLE),
                getStringFromPref(PREF_KEY_INSIGHT_REQUESTS));
    }

    public void saveCurrentDashboardInfo(CurrentDashboardInfo info) {
        preferences.edit()
                .putString(PREF_KEY_DASHBOARD_ID, info.getDashboardId())
                .putString(PREF_KEY_DASHBOARD_OBJS, info.getDashboardObjs())
                .putString(PREF_KEY_DASHBOARD_ITEMS, info.getDashboardItems())
                .putString(PREF_KEY_FILTER_KEY, info.getFilterKey())
                .putString(PREF_KEY_PAGE_TITLE, info.getPageTitle())
                .putString(PREF_KEY_INSIGHT_REQUESTS, info.getInsightRequests())
                .apply();
    }

    public void clearCurrentDashboardData() {
        // Removes only the page keys; user info and dashboards survive, unlike clearData.
        preferences.edit()
                .remove(PREF_KEY_DASHBOARD_ID)
                .remove(PREF_KEY_DASHBOARD_OBJS)
                .remove(PREF_KEY_DASHBOARD_ITEMS)
                .remove(PREF_KEY_FILTER_KEY)
                .remove(PREF_KEY_PAGE_TITLE)
                .remove(PREF_KEY_INSIGHT_REQUESTS)
                .apply();
    }

    public boolean shouldShowChronologyButtonsFromSP(String dashboardId) {
        // Parses the saved JSON on every call; an id not found gives false.
        for (Dashboard dashboard : getDashboards()) {
            if (dashboard.getId().equals(dashboardId)) {
                return shouldShowChronologyButtons(dashboard.getTimeline());
            }
        }
        return false;
    }

    /** A dashboard's timeline of 1 means its data can be filtered by period. */
    public boolean shouldShowChronologyButtons(Integer timeline) {
        // A null timeline, or any value other than 1, gives false; the null check comes first so
        // unboxing never fails.
        return timeline != null && timeline == 1;
    }

    /** HTML whose &lt;img src="name"&gt; tags show the drawable of that name. */
    public CharSequence fromHtmlImageGetter(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> {
            int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, and this getter then supplies no
            // drawable.
            if (id == 0) {
                return null;
            }
            Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
            int size = getPixelFromDp(context, 16);
            // Bounds must be set for the image to take space; e.g. on a screen of density 2.0, 16
            // dp is 32 px square.
            drawable.setBounds(0, 0, size, size);
            return drawable;
        }, null);
    }

    // ------------------------------------------------------------------ network and headers

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Headers of a session request: the device's push token and type and, once a profile is saved,
     * the user and the user's token.
     */
    public static Map<String, String> createHeader(Context context) {
        Map<String, String> headers = new HashMap<>();
        // A missing push token is sent as an empty header rather than left out.
        headers.put(HEADER_DEVICE_TOKEN, nullToEmptyString(MyApplication.getToken()));
        headers.put(HEADER_DEVICE_TYPE, ANDROID);
        // The saved profile is "" before login, which parses to null, so only the two device
        // headers are sent then.
        Profile profile = new Gson().fromJson(new Utility(context).getStringFromPref(PREF_KEY_PROFILE), Profile.class);
        if (profile != null && profile.getOauthToken() != null) {
            headers.put(HEADER_AUTH_USER, nullToEmptyString(profile.getUserEmail()));
            // The token goes out as a Bearer credential in the Authorization header.
            headers.put(HEADER_AUTHORIZATION, "Bearer " + profile.getOauthToken());
        }
        return headers;
    }

    /** Headers of a logged-in user's request: the device's token and type, the user and token. */
    public static Map<String, String> createHeader(String authData, String oauthToken, Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_DEVICE_TOKEN, nullToEmptyString(MyApplication.getToken()));
        headers.put(HEADER_DEVICE_TYPE, ANDROID);
        headers.put(HEADER_AUTH_USER, nullToEmptyString(authData));
        // A null token still adds the header, holding "Bearer " with nothing after it.
        headers.put(HEADER_AUTHORIZATION, "Bearer " + nullToEmptyString(oauthToken));
        return headers;
    }

    /** The converter that reads OSS lookup answers, as the app's own Retrofit clients build it. */
    public static GsonConverterFactory buildGsonConverterForOSSPIDResponse() {
        return RetrofitClient.buildGsonConverterForOSSPIDResponse();
    }

    /** scheme://host[:port]/ of the resource URL, the base every relative API path is put on. */
    public static String getBaseURL(String resourceAccessUrl) {
        try {
            URL url = new URL(resourceAccessUrl);
            return url.getProtocol() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort()) + "/";
        } catch (Exception e) {
            // Malformed input, null included, surfaces as IllegalArgumentException with the cause
            // attached.
            throw new IllegalArgumentException("Invalid resource URL: " + resourceAccessUrl, e);
        }
    }

    // ------------------------------------------------------------------ QR codes and hash data

    /** A QR code is Base64 of "mainData||uniqueId": e.g. the user's email, or a TV's id. */
    public static String[] getMainDataAndUniqueIdFromQrCode(String qrCode) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        String decoded = new String(Base64.decode(qrCode, Base64.DEFAULT), StandardCharsets.UTF_8);
        return decoded.split("\\|\\|");
    }

    /** The project of a code is the part of its unique id before the first '-'. */
    public static String getProjectCode(String qrCode) {
        String[] parts = getMainDataAndUniqueIdFromQrCode(qrCode);
        // A code with no unique id part yields "".
        String uniqueId = parts.length > 1 ? parts[1] : "";
        int dash = uniqueId.indexOf('-');
        // dash > 0 means no dash, or one in first place, gives ""; e.g. "P1-42" gives "P1".
        return dash > 0 ? uniqueId.substring(0, dash) : "";
    }

    public static String getEncryptedValue(String value) {
        return new BatEncryptor().encryptText(ENCRYPTION_KEY, value);
    }

    // ------------------------------------------------------------------ text

    /** first + " " + highlighted + " " + last, the middle part bold in the app's blue. */
    public static SpannableString getSpecialText(String first, String highlighted, String last) {
        SpannableString text = new SpannableString(first + " " + highlighted + " " + last);
        // The + 1 skips the space after first; e.g. "Scan", "QR", "code" spans positions 5 to 7 of
        // "Scan QR code".
        int start = first.length() + 1;
        int end = start + highlighted.length();
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#1565C0")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence getUnderLineText(String text) {
        SpannableString underlined = new SpannableString(nullToEmptyString(text));
        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
        return underlined;
    }

    public static String nullToEmptyString(String value) {
        return value == null ? "" : value;
    }

    public static String processTitle(InsightErrorResponse errorResponse) {
        return errorResponse == null ? "" : nullToEmptyString(errorResponse.getTitle());
    }

    public static String processTitle(DashboardItem item) {
        return item == null ? "" : nullToEmptyString(item.getTitle());
    }

    public static boolean hasTitle(DashboardItem item) {
        return item != null && !TextUtils.isEmpty(item.getTitle());
    }

    public static String processErrorMsg(InsightErrorResponse errorResponse) {
        // A null response, or one with an empty message, falls back to a generic text.
        if (errorResponse == null || TextUtils.isEmpty(errorResponse.getMessage())) {
            return "Error occurred.";
        }
        return errorResponse.getMessage();
    }

    public static InsightErrorResponse buildDefaultResForNetworkError(Context context) {
        return InsightErrorResponse.builder()
                .title(context.getString(R.string.network_connectivity_error_title))
                .message(context.getString(R.string.network_connectivity_error_message))
                .build();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "" instead of throwing.
            return "";
        }
    }

    // ------------------------------------------------------------------ values

    /** The elements of an array-valued field, trimmed; none for null or empty text. */
    public static String[] getValues(String text) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        // Limit -1 keeps trailing empty elements: "1,2, " gives ["1", "2", ""] after trimming.
        String[] values = text.split(VALUES_SEPARATOR, -1);
        for (int i = 0; i < values.length; i++) {
            values[i] = values[i].trim();
        }
        return values;
    }

    /** The element at position, or "" when the array is null or the position outside it. */
    public static String getValueFromArray(String[] values, int position) {
        if (values == null || position < 0 || position >= values.length) {
            return "";
        }
        // A null element also comes back as "".
        return nullToEmptyString(values[position]);
    }

    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // Anything Double.parseDouble accepts counts, so "1e3" and "NaN" are numeric too.
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static float parseFloat(String text) {
        // Non-numeric text gives 0; numeric text beyond float range, such as "1e40", gives
        // Infinity.
        return isNumeric(text) ? Float.parseFloat(text.trim()) : 0f;
    }

    public static double parseDouble(String text) {
        return isNumeric(text) ? Double.parseDouble(text.trim()) : 0d;
    }

    public static boolean parseBoolean(String text) {
        // Only "true", in any letter case and after trimming, gives true.
        return text != null && Boolean.parseBoolean(text.trim());
    }

    public static boolean isInt(float value) {
        // True for whole values such as 3.0f, false for 3.5f.
        return value == Math.rint(value);
    }

    /** Rounds up to the next multiple of 50, so an axis ends just above its largest value. */
    public static float round50up(float value) {
        // 120 gives floor(2.4) + 1 = 3, so 150; an exact multiple also moves up, 100 giving 150;
        // -20 gives 0.
        return (float) (Math.floor(value / 50) + 1) * 50;
    }

    /**
     * Makes equal values distinct by adding a growing hundredth to each repeat, so that every pie
     * slice keeps its own value and findIndex can tell them apart.
     */
    public static String[] processValueForDuplication(String[] values) {
        String[] processed = new String[values.length];
        List<Double> seen = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Non-numeric elements parse to 0, so they collide with each other and with real
            // zeros.
            double value = parseDouble(values[i]);
            while (seen.contains(value)) {
                // BigDecimal keeps each step exact: {"5", "5", "5"} becomes "5.0", "5.01", "5.02",
                // without binary noise such as 5.0200000001.
                value = BigDecimal.valueOf(value).add(new BigDecimal("0.01")).doubleValue();
            }
            seen.add(value);
            processed[i] = String.valueOf(value);
        }
        return processed;
    }

    /** Position of the element equal to value, or -1. */
    public static int findIndex(String[] values, float value) {
        for (int i = 0; i < values.length; i++) {
            // Compares as float and the first match wins; a non-numeric element reads as 0 and
            // matches a value of 0.
            if (parseFloat(values[i]) == value) {
                return i;
            }
        }
        return -1;
    }

    public static String convertTotalInvestmentToString(double value) {
        // US symbols and at most two fraction digits: 1234567.891 gives "1,234,567.89" and 12.5
        // gives "12.5".
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String getDecimalString(double value, int decimal) {
        // A negative decimal counts as 0; valueOf keeps the decimal text, so 2.345 with 2 places
        // rounds HALF_UP to "2.35", and toPlainString avoids exponent form.
        return BigDecimal.valueOf(value).setScale(Math.max(decimal, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String getThousandSeperatedDecimalString(double value, Integer decimal) {
        // A null or negative decimal means no fraction digits: 1234.5 gives "1,235"; with 2 it
        // gives "1,234.50".
        int places = decimal == null ? 0 : Math.max(decimal, 0);
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setMinimumFractionDigits(places);
        format.setMaximumFractionDigits(places);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static int getPixelFromDp(Context context, int dp) {
        // The cast truncates a fractional pixel count toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ table link columns

    public static boolean isNextObjIdExist(List<String> columns) {
        return columns.contains(DATA_KEY_NEXT_OBJ_ID);
    }

    public static int getPositionOfNextObjId(List<String> columns) {
        // -1 when the column is absent; the same holds for the other position helpers.
        return columns.indexOf(DATA_KEY_NEXT_OBJ_ID);
    }

    public static boolean isParamExist(List<String> columns) {
        return columns.contains(DATA_KEY_PARAM);
    }

    public static int getPositionOfParam(List<String> columns) {
        return columns.indexOf(DATA_KEY_PARAM);
    }

    public static boolean isParam2Exist(List<String> columns) {
        return columns.contains(DATA_KEY_PARAM2);
    }

    public static int getPositionOfParam2(List<String> columns) {
        return columns.indexOf(DATA_KEY_PARAM2);
    }

    // ------------------------------------------------------------------ dashboard page

    /** Minimized objects go after the others; the order is otherwise kept. */
    public static List<DashboardObj> changePositionOfItemsBasedOnState(List<DashboardObj> objs) {
        List<DashboardObj> sorted = new ArrayList<>(objs);
        // The copy leaves the input untouched, and List.sort is stable, so only isMinimize == 1
        // moves an object back; null counts as not minimized.
        sorted.sort(Comparator.comparingInt(obj -> obj.getIsMinimize() != null && obj.getIsMinimize() == 1 ? 1 : 0));
        return sorted;
    }

    /** Info boxes go first, as the page's summary; the order is otherwise kept. */
    public static List<DashboardObj> changePositionOfItemsBasedOnType(List<DashboardObj> objs) {
        List<DashboardObj> sorted = new ArrayList<>(objs);
        // Calling equals on the constant means a null type just sorts after the info boxes.
        sorted.sort(Comparator.comparingInt(obj -> ITEM_TYPE_INFO_BOX.equals(obj.getDbObjType()) ? 0 : 1));
        return sorted;
    }

    public static List<Stack<DashboardItemInfo>> createDefaultDashboardInfos(List<Stack<DashboardItemInfo>> infos, int count) {
        // The passed list is emptied and refilled in place; a count of 0 leaves it empty.
        infos.clear();
        for (int i = 0; i < count; i++) {
            infos.add(new Stack<>());
        }
        return infos;
    }

    public static List<Stack<InsightRequest>> createDefaultInsightRequestList(List<Stack<InsightRequest>> requests, int count) {
        requests.clear();
        for (int i = 0; i < count; i++) {
            requests.add(new Stack<>());
        }
        return requests;
    }

    public static boolean isThirtySecondElapsed(long lastRequestTime) {
        // Inclusive: exactly 30 000 ms since the last request counts as elapsed.
        return System.currentTimeMillis() - lastRequestTime >= THIRTY_SECONDS;
    }

    public static boolean isFiveMinutesElapsed(long lastRequestTime) {
        return System.currentTimeMillis() - lastRequestTime >= FIVE_MINUTES;
    }

    /** Whole seconds left until 30 s have passed since lastRequestTime, at least 1. */
    public static long timeRemainingUntilThirtySecond(long lastRequestTime) {
        long remaining = THIRTY_SECONDS - (System.currentTimeMillis() - lastRequestTime);
        // Rounds up to whole seconds: 12 001 ms left gives 13; once the deadline has passed,
        // remaining is negative and the floor of 1 applies.
        return Math.max(1, (remaining + 999) / 1000);
    }

    public static String getCurrentMonthName() {
        // Locale.US gives English month names whatever the device language; the device's time zone
        // decides the month.
        return new SimpleDateFormat("MMMM", Locale.US).format(Calendar.getInstance().getTime());
    }

    public static String getPreviousMonthName() {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries the year back, so in January this gives "December".
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("MMMM", Locale.US).format(calendar.getTime());
    }

    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    // ------------------------------------------------------------------ files

    public static boolean isExternalStorageWritable() {
        // True only when storage is mounted for reading and writing.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The folder shared files are written to; the FileProvider's paths cover it. */
    public static File getInsightdbFolderPath(Context context) {
        // Returns the path only; nothing here creates the folder.
        return new File(context.getExternalFilesDir(null), "Insightdb");
    }
}

package com.calnevio.insight;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnevio.insight.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: the stand-in server from stubs/, started once, which the app reaches through the
 * hosts and trust-store setting surefire passes; and a wait that lets the main looper run.
 */
public final class Backend {

    private Backend() {
    }

    public static StubServer server() {
        try {
            return StubServer.start(Path.of("stubs/insight-data.json"), Path.of("target/stub-tls/server.p12"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the user in as LoginActivity does after a QR login: the OSS lookup with the user's QR
     * code, the initial data, and the session saved in the app's preferences.
     */
    public static void login(android.content.Context context, String email) throws Exception {
        newProcess();
        StubServer server = server();
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        String qrCode = server.user(email).get("qrCode").getAsString();
        String param = "{\"osspidRequest\":{\"requestType\":\"QR_LOG_IN\",\"deviceId\":\"\",\"version\":\"1.0\","
                + "\"requestData\":{\"hashData\":\"" + qrCode + "\",\"token\":\"" + MyApplication.getToken() + "\",\"deviceName\":\"ANDROID\"}}}";
        client.newCall(new okhttp3.Request.Builder().url(okhttp3.HttpUrl.get("https://osspid.org/osspid/api/")
                .newBuilder().addQueryParameter("param", param).build()).build()).execute().close();
        String body = "{\"__user_email\":\"" + email + "\",\"__device_token\":\"" + MyApplication.getToken() + "\"}";
        try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "api/core-service/get_mobile_initial_data")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), body)).build()).execute()) {
            com.calnevio.insight.model.response.AuthResponse auth = new com.google.gson.Gson()
                    .fromJson(response.body().string(), com.calnevio.insight.model.response.AuthResponse.class);
            com.calnevio.insight.utils.Utility utility = new com.calnevio.insight.utils.Utility(context);
            utility.putBoolInPref("isLoggedIn", true);
            utility.putBoolInPref("isEmailLoggedIn", false);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            utility.saveUserInfo(new com.calnevio.insight.model.UserInfo(server.baseUrl(), email, auth.getData().isStatus(),
                    gson.toJson(auth.getData().getDashboards()), gson.toJson(auth.getData().getProfile())));
        }
    }

    /** Logs the user in and starts MainActivity as LoginActivity does next, the looper run until it settles. */
    public static ActivityController<MainActivity> openMain(String email) throws Exception {
        login(RuntimeEnvironment.getApplication(), email);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> true);
        return main;
    }

    /** Opens MainActivity's drawer with the hub's button, its slide drawn until it is open. */
    public static androidx.drawerlayout.widget.DrawerLayout openDrawer(MainActivity main) {
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.btn_nav_drawer).performClick();
        waitFor(main.getWindow().getDecorView(), () -> drawer.isDrawerOpen(androidx.core.view.GravityCompat.END));
        return drawer;
    }

    /** Opens the drawer, taps the menu row at that adapter position and waits until the drawer has closed. */
    public static void chooseFromDrawer(MainActivity main, int position) {
        androidx.drawerlayout.widget.DrawerLayout drawer = openDrawer(main);
        androidx.recyclerview.widget.RecyclerView menu = main.findViewById(R.id.rcv_menu_list);
        menu.scrollToPosition(position);
        waitFor(() -> menu.findViewHolderForAdapterPosition(position) != null);
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_header).performClick();
        waitFor(main.getWindow().getDecorView(), () -> !drawer.isDrawerVisible(androidx.core.view.GravityCompat.END));
    }

    /** Resets the app's process-wide state, as a new process of the app would start. */
    public static void newProcess() {
        com.calnevio.insight.ui.fragment.AllDashboardFragment.newDashboardSelected = new androidx.lifecycle.MutableLiveData<>();
        com.calnevio.insight.ui.activity.MainActivity.newDashboardSelectedFromNav = new androidx.lifecycle.MutableLiveData<>();
        com.calnevio.insight.ui.activity.MainActivity.dashboardListChanged = new androidx.lifecycle.MutableLiveData<>();
        com.calnevio.insight.ui.activity.MainActivity.shouldShowFromSpFirstTime = true;
        com.calnevio.insight.client.ApiUtils.clearApiService();
        try {
            // Lifecycle keeps the first Application it saw for AndroidViewModels, process-wide.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // FileProvider keeps each authority's roots, which lie in the old process's folders.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest showing dialog that holds a view with this id, or null. */
    public static android.app.Dialog dialogWith(int viewId) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** As waitFor, drawing the view each time, so that its animations (a drawer's slide) run. */
    public static void waitFor(android.view.View animated, BooleanSupplier condition) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, animated.getWidth()),
                Math.max(1, animated.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            animated.draw(new android.graphics.Canvas(bitmap));
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }
}

// Stand-in for the backend the app talks to, which is not shipped with it: the OSS lookup
// (/osspid/api/, /osspid/qrcode/api/) and the Insight services (client/APIService.java). Every
// answer is computed from the request, the server's state and its data file (stubs/insight-data.json).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Base64;

public class StubServer {

    /** The key the app's Utility.getEncryptedValue uses; a compile-time constant, so no Android class loads. */
    private static final String ENCRYPTION_KEY = com.calnevio.insight.utils.Utility.ENCRYPTION_KEY;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer running;

    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new HashMap<>();
    private final Map<String, JsonObject> dashboards = new LinkedHashMap<>();
    /** oauth token -> [email, issue time in ms]; a revoked token is removed. */
    private final Map<String, Object[]> oauthTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** email|device token of a device whose login the lookup or OTP has just accepted. */
    private final Set<String> loginGrants = ConcurrentHashMap.newKeySet();
    private final Set<String> webLoggedIn = ConcurrentHashMap.newKeySet();
    private final Map<String, String> tvLogins = new ConcurrentHashMap<>();
    private final Map<String, Integer> minimized = new ConcurrentHashMap<>();
    private final List<String> qrWebLoginRequests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final List<Object> servers = new ArrayList<>();
    private long tokenLifetimeMs;

    public StubServer(JsonObject data) {
        this.data = data;
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "email"), user.getAsJsonObject());
        }
        for (JsonElement dashboard : data.getAsJsonArray("dashboards")) {
            dashboards.put(str(dashboard.getAsJsonObject(), "id"), dashboard.getAsJsonObject());
        }
        for (JsonElement object : data.getAsJsonArray("objects")) {
            objects.put(str(object.getAsJsonObject(), "dbObjId"), object.getAsJsonObject());
        }
        tokenLifetimeMs = data.get("tokenLifetimeSeconds").getAsLong() * 1000;
    }

    /** Usage: StubServer [data file] [TLS key store] */
    public static void main(String[] args) throws Exception {
        Path dataFile = Path.of(args.length > 0 ? args[0] : "stubs/insight-data.json");
        Path keyStore = Path.of(args.length > 1 ? args[1] : "target/stub-tls/server.p12");
        StubServer server = start(dataFile, keyStore);
        System.out.println("[stub-server] serving " + dataFile + " on https port " + server.httpsPort()
                + " and http port " + server.httpPort() + "; Insight base URL " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; a later call returns the running one, listening again after stop. */
    public static synchronized StubServer start(Path dataFile, Path keyStore) throws Exception {
        if (running == null) {
            StubServer server = new StubServer(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
            server.listen(keyStore);
            running = server;
        } else if (running.servers.isEmpty()) {
            running.listen(keyStore);
        }
        return running;
    }

    /** Closes the ports, as a server going down; its data and sessions stay for the next start. */
    public static synchronized void stop() {
        for (Object server : running.servers) {
            ((HttpServer) server).stop(0);
        }
        running.servers.clear();
    }

    private void listen(Path keyStore) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort()), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort()), 50);
        for (HttpServer server : List.of(https, http)) {
            server.createContext("/", this::handle);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
            servers.add(server);
        }
    }

    public int httpsPort() {
        return data.get("httpsPort").getAsInt();
    }

    public int httpPort() {
        return data.get("httpPort").getAsInt();
    }

    /** The Insight services' base URL, which the lookup hands the app as resourceAccessUrl. */
    public String baseUrl() {
        return str(data, "baseUrl");
    }

    // ------------------------------------------------------------------ hooks for a person or a test

    /** The last one-time code made for this email: what the mail would carry. */
    public String lastOtp(String email) {
        return otps.get(email);
    }

    /** Lets every oauth token issued so far expire, as time would. */
    public void expireTokens() {
        for (Object[] token : oauthTokens.values()) {
            token[1] = 0L;
        }
    }

    /** Ends every session of the user, as an administrator would. */
    public void revokeTokens(String email) {
        logout(email);
    }

    public boolean isTokenValid(String token) {
        Object[] entry = oauthTokens.get(token);
        return entry != null && System.currentTimeMillis() - (long) entry[1] < tokenLifetimeMs;
    }

    public Map<String, String> tvLogins() {
        return tvLogins;
    }

    public boolean isWebLoggedIn(String email) {
        return webLoggedIn.contains(email);
    }

    /** The QR code the TV with this id shows. */
    public String tvCode(String tvId) {
        for (JsonElement tv : data.getAsJsonArray("tvs")) {
            if (str(tv.getAsJsonObject(), "id").equals(tvId)) {
                return str(tv.getAsJsonObject(), "qrCode");
            }
        }
        return null;
    }

    public JsonObject user(String email) {
        return users.get(email);
    }

    public JsonObject dashboard(String id) {
        return dashboards.get(id);
    }

    // ------------------------------------------------------------------ dispatch

    private static final class Reply {
        final int code;
        final JsonObject body;
        final Map<String, String> headers = new HashMap<>();
        String html;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            String query = exchange.getRequestURI().getRawQuery();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            reply = route(path, query, body, exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, message(e.toString()));
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        if (reply.html != null) {
            byte[] bytes = reply.html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(reply.code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else if (reply.body == null) {
            exchange.sendResponseHeaders(reply.code, -1);
        } else {
            byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(reply.code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply route(String path, String query, JsonObject body, HttpExchange exchange) {
        if (path.equals("/osspid/api/")) {
            return ossLookup(JsonParser.parseString(param(query)).getAsJsonObject().getAsJsonObject("osspidRequest"));
        }
        if (path.equals("/osspid/qrcode/api/")) {
            return ossQrCodeLogin(JsonParser.parseString(param(query)).getAsJsonObject().getAsJsonObject("osspidQrLoginRequest"));
        }
        if (path.startsWith("/report/")) {
            return report(path.substring("/report/".length()), query);
        }
        if (path.matches("/api/[^/]+/common/version")) {
            return version(path.split("/")[2]);
        }
        switch (path) {
            case "/api/core-service/email-otp/device-otp":
                return deviceOtp(body);
            case "/api/core-service/device/device-email-login":
                return deviceEmailLogin(body);
            case "/api/core-service/get_mobile_initial_data":
                return initialData(body, exchange);
            case "/api/core-service/device/refresh-token":
                return refreshToken(body);
            default:
                break;
        }
        String email = sessionUser(exchange);
        if (email == null) {
            Reply reply = new Reply(202, new JsonObject());
            reply.headers.put("RES-CODE", "-99");
            reply.headers.put("MSG", "Your session has ended. Please log in again.");
            return reply;
        }
        if (!isTokenValid(bearer(exchange))) {
            Reply reply = new Reply(204, null);
            reply.headers.put("RES-CODE", "-777");
            return reply;
        }
        switch (path) {
            case "/api/core-service/mobile_logout":
            case "/api/core-service/mobile_email_logout":
                return logout(email);
            case "/api/dashboard/dashboard/get-data":
                return dashboardData(email, str(body, "id"));
            case "/api/core-service/dashboard-obj/info":
                return objectInfo(str(body, "dbObjId"));
            case "/api/dashboard/dashboard-obj/get-data":
                return objectData(email, body);
            case "/api/core-service/user/get-user-profile":
                return userProfile(email);
            case "/api/core-service/uwdv/create":
                return uwdv(email, body);
            case "/api/core-service/qr-code-info/web-login-status":
                return webLogin(email, body, "status");
            case "/api/core-service/qr-code-info/web-login":
                return webLogin(email, body, "login");
            case "/api/core-service/qr-code-info/web-logout":
                return webLogin(email, body, "logout");
            default:
                return new Reply(404, message("No such endpoint: " + path));
        }
    }

    // ------------------------------------------------------------------ OSS lookup

    private Reply ossLookup(JsonObject request) {
        JsonObject requestData = request.getAsJsonObject("requestData");
        String hashData = str(requestData, "hashData");
        String deviceToken = str(requestData, "token");
        if ("TV".equals(str(requestData, "deviceName"))) {
            return tvLogin(str(request, "deviceId"), hashData);
        }
        for (JsonObject user : users.values()) {
            if (hashData.equals(str(user, "qrCode"))) {
                return grantLogin(user, deviceToken);
            }
        }
        String decoded = new String(Base64.decodeBase64(hashData), StandardCharsets.UTF_8);
        int split = decoded.lastIndexOf("||");
        if (split > 0 && decoded.substring(0, split).matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            // A QR code carries the plain email; the email login's hash carries it encrypted.
            return ossReply("osspidResponse", "401", "Unknown QR code.", null);
        }
        if (split > 0) {
            String encryptedEmail = decoded.substring(0, split);
            String appCode = decoded.substring(split + 2);
            for (JsonObject user : users.values()) {
                if (encryptedEmail.equals(encrypt("INSIGHT_EMAIL||" + str(user, "email")))) {
                    return appCode.equals(str(user, "appCode")) ? grantLogin(user, deviceToken)
                            : ossReply("osspidResponse", "401", "Wrong app code.", null);
                }
            }
            return ossReply("osspidResponse", "401", "This email address is not registered.", null);
        }
        return ossReply("osspidResponse", "401", "Unknown QR code.", null);
    }

    private Reply grantLogin(JsonObject user, String deviceToken) {
        loginGrants.add(str(user, "email") + "|" + deviceToken);
        JsonObject responseData = new JsonObject();
        responseData.addProperty("resourceAccessUrl", baseUrl());
        responseData.addProperty("userId", str(user, "id"));
        return ossReply("osspidResponse", "200", "Login accepted.", responseData);
    }

    /** TV code: Base64(encrypt(email||uniqueId)||projectCode), sent with the TV's id. */
    private Reply tvLogin(String tvId, String hashData) {
        for (JsonElement element : data.getAsJsonArray("tvs")) {
            JsonObject tv = element.getAsJsonObject();
            if (!str(tv, "id").equals(tvId)) {
                continue;
            }
            String decoded = new String(Base64.decodeBase64(hashData), StandardCharsets.UTF_8);
            int split = decoded.lastIndexOf("||");
            String uniqueId = str(tv, "uniqueId");
            String project = uniqueId.substring(0, Math.max(0, uniqueId.indexOf('-')));
            if (split > 0 && decoded.substring(split + 2).equals(project)) {
                for (JsonObject user : users.values()) {
                    if (decoded.substring(0, split).equals(encrypt(str(user, "email") + "||" + uniqueId))) {
                        tvLogins.put(tvId, str(user, "email"));
                        return ossReply("osspidResponse", "200", "Logged in on " + str(tv, "name") + ".", null);
                    }
                }
            }
        }
        return ossReply("osspidResponse", "401", "This TV code is not valid.", null);
    }

    private Reply ossQrCodeLogin(JsonObject request) {
        String hashData = str(request.getAsJsonObject("requestData"), "hashData");
        if (hashData.isEmpty()) {
            return ossReply("osspidQrLoginResponse", "400", "No QR code data was sent.", null);
        }
        synchronized (qrWebLoginRequests) {
            qrWebLoginRequests.add(hashData);
            return ossReply("osspidQrLoginResponse", "200",
                    "QR login request " + qrWebLoginRequests.size() + " received.", null);
        }
    }

    private static Reply ossReply(String root, String code, String message, JsonObject responseData) {
        JsonObject response = new JsonObject();
        response.addProperty("responseType", "QR_LOG_IN");
        response.addProperty("responseCode", code);
        response.addProperty("message", message);
        response.addProperty("responseTime", Instant.now().toString());
        if (responseData != null) {
            response.add("responseData", responseData);
        }
        JsonObject body = new JsonObject();
        body.add(root, response);
        return new Reply(200, body);
    }

    private static String encrypt(String value) {
        return new com.calnevio.insight.utils.BatEncryptor().encryptText(ENCRYPTION_KEY, value);
    }

    // ------------------------------------------------------------------ login and session

    private Reply deviceOtp(JsonObject body) {
        String email = str(body, "email");
        if (!users.containsKey(email)) {
            return generalError("This email address is not registered.");
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(email, otp);
        System.out.println("[stub-server] mail to " + email + ": your Insight one-time code is " + otp);
        return status(200, "The one-time code was sent to " + email + ".");
    }

    private Reply deviceEmailLogin(JsonObject body) {
        String email = str(body, "email");
        String otp = otps.get(email);
        if (otp == null || !otp.equals(str(body, "otp"))) {
            return generalError("Wrong OTP code.");
        }
        otps.remove(email);
        loginGrants.add(email + "|" + str(body, "device_token"));
        return status(200, "Logged in.");
    }

    private Reply initialData(JsonObject body, HttpExchange exchange) {
        String email = str(body, "__user_email");
        JsonObject user = users.get(email);
        boolean granted = loginGrants.remove(email + "|" + str(body, "__device_token"));
        if (user == null || !(granted || email.equals(sessionUser(exchange)))) {
            return new Reply(401, message("Please log in first."));
        }
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        String oauthToken = issueToken(email);
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, email);
        profile.addProperty("user_email", email);
        profile.addProperty("oauth_token", oauthToken);
        profile.addProperty("refresh_token", refreshToken);
        JsonObject data = new JsonObject();
        data.addProperty("status", user.get("active").getAsBoolean());
        data.add("dashboards", userDashboards(user, false));
        data.add("osspidUserInfoDTO", profile);
        return ok(data);
    }

    private Reply refreshToken(JsonObject body) {
        String email = str(body, "__user_email");
        String refreshToken = str(body, "__refresh_token");
        if (!email.equals(refreshTokens.get(refreshToken))) {
            return new Reply(401, message("Please log out from system & log in again."));
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("oauthToken", issueToken(email));
        tokens.addProperty("refreshToken", refreshToken);
        JsonObject osspid = new JsonObject();
        osspid.add("osspidResponse", tokens);
        return ok(osspid);
    }

    private Reply logout(String email) {
        oauthTokens.values().removeIf(token -> token[0].equals(email));
        refreshTokens.values().removeIf(email::equals);
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("message", "Logged out.");
        reply.add("data", data);
        return new Reply(200, reply);
    }

    private String issueToken(String email) {
        String token = UUID.randomUUID().toString();
        oauthTokens.put(token, new Object[]{email, System.currentTimeMillis()});
        return token;
    }

    private static String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    /** The user whose token the request carries, expired or not; null for none or a revoked one. */
    private String sessionUser(HttpExchange exchange) {
        Object[] entry = oauthTokens.get(bearer(exchange));
        return entry == null ? null : (String) entry[0];
    }

    // ------------------------------------------------------------------ dashboards

    /** The user's dashboards; inactive ones only when listing what the user was given. */
    private JsonArray userDashboards(JsonObject user, boolean activeOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("dashboards")) {
            JsonObject dashboard = dashboards.get(id.getAsString());
            if (activeOnly && !dashboard.get("active").getAsBoolean()) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", str(dashboard, "id"));
            entry.addProperty("objId", str(dashboard, "id"));
            entry.addProperty("caption", str(dashboard, "caption"));
            entry.addProperty("timeline", dashboard.get("timeline").getAsInt());
            entry.addProperty("hidden", false);
            list.add(entry);
        }
        return list;
    }

    private Reply dashboardData(String email, String dashboardId) {
        JsonObject user = users.get(email);
        JsonArray rows = new JsonArray();
        JsonObject dashboard = dashboards.get(dashboardId);
        if (dashboard != null && dashboard.get("active").getAsBoolean()) {
            for (JsonElement element : dashboard.getAsJsonArray("objects")) {
                JsonObject object = objects.get(element.getAsString());
                String rowId = dashboardId + "-" + str(object, "dbObjId");
                JsonObject row = new JsonObject();
                row.addProperty("id", rowId);
                row.addProperty("dbObjId", str(object, "dbObjId"));
                row.addProperty("dbObjTitle", str(object, "title"));
                row.addProperty("dbObjType", str(object, "type"));
                row.addProperty("dbObjStatus", 1);
                row.addProperty("sourceId", str(object, "dataset"));
                row.addProperty("isMinimize", minimized.getOrDefault(str(user, "id") + "|" + rowId, 0));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("dashboards", userDashboards(user, true));
        data.add("responseData", rows);
        return ok(data);
    }

    private Reply objectInfo(String dbObjId) {
        JsonObject object = objects.get(dbObjId);
        if (object == null) {
            return new Reply(404, itemError("Unknown object", "No object " + dbObjId + "."));
        }
        String rowId = null;
        for (JsonObject dashboard : dashboards.values()) {
            for (JsonElement id : dashboard.getAsJsonArray("objects")) {
                if (id.getAsString().equals(dbObjId)) {
                    rowId = str(dashboard, "id") + "-" + dbObjId;
                }
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", rowId == null ? dbObjId : rowId);
        info.addProperty("dbObjId", dbObjId);
        info.addProperty("dbObjTitle", str(object, "title"));
        info.addProperty("dbObjType", str(object, "type"));
        return ok(info);
    }

    private Reply userProfile(String email) {
        JsonObject info = new JsonObject();
        info.addProperty("id", str(users.get(email), "id"));
        return ok(info);
    }

    private Reply uwdv(String email, JsonObject body) {
        if (!str(users.get(email), "id").equals(str(body, "userId"))) {
            return new Reply(403, message("Not your view."));
        }
        minimized.put(str(body, "userId") + "|" + str(body, "dashboardObjId"), body.get("isMinimize").getAsInt());
        return status(200, "Saved.");
    }

    private Reply objectData(String email, JsonObject body) {
        JsonObject object = objects.get(str(body, "dbObjId"));
        if (object == null) {
            return new Reply(404, itemError("Unknown object", "No object " + str(body, "dbObjId") + "."));
        }
        if (!data.getAsJsonObject("datasets").has(str(object, "dataset"))) {
            return new Reply(422, itemError(str(object, "title"),
                    "The data source " + str(object, "dataset") + " is not available."));
        }
        Period period = new Period(str(body, "filterKey"));
        return ok(new ItemBuilder(object, records(object, body), period, baseUrl(), str(body, "filterKey")).build());
    }

    /** The object's dataset records of the chosen period, narrowed to the parent's entry on a drill-down. */
    private List<JsonObject> records(JsonObject object, JsonObject request) {
        List<JsonObject> selected = new ArrayList<>();
        String dateField = str(object, "dateField");
        Period period = new Period(str(request, "filterKey"));
        for (JsonElement element : data.getAsJsonObject("datasets").getAsJsonArray(str(object, "dataset"))) {
            JsonObject record = element.getAsJsonObject();
            if (!dateField.isEmpty() && !period.contains(LocalDate.now().minusDays(record.get("daysAgo").getAsLong()))) {
                continue;
            }
            if (object.has("parentField") && !str(record, str(object, "parentField")).equals(str(request, "__param"))) {
                continue;
            }
            if (object.has("parentField2") && !str(record, str(object, "parentField2")).equals(str(request, "__param2"))) {
                continue;
            }
            selected.add(record);
        }
        return selected;
    }

    /** The page an HTML item shows: the object's records of the period as a table. */
    private Reply report(String dbObjId, String query) {
        JsonObject object = objects.get(dbObjId);
        String filterKey = query != null && query.startsWith("filterKey=") ? query.substring(10) : "this_month";
        JsonObject request = new JsonObject();
        request.addProperty("filterKey", filterKey);
        StringBuilder html = new StringBuilder("<html><body><h3>" + str(object, "title") + "</h3><table>");
        for (JsonObject record : records(object, request)) {
            html.append("<tr>");
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                html.append("<td>").append(field.getValue().getAsString()).append("</td>");
            }
            html.append("</tr>");
        }
        Reply reply = new Reply(200, null);
        reply.html = html.append("</table></body></html>").toString();
        return reply;
    }

    private Reply webLogin(String email, JsonObject body, String action) {
        String marker;
        if (action.equals("status")) {
            marker = webLoggedIn.contains(email) ? "USER_ALREADY_LOGGED_IN_WEB" : "NO_LOGGED_IN_WEB";
        } else if (action.equals("logout")) {
            webLoggedIn.remove(email);
            marker = "SUCCESSFULLY_LOGGED_OUT";
        } else {
            String[] code = new String(Base64.decodeBase64(str(body, "qr_code")), StandardCharsets.UTF_8).split("\\|\\|");
            if (code.length != 2 || !data.getAsJsonArray("webLoginCodes").contains(JsonParser.parseString("\"" + code[1] + "\""))) {
                return generalError("This QR code is not a login code of the web page.");
            }
            webLoggedIn.add(email);
            marker = "LOGIN_SUCCESSFULLY";
        }
        return ok(new JsonPrimitive(marker));
    }

    private Reply version(String service) {
        String name = service.endsWith("-service") ? service : service + "-service";
        JsonElement version = data.getAsJsonObject("versions").get(name);
        if (version == null) {
            return new Reply(404, message("Unknown service " + service));
        }
        JsonObject info = new JsonObject();
        info.addProperty("serviceName", name);
        info.addProperty("version", version.getAsString());
        JsonObject reply = new JsonObject();
        reply.add("data", info);
        return new Reply(200, reply);
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String param(String query) {
        for (String pair : query.split("&")) {
            if (pair.startsWith("param=")) {
                return URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("param missing");
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private static JsonObject itemError(String title, String text) {
        JsonObject body = message(text);
        body.addProperty("title", title);
        body.addProperty("response", "error");
        return body;
    }

    /** A 200 answer with the app's envelope: status 200 and the data. */
    private static Reply ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("data", data);
        return new Reply(200, reply);
    }

    private static Reply status(int status, String text) {
        JsonObject body = message(text);
        body.addProperty("status", status);
        return new Reply(200, body);
    }

    private static Reply generalError(String text) {
        JsonObject body = message(text);
        body.addProperty("status", 400);
        JsonArray errors = new JsonArray();
        errors.add(text);
        body.add("generalErrors", errors);
        return new Reply(400, body);
    }

    /** filterKey this_month, last_month, this_year or all, as dates from today. */
    static final class Period {
        final LocalDate start;
        final LocalDate end;

        Period(String filterKey) {
            LocalDate today = LocalDate.now();
            switch (filterKey) {
                case "last_month":
                    start = today.withDayOfMonth(1).minusMonths(1);
                    end = today.withDayOfMonth(1).minusDays(1);
                    break;
                case "this_year":
                    start = today.withDayOfYear(1);
                    end = today;
                    break;
                case "all":
                    start = LocalDate.MIN;
                    end = today;
                    break;
                default:
                    start = today.withDayOfMonth(1);
                    end = today;
                    break;
            }
        }

        boolean contains(LocalDate date) {
            return !date.isBefore(start) && !date.isAfter(end);
        }
    }
}

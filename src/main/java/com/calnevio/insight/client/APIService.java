/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose proxies ApiUtils
 * creates against a chosen base URL. Every method returns an RxJava Single of the raw Retrofit
 * Response, so a non-2xx reply still arrives as a Response carrying its status code and error
 * body, and only transport failures reach the error path. Most calls take a header map supplied
 * per call plus a JSON body converted by the creating instance's Gson converter. The two OSS
 * methods at the end take one query parameter instead and use paths starting with "/", which
 * Retrofit resolves against the host alone, dropping any path part of the base URL.
 */
package com.calnevio.insight.client;

import com.calnevio.insight.model.LogoutResponse;
import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.model.request.DeviceEmailLoginReq;
import com.calnevio.insight.model.request.EmailOTPReq;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.request.RefreshTokenRequest;
import com.calnevio.insight.model.request.UWDVRequest;
import com.calnevio.insight.model.request.WebLoginReq;
import com.calnevio.insight.model.response.AuthResponse;
import com.calnevio.insight.model.response.DashboardObjInfoResponse;
import com.calnevio.insight.model.response.DashboardObjResponse;
import com.calnevio.insight.model.response.DashboardResponse;
import com.calnevio.insight.model.response.InsightResponse;
import com.calnevio.insight.model.response.RefreshTokenResponse;
import com.calnevio.insight.model.response.UserInfoData;
import com.calnevio.insight.model.response.VersionResponse;
import com.calnevio.insight.model.response.WebLoginRes;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {

    /**
     * The serviceName argument fills the path segment, so one method reaches each service's
     * version endpoint; passing "dashboard" requests api/dashboard/common/version relative to the
     * base URL.
     */
    @GET("api/{serviceName}/common/version")
    Single<Response<VersionResponse>> getVersionInfo(@HeaderMap Map<String, String> header, @Path("serviceName") String serviceName);

    @POST("api/core-service/get_mobile_initial_data")
    Single<Response<AuthResponse>> getAuthResponse(@HeaderMap Map<String, String> header, @Body InsightRequest request);

    @POST("api/core-service/uwdv/create")
    Single<Response<InsightResponse>> sendUWDVReq(@HeaderMap Map<String, String> header, @Body UWDVRequest request);

    @POST("api/core-service/dashboard-obj/info")
    Single<Response<DashboardObjInfoResponse>> getDashboardObjInfo(@HeaderMap Map<String, String> header, @Body InsightRequest request);

    /**
     * This and the next method sit under the api/dashboard prefix rather than api/core-service,
     * yet they share the same base URL and header map as the rest.
     */
    @POST("api/dashboard/dashboard-obj/get-data")
    Single<Response<DashboardObjResponse>> getDashboardObjResponse(@HeaderMap Map<String, String> header, @Body InsightRequest request);

    @POST("api/dashboard/dashboard/get-data")
    Single<Response<DashboardResponse>> getDashboardResponse(@HeaderMap Map<String, String> header, @Body InsightRequest request);

    /**
     * Declared as POST with no body parameter, so Retrofit sends an empty request body and the
     * user is identified only through the headers.
     */
    @POST("api/core-service/user/get-user-profile")
    Single<Response<UserInfoData>> getUserInfo(@HeaderMap Map<String, String> header);

    @POST("api/core-service/mobile_logout")
    Single<Response<LogoutResponse>> getLogoutResponse(@HeaderMap Map<String, String> header, @Body InsightRequest request);

    @POST("api/core-service/mobile_email_logout")
    Single<Response<LogoutResponse>> getLogoutResponseForEmailLogin(@HeaderMap Map<String, String> header, @Body InsightRequest request);

    @POST("api/core-service/device/device-email-login")
    Single<Response<InsightResponse>> getDeviceLoginRes(@HeaderMap Map<String, String> header, @Body DeviceEmailLoginReq request);

    @POST("api/core-service/email-otp/device-otp")
    Single<Response<InsightResponse>> getEmailOTPRes(@HeaderMap Map<String, String> header, @Body EmailOTPReq request);

    /**
     * The three qr-code-info methods share the WebLoginReq body and the WebLoginRes reply and
     * differ only in path.
     */
    @POST("api/core-service/qr-code-info/web-login")
    Single<Response<WebLoginRes>> webLogin(@HeaderMap Map<String, String> header, @Body WebLoginReq request);

    @POST("api/core-service/qr-code-info/web-logout")
    Single<Response<WebLoginRes>> webLogout(@HeaderMap Map<String, String> header, @Body WebLoginReq request);

    @POST("api/core-service/qr-code-info/web-login-status")
    Single<Response<WebLoginRes>> getWebLoginStatus(@HeaderMap Map<String, String> header, @Body WebLoginReq request);

    @POST("api/core-service/device/refresh-token")
    Single<Response<RefreshTokenResponse>> getRefreshTokenResponse(@HeaderMap Map<String, String> header, @Body RefreshTokenRequest request);


    /**
     * Sent without headers; the reply goes through OSSPIDResponseDeserializer only when the proxy
     * came from one of RetrofitClient's OSS instances, since the plain instance registers no
     * adapter for OSSQrLoginResponse.
     */
    @GET("/osspid/api/")
    Single<Response<OSSQrLoginResponse>> getInsightdbUrl(@Query("param") String param);

    @GET("/osspid/qrcode/api/")
    Single<Response<OSSQrLoginResponse>> ossPidWebLogin(@Query("param") String param);

}

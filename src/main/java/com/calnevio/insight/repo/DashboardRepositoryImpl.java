/*
 * Implements the dashboard repository on top of APIService. Execute methods attach headers from
 * MyApplication.getHeaders() at call time and return the Retrofit Single untouched. Process
 * methods classify a finished Response and publish the outcome through ClientResponseHandler into
 * one shared MutableLiveData. That LiveData receives dashboard data, item infos, object-info
 * errors and refresh-token results alike, so observers must tell values apart by their content.
 * Every process method catches any exception and turns it into an error value instead of
 * rethrowing. Lombok @Data exposes responseLiveData through a getter and setter.
 */
package com.calnevio.insight.repo;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.request.RefreshTokenRequest;
import com.calnevio.insight.model.request.UWDVRequest;
import com.calnevio.insight.model.response.DashboardObjInfoResponse;
import com.calnevio.insight.model.response.DashboardObjResponse;
import com.calnevio.insight.model.response.DashboardResponse;
import com.calnevio.insight.model.response.InsightResponse;
import com.calnevio.insight.model.response.RefreshTokenResponse;
import com.calnevio.insight.model.response.UserInfoData;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;

import io.reactivex.Single;

import lombok.Data;

import okhttp3.Headers;

import retrofit2.Response;

@Data
public class DashboardRepositoryImpl implements DashboardRepository {

    private final APIService apiService;
    /**
     * Single result sink for all four process methods, so results of successive calls land in the
     * same LiveData.
     */
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    public DashboardRepositoryImpl(APIService apiService) {
        this.apiService = apiService;
    }

    @Override
    public InsightRequest createInsightRequest(String dbObjId, String filterKey) {
        // Only dbObjId and filterKey are set; id, param and param2 are left to the builder.
        return InsightRequest.builder()
                .dbObjId(dbObjId)
                .filterKey(filterKey)
                .build();
    }

    @Override
    public InsightRequest createInsightRequestForInsideReq(String dbObjId, String filterKey,
                                                           String param, String param2) {
        return InsightRequest.builder()
                .dbObjId(dbObjId)
                .param(param)
                .param2(param2)
                .filterKey(filterKey)
                .build();
    }

    @Override
    public DashboardItemInfo createDefaultDashboardItemInfo(String objId) {
        // mainLoading starts true, and the empty DashboardObjResponse gives the item a non-null
        // placeholder until processDashboardItemResponse stores the real one.
        return DashboardItemInfo.builder()
                .requestedObjId(objId).mainLoading(true)
                .dashboardObjResponse(DashboardObjResponse.builder().build())
                .build();
    }

    @Override
    public DashboardItemInfo createDefaultDashboardItemInfoForInsideReq(String objId) {
        // Matches the default item info except that mainLoading starts false.
        return DashboardItemInfo.builder()
                .requestedObjId(objId).mainLoading(false)
                .dashboardObjResponse(DashboardObjResponse.builder().build())
                .build();
    }

    @Override
    public Single<Response<DashboardResponse>> executeDashboardDataReq(String id) {
        // Only id is set on the request body; the headers are read when this Single is created.
        return apiService.getDashboardResponse(MyApplication.getHeaders(), InsightRequest.builder().id(id).build());
    }

    @Override
    public void processDashboardDataResponse(Response<DashboardResponse> response) {
        try {
            // isSuccessful covers every 2xx code, but the parser treats only 200 as real data.
            if (response.isSuccessful()) {
                parseSuccessResponseForDashboardData(response);
            } else {
                // The raw error body text goes with the status code to the shared handler, which
                // chooses the error value to publish.
                String errorBody = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorBody, responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            S.L(e.getMessage());
            ClientResponseHandler.setErrorValue("Error Occurred", responseLiveData);
        }
    }

    /**
     * Treats 200 as data and any other 2xx as a verdict carried in headers. Example: a 204 with
     * RES-CODE -99 and MSG Session expired publishes the error [LOGOUT]Session expired. RES-CODE
     * -777 publishes [REFRESH-TOKEN], and any other code with a MSG publishes the MSG text itself.
     */
    private void parseSuccessResponseForDashboardData(Response<DashboardResponse> response) throws Exception {
        if (response.code() == 200) {
            ClientResponseHandler.setSuccessValue(response.body(), responseLiveData);
        } else {
            // Other successful codes carry their outcome in the RES-CODE and MSG headers
            Headers headers = response.headers();
            String resCode = headers.get("RES-CODE");
            // The null check comes first because OkHttp's Headers.get returns null for an absent
            // header; the codes are compared as strings.
            if (resCode != null && resCode.equals("-99")) {
                ClientResponseHandler.setErrorValue("[LOGOUT]" + headers.get("MSG"), responseLiveData);
            } else if (resCode != null && resCode.equals("-777")) {
                ClientResponseHandler.setErrorValue("[REFRESH-TOKEN]", responseLiveData);
            } else {
                // With no usable MSG, the throw escapes to processDashboardDataResponse, whose
                // catch publishes the generic error.
                if (TextUtils.isEmpty(Utility.nullToEmptyString(headers.get("MSG")))) {
                    throw new RuntimeException("Error Occurred");
                }
                ClientResponseHandler.setErrorValue("" + headers.get("MSG"), responseLiveData);
            }
        }
    }

    @Override
    public Single<Response<DashboardObjResponse>> executeDashboardItemDataReq(InsightRequest insightRequest) {
        // executeDashboardInsideDataReq calls this same endpoint; the two differ only in how the
        // InsightRequest was built.
        return apiService.getDashboardObjResponse(MyApplication.getHeaders(), insightRequest);
    }

    @Override
    public Single<Response<DashboardObjInfoResponse>> executeDashboardObjInfoReq(String dbObjId) {
        return apiService.getDashboardObjInfo(MyApplication.getHeaders(), InsightRequest.builder().dbObjId(dbObjId).build());
    }

    @Override
    public Single<Response<UserInfoData>> executeUserInfoReq() {
        return apiService.getUserInfo(MyApplication.getHeaders());
    }

    @Override
    public Single<Response<InsightResponse>> executeUWDVReq(String dashboardId, String dashboardObjId,
                                                            String userId, int isMinimize) {
        return apiService.sendUWDVReq(MyApplication.getHeaders(), UWDVRequest
                .builder()
                .dashboardId(dashboardId)
                .dashboardObjId(dashboardObjId)
                .userId(userId)
                .isMinimize(isMinimize)
                .build());
    }

    @Override
    public void processDashboardItemResponse(Response<DashboardObjResponse> response, String objId,
                                             DashboardItemInfo itemInfo) {
        try {
            // On a 2xx with a body, the caller's itemInfo is changed in place: the object id is
            // restamped, the loading, mainLoading and minimize flags are cleared, and the response
            // is stored.
            if (response.isSuccessful()) {
                DashboardObjResponse objResponse = response.body();
                if (objResponse != null) {
                    itemInfo.setRequestedObjId(objId);
                    itemInfo.setLoading(false);
                    itemInfo.setMainLoading(false);
                    itemInfo.setMinimize(false);
                    itemInfo.setDashboardObjResponse(objResponse);
                }
                // This is published even when the body is null; itemInfo then goes out unchanged,
                // still holding its placeholder response and flags.
                ClientResponseHandler.setSuccessValue(itemInfo, responseLiveData);
            } else {
                String errorBody = response.errorBody().string();
                // Uses the handler overload that also receives objId, unlike the dashboard-level
                // call.
                ClientResponseHandler.processUnsuccessfulRequest(objId, response.code(),
                        errorBody, responseLiveData);
            }
        } catch (Exception e) {
            // Two errors are published in order through the two setErrorValue overloads, a generic
            // one first and then one carrying objId.
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Error Occurred", responseLiveData);
            ClientResponseHandler.setErrorValue(objId, "Error Occurred", responseLiveData);
        }
    }

    @Override
    public DashboardObjInfoResponse processDashboardObjInfoResponse(Response<DashboardObjInfoResponse> response,
                                                                    String objId) {
        // Starts as null, so the non-2xx, null-body and exception paths all return null; only a
        // 2xx with a body yields an object, stamped with the requested objId.
        DashboardObjInfoResponse objResponse = null;
        try {
            if (response.isSuccessful()) {
                objResponse = response.body();
                if (objResponse != null) {
                    objResponse.setRequestedObjId(objId);
                }
            } else {
                // The error is published to the LiveData, while the caller receives null.
                String errorBody = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(objId, response.code(), errorBody,
                        responseLiveData);
                return objResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Error Occurred", responseLiveData);
            ClientResponseHandler.setErrorValue(objId, "Error Occurred", responseLiveData);
        }
        return objResponse;
    }

    @Override
    public Single<Response<DashboardObjResponse>> executeDashboardInsideDataReq(InsightRequest insightRequest) {
        return apiService.getDashboardObjResponse(MyApplication.getHeaders(), insightRequest);
    }

    @Override
    public Single<Response<RefreshTokenResponse>> executeRefreshTokenReq(String refreshToken, String userId) {
        // RefreshTokenRequest is built by position, taking refreshToken first and userId second.
        return apiService.getRefreshTokenResponse(MyApplication.getHeaders(),
                new RefreshTokenRequest(refreshToken,userId));
    }

    @Override
    public void processRefreshTokenResponse(Response<RefreshTokenResponse> response) {
        try {
            // Any 2xx counts as success here, with no RES-CODE check as on the dashboard-data
            // path; the posted body may be null.
            if (response.isSuccessful()) {
                ClientResponseHandler.setSuccessValue(response.body(), responseLiveData);
            } else {
                // The error body is read but discarded, and the status code is ignored; every
                // failure publishes the same log-out message.
                response.errorBody().string();
                ClientResponseHandler.setErrorValue("Please log out from system & log in again", responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions publish the same fixed message as an unsuccessful response.
            ClientResponseHandler.setErrorValue("Please log out from system & log in again", responseLiveData);
        }
    }
}

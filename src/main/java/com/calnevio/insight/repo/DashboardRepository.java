/*
 * Declares the network side of the dashboard: request builders, Retrofit calls wrapped in RxJava
 * Singles, and process methods that interpret finished responses. A caller first builds an
 * InsightRequest or a default DashboardItemInfo. It then runs the matching execute method and,
 * where a process method exists, passes the resulting Response to it with the same object id or
 * item info. Results of the process methods reach observers through the implementation's shared
 * LiveData, except object info, which is also returned directly.
 */
package com.calnevio.insight.repo;

import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.DashboardObjInfoResponse;
import com.calnevio.insight.model.response.DashboardObjResponse;
import com.calnevio.insight.model.response.DashboardResponse;
import com.calnevio.insight.model.response.InsightResponse;
import com.calnevio.insight.model.response.RefreshTokenResponse;
import com.calnevio.insight.model.response.UserInfoData;

import retrofit2.Response;

public interface DashboardRepository {

    InsightRequest createInsightRequest(String dbObjId, String filterKey);

    InsightRequest createInsightRequestForInsideReq(String dbObjId, String filterKey,
                                                    String param, String param2);

    /**
     * The two default builders differ only in the mainLoading flag, which is true here and false
     * for inside requests.
     */
    DashboardItemInfo createDefaultDashboardItemInfo(String objId);

    DashboardItemInfo createDefaultDashboardItemInfoForInsideReq(String objId);

    io.reactivex.Single<Response<DashboardResponse>> executeDashboardDataReq(String id);

    void processDashboardDataResponse(Response<DashboardResponse> response);

    io.reactivex.Single<Response<DashboardObjResponse>> executeDashboardItemDataReq(InsightRequest insightRequest);

    io.reactivex.Single<Response<DashboardObjInfoResponse>> executeDashboardObjInfoReq(String dbObjId);


    io.reactivex.Single<Response<UserInfoData>> executeUserInfoReq();

    io.reactivex.Single<Response<InsightResponse>> executeUWDVReq(String dashboardId, String dashboardObjId,
                                                                  String userId, int isMinimize);

    void processDashboardItemResponse(Response<DashboardObjResponse> response, String objId,
                                      DashboardItemInfo itemInfo);

    /**
     * Unlike the other process methods, it also returns the parsed body, or null when the call
     * fails.
     */
    DashboardObjInfoResponse processDashboardObjInfoResponse(Response<DashboardObjInfoResponse> response,
                                                                                   String objId);

    io.reactivex.Single<Response<DashboardObjResponse>> executeDashboardInsideDataReq(InsightRequest insightRequest);

    io.reactivex.Single<Response<RefreshTokenResponse>> executeRefreshTokenReq(String refreshToken, String userId);

    void processRefreshTokenResponse(Response<RefreshTokenResponse> response);
}

/*
 * Sends the QR login request through the injected live service and reads its answer to build a
 * second API client for the base URL it returns. That client serves the auth request. Both process
 * methods report to one shared LiveData that callers get through getResponseLiveData. Order
 * matters: apiService is null until processOSSPIDResponse returns true, so executeAuthReq must
 * come after that result. ossInsightBaseUrl stays empty until then too.
 */
package com.calnevio.insight.repo;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.AuthResponse;
import com.calnevio.insight.utils.Utility;

import io.reactivex.Single;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class LoginRepositoryImpl implements LoginRepository {

    private final APIService ossLiveAPIService;
    /**
     * Built from the URL in the QR login answer and replaced on each successful
     * processOSSPIDResponse; not set by the constructor.
     */
    private APIService apiService;
    /**
     * Shared result channel: processOSSPIDResponse posts only errors here, processAuthResponse
     * posts success or error.
     */
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private String ossInsightBaseUrl = "";

    @Inject
    public LoginRepositoryImpl(@Named("oss_live_api_service") APIService ossLiveAPIService){
        this.ossLiveAPIService = ossLiveAPIService;
    }

    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public String getOssInsightBaseUrl() {
        return ossInsightBaseUrl;
    }

    @Override
    public Single<Response<OSSQrLoginResponse>> executeLoginReq(String hashData) {
        // Builds {"osspidRequest": {"requestType", "deviceId", "version", "requestData":
        // {"hashData", "token", "deviceName"}}} as a string; the outer key is added last, after
        // the inner object is complete.
        String requestBody;
        JSONObject jsonBody = new JSONObject();
        JSONObject innerObject = new JSONObject();
        try {
            innerObject.put("requestType", "QR_LOG_IN");
            innerObject.put("deviceId", "");
            innerObject.put("version", "1.0");
            JSONObject osspidRequest = new JSONObject();
            osspidRequest.put("hashData", hashData);
            osspidRequest.put("token", MyApplication.getToken());
            osspidRequest.put("deviceName", "ANDROID");
            innerObject.put("requestData", osspidRequest);
            jsonBody.put("osspidRequest", innerObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
        requestBody = jsonBody.toString();


        return ossLiveAPIService.getInsightdbUrl(requestBody);
    }

    @Override
    public Single<Response<AuthResponse>> executeAuthReq(String userEmail, Context context) {
        // Headers come from the caller's Context; the body carries the email and the stored device
        // token.
        Map<String, String> headerList = Utility.createHeader(context);

        return apiService.getAuthResponse(headerList, InsightRequest.builder().userEmail(userEmail).deviceToken(MyApplication.getToken()).build());
    }

    @Override
    public boolean processOSSPIDResponse(Response<OSSQrLoginResponse> response){
        try{
            if(response.isSuccessful()){
                OSSQrLoginResponse ossQrLoginResponse = response.body();
                if(ossQrLoginResponse.getOsspidResponse().getResponseCode().equals("200")){
                    if(ossQrLoginResponse.getOsspidResponse().getResponseData() != null){
                        // The base URL is derived from resourceAccessUrl, and a new client for it
                        // replaces apiService, which executeAuthReq then uses.
                        ossInsightBaseUrl = Utility.getBaseURL(ossQrLoginResponse.getOsspidResponse()
                                .getResponseData().getResourceAccessUrl());
                        apiService = ApiUtils.getAPIService(ossInsightBaseUrl);
                        return true;
                    } else {
                        ClientResponseHandler.setErrorValue("Failed", responseLiveData);
                    }
                } else if(ossQrLoginResponse.getOsspidResponse().getResponseCode().equals("400") || ossQrLoginResponse.getOsspidResponse().getResponseCode().equals("401")){
                    ClientResponseHandler.setErrorValue(ossQrLoginResponse.getOsspidResponse().getMessage(), responseLiveData);
                } else {
                    ClientResponseHandler.setErrorValue("Error Occurred", responseLiveData);
                }
            } else {
                // For a non-2xx reply the raw error body is read and handed over with the HTTP
                // code.
                String errorMessage = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorMessage, responseLiveData);
            }
        }catch (Exception e){
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Error Occurred", responseLiveData);
        }
        return false;

    }

    @Override
    public void processAuthResponse(Response<AuthResponse> response){
        try{
            if(response.isSuccessful()){
                AuthResponse authResponse = response.body();
                ClientResponseHandler.setSuccessValue(authResponse, responseLiveData);
            }else {
                String errorMessage = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorMessage, responseLiveData);
            }
        }catch (IOException e){
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Dashboard load unsuccessful.", responseLiveData);
        }
    }
}

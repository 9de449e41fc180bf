/*
 * Drives a two-stage sign-in by email. sendEmailOtpReq first sends a QR_LOG_IN lookup to a fixed
 * OSS service. A successful lookup yields a base URL that replaces apiService and stores the
 * email, and an OTP is then requested from that server. sendEmailLoginReq checks the OTP against
 * the same server and, if it is accepted, requests the user's auth data. The stages share the
 * email, ossInsightBaseUrl and apiService fields, so sendEmailLoginReq can run only after a lookup
 * has succeeded.
 */
package com.calnevio.insight.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.model.request.DeviceEmailLoginReq;
import com.calnevio.insight.model.request.EmailOTPReq;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.AuthResponse;
import com.calnevio.insight.model.response.InsightResponse;
import com.calnevio.insight.utils.Utility;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class StartViewModel extends ViewModel {

    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Empty until a lookup succeeds; it then holds the base URL taken from the returned resource
     * access URL.
     */
    private String ossInsightBaseUrl = "";
    private String email = "";
    /**
     * Not injected: it is null until processOSSPIDResponse builds it from the looked-up base URL,
     * and each later successful lookup replaces it.
     */
    private APIService apiService;

    /**
     * Fixed service used only for the lookup that finds the per-user server.
     */
    @Inject
    @Named("oss_live_api_service")
    APIService ossLiveAPIService;

    @Inject
    public StartViewModel() { }

    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public String getOssInsightBaseUrl() {
        return ossInsightBaseUrl;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Sends the email stored by the last successful lookup rather than a passed value, together
     * with the OTP and the device token.
     */
    private Single<Response<InsightResponse>> executeDeviceEmailLoginReq(Context context, String otp) {
        return apiService.getDeviceLoginRes(Utility.createHeader(context), new DeviceEmailLoginReq(email,otp, MyApplication.getToken()));
    }

    public Single<Response<AuthResponse>> executeAuthReq(String mail, Context context) {
        return apiService.getAuthResponse(Utility.createHeader(context), InsightRequest.builder()
                .userEmail(mail)
                .deviceToken(MyApplication.getToken())
                .build());
    }

    /**
     * doOnSubscribe sets the loading value on the calling thread, and LiveData.setValue requires
     * the main thread, so this method must be called from the main thread.
     */
    public void sendEmailLoginReq(Context context, String otp) {
        disposables.add(executeDeviceEmailLoginReq(context,otp)
                .doOnSubscribe( disposable -> responseLiveData.setValue(ApiResponse.loading()) )
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::processDeviceEmailLoginResponse )
                .flatMap(isOtpAccepted -> {
                    // A rejected OTP has already posted its error inside
                    // processDeviceEmailLoginResponse. Single.never() then emits nothing, so both
                    // subscriber callbacks are skipped and the subscription stays until onCleared.
                    if(isOtpAccepted) {
                        return executeAuthReq(email,context).observeOn(AndroidSchedulers.mainThread());
                    }
                    return Single.never();
                })
                .subscribe(this::processAuthResponse, e -> ClientResponseHandler.processErrorThrown(e,responseLiveData)));
    }

    /**
     * The email argument is stored only after the lookup succeeds, so a failed lookup leaves the
     * previous email and server in place.
     */
    public void sendEmailOtpReq(Context context, String email, String pin) {
        disposables.add(executeInsightdbUrlReq(email,pin)
        .doOnSubscribe( disposable -> responseLiveData.setValue(ApiResponse.loading()) )
        .observeOn(AndroidSchedulers.mainThread())
        .map(this::processOSSPIDResponse)
        .flatMap(isLookupSuccessful -> {
            if(isLookupSuccessful) {
                this.email = email;
                return executeEmailOtpReq(context,email).observeOn(AndroidSchedulers.mainThread());
            }
            return Single.never();
        })
        .subscribe(this::processEmailOTPResponse, e -> ClientResponseHandler.processErrorThrown(e,responseLiveData)));
    }

    private Single<Response<OSSQrLoginResponse>> executeInsightdbUrlReq(String email, String pin) {
        // hashData is the encrypted "INSIGHT_EMAIL||" + email followed by an unencrypted "||" +
        // pin, so for pin 1234 it ends in "||1234". The whole string is then Base64-encoded from
        // its bytes in the platform default charset.
        String encHashData = Utility.getEncryptedValue("INSIGHT_EMAIL" + "||" + email);
        encHashData += ("||"+pin);
        // Base64.DEFAULT inserts newlines, and they are stripped so the value stays on one line.
        String hashData =  Base64.encodeToString(encHashData.getBytes(), Base64.DEFAULT).replaceAll("\\n", "");

        // The body sent is
        // {"osspidRequest":{"requestType":"QR_LOG_IN","deviceId":"","version":"1.0","requestData":{"hashData":…,"token":…,"deviceName":"ANDROID"}}},
        // serialized as a string.
        JSONObject reqObj = new JSONObject();
        JSONObject req = new JSONObject();

        try {
            req.put("requestType", "QR_LOG_IN");
            req.put("deviceId", "");
            req.put("version", "1.0");

            JSONObject requestDataJsonObj = new JSONObject();
            requestDataJsonObj.put("hashData", hashData);
            requestDataJsonObj.put("token", MyApplication.getToken());
            requestDataJsonObj.put("deviceName", "ANDROID");

            req.put("requestData", requestDataJsonObj);

            reqObj.put("osspidRequest", req);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String reqString = reqObj.toString();

        return ossLiveAPIService.getInsightdbUrl(reqString);
    }

    private Single<Response<InsightResponse>> executeEmailOtpReq(Context context, String email) {
        return apiService.getEmailOTPRes(Utility.createHeader(context), new EmailOTPReq(email, MyApplication.getToken()));
    }

    /**
     * Returns true only when the HTTP call succeeded, the envelope's responseCode is the string
     * "200" and responseData is present. Only in that case does it switch apiService to the
     * discovered server. Every path that returns false hands responseLiveData to an error handler
     * first.
     */
    private boolean processOSSPIDResponse(Response<OSSQrLoginResponse> response) {
        try {
            if (response.isSuccessful()) {
                OSSQrLoginResponse res = response.body();

                // A null body or envelope throws here and lands in the catch below, which reports
                // "Wrong Email-Address".
                if(res.getOsspidResponse().getResponseCode().equals("200")) {
                    if (res.getOsspidResponse().getResponseData() != null) {
                        ossInsightBaseUrl = Utility.getBaseURL(res.getOsspidResponse().getResponseData().getResourceAccessUrl());
                        apiService = ApiUtils.getAPIService(ossInsightBaseUrl);
                        return true;
                    }else {
                        ClientResponseHandler.setErrorValue("Wrong Email-Address", responseLiveData);
                    }
                }else if(res.getOsspidResponse().getResponseCode().equals("400") || res.getOsspidResponse().getResponseCode().equals("401")){
                    ClientResponseHandler.setErrorValue(res.getOsspidResponse().getMessage(), responseLiveData);
                }else {
                    ClientResponseHandler.setErrorValue("Wrong Email-Address", responseLiveData);
                }

            }else {
                String errorStr = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(),errorStr,responseLiveData);
            }
        }catch (Exception e){
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Wrong Email-Address", responseLiveData);
        }

        return false;
    }

    /**
     * Posts the "EMAIL_OTP_RES" marker only for a body with status 200. Non-2xx replies go through
     * parseErrorResponse with the email-request fallback, and any exception, including a failed
     * read of the error body, posts the generic OTP-send error.
     */
    public void processEmailOTPResponse(Response<InsightResponse> response) {
        try {
            if (response.isSuccessful()) {
                InsightResponse res = response.body();
                if (res != null && res.getStatus() == 200) {
                    ClientResponseHandler.setSuccessValue("EMAIL_OTP_RES", responseLiveData);
                }else{
                    ClientResponseHandler.setErrorValue("Email OTP send unsuccessful", responseLiveData);
                }

            }else {
                parseErrorResponse(response, true);
            }
        }catch (Exception e){
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Email OTP send unsuccessful", responseLiveData);
        }
    }

    /**
     * Posts the first entry of generalErrors when it is a non-empty List with a non-empty first
     * entry. Otherwise mailReq picks the fallback text that is posted.
     */
    private void parseErrorResponse(Response<InsightResponse> response, boolean mailReq) throws IOException {
        Gson gson = new Gson();
        // For an empty error body Gson returns null, and the next call then throws to the caller's
        // catch, which posts that caller's own fallback.
        InsightResponse errorResponse = gson.fromJson(response.errorBody().string(), InsightResponse.class);
        String errorStr = "";
        // generalErrors is checked to be a List before the unchecked cast. For example,
        // {"generalErrors":["Code expired"]} posts "Code expired", while an empty list falls
        // through to the fallback text.
        if (errorResponse.getGeneralErrors() instanceof List) {

            if( !((List<? extends String>)errorResponse.getGeneralErrors()).isEmpty() ) {

                errorStr = Utility.nullToEmptyString((( List<? extends String >) errorResponse.getGeneralErrors()).get(0));
            }
        }

        if (!TextUtils.isEmpty(errorStr)) {
            ClientResponseHandler.setErrorValue(""+errorStr, responseLiveData);
        }else {
            if(mailReq) {
                ClientResponseHandler.setErrorValue("Email OTP send unsuccessful", responseLiveData);
            }else {
                ClientResponseHandler.setErrorValue("Wrong OTP code", responseLiveData);
            }
        }
    }

    /**
     * Returns true only for a successful reply whose body has status 200. On false an error has
     * already been posted: either "Wrong OTP code" or the first server error through
     * parseErrorResponse.
     */
    public boolean processDeviceEmailLoginResponse(Response<InsightResponse> response) {
        try {
            if (response.isSuccessful()) {
                InsightResponse res = response.body();

                if (res != null && res.getStatus() == 200) {
                    return true;
                }else{
                    ClientResponseHandler.setErrorValue("Wrong OTP code", responseLiveData);
                }
            }else {
                parseErrorResponse(response, false);
            }
        } catch (Exception e){
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Wrong OTP code", responseLiveData);
        }

        return false;
    }

    /**
     * A successful reply posts the AuthResponse body itself as the result. A non-2xx reply goes to
     * the shared handler, and a failure to read its error body posts the dashboard-load error.
     */
    private void processAuthResponse(Response<AuthResponse> response) {
        try {
            if(response.isSuccessful()) {
                ClientResponseHandler.setSuccessValue(response.body(), responseLiveData);
            }else{
                String errorStr = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(),errorStr,responseLiveData);
            }
        }catch(IOException e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Dashboard load unsuccessful.", responseLiveData);
        }
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            // Disposing also ends subscriptions left waiting on Single.never() after a rejected
            // lookup or OTP.
            disposables.clear();
        }
    }
}

/*
 * Talks to the server about the user's web session: it checks the session's status, logs it in
 * with a login token or logs it out, and renews the OAuth token. Each public send method first
 * checks connectivity, then subscribes to an APIService call observed on the main thread. A
 * private handler turns each reply into a loading, success or error value on one shared LiveData.
 * The email and profile are read once in the constructor and reused in every request body. A token
 * refresh updates that profile, saves it and rebuilds the application-wide headers.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.R;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.OSSPIDResponse;
import com.calnevio.insight.model.UserInfo;
import com.calnevio.insight.model.request.RefreshTokenRequest;
import com.calnevio.insight.model.request.WebLoginReq;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.model.response.RefreshTokenResponse;
import com.calnevio.insight.model.response.WebLoginRes;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Response;

public class WebQrLoginViewModel extends AndroidViewModel {

    private Application application;
    private MutableLiveData<ApiResponse> responseLiveData;
    private CompositeDisposable disposables;
    private Gson gson;
    private APIService apiService;
    private Profile profile;
    private String email;
    private Utility utility;
    /**
     * These are the values stored in requestType. All three web calls report through the same
     * LiveData and handler, so this field is the only record of which call a value answers.
     */
    public static final int WEB_LOGIN_STATUS_CHECK = 1;
    public static final int WEB_LOGIN = 2;
    public static final int WEB_LOGOUT = 3;
    /**
     * Set just before each web call is subscribed and never reset, so it names the latest request
     * sent, not necessarily the one that finished last.
     */
    private int requestType;

    public WebQrLoginViewModel(Application application) {
        super(application);
        this.application = application;
        this.responseLiveData = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.gson = new Gson();
        this.utility = new Utility(application);
        UserInfo user = utility.getUserInfo();
        this.email = user.getEmail();
        String profileStr = user.getProfile();
        // Parsed once and kept in memory; saveRefreshToken changes this same object, so a later
        // refresh sends the newest refresh token.
        this.profile = gson.fromJson(profileStr, Profile.class);
        String baseUrl = utility.getStringFromPref("ossInsightBaseUrl");
        // The base URL is read from saved preferences, so the service stays fixed for the
        // ViewModel's lifetime.
        this.apiService = ApiUtils.getAPIService(baseUrl);
    }

    public int getRequestType() {
        return requestType;
    }

    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    //=========================================== rereshToken Service ===================================================

    public void sendRefreshTokenReq(){
        // With no network nothing is sent: the shared availability flag is cleared and an error
        // value is posted instead of a loading value.
        boolean isNetConnected = Utility.isNetworkAvailable(application);
        if (isNetConnected) {
            MyApplication.setNetworkAvailability(true);
            // Loading is posted on subscribe. Any HTTP reply, 2xx or not, reaches
            // processRefreshTokenResponse, while thrown failures go to
            // ClientResponseHandler.processErrorThrown.
            disposables.add(apiService.getRefreshTokenResponse(MyApplication.getHeaders(),new RefreshTokenRequest(email, profile.getRefreshToken()))
                    .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::processRefreshTokenResponse,
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));
        } else {
            MyApplication.setNetworkAvailability(false);
            ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), responseLiveData);
        }
    }

    private void processRefreshTokenResponse(Response<RefreshTokenResponse> response) {
        try {
            // A non-2xx reply, or an exception while reading the reply, posts the same
            // log-out-and-in-again message.
            if (response.isSuccessful()) {
                saveRefreshToken(response.body());
            } else {
                response.errorBody().string();
                ClientResponseHandler.setErrorValue("Please log out from system & log in again", responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Please log out from system & log in again", responseLiveData);
        }
    }

    private void saveRefreshToken(RefreshTokenResponse refreshTokenResponse) {
        try {
            OSSPIDResponse osspidResponse = refreshTokenResponse.getData().getOsspidResponse();
            // All three values must be present. A partial answer falls through to the error below,
            // and so does a null body or data that throws on this line.
            if (osspidResponse != null && osspidResponse.getOauthToken() != null && osspidResponse.getRefreshToken() != null) {
                profile.setOauthToken(osspidResponse.getOauthToken());
                profile.setRefreshToken(osspidResponse.getRefreshToken());
                String profileStr = gson.toJson(profile);
                utility.saveProfile(profileStr);
                // Rebuilds the shared headers from the updated profile, so every later request
                // carries the new OAuth token.
                MyApplication.setHeaders(Utility.createHeader(utility.createAuthData(profile), profile.getOauthToken(), application));
                // Success carries a fixed marker string rather than data, unlike the WebLoginRes
                // objects that the web calls post.
                ClientResponseHandler.setSuccessValue("REFRESH_TOKEN_REQ_DATA", responseLiveData);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ClientResponseHandler.setErrorValue("Please log out from system & log in again", responseLiveData);
    }

    public void sendWebLoginStatusReq() {
        boolean isNetConnected = Utility.isNetworkAvailable(application);
        if (isNetConnected) {
            requestType = WEB_LOGIN_STATUS_CHECK;
            // The status check sends only the email, with a null token.
            disposables.add(apiService.getWebLoginStatus(MyApplication.getHeaders(), new WebLoginReq(email,null))
                    .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::processWebLoginStatusRes,
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));

        } else {
            // Offline, only a toast is shown and no value is posted, so the LiveData keeps its
            // previous value.
            S.T(application, application.getString(R.string.check_internet));
        }
    }

    public void sendWebLogoutReq() {
        boolean isNetConnected = Utility.isNetworkAvailable(application);
        if (isNetConnected) {
            requestType = WEB_LOGOUT;
            // Logout uses the same handler as the status check, so its success also arrives as a
            // WebLoginRes value.
            disposables.add(apiService.webLogout(MyApplication.getHeaders(), new WebLoginReq(email,null))
                    .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::processWebLoginStatusRes,
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));

        } else {
            S.T(application, application.getString(R.string.check_internet));
        }
    }

    public void sendWebLoginReq(String loginToken) {
        boolean isNetConnected = Utility.isNetworkAvailable(application);
        if (isNetConnected) {
            requestType = WEB_LOGIN;
            // Unlike the status and logout calls, this call posts no loading value on subscribe;
            // the token is passed through from the caller.
            disposables.add(apiService.webLogin(MyApplication.getHeaders(), new WebLoginReq(email,loginToken))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::processWebLoginStatusRes,
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));

        } else {
            S.T(application, application.getString(R.string.check_internet));
        }
    }

    /**
     * Sorts a 2xx reply first by HTTP code and then by the body's own status. For example, code
     * 200 with body status 400 and general errors {"Expired"} posts the error "Expired", and body
     * status 200 also needs non-null data to count as success.
     */
    private void processWebLoginStatusRes( Response<WebLoginRes> response) {
        try {
            if (response.isSuccessful()){
                int statusCode=response.code();
                if(statusCode==200) {
                    WebLoginRes data = response.body();
                    if (data != null && data.getStatus() == 200 && data.getData() != null ) {
                        ClientResponseHandler.setSuccessValue(data, responseLiveData);
                    }
                    else if (data != null && data.getStatus() == 400 && data.getGeneralErrors() != null) {
                        // Only the first general error is posted. An empty array throws here, and
                        // the catch below posts the generic failure instead.
                        String errorFromServer = ((String[]) data.getGeneralErrors())[0];
                        ClientResponseHandler.setErrorValue(errorFromServer, responseLiveData);
                    }
                    else {
                        ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), responseLiveData);
                    }
                }else if(statusCode==204){
                    // A 204 whose RES-CODE header equals "-777" posts the "[REFRESH-TOKEN]" marker
                    // as an error value; any other 204 posts a failure.
                    String resCode = response.headers().get("RES-CODE");
                    if (resCode != null && resCode.equals("-777")) {
                        ClientResponseHandler.setErrorValue("[REFRESH-TOKEN]", responseLiveData);
                        return;
                    }
                    ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), responseLiveData);
                } else {
                    // Any other 2xx ends the loading state as a failure too.
                    ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), responseLiveData);
                }


            }else{
                // A non-2xx reply passes its raw error body and code to ClientResponseHandler,
                // which decides the value to post.
                String errorStr = response.errorBody().string();
                int errorCode = response.code();
                ClientResponseHandler.processUnsuccessfulRequest(errorCode, errorStr, responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), responseLiveData);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes any request still in flight, so no handler posts to the LiveData after
        // the ViewModel is cleared.
        if (disposables != null) {
            disposables.clear();
        }
    }
}

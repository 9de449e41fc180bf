/*
 * Holds the main screen's state: the dashboard lists, a LiveData for network results and a
 * separate one for navigation drawer clicks. The constructor parses the stored profile, installs
 * request headers application-wide through MyApplication.setHeaders, and restores the pager
 * dashboards from SavedStateHandle or builds them afresh. Logout and auth requests post loading,
 * then success or error values. A successful auth stores the returned dashboards in user info and
 * rebuilds the pager list. saveImage writes a bitmap on the io scheduler and only logs the
 * outcome.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.R;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.LogoutResponse;
import com.calnevio.insight.model.UserInfo;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.AuthResponse;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MainViewModel extends ViewModel {

    private APIService mAPIService;
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiResponse> navDrawerClickLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private Application application;
    private Utility utility;
    private List<Dashboard> dashboards = new ArrayList<>();
    private SavedStateHandle savedStateHandle;

    public MainViewModel(SavedStateHandle savedStateHandle) {
        S.L("MainViewModel Created");
        this.application = MyApplication.getInstance();
        this.savedStateHandle = savedStateHandle;

        this.utility = new Utility(this.application);
        String profile = utility.getUserInfo().getProfile();

        Gson gson = new Gson();
        Profile profileObj = gson.fromJson(profile, Profile.class);
        // Headers are set here, before any request; the auth and logout requests below build their
        // own headers from the application instead.
        MyApplication.setHeaders(Utility.createHeader(this.utility.createAuthData(profileObj), profileObj.getOauthToken(), this.application));

        // Restoring from saved state keeps the list across process recreation; only when nothing
        // is stored is it built by initializeDashboardList and saved through setDashboards.
        this.dashboards = savedStateHandle.get("viewpagerDashboards");
        if (this.dashboards == null) {
            setDashboards(this.utility.initializeDashboardList());
        }

        this.mAPIService = ApiUtils.getAPIService(this.utility.getStringFromPref("ossInsightBaseUrl"));
    }


    public MutableLiveData<ApiResponse> getNavDrawerClickLiveData() {
        return navDrawerClickLiveData;
    }


    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }


    /**
     * Writes both the field and the saved state so the two stay in step.
     */
    public void setDashboards(List<Dashboard> dashboards) {
        this.dashboards = dashboards;
        this.savedStateHandle.set("viewpagerDashboards", dashboards);
    }

    /**
     * Drawer dashboards live only in saved state; getNavDashboards returns what was last saved
     * here, or null if nothing was.
     */
    public void saveNavDashboards(List<Dashboard> dashboards) {
        this.savedStateHandle.set("navDashboards", dashboards);
    }

    public List<Dashboard> getNavDashboards() {
        return this.savedStateHandle.get("navDashboards");
    }


    public List<Dashboard> getDashboards() {
        return dashboards;
    }

    public void logoutReq() {
        if (Utility.isNetworkAvailable(this.application)) {

            InsightRequest request = InsightRequest.builder()
                    .userEmail(this.utility.getUserInfo().getEmail())
                    .deviceToken(MyApplication.getToken())
                    .build();
            Single<Response<LogoutResponse>> responseSingle;
            // The isEmailLoggedIn pref picks which logout endpoint is called; both get the same
            // request with the user's email and device token.
            if (this.utility.getBoolFromPref("isEmailLoggedIn")) {
                responseSingle = this.mAPIService.getLogoutResponseForEmailLogin(Utility.createHeader(this.application),
                        request);
            } else {
                responseSingle = this.mAPIService.getLogoutResponse(Utility.createHeader(this.application),
                        request);
            }

            disposables.add(responseSingle
                    .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::processLogoutResponse,
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));
        }
    }

    /**
     * An IOException while reading the error body is reported through the same path as a network
     * failure.
     */
    private void processLogoutResponse(Response<LogoutResponse> response) {
        try {
            if (response.isSuccessful()) {
                LogoutResponse body = response.body();
                ClientResponseHandler.setSuccessValue(body, responseLiveData);
            } else {
                String errorResponse = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorResponse, responseLiveData);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ClientResponseHandler.processErrorThrown(e, responseLiveData);
        }
    }

    public void saveImage(File path, Bitmap bitmap, String imageName) {
        // Runs on the io scheduler so PNG encoding and the file write stay off the main thread;
        // the result is only logged.
        disposables.add(Single.fromCallable(() -> {
            int status = 0;
            File imageFile = new File(path, imageName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality argument 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                status = 0;
            } catch (IOException e) {
                e.printStackTrace();
                status = 3;
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return 3;
                }
            }
            return status;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((status) -> {
                    // Any status other than 0 logs failure; nothing is posted to a LiveData.
                    S.L((status == 0) ? "Successfully saved image" : "Failed to save");
                }, throwable -> {
                    S.L("Failed to save.");
                }));
    }

    public void navDrawerClicked() {
        // A separate LiveData keeps drawer clicks from mixing with network results on
        // responseLiveData.
        ClientResponseHandler.setSuccessValue("NAV_DRAWER_CLICKED", this.navDrawerClickLiveData);
    }

    /**
     * Uses the email from stored user info and posts loading before the request is sent.
     */
    public void sendAuthReq() {
        disposables.add(this.executeAuthReq(this.utility.getUserInfo().getEmail())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processAuthResponse,
                        throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));
    }

    /**
     * Returns the request unsubscribed, so callers add their own scheduling and processing, as
     * sendAuthReq does.
     */
    public Single<Response<AuthResponse>> executeAuthReq(String email) {
        return this.mAPIService.getAuthResponse(Utility.createHeader(this.application),
                InsightRequest.builder()
                        .userEmail(email)
                        .deviceToken(MyApplication.getToken())
                        .build());
    }

    /**
     * Succeeds only when HTTP succeeds, the body status is 200 and the dashboard list is
     * non-empty. Example: status 200 with an empty list posts the contact-admin error. Status 200
     * with two dashboards saves them and posts DASHBOARD_LIST_UPDATED. A 200 HTTP reply whose body
     * status is not 200 posts request_unsuccessful.
     */
    public void processAuthResponse(Response<AuthResponse> response) {
        try {
            if (response.isSuccessful()) {
                AuthResponse body = response.body();
                if (body != null && body.getStatus() == 200) {
                    if (body.getData() != null && body.getData().getDashboards() != null) {
                        if (!body.getData().getDashboards().isEmpty()) {
                            savingUserInfoAndDashboards(body.getData().getDashboards());
                            ClientResponseHandler.setSuccessValue("DASHBOARD_LIST_UPDATED", responseLiveData);
                        } else {
                            ClientResponseHandler.setErrorValue("Please contact admin, you have no dashboard yet.", responseLiveData);
                        }
                    } else {
                        ClientResponseHandler.setErrorValue(this.application.getString(R.string.request_unsuccessful), responseLiveData);
                    }
                } else {
                    ClientResponseHandler.setErrorValue(this.application.getString(R.string.request_unsuccessful), responseLiveData);
                }

            } else {
                String errorResponse = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorResponse, responseLiveData);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Error Occurred", responseLiveData);
        }
    }


    /**
     * Serializes the dashboards to JSON and replaces the stored user info, keeping its base URL,
     * email, status and profile. It then rebuilds the pager list through initializeDashboardList
     * rather than from the argument.
     */
    private void savingUserInfoAndDashboards(List<Dashboard> dashboards) {
        Gson gson = new Gson();
        String dashboardList = gson.toJson(dashboards);
        UserInfo userInfo = this.utility.getUserInfo();
        this.utility.saveUserInfo(new UserInfo(userInfo.getBaseUrl(), userInfo.getEmail(), userInfo.isStatus(), dashboardList, userInfo.getProfile()));
        setDashboards(this.utility.initializeDashboardList());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        S.L("MainViewModel Destroyed");
        if (disposables != null) {
            disposables.clear();
        }
    }
}

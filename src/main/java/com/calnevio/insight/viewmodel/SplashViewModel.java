/*
 * Runs one authentication request for the signed-in user's email and then posts "GO" to
 * responseLiveData, whether the call succeeds, fails or its handling throws. When a successful
 * reply carries data, its dashboards pass through utility.setExistingInfos and are saved before
 * "GO" is posted. The utility and apiService fields are set by field injection after the
 * constructor runs, so sendAuthReq works only on a fully injected instance.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.AuthResponse;
import com.calnevio.insight.utils.Utility;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import retrofit2.Response;

public class SplashViewModel extends ViewModel {
    private Application application;
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    @Inject Utility utility;
    @Inject
    APIService apiService;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SplashViewModel( Application application) {
        this.application = application;
    }

    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    /**
     * The error callback also posts "GO", so observers move on even when the network call fails
     * and no dashboards are saved.
     */
    public void sendAuthReq() {
        disposables.add(executeAuthReq(utility.getUserInfo().getEmail()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processAuthResponse, e -> ClientResponseHandler.setSuccessValue("GO", responseLiveData)));
    }

    public Single<Response<AuthResponse>> executeAuthReq(String mail) {
        return apiService.getAuthResponse(Utility.createHeader(application),
                InsightRequest.builder()
                        .userEmail(mail)
                        .deviceToken(MyApplication.getToken())
                        .build());
    }

    /**
     * An exception while unwrapping or saving is only logged, so the final "GO" below is reached
     * either way.
     */
    public void processAuthResponse(Response<AuthResponse> response) {
        try {

            if (response.isSuccessful()) {
                AuthResponse res = response.body();
                if (res != null && res.getData() != null) {
                    utility.saveDashboards(utility.setExistingInfos(res.getData().getDashboards()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ClientResponseHandler.setSuccessValue("GO", responseLiveData);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes a request that is still running, so its callbacks stop writing to
        // responseLiveData once the ViewModel ends.
        if (disposables != null) disposables.clear();
    }
}

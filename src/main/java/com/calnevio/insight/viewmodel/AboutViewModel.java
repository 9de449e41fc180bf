/*
 * Fetches version information for three categories in a fixed order (dashboard, then utility, then
 * core-service) and publishes each answer to one LiveData the screen observes. Each response goes
 * through processVersionResponse. Its boolean result tells decideOnNextReq whether to issue the
 * next request or park the chain on a Single that never emits. The chain's disposable is kept in a
 * CompositeDisposable that onCleared clears.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.response.VersionResponse;
import com.calnevio.insight.utils.Utility;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Response;

public class AboutViewModel extends AndroidViewModel {
    private final APIService apiService;
    private Application application;
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    public AboutViewModel(Application application) {
        super(application);
        this.application = application;
        Utility utility = new Utility(this.application);
        // The API service points at the base URL saved in preferences under ossInsightBaseUrl.
        this.apiService = ApiUtils.getAPIService(utility.getStringFromPref("ossInsightBaseUrl"));
    }


    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public void sendVersionReq() {
        if (Utility.isNetworkAvailable(this.application)) {
            // Without a network nothing is sent and the LiveData keeps its last value. Example: if
            // the dashboard call returns 200 with an empty body, null data is posted and the map
            // yields false, so neither utility nor core-service is requested.
            disposables.add(this.apiService.getVersionInfo(MyApplication.getHeaders(), "dashboard")
                    .map(this::processVersionResponse)
                    .flatMap(hasVersion -> this.decideOnNextReq(hasVersion, "utility"))
                    .map(this::processVersionResponse)
                    .flatMap(hasVersion -> this.decideOnNextReq(hasVersion, "core-service"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::processVersionResponse,
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));
        }
    }

    private Single<Response<VersionResponse>> decideOnNextReq(boolean hasVersion, String category) {
        if (hasVersion) {
            return this.apiService.getVersionInfo(MyApplication.getHeaders(), category)
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Returning Single.never() instead of an error stops the chain quietly: no later map
            // or subscriber callback runs, so the last posted value stays on screen.
            return Single.never();
        }
    }

    /**
     * Returns true only for a successful response with a body, after posting its data. An
     * unsuccessful code goes to the shared handler with its error text, and any exception while
     * reading becomes an "Error Occurred" error value.
     */
    private boolean processVersionResponse(Response<VersionResponse> response) {
        try {
            if (response.isSuccessful()) {
                VersionResponse body = response.body();
                ClientResponseHandler.setSuccessValue(body == null ? null : body.getData(), responseLiveData);
                return body != null;
            } else {
                String errorResponse = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorResponse, responseLiveData);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue("Error Occurred", responseLiveData);
        }
        return false;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.clear();
        }
    }
}

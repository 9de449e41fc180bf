/*
 * Sends a QR-login request to a separate service obtained from ApiUtils.getOSSDevAPIService and
 * publishes the result on one LiveData. ossPidWebLoginReq assembles a nested JSON body as a
 * string, posts loading on subscribe and hands the response to processLoginResponse on the main
 * thread.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.OSSQrLoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OSSPidWebLoginViewModel extends AndroidViewModel {
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private APIService mOSSDevAPIService;

    public OSSPidWebLoginViewModel(Application application) {
        super(application);
        this.mOSSDevAPIService = ApiUtils.getOSSDevAPIService();
    }

    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public void ossPidWebLoginReq(String uuid) {
        // The body has the shape osspidQrLoginRequest holding requestType, deviceId, version and a
        // requestData object with hashData, each set to a fixed value.
        JSONObject jsonBody = new JSONObject();
        JSONObject jsonOSSPidQrLoginObj = new JSONObject();
        try {
            jsonOSSPidQrLoginObj.put("requestType", "QR_LOG_IN");
            jsonOSSPidQrLoginObj.put("deviceId", "");
            jsonOSSPidQrLoginObj.put("version", "1.0");
            JSONObject requestData = new JSONObject();
            requestData.put("hashData", "UVJURVNUfHw5MjJFREU1NTVGRjM5NERCN0Y4QkI0ODY2N0E1QUI3Q3x8amltb2NwbEBnbWFpbC5jb20=");
            jsonOSSPidQrLoginObj.put("requestData", requestData);
            jsonBody.put("osspidQrLoginRequest", jsonOSSPidQrLoginObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String body = jsonBody.toString();
        // Loading is posted on subscribe, before the call goes out; the reply and any error are
        // handled on the main thread.
        disposables.add(this.mOSSDevAPIService.ossPidWebLogin(body)
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processLoginResponse,
                        throwable -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)));
    }

    /**
     * A successful reply's body is posted as is, even if null; an unsuccessful one goes to the
     * shared handler with its error text.
     */
    private void processLoginResponse(Response<OSSQrLoginResponse> response) {
        try {
            if (response.isSuccessful()) {
                OSSQrLoginResponse body = response.body();
                ClientResponseHandler.setSuccessValue(body, responseLiveData);
            } else {
                String errorResponse = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorResponse, responseLiveData);
            }
        } catch (IOException e) {
            // An IOException here is only logged, so no value follows the loading state.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.clear();
        }
    }
}

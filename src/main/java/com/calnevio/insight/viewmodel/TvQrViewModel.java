/*
 * Sends a QR_LOG_IN request for a TV device to the OSS service and reports the outcome through
 * responseLiveData. tvLoginReq wraps the caller's device id and precomputed hashData in the same
 * osspidRequest JSON envelope that StartViewModel builds, then posts loading. On a 2xx reply it
 * posts the whole OSSQrLoginResponse body. The service is fetched once in the constructor and
 * reused for every request.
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
import com.calnevio.insight.model.OSSQrLoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TvQrViewModel extends AndroidViewModel {
    private MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private APIService mOSSAPIService;

    public TvQrViewModel(Application application) {
        super(application);
        mOSSAPIService = ApiUtils.getOSSAPIService();
    }

    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    /**
     * Unlike the email lookup, hashData is used exactly as given and deviceName is "TV". Loading
     * is set from doOnSubscribe on the calling thread, which must be the main thread for setValue.
     */
    public void tvLoginReq(String deviceId, String hashData) {
        JSONObject reqObj = new JSONObject();
        JSONObject req = new JSONObject();

        try{
            req.put("requestType", "QR_LOG_IN");
            req.put("deviceId", deviceId);
            req.put("version", "1.0");

            JSONObject requestDataJsonObj = new JSONObject();
            requestDataJsonObj.put("hashData", hashData);
            requestDataJsonObj.put("token", MyApplication.getToken());
            requestDataJsonObj.put("deviceName", "TV");

            req.put("requestData", requestDataJsonObj);

            reqObj.put("osspidRequest", req);

        }catch (JSONException e) {
            e.printStackTrace();
        }

        String reqString = reqObj.toString();

        disposables.add( mOSSAPIService.getInsightdbUrl(reqString)
                .doOnSubscribe( disposable -> responseLiveData.setValue(ApiResponse.loading()) )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processLoginResponse, e -> ClientResponseHandler.processErrorThrown(e,responseLiveData)));
    }

    /**
     * Unlike StartViewModel, this does not check the responseCode inside the body, so observers
     * must interpret it. An IOException while reading the error body is only logged, so in that
     * case nothing is posted after the loading value.
     */
    private void processLoginResponse(Response<OSSQrLoginResponse> objectResponse) {
        try {
            if (objectResponse.isSuccessful()) {
                ClientResponseHandler.setSuccessValue(objectResponse.body(),responseLiveData);
            }else {
                String errorStr = objectResponse.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(objectResponse.code(),errorStr,responseLiveData);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            // Disposing stops a pending login reply from posting to responseLiveData after the
            // ViewModel is gone.
            disposables.clear();
        }
    }
}

/*
 * Loads one dashboard object's content for a full-screen view and, when that load fails, builds an
 * error to show instead. sendDashboardInsideItemReq sends the content request with the current
 * filter key. On success the data is posted and the chain stops. On an HTTP failure,
 * handleFailedResponse stores a parsed error in insightErrorResponse, and a second request fetches
 * the object's info so its title can be put on that error. Both outcomes reach the screen as
 * success values on the same LiveData, preceded by a loading value.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.R;
import com.calnevio.insight.client.APIService;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.DashboardObjInfoResponse;
import com.calnevio.insight.model.response.DashboardObjResponse;
import com.calnevio.insight.model.response.InsightErrorResponse;
import com.calnevio.insight.utils.Utility;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FullScreenViewModel extends AndroidViewModel {
    private final Application application;
    private final APIService apiService;
    /**
     * Exposed as read-only LiveData; internal writes cast it back to MutableLiveData, which is its
     * actual type.
     */
    private final LiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final List<DashboardItem> dashboardItems = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Utility utility;
    /**
     * Read when the request is built, so setFilterKey must be called before
     * sendDashboardInsideItemReq to take effect; it defaults to this_month.
     */
    private String filterKey = "this_month";
    /**
     * Set by handleFailedResponse before the info request is issued and read when that response
     * arrives, which ties the two steps of the chain together.
     */
    private InsightErrorResponse insightErrorResponse = null;

    public FullScreenViewModel(Application application) {
        super(application);
        this.application = application;
        this.utility = new Utility(this.application);
        this.apiService = ApiUtils.getAPIService(utility.getStringFromPref("ossInsightBaseUrl"));
    }

    public LiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void sendDashboardInsideItemReq(String dbObjId, String param1, String param2) {
        if (Utility.isNetworkAvailable(this.application)) {
            disposables.add(this.apiService.getDashboardObjResponse(MyApplication.getHeaders(),
                    InsightRequest.builder()
                            .dbObjId(dbObjId)
                            .param(param1)
                            .param2(param2)
                            .filterKey(filterKey)
                            .build())
                    .doOnSubscribe(disposable -> ((MutableLiveData<ApiResponse>) responseLiveData).setValue(ApiResponse.loading()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(this::processDashboardInsideItemResponse)
                    .flatMap(hasInfo -> {
                        // hasInfo is true only after an HTTP failure whose error was stored; the
                        // info request carries just the object id.
                        if (hasInfo) {
                            return this.apiService.getDashboardObjInfo(MyApplication.getHeaders(),
                                    InsightRequest.builder()
                                            .dbObjId(dbObjId)
                                            .build())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            // A never-emitting Single ends the chain without calling either
                            // subscriber callback.
                            return Single.never();
                        }
                    })
                    .subscribe(this::processDashboardObjInfoResponse,
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, (MutableLiveData<ApiResponse>) responseLiveData)));
        }
    }

    private void processDashboardObjInfoResponse(Response<DashboardObjInfoResponse> response) {
        try {
            if (response.isSuccessful()) {
                //successful response
                DashboardObjInfoResponse body = response.body();
                if (body != null) {
                    if (body.getDashboardObj() != null) {
                        insightErrorResponse.setTitle(body.getDashboardObj().getDbObjTitle());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted whether or not the info call succeeded, so a failed or empty info response still
        // shows the stored error with its parsed or default title.
        ClientResponseHandler.setSuccessValue(insightErrorResponse, (MutableLiveData<ApiResponse>) responseLiveData);
    }

    /**
     * Example: a 200 reply with data posts that data and returns false. A 200 reply without data,
     * or any exception, posts the default error and returns false. A 400 reply goes to
     * handleFailedResponse and returns true, so the title is fetched.
     */
    private boolean processDashboardInsideItemResponse(Response<DashboardObjResponse> response) {
        try {
            if (response.isSuccessful()) {
                //successful response
                DashboardObjResponse body = response.body();
                if (body != null && body.getData() != null) {
                    ClientResponseHandler.setSuccessValue(body.getData(), (MutableLiveData<ApiResponse>) responseLiveData);
                } else {
                    ClientResponseHandler.setSuccessValue(getDefaultInsightErrorResponse(), (MutableLiveData<ApiResponse>) responseLiveData);
                }
            } else {
                //unsuccessful response
                String errorResponse = response.errorBody().string();
                return this.handleFailedResponse(errorResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setSuccessValue(getDefaultInsightErrorResponse(), (MutableLiveData<ApiResponse>) responseLiveData);
        }

        //false means no need to go further
        return false;
    }

    /**
     * Always returns true; a body that is not valid JSON is replaced by the default error rather
     * than thrown.
     */
    private boolean handleFailedResponse(String errorResponse) throws Exception {
        InsightErrorResponse insightErrorResponse;
        try {
            insightErrorResponse = new Gson().fromJson(errorResponse, InsightErrorResponse.class);
        } catch (Exception e) {
            insightErrorResponse = getDefaultInsightErrorResponse();
        }
        // An empty error body parses to null, which falls back to the default error too.
        if (insightErrorResponse == null) insightErrorResponse = getDefaultInsightErrorResponse();

        this.insightErrorResponse = insightErrorResponse;
        return true;
    }

    /**
     * Title, response and message all carry the same error_occurred_msg string.
     */
    private InsightErrorResponse getDefaultInsightErrorResponse() {
        return InsightErrorResponse.builder()
                .title(this.application.getString(R.string.error_occurred_msg))
                .response(this.application.getString(R.string.error_occurred_msg))
                .message(this.application.getString(R.string.error_occurred_msg))
                .build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            // Clearing disposes any request still in flight, including chains parked on
            // Single.never.
            disposables.clear();
        }
    }
}

/*
 * Holds the state behind one dashboard screen: for each card index, a stack of display info and a
 * parallel stack of the requests that produced it, plus a map from requested object id to card
 * index. Public methods start RxJava chains against the repository (object info, user info, a
 * minimize or maximize update, item data, dashboard data, token refresh) and add each subscription
 * to a CompositeDisposable that onCleared clears. Results reach the UI through responseLiveData in
 * two ways: some are posted straight onto it through ClientResponseHandler, and the rest come from
 * the repository's LiveData and pass through consumeResponse, which updates the stacks before
 * handing on a short status string. The dashboard data load has to succeed first, because
 * processDashboardRes sizes the per-card stacks that every item method indexes by position. Each
 * item request records its position in objPositionMap before sending, which is how later replies
 * and errors find their card.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.OSSPIDResponse;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.CustomException;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.DashboardObj;
import com.calnevio.insight.model.response.DashboardObjInfoResponse;
import com.calnevio.insight.model.response.DashboardResponse;
import com.calnevio.insight.model.response.InsightErrorResponse;
import com.calnevio.insight.model.response.InsightResponse;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.model.response.RefreshTokenResponse;
import com.calnevio.insight.model.response.UserInfoData;
import com.calnevio.insight.repo.DashboardRepository;
import com.calnevio.insight.repo.DashboardRepositoryImpl;
import com.calnevio.insight.utils.Utility;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import retrofit2.Response;

/**
 * Extends AndroidViewModel so the Application is available for resources, network checks and
 * Utility without holding an Activity.
 */
public class DashboardViewModel extends AndroidViewModel {

    /**
     * Declared as the interface, but subscribeToResponseLiveDataForInsightApiResponse casts it to
     * DashboardRepositoryImpl, so it has to be that implementation.
     */
    private DashboardRepository repository;
    /**
     * Every chain started here is added to this container so that onCleared can dispose it when
     * the ViewModel goes away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Application application;
    /**
     * Card index the UI should scroll to after the latest update. Item data, minimize results and
     * card errors set it to the affected position, and processDashboardObjInfoRes resets it to 0.
     */
    private int positionOfTheLatestChangeItem = 0;

    /**
     * One stack per card, indexed by card position, where the top entry is what the card shows. A
     * drill-down pushes a deeper entry, and every reply replaces the top.
     */
    private List<Stack<DashboardItemInfo>> dashboardItemInfos = new ArrayList<>();
    /**
     * Parallel to dashboardItemInfos: one stack of requests per card. refreshDashboardItem reads
     * the depth, where 1 means a top-level card and more than 1 means a drill-down, so both lists
     * must stay index-aligned.
     */
    private List<Stack<InsightRequest>> insightRequestList = new ArrayList<>();
    private List<DashboardObj> dashboardObjs = new ArrayList<>();
    /**
     * Requested object id to card index. A later put for the same id overwrites the earlier one,
     * so if two cards request the same id, replies and errors land on the card that asked last.
     */
    private Map<String, Integer> objPositionMap = new HashMap<>();

    /**
     * Read each time an item request is built, so a change applies to requests built afterwards.
     */
    private String filterKey = "this_month";
    private String email = "";

    private Dashboard currentDashboard;
    private String pageTitle;
    /**
     * Guard for sendImplicitDashboardDataReq. processDashboardRes sets it to true once the stacks
     * are rebuilt.
     */
    private boolean hasDashboardData = false;
    /**
     * Set when the current dashboard is missing from the refreshed dashboard list (status -1 in
     * processDashboardRes), and cleared on status 0 or 1.
     */
    private boolean isDashboardInactive = false;

    private Profile profile;
    private Gson gson = new Gson();

    private Utility utility;

    /**
     * Built in the constructor by mapping the repository's LiveData. Transformations.map returns a
     * MediatorLiveData, which is a MutableLiveData, and that is why the casts to MutableLiveData
     * throughout this class succeed.
     */
    private LiveData<ApiResponse> responseLiveData;

    public DashboardViewModel(Application application) {
        super(application);
        this.application = application;
        utility = new Utility(application);
        // Email and profile come from the stored user info. The profile is stored as JSON and
        // parsed with Gson so that saveRefreshToken can later update its tokens and write it back.
        email = utility.getUserInfo().getEmail();
        String stringProfile = utility.getUserInfo().getProfile();
        profile = gson.fromJson(stringProfile, Profile.class);
        /** must be in order! */
        repository = new DashboardRepositoryImpl(ApiUtils.getAPIService(utility
                .getStringFromPref("ossInsightBaseUrl")));
        // Reads repository, so it has to run after the assignment above, or the cast inside it
        // would hit a null field.
        subscribeToResponseLiveDataForInsightApiResponse();
    }

    public int getPositionOfTheLatestChangeItem() {
        return positionOfTheLatestChangeItem;
    }

    /**
     * Returns the live map, not a copy, so anything a caller does to it changes the position
     * lookups used here.
     */
    public Map<String, Integer> getObjPositionMap() {
        return objPositionMap;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public boolean isHasDashboardData() {
        return hasDashboardData;
    }

    public void setHasDashboardData(boolean hasDashboardData) {
        this.hasDashboardData = hasDashboardData;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public Dashboard getCurrentDashboard() {
        return currentDashboard;
    }

    public void setCurrentDashboard(Dashboard currentDashboard) {
        this.currentDashboard = currentDashboard;
    }

    public List<DashboardObj> getDashboardObjs() {
        return dashboardObjs;
    }

    public void setDashboardObjs(List<DashboardObj> dashboardObjs) {
        this.dashboardObjs = dashboardObjs;
    }

    public List<Stack<DashboardItemInfo>> getDashboardItemInfos() {
        return dashboardItemInfos;
    }

    /**
     * Replacing this list without also replacing insightRequestList breaks the index alignment
     * that refreshDashboardItem and the item methods rely on.
     */
    public void setDashboardItemInfos(List<Stack<DashboardItemInfo>> dashboardItemInfos) {
        this.dashboardItemInfos = dashboardItemInfos;
    }

    public List<Stack<InsightRequest>> getInsightRequestList() {
        return insightRequestList;
    }

    public void setInsightRequestList(List<Stack<InsightRequest>> insightRequestList) {
        this.insightRequestList = insightRequestList;
    }

    /**
     * Values posted directly onto this LiveData go straight to observers. Only values coming from
     * the repository pass through consumeResponse.
     */
    public LiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public boolean isDashboardInactive() {
        return isDashboardInactive;
    }

    /**
     * Looks up the object's own id with an object-info request, then the user id with a user-info
     * request, and then sends the update with both. Needs currentDashboard to be set and both
     * stacks at position to be non-empty, because peek throws EmptyStackException on an empty
     * stack.
     */
    public void sendMaximizeOrMinimizeReq(int position, boolean isMinimize) {
        if (Utility.isNetworkAvailable(application)) {
            MyApplication.setNetworkAvailability(true);
            String dashboardId = currentDashboard.getId();
            String dbObjId = insightRequestList.get(position).peek().getDbObjId();
            // Captures the info on top of the stack now, so the response handler flips the
            // minimize flag on this same object even if the stack top has changed by the time the
            // reply arrives.
            DashboardItemInfo dashboardItemInfo = dashboardItemInfos.get(position).peek();
            // Kept per request because the next flatMap reads it; another card's request running
            // at the same time has its own.
            String[] requestIdOfDbObjId = new String[1];
            Disposable disposable = repository.executeDashboardObjInfoReq(dbObjId)
                    .map(this::getIdForDbObjId)
                    .flatMap(idOfDbObjId -> {
                        if (idOfDbObjId != null) {
                            requestIdOfDbObjId[0] = idOfDbObjId;
                            return repository.executeUserInfoReq();
                        }
                        return Single.never();
                    }).map(this::getUserId)
                    .flatMap(userId -> {
                        if (userId != null) {
                            // The flag is sent as an int: a minimize sends 1 and a maximize sends
                            // 0.
                            return repository.executeUWDVReq(dashboardId, requestIdOfDbObjId[0], userId, isMinimize ? 1 : 0);
                        }
                        return Single.never();
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> processMinimizeAndMaximizeResAndUpdateData(
                            response, dashboardItemInfo, position, isMinimize),
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, (MutableLiveData<ApiResponse>) responseLiveData)
                    );
            disposables.add(disposable);
        } else {
            MyApplication.setNetworkAvailability(false);
            // Without a network, no request is made, the global availability flag is cleared and
            // the no_toast string resource is posted as an error.
            ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), (MutableLiveData<ApiResponse>) responseLiveData);
        }
    }

    /**
     * Counts as success only when the HTTP call succeeded and the body reports status 200. For
     * example, an HTTP 200 whose body holds status 500 posts request_unsuccessful. On success the
     * captured info's minimize flag is set and DASHBOARD_ITEM_DATA is posted directly.
     */
    private void processMinimizeAndMaximizeResAndUpdateData(Response<InsightResponse> response, DashboardItemInfo dashboardItemInfo, int position, boolean isMinimized) {
        try {
            if (response.isSuccessful()) {
                InsightResponse insightResponse = response.body();
                if (insightResponse != null && insightResponse.getStatus() == 200) {
                    dashboardItemInfo.setMinimize(isMinimized);
                    positionOfTheLatestChangeItem = position; // to focus on the item that has changed
                    ClientResponseHandler.setSuccessValue("DASHBOARD_ITEM_DATA", (MutableLiveData<ApiResponse>) responseLiveData);
                } else {
                    ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), (MutableLiveData<ApiResponse>) responseLiveData);
                }
            } else {
                // Reading the error body can throw. The catch below turns that, or any other
                // exception, into request_unsuccessful.
                String errorBody = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorBody, (MutableLiveData<ApiResponse>) responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), (MutableLiveData<ApiResponse>) responseLiveData);
        }
    }

    /**
     * Runs the same three steps as sendMaximizeOrMinimizeReq with the flag fixed at 0, then
     * fetches the card's data once the update succeeds. It captures the whole stack rather than
     * its top, so the reply is written against whatever entry is on top when it arrives.
     */
    public void sendMaximizeReqAndGetDetails(int position) {
        if (Utility.isNetworkAvailable(application)) {
            MyApplication.setNetworkAvailability(true);
            String dashboardId = currentDashboard.getId();
            String dbObjId = insightRequestList.get(position).peek().getDbObjId();
            Stack<DashboardItemInfo> temporaryDbItemInfoStack = dashboardItemInfos.get(position);
            String[] requestIdOfDbObjId = new String[1];
            Disposable disposable = repository.executeDashboardObjInfoReq(dbObjId)
                    .map(this::getIdForDbObjId)
                    .flatMap(idOfDbObjId -> {
                        if (idOfDbObjId != null) {
                            requestIdOfDbObjId[0] = idOfDbObjId;
                            return repository.executeUserInfoReq();
                        }
                        return Single.never();
                    }).map(this::getUserId)
                    .flatMap(userId -> {
                        if (userId != null) {
                            // 0 is the maximize value, matching the isMinimize ? 1 : 0 encoding in
                            // sendMaximizeOrMinimizeReq.
                            return repository.executeUWDVReq(dashboardId, requestIdOfDbObjId[0], userId, 0);
                        }
                        return Single.never();
                    }).map(this::isMinimizeOrMaximizeReqSuccessful)
                    .flatMap(isSuccessful -> {
                        if (isSuccessful) {
                            // The maximized card's position replaces any older one for this id.
                            objPositionMap.put(dbObjId, position);
                            // The item request is built when the update reply arrives, so it uses
                            // the filterKey in effect at that moment.
                            return repository.executeDashboardItemDataReq
                                    (repository.createInsightRequest(dbObjId, filterKey));
                        }
                        return Single.never();
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> repository.processDashboardItemResponse
                            (response, dbObjId, temporaryDbItemInfoStack.peek()),
                            throwable -> {
                                ClientResponseHandler.processErrorThrown(throwable, (MutableLiveData<ApiResponse>) responseLiveData);
                                // Besides the general error post, the failure is wrapped as a
                                // CustomException keyed by dbObjId, with the message serialized as
                                // InsightErrorResponse JSON, so that processErrorResponse can put
                                // the card itself into an error state. Its return value is not
                                // used here; only its change to the stack matters.
                                processErrorResponse(ApiResponse.error(
                                        new CustomException(
                                                dbObjId,
                                                ClientResponseHandler.getErrorMsg(throwable),
                                                new Gson().toJson(
                                                        InsightErrorResponse.builder()
                                                                .message(ClientResponseHandler.getErrorMsg(throwable))
                                                                .build()))));
                            });
            disposables.add(disposable);
        } else {
            MyApplication.setNetworkAvailability(false);
            ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), (MutableLiveData<ApiResponse>) responseLiveData);
        }
    }

    /**
     * Returns true only for an HTTP success whose body is non-null with status 200. An HTTP
     * success with any other body returns false without posting anything, while HTTP failures and
     * exceptions post an error first.
     */
    private boolean isMinimizeOrMaximizeReqSuccessful(Response<InsightResponse> response) {
        try {
            if (response.isSuccessful()) {
                InsightResponse insightResponse = response.body();
                if (insightResponse != null && insightResponse.getStatus() == 200) {
                    return true;
                }
            } else {
                String errorBody = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorBody, (MutableLiveData<ApiResponse>) responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), (MutableLiveData<ApiResponse>) responseLiveData);
        }
        return false;
    }

    /**
     * Follows body, then dashboardObj, then id, and returns null as soon as any of them is
     * missing. Only an HTTP failure or an exception posts an error; a successful reply without the
     * id does not.
     */
    private String getIdForDbObjId(Response<DashboardObjInfoResponse> response) {
        try {
            if (response.isSuccessful()) {
                DashboardObjInfoResponse dashboardObjInfoResponse = response.body();
                if (dashboardObjInfoResponse != null) {
                    if (dashboardObjInfoResponse.getDashboardObj() != null) {
                        String idOfDbObjId = dashboardObjInfoResponse.getDashboardObj().getId();
                        if (idOfDbObjId != null) {
                            return idOfDbObjId;
                        }
                    }
                }
            } else {
                String errorBody = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorBody, (MutableLiveData<ApiResponse>) responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), (MutableLiveData<ApiResponse>) responseLiveData);
        }
        return null;
    }

    /**
     * Same pattern as getIdForDbObjId, reading data and then its id. It also returns null when
     * data is present but its id is null.
     */
    private String getUserId(Response<UserInfoData> response) {
        try {
            if (response.isSuccessful()) {
                UserInfoData userInfoData = response.body();
                if (userInfoData != null) {
                    if (userInfoData.getData() != null) {
                        return userInfoData.getData().getId();
                    }
                }
            } else {
                String errorBody = response.errorBody().string();
                ClientResponseHandler.processUnsuccessfulRequest(response.code(), errorBody, (MutableLiveData<ApiResponse>) responseLiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ClientResponseHandler.setErrorValue(application.getString(R.string.request_unsuccessful), (MutableLiveData<ApiResponse>) responseLiveData);
        }
        return null;
    }

    // forces a reload of the dashboard data even if it was already loaded
    public void sendExplicitDashboardDataReq() {
        // Clearing the flag first is what gets the guard in sendImplicitDashboardDataReq to pass;
        // without it an already loaded dashboard would skip the request.
        hasDashboardData = false;
        sendImplicitDashboardDataReq();
    }

    /**
     * Does nothing, and posts nothing, when data is already loaded, when email is null, or when
     * there is no current dashboard id. Only the no-network branch reports anything.
     */
    private void sendImplicitDashboardDataReq() {
        if (!hasDashboardData) {
            if (Utility.isNetworkAvailable(application)) {
                MyApplication.setNetworkAvailability(true);
                if (email != null) {
                    if (currentDashboard != null && currentDashboard.getId() != null) {
                        // LOADING is posted as the subscription starts. Like every direct post, it
                        // reaches observers without going through consumeResponse.
                        Disposable disposable = repository.executeDashboardDataReq(currentDashboard.getId())
                                .doOnSubscribe(ignored -> ((MutableLiveData<ApiResponse>) responseLiveData).setValue(ApiResponse.loading()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> repository.processDashboardDataResponse(response),
                                        throwable -> ClientResponseHandler.processErrorThrown(throwable, (MutableLiveData<ApiResponse>) responseLiveData)
                                );
                        disposables.add(disposable);
                    }
                }
            } else {
                MyApplication.setNetworkAvailability(false);
                ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), (MutableLiveData<ApiResponse>) responseLiveData);
            }
        }
    }

    /**
     * Re-sends whatever request sits on top of the card's request stack. For example, with
     * requests [base, inside1] and infos [A, B], B is popped and inside1 is re-sent with its
     * params; sendDashboardInsideItemReq then pushes a fresh default, giving [A, default], so the
     * depth is unchanged. An empty request stack does nothing.
     */
    public void refreshDashboardItem(int position) {
        if (Utility.isNetworkAvailable(application)) {
            MyApplication.setNetworkAvailability(true);
            if (!insightRequestList.isEmpty()) {
                Stack<InsightRequest> stackOfInsightRequests = insightRequestList.get(position);
                Stack<DashboardItemInfo> temporaryDbItemInfoStack = dashboardItemInfos.get(position);
                if (stackOfInsightRequests.size() == 1) {
                    InsightRequest cachedRequest = stackOfInsightRequests.peek();
                    // For a top-level card, popping here means sendDashboardItemReq finds the info
                    // stack empty, if it held a single entry, and pushes a fresh default. Passing
                    // true stops it from pushing a second base request.
                    temporaryDbItemInfoStack.pop();
                    sendDashboardItemReq(cachedRequest.getDbObjId(), position, true, false);
                } else if (stackOfInsightRequests.size() > 1) {
                    InsightRequest cachedRequest = stackOfInsightRequests.peek();
                    temporaryDbItemInfoStack.pop();
                    sendDashboardInsideItemReq(position, cachedRequest.getDbObjId(), cachedRequest.getParam(), cachedRequest.getParam2(), true);
                }
            } else {
                // An empty request list means processDashboardRes has not built the stacks yet.
                // Building this message needs currentDashboard to be non-null.
                ClientResponseHandler.setErrorValue("Sorry, Error Occurred. Please refresh " + getCurrentDashboard().getCaption(), (MutableLiveData<ApiResponse>) responseLiveData);
            }
        } else {
            MyApplication.setNetworkAvailability(false);
            ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), (MutableLiveData<ApiResponse>) responseLiveData);
        }
    }

    /**
     * Registers the card's position, makes sure both stacks have their base entry, then fetches
     * object info. When isMinimizeable is true the chain stops after object info, so the card
     * shows its header in the minimized state without loading any data; otherwise the item data is
     * requested.
     */
    public void sendDashboardItemReq(String cachedRequestedDbObjId, int position, boolean isRefreshRequired,
                                     boolean isMinimizeable) {
        objPositionMap.put(cachedRequestedDbObjId,
                position); // to keep track of the item's position
        Stack<DashboardItemInfo> temporaryDbItemInfoStack = dashboardItemInfos.get(position);
        // A default is pushed only onto an empty stack, so calling this again on a card that is
        // already loaded keeps its current entry until the replies replace it.
        if (temporaryDbItemInfoStack.isEmpty()) {
            DashboardItemInfo dashboardItemInfo = repository.createDefaultDashboardItemInfo(cachedRequestedDbObjId);
            temporaryDbItemInfoStack.push(dashboardItemInfo);
        }
        Stack<InsightRequest> stackOfInsightRequests = insightRequestList.get(position);
        // A refresh reuses the base request already on the stack instead of pushing another.
        if (stackOfInsightRequests.isEmpty() && !isRefreshRequired) {
            stackOfInsightRequests.push(repository.createInsightRequest(cachedRequestedDbObjId, filterKey));
        }
        if (Utility.isNetworkAvailable(application)) {
            MyApplication.setNetworkAvailability(true);
            Disposable disposable = repository.executeDashboardObjInfoReq(cachedRequestedDbObjId)
                    // passing the requested dbObjId to assign it to the dashboardObjInfoResponse
                    .map(response -> repository.processDashboardObjInfoResponse(response, cachedRequestedDbObjId))
                    .flatMap(response -> {
                        // This runs before observeOn, on whichever thread delivers the object-info
                        // reply, and it updates the shared stacks from there. When it returns
                        // false, because the id or position could not be resolved, the chain goes
                        // no further.
                        if (processDashboardObjInfoRes(response, isMinimizeable)) {
                            ClientResponseHandler.setSuccessValue
                                    ("DASHBOARD_OBJ_INFO_DATA",
                                            (MutableLiveData<ApiResponse>) responseLiveData);
                            if (isMinimizeable) {
                                return Single.never();
                            }
                            return repository.executeDashboardItemDataReq(repository.createInsightRequest(cachedRequestedDbObjId, filterKey));
                        }
                        return Single.never();
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // peek is read when the reply arrives, not when the request was sent.
                        repository.processDashboardItemResponse(response, cachedRequestedDbObjId, temporaryDbItemInfoStack.peek());
                    }, throwable -> {
                        ClientResponseHandler.processErrorThrown(throwable, (MutableLiveData<ApiResponse>) responseLiveData);
                        processErrorResponse(ApiResponse.error(
                                new CustomException(
                                        cachedRequestedDbObjId,
                                        ClientResponseHandler.getErrorMsg(throwable),
                                        new Gson().toJson(
                                                InsightErrorResponse.builder()
                                                        .message(ClientResponseHandler.getErrorMsg(throwable))
                                                        .build()))));
                    });
            disposables.add(disposable);
        } else {
            MyApplication.setNetworkAvailability(false);
            ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), (MutableLiveData<ApiResponse>) responseLiveData);
        }
    }

    /**
     * Opens a drill-down level on a card: it always pushes a new default info, and it pushes the
     * matching request unless this is a refresh, in which case the existing top request is reused.
     * Replies go through executeDashboardInsideDataReq rather than the plain item-data call.
     */
    public void sendDashboardInsideItemReq(int position, String cachedRequestedDbObjId, String param, String param2,
                                           boolean isRefreshRequired) {
        Stack<DashboardItemInfo> temporaryDbItemInfoStack = dashboardItemInfos.get(position);
        Stack<InsightRequest> stackOfInsightRequests = insightRequestList.get(position);
        objPositionMap.put(cachedRequestedDbObjId,
                position); // to keep track of the item's position
        DashboardItemInfo dashboardItemInfo = repository.createDefaultDashboardItemInfoForInsideReq(cachedRequestedDbObjId);
        temporaryDbItemInfoStack.push(dashboardItemInfo);
        if (!isRefreshRequired) {
            stackOfInsightRequests.push(repository.createInsightRequestForInsideReq(cachedRequestedDbObjId, filterKey, param, param2));
        }
        if (Utility.isNetworkAvailable(application)) {
            MyApplication.setNetworkAvailability(true);
            Disposable disposable = repository.executeDashboardObjInfoReq(cachedRequestedDbObjId)
                    .map(response -> repository.processDashboardObjInfoResponse(response, cachedRequestedDbObjId))
                    .flatMap(response -> {
                        // Drill-down levels are never opened minimized.
                        if (processDashboardObjInfoRes(response, false)) {
                            ClientResponseHandler.setSuccessValue
                                    ("DASHBOARD_OBJ_INFO_DATA",
                                            (MutableLiveData<ApiResponse>) responseLiveData);
                            return repository.executeDashboardInsideDataReq(repository.createInsightRequestForInsideReq(cachedRequestedDbObjId, filterKey, param, param2));
                        }
                        return Single.never();
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response ->
                            repository.processDashboardItemResponse(response, cachedRequestedDbObjId, temporaryDbItemInfoStack.peek()), throwable -> {
                        ClientResponseHandler.processErrorThrown(throwable, (MutableLiveData<ApiResponse>) responseLiveData);
                        processErrorResponse(ApiResponse.error(
                                new CustomException(
                                        cachedRequestedDbObjId,
                                        ClientResponseHandler.getErrorMsg(throwable),
                                        new Gson().toJson(
                                                InsightErrorResponse.builder()
                                                        .message(ClientResponseHandler.getErrorMsg(throwable))
                                                        .build()))));
                    });
            disposables.add(disposable);
        } else {
            MyApplication.setNetworkAvailability(false);
            ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), (MutableLiveData<ApiResponse>) responseLiveData);
        }
    }

    private void subscribeToResponseLiveDataForInsightApiResponse() {
        // The mapping runs only while responseLiveData has an active observer. A null value from
        // the repository becomes the generic error_occurred_msg.
        responseLiveData = Transformations.map(((DashboardRepositoryImpl) repository).getResponseLiveData(),
                managedResponse -> {
                    if (managedResponse != null) {
                        return consumeResponse(managedResponse);
                    } else {
                        return ApiResponse.error(application.getString(R.string.error_occurred_msg));
                    }
                });
    }

    /**
     * LOADING passes through unchanged, SUCCESS and ERROR are processed against the stacks, and
     * any other status becomes the generic error.
     */
    private ApiResponse consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case LOADING:
                return apiResponse;
            case SUCCESS:
                apiResponse = processSuccessResponse(apiResponse);
                break;
            case ERROR:
                return processErrorResponse(apiResponse);
            default:
                return ApiResponse.error(application.getString(R.string.error_occurred_msg));
        }
        return apiResponse;
    }

    /**
     * A String error is passed on as it is. A CustomException whose id maps to an in-range card
     * with a non-empty stack is turned into a success: the top entry is marked as failed and
     * DASHBOARD_OBJ_INFO_DATA is returned so the UI redraws that card with its error. Anything
     * else becomes the generic error.
     */
    private ApiResponse processErrorResponse(ApiResponse apiResponse) {
        if (apiResponse.getError() != null) {
            boolean isGeneralError = apiResponse.getError() instanceof String;
            if (isGeneralError) {
                return apiResponse;
            } else {
                if (apiResponse.getError() instanceof CustomException) {
                    CustomException dashboardItemException = (CustomException) apiResponse.getError();
                    String cachedRequestedDbObjId = dashboardItemException.getRequestObjId();
                    if (cachedRequestedDbObjId != null) {
                        if (objPositionMap.containsKey(cachedRequestedDbObjId)) {
                            int position = objPositionMap.get(cachedRequestedDbObjId);
                            // Keeps a position from objPositionMap within the current size of the
                            // list before it is used as an index.
                            if (dashboardItemInfos.size() > 0 && position < dashboardItemInfos.size()) {
                                Stack<DashboardItemInfo> stackOfInfos = dashboardItemInfos.get(position);
                                if (!stackOfInfos.isEmpty()) {
                                    // The popped object is changed in place and pushed back
                                    // further down, so the stack depth stays the same and only the
                                    // state of the top entry changes.
                                    DashboardItemInfo dashboardItemInfo = stackOfInfos.pop();
                                    dashboardItemInfo.setRequestedObjId(cachedRequestedDbObjId);
                                    dashboardItemInfo.setLoading(false);
                                    dashboardItemInfo.setMainLoading(false);
                                    dashboardItemInfo.setMinimize(false);
                                    InsightErrorResponse insightErrorResponse = null;
                                    try {
                                        // The error string is expected to be InsightErrorResponse
                                        // JSON, as built by the error handlers in this class. If
                                        // parsing throws, both response and message fall back to
                                        // error_occurred_msg.
                                        insightErrorResponse = new Gson().fromJson(dashboardItemException.getErrorString(), InsightErrorResponse.class);
                                    } catch (Exception e) {
                                        insightErrorResponse = InsightErrorResponse.builder()
                                                .response(application.getString(R.string.error_occurred_msg))
                                                .message(application.getString(R.string.error_occurred_msg))
                                                .build();
                                    }
                                    dashboardItemInfo.setInsightErrorResponse(insightErrorResponse);

                                    DashboardItem dashboardItem = null;
                                    // Only the title and type of the existing data are kept, in a
                                    // new DashboardItem, so the card can still show its header
                                    // next to the error.
                                    if (dashboardItemInfo.getDashboardObjResponse() != null && dashboardItemInfo.getDashboardObjResponse().getData() != null) {
                                        dashboardItem = new DashboardItem();
                                        dashboardItem.setTitle(dashboardItemInfo.getDashboardObjResponse().getData().getTitle());
                                        dashboardItem.setType(dashboardItemInfo.getDashboardObjResponse().getData().getType());
                                    }
                                    dashboardItemInfo.getDashboardObjResponse().setData(dashboardItem);

                                    stackOfInfos.push(dashboardItemInfo);
                                    positionOfTheLatestChangeItem = position; // to focus on the item that has changed
                                    return ApiResponse.success("DASHBOARD_OBJ_INFO_DATA");
                                }
                            }
                        }
                    }
                }
            }
        }
        return ApiResponse.error(application.getString(R.string.error_occurred_msg));
    }

    private ApiResponse processSuccessResponse(ApiResponse apiResponse) {
        if (apiResponse.getData() != null) {
            boolean isDashboardRes = apiResponse.getData() instanceof DashboardResponse;
            if (isDashboardRes) {
                ApiResponse response = processDashboardRes((DashboardResponse) apiResponse.getData());
                if (response != null) {
                    return response;
                }
            } else {
                boolean isDashboardItemInfo = apiResponse.getData() instanceof DashboardItemInfo;
                if (isDashboardItemInfo) {
                    if (processDashboardItemInfo((DashboardItemInfo) apiResponse.getData())) {
                        return ApiResponse.success("DASHBOARD_ITEM_DATA");
                    }
                } else {
                    boolean isRefreshTokenRes = apiResponse.getData() instanceof RefreshTokenResponse;
                    if (isRefreshTokenRes) {
                        return saveRefreshToken((RefreshTokenResponse) apiResponse.getData());
                    }
                }
            }
        }
        return ApiResponse.error(application.getString(R.string.error_occurred_msg));
    }

    /**
     * Compares the refreshed dashboard list with the stored one. Status -1 means the current
     * dashboard is gone, so the response is an error made of its caption plus _INACTIVE. Status 0
     * or 1 means the card objects are accepted and the per-card state is rebuilt.
     */
    private ApiResponse processDashboardRes(DashboardResponse responseData) {
        int status = processNewDashboards(responseData.getData().getDashboards(),
                utility.getDashboards());
        if (status == -1) {
            isDashboardInactive = true;
            return ApiResponse.error(getCurrentDashboard().getCaption() + "_INACTIVE");
        } else if (status == 0 || status == 1) {
            isDashboardInactive = false;
            dashboardObjs = responseData.getData().getResponseData();
            // The state-based ordering is applied first and the type-based ordering second. The
            // final order fixes the card positions that every per-card stack is indexed by.
            dashboardObjs = Utility.changePositionOfItemsBasedOnState(dashboardObjs);
            dashboardObjs = Utility.changePositionOfItemsBasedOnType(dashboardObjs);
            if (dashboardObjs == null || dashboardObjs.isEmpty()) {
                // Returns here before the clears below, so an empty result leaves the existing
                // stacks and map in place.
                return ApiResponse.error("No data available for " + getCurrentDashboard().getCaption());
            }
            // The old positions are dropped along with the stacks, and both lists are rebuilt with
            // one entry per object, which keeps them index-aligned with dashboardObjs.
            objPositionMap.clear();
            dashboardItemInfos.clear();
            dashboardItemInfos = Utility.createDefaultDashboardInfos(dashboardItemInfos, dashboardObjs.size());
            insightRequestList.clear();
            insightRequestList = Utility.createDefaultInsightRequestList(insightRequestList, dashboardObjs.size());
            hasDashboardData = true;
            return ApiResponse.success("DASHBOARD_DATA");
        }
        return ApiResponse.error(application.getString(R.string.no_toast));
    }

    /**
     * Replaces the top info at the card recorded for the requested id with the info that arrived.
     * It returns false, which leads to the generic error, when the id is unknown, the position is
     * out of range or the stack is empty.
     */
    private boolean processDashboardItemInfo(DashboardItemInfo dashboardItemInfo) {
        String cachedRequestedDbObjId = dashboardItemInfo.getRequestedObjId();
        if (cachedRequestedDbObjId != null) {
            if (objPositionMap.containsKey(cachedRequestedDbObjId)) {
                int position = objPositionMap.get(cachedRequestedDbObjId); // to keep item order
                if (dashboardItemInfos.size() > 0 && position < dashboardItemInfos.size()) {
                    Stack<DashboardItemInfo> stackOfInfos = dashboardItemInfos.get(position);
                    if (!stackOfInfos.isEmpty()) {
                        stackOfInfos.pop();
                        stackOfInfos.push(dashboardItemInfo);
                        positionOfTheLatestChangeItem = position; // to focus on the item that has changed
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Marks the card's top entry as loading its data, with the main loader off, sets its minimize
     * flag and gives it the title and type from the object-info reply. Focus goes back to the
     * first card.
     */
    private boolean processDashboardObjInfoRes(DashboardObjInfoResponse responseData, boolean isMinimizeable) {
        String cachedRequestedDbObjId = responseData.getRequestedObjId();
        if (cachedRequestedDbObjId != null) {
            if (objPositionMap.containsKey(cachedRequestedDbObjId)) {
                int position = objPositionMap.get(cachedRequestedDbObjId); // to keep item order
                if (dashboardItemInfos.size() > 0 && position < dashboardItemInfos.size()) {
                    Stack<DashboardItemInfo> stackOfInfos = dashboardItemInfos.get(position);
                    if (!stackOfInfos.isEmpty()) {
                        DashboardItemInfo dashboardItemInfo = stackOfInfos.pop();
                        dashboardItemInfo.setRequestedObjId(cachedRequestedDbObjId);
                        dashboardItemInfo.setLoading(true);
                        dashboardItemInfo.setMainLoading(false);
                        dashboardItemInfo.setMinimize(isMinimizeable);
                        DashboardItem dashboardItem = new DashboardItem();
                        dashboardItem.setTitle(responseData.getDashboardObj().getDbObjTitle());
                        dashboardItem.setType(responseData.getDashboardObj().getDbObjType());
                        dashboardItemInfo.getDashboardObjResponse().setData(dashboardItem);
                        stackOfInfos.push(dashboardItemInfo);
                        positionOfTheLatestChangeItem = 0; // to focus on the first item by default
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Both lists are sorted in place by caption and then compared element by element with
     * Dashboard.equals, so the comparison ignores order. For example, stored [B, A] and new [A, B]
     * both become [A, B]. A changed list is saved and flagged. The result is that of
     * processCurrentDashboard, or 0 when either list is null or empty.
     */
    private int processNewDashboards(List<Dashboard> newDashboards, List<Dashboard> existDashboards) {
        if (newDashboards != null && existDashboards != null && !newDashboards.isEmpty()
                && !existDashboards.isEmpty()) {
            Collections.sort(existDashboards,
                    (o1, o2) -> o1.getCaption().compareTo(o2.getCaption()));
            Collections.sort(newDashboards,
                    (o1, o2) -> o1.getCaption().compareTo(o2.getCaption()));
            if (existDashboards.equals(newDashboards)) {
                Dashboard newCurrentDashboard = isCurrentDashboardExist(newDashboards, getCurrentDashboard());
                return processCurrentDashboard(newCurrentDashboard);
            } else {
                Dashboard newCurrentDashboard =
                        isCurrentDashboardExist(newDashboards, getCurrentDashboard());
                utility.saveDashboards(utility.setExistingInfos(newDashboards));
                ClientResponseHandler.setDashboardListChangeValue(true);
                return processCurrentDashboard(newCurrentDashboard);
            }
        }
        return 0;
    }

    /**
     * -1 when the current dashboard is no longer in the list. 1 when its timeline changed, and in
     * that case the new Dashboard object is posted directly as a success value. 0 when the
     * timeline is unchanged.
     */
    private int processCurrentDashboard(Dashboard newCurrentDashboard) {
        if (newCurrentDashboard != null) {
            if (!newCurrentDashboard.getTimeline().equals(getCurrentDashboard().getTimeline())) {
                ClientResponseHandler.setSuccessValue(newCurrentDashboard, (MutableLiveData<ApiResponse>) responseLiveData);
                return 1;
            } else {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Linear search by id that returns the first match, or null when no entry has the current
     * dashboard's id.
     */
    private Dashboard isCurrentDashboardExist(List<Dashboard> dashboards, Dashboard currentDashboard) {
        for (Dashboard dashboard : dashboards) {
            if (dashboard.getId().equals(currentDashboard.getId())) {
                return dashboard;
            }
        }
        return null;
    }

    /**
     * Sends the stored email with the profile's refresh token. The reply comes back through the
     * repository and consumeResponse to saveRefreshToken.
     */
    public void sendRefreshTokenReq() {
        if (Utility.isNetworkAvailable(application)) {
            MyApplication.setNetworkAvailability(true);
            Disposable disposable = repository.executeRefreshTokenReq(email, profile.getRefreshToken())
                    .doOnSubscribe(ignored -> ((MutableLiveData<ApiResponse>) responseLiveData).setValue(ApiResponse.loading()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> repository.processRefreshTokenResponse(response),
                            throwable -> ClientResponseHandler.processErrorThrown(throwable, (MutableLiveData<ApiResponse>) responseLiveData)
                    );
            disposables.add(disposable);
        } else {
            MyApplication.setNetworkAvailability(false);
            ClientResponseHandler.setErrorValue(application.getString(R.string.no_toast), (MutableLiveData<ApiResponse>) responseLiveData);
        }
    }

    /**
     * Requires both the new OAuth token and the new refresh token. The profile is updated before
     * the headers are rebuilt, because the header is built from the profile. A missing token or
     * any exception leads to the log-in-again error.
     */
    private ApiResponse saveRefreshToken(RefreshTokenResponse responseData) {
        try {
            OSSPIDResponse osspidResponse = responseData.getData().getOsspidResponse();
            if (osspidResponse != null) {
                if (osspidResponse.getOauthToken() != null && osspidResponse.getRefreshToken() != null) {
                    profile.setOauthToken(osspidResponse.getOauthToken());
                    profile.setRefreshToken(osspidResponse.getRefreshToken());
                    String stringProfile = gson.toJson(profile);
                    utility.saveProfile(stringProfile);
                    MyApplication.setHeaders(Utility.createHeader(utility.createAuthData(profile),
                            profile.getOauthToken(), application));
                    return ApiResponse.success("REFRESH_TOKEN_REQ_DATA");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiResponse.error("Please log out from system & log in again");
    }

    @Override
    protected void onCleared() {
        // CompositeDisposable.clear disposes every chain still running, so replies that arrive
        // after the screen is gone no longer reach the stacks or the LiveData.
        super.onCleared();
        if (disposables != null) {
            disposables.clear();
        }
    }
}

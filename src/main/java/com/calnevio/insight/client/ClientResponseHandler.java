/*
 * Turns request outcomes into ApiResponse values published on MutableLiveData, choosing setValue
 * on the main thread and postValue elsewhere so callers may report from any thread. Failures
 * become either a plain message string or a CustomException.
 */
package com.calnevio.insight.client;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.calnevio.insight.model.response.CustomException;
import com.calnevio.insight.model.response.InsightErrorResponse;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.utils.S;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ClientResponseHandler {


    /**
     * Timeouts and refused connections get a fixed message; any other throwable uses its own
     * message, where the "" + turns a null message into the text "null".
     */
    public static void processErrorThrown(Throwable e, MutableLiveData<ApiResponse> data) {
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            setErrorValue("Couldn't connect to server", data);
        } else {
            setErrorValue("" + e.getMessage(), data);
        }
    }


    public static String getErrorMsg(Throwable e) {
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            return "Couldn't connect to server";
        } else {
            return "" + e.getMessage();
        }
    }

    /**
     * Status and body are only logged; the observer sees just the code, so a 404 yields "Error
     * Occurred. Status Code: 404".
     */
    public static void processUnsuccessfulRequest(int statusCode, String msg, MutableLiveData<ApiResponse> data) {
        S.L(statusCode + "\n" + msg);
        setErrorValue("Error Occurred. Status Code: " + statusCode, data);
    }

    /**
     * This variant keeps the response body inside the CustomException together with the title, so
     * the observer can read the server's details.
     */
    public static void processUnsuccessfulRequest(String title, int statusCode, String msg, MutableLiveData<ApiResponse> data) {
        S.L(statusCode + "\n" + msg);
        setErrorValue(new CustomException(title, "Error Occurred. Status Code: " + statusCode, msg), data);
    }

    public static boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * setValue delivers at once but may only run on the main thread; postValue hands the value
     * over to the main thread later, and several posts made before it runs collapse to the last
     * one.
     */
    public static void setSuccessValue(Object data, MutableLiveData<ApiResponse> responseData) {
        if (isMainThread())
            responseData.setValue(ApiResponse.success(data));
        else
            responseData.postValue(ApiResponse.success(data));
    }

    /**
     * Writes to the static MainActivity.dashboardListChanged, so every observer of that shared
     * LiveData sees the change whichever screen caused it.
     */
    public static void setDashboardListChangeValue(boolean data) {
        if (isMainThread())
            MainActivity.dashboardListChanged.setValue(data);
        else
            MainActivity.dashboardListChanged.postValue(data);
    }

    /**
     * Logs the message, then wraps title, message and a Gson JSON string built from the message
     * into a CustomException.
     */
    public static void setErrorValue(String title, String message, MutableLiveData<ApiResponse> responseData) {
        S.L("" + message);
        setErrorValue(new CustomException(title, message, (new Gson().toJson(InsightErrorResponse.builder().message(message)))), responseData);
    }

    public static void setErrorValue(String data, MutableLiveData<ApiResponse> responseData) {
        if (isMainThread())
            responseData.setValue(ApiResponse.error(data));
        else
            responseData.postValue(ApiResponse.error(data));
    }

    public static void setErrorValue(CustomException customException, MutableLiveData<ApiResponse> responseData) {
        if (isMainThread())
            responseData.setValue(ApiResponse.error(customException));
        else
            responseData.postValue(ApiResponse.error(customException));
    }

}

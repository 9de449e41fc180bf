/*
 * Declares the two-step login: a QR login request and its check, then an auth request and its
 * processing. Requests come back as RxJava Singles of Retrofit responses.
 */
package com.calnevio.insight.repo;

import android.content.Context;

import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.model.response.AuthResponse;

import io.reactivex.Single;

import retrofit2.Response;

public interface LoginRepository {
    Single<Response<OSSQrLoginResponse>> executeLoginReq(String hashData);

    Single<Response<AuthResponse>> executeAuthReq(String userEmail, Context context);

    boolean processOSSPIDResponse(Response<OSSQrLoginResponse> response);

    void processAuthResponse(Response<AuthResponse> response);
}

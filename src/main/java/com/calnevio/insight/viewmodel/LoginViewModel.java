/*
 * Drives the two-step login: a login request whose response the repository validates, followed,
 * only when it is valid, by an auth request for the stored email. The LiveData is taken from the
 * repository, so results processed there reach the observer of this view model, with a loading
 * value posted first.
 */
package com.calnevio.insight.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.repo.LoginRepository;
import com.calnevio.insight.repo.LoginRepositoryImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LoginViewModel extends ViewModel {

    private LoginRepository repository;
    private MutableLiveData<ApiResponse> responseLiveData;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sent with the auth request, so setEmail must be called before sendLoginReq; otherwise an
     * empty string is sent.
     */
    private String email = "";

    @Inject
    public LoginViewModel(LoginRepositoryImpl loginRepository) {
        this.repository = loginRepository;
        responseLiveData = loginRepository.getResponseLiveData();
    }

    public String getEmail() {
        return email;
    }

    public String getOSSInsightBaseUrl() {
        // The cast holds because the constructor only accepts LoginRepositoryImpl.
        return ((LoginRepositoryImpl) repository).getOssInsightBaseUrl();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public MutableLiveData<ApiResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public void sendLoginReq(String loginData, Context context) {
        disposables.add(this.repository.executeLoginReq(loginData)
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .map(response -> {
                    return this.repository.processOSSPIDResponse(response);
                })
                .flatMap(isValidResponse -> {
                    if (isValidResponse) {
                        // Uses the email as it stands when this step runs, after the login
                        // response has been checked.
                        return this.repository.executeAuthReq(this.email, context)
                                .observeOn(AndroidSchedulers.mainThread());
                    } else {
                        //no further req needed
                        return Single.never();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> repository.processAuthResponse(response),
                        (throwable) -> ClientResponseHandler.processErrorThrown(throwable, responseLiveData)
                ));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            // Disposing stops a chain that is waiting on Single.never or on a request still in
            // flight.
            disposables.clear();
        }
    }


}

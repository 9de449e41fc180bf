/*
 * Runs a camera QR scan for web login and reports results as toasts. onCreateView inflates the
 * layout, gets the view model and calls initializeViews, which builds the ZBar scanner view, adds
 * it to the layout after a short delay, subscribes consumeResponse to the view model's responses
 * and sends an initial request. Each scan arrives in handleResult, which checks that the text is
 * Base64 before passing it on. Rejected text and successful responses show a toast and restart the
 * camera through restartScanProcess. onResume and onPause start and stop the camera, so the
 * scanner view must exist before the fragment resumes.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.databinding.OSSPIDWebLoginFragmentBinding;
import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.OSSPidWebLoginViewModel;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import net.sourceforge.zbar.ImageScanner;

import org.apache.commons.codec.binary.Base64;

public class OSSPidWebLoginFragment extends Fragment implements ZBarScannerView.ResultHandler {
    private OSSPIDWebLoginFragmentBinding binding;
    private OSSPidWebLoginViewModel viewModel;
    private Utility utility;
    private Activity activity;
    private ZBarScannerView mScannerView;
    private ImageScanner scanner;
    private ProgressDialog pDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_osspid_web_login, container, false);
        viewModel = new ViewModelProvider(this).get(OSSPidWebLoginViewModel.class);
        View root = binding.getRoot();
        activity = getActivity();
        utility = new Utility(activity);
        initializeViews();
        return root;
    }

    private void initializeViews() {
        // The scanner view is created here, during onCreateView, because onResume and onPause call
        // it without a null check.
        mScannerView = new ZBarScannerView(activity);
        scanner = new ImageScanner();
        // symbology 64 (QR code), config 0 (enable), value 1
        scanner.setConfig(64, 0, 1);
        // After 500 ms, posted to the looper of the creating thread, the placeholder image is
        // hidden and the scanner view joins containerScan.
        new Handler().postDelayed(() -> {
            binding.img.setVisibility(View.GONE);
            binding.containerScan.addView(mScannerView);
        }, 500);
        pDialog = Utility.getProgressDialog(activity, "Requesting . . .");
        binding.llMain.setVisibility(View.VISIBLE);
        binding.llMsg.setVisibility(View.GONE);
        populateViews();
    }

    private void populateViews() {
        String text = "OSSPID Web Login";
        SpannableString titleText = Utility.getSpecialText(text, "", "");
        binding.tvTitle.setText(titleText);

        // Updates are tied to the view lifecycle, so they stop when the view is destroyed and
        // start again for a new view.
        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::consumeResponse);
        viewModel.ossPidWebLoginReq("");
    }

    private void invalidQRCode(String msg) {
        S.T(activity, msg);
        restartScanProcess();
    }

    /**
     * Stops the camera, registers this fragment as result handler again, then restarts the camera,
     * so the next decoded code reaches handleResult.
     */
    private void restartScanProcess() {
        mScannerView.stopCamera();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    /**
     * Null contents and text with any byte outside the Base64 alphabet and whitespace both end in
     * the invalid-code toast and a camera restart; for example "a#b" fails on '#'.
     */
    @Override
    public void handleResult(Result rawResult) {
        String contents = rawResult.getContents();
        if (contents != null) {
            boolean isBase64 = Base64.isArrayByteBase64(contents.getBytes());
            if (isBase64) {
                doOSSPidWebLogin(contents);
            } else {
                invalidQRCode(getString(R.string.invalid_qr_code));
            }
        } else {
            invalidQRCode(getString(R.string.invalid_qr_code));
        }
    }

    /**
     * LOADING shows the progress dialog, and SUCCESS or ERROR dismisses it. An error is appended
     * to an empty string, so a null error is shown as the text null, and the camera is not
     * restarted in that case.
     */
    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case LOADING:
                pDialog.show();
                break;

            case SUCCESS:
                pDialog.dismiss();
                processSuccessResponse(apiResponse.getData());
                break;

            case ERROR:
                pDialog.dismiss();
                S.T(activity, apiResponse.getError() + "");
                break;
        }
    }

    /**
     * Only OSSQrLoginResponse data is shown, as the message of its osspid response. The camera
     * restarts afterwards whatever the data is, including null.
     */
    private void processSuccessResponse(Object data) {
        if (data != null) {
            if (data instanceof OSSQrLoginResponse) {
                OSSQrLoginResponse respData = (OSSQrLoginResponse) data;
                if (respData.getOsspidResponse().getResponseCode().equals("200"))
                    S.T(activity, respData.getOsspidResponse().getMessage());
                else
                    S.T(activity, respData.getOsspidResponse().getMessage());
            }
        }
        restartScanProcess();
    }

    /**
     * Shows the scanned code as a toast; no request is made here.
     */
    private void doOSSPidWebLogin(String code) {
        S.T(activity, code);
    }

}

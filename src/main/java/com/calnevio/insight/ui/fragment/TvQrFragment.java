/*
 * Signs the logged-in user in on a television app by scanning a QR code that the app displays.
 * onCreateView builds the job handler, progress dialog and title, and subscribes consumeResponse
 * to the view model's responses. A DETECTED scan passes a Base64 check and goes to doTvLogin.
 * doTvLogin splits the code, builds an encoded payload from the stored email and the code's unique
 * id, and sends it through tvLoginReq. A 200 response replaces the scan layout with a success
 * message. A failure, error, invalid code or missing network shows a toast and restarts the camera
 * preview.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.databinding.TvQrFragmentBinding;
import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.TvQrViewModel;
import com.calnevio.scanner_module.LiveBarcodeScanningJobHandler;
import com.calnevio.scanner_module.camera.WorkflowModel;

import org.apache.commons.codec.binary.Base64;

public class TvQrFragment extends Fragment implements LiveBarcodeScanningJobHandler.OnBarcodeScanStatusUpdateListener {

    private TvQrFragmentBinding binding;
    private TvQrViewModel viewModel;
    private Utility utility;
    private Activity activity;
    private ProgressDialog pDialog;
    private LiveBarcodeScanningJobHandler handler;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_qr, container, false);
        viewModel = new ViewModelProvider(this).get(TvQrViewModel.class);
        View root = binding.getRoot();
        activity = getActivity();
        utility = new Utility(activity);
        initializeViews();
        return root;
    }

    private void initializeViews() {
        // The job handler is bound to the preview and overlay here. The resume, pause and destroy
        // callbacks below assume onCreateView has run.
        // A recreated view replaces the handler, so the old one releases its camera first.
        if (handler != null) handler.destroyJob();
        handler = new LiveBarcodeScanningJobHandler(binding.cameraPreview, binding.previewOverlay.cameraPreviewGraphicOverlay, this);
        handler.setOnBarcodeScanStatusUpdateListener(this);
        // One progress dialog is created per view and reused for the LOADING and final states of
        // every request.
        pDialog = Utility.getProgressDialog(activity, "Requesting . . .");
        binding.llMain.setVisibility(View.VISIBLE);
        binding.llMsg.setVisibility(View.GONE);
        populateViews();
    }

    private void populateViews() {
        String text = "Your dashboard is also available on Television. Start";
        String text1 = "Insight";
        String text2 = "app on TV, scan the QR code. It will show automatically";
        SpannableString titleText = Utility.getSpecialText(text, text1, text2);
        binding.tvTitle.setText(titleText);

        // An ERROR status shows the message and restarts the preview.
        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::consumeResponse);
    }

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
                restartScanProcess();
                break;
        }
    }

    /**
     * The response code is compared as the string "200". Success leaves scanning stopped, and any
     * other code shows a toast and restarts the preview. Null data or another type changes nothing
     * and does not restart the preview.
     */
    private void processSuccessResponse(Object data) {
        if (data != null) {
            if (data instanceof OSSQrLoginResponse) {
                OSSQrLoginResponse respData = (OSSQrLoginResponse) data;
                if (respData.getOsspidResponse().getResponseCode().equals("200")) {
                    binding.llMain.setVisibility(View.GONE);
                    binding.llMsg.setVisibility(View.VISIBLE);
                    binding.tv.setText(getString(R.string.log_in_success_msg));
                } else {
                    S.T(activity, getString(R.string.log_in_error_msg));
                    restartScanProcess();
                }
            }
        }
    }

    private void invalidQRCode(String msg) {
        S.T(activity, msg);
        restartScanProcess();
    }

    /**
     * Restarts the camera preview through the job handler; every failure path ends here.
     */
    private void restartScanProcess() {
        handler.startCameraPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.resumeJob();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.pauseJob();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.destroyJob();
    }

    /**
     * Unlike the general scanner screen, SEARCHING has no case here, so it falls to default and
     * hides the prompt.
     */
    @Override
    public void onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState state, String rawValue) {
        switch (state) {
            case CONFIRMING:
                binding.previewOverlay.tvPrompt.setVisibility(View.VISIBLE);
                binding.previewOverlay.tvPrompt.setText(R.string.prompt_move_camera_closer);
                break;

            case DETECTED:
                processBarcodeRawValue(rawValue);
                break;

            default:
                binding.previewOverlay.tvPrompt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Text with any byte outside the Base64 alphabet and whitespace is rejected before any
     * parsing.
     */
    private void processBarcodeRawValue(String rawValue) {
        if (Base64.isArrayByteBase64(rawValue.getBytes())) {
            doTvLogin(rawValue);
        } else {
            invalidQRCode(getString(R.string.invalid_qr_code));
        }
    }

    private void doTvLogin(String code) {
        try {
            // Any exception thrown while splitting the code, reading the project code or
            // encrypting is caught below and reported as an invalid code with a restart.
            String[] mainDataAndUniqueIdFromQrCode = Utility.getMainDataAndUniqueIdFromQrCode(code);
            String projectCode = Utility.getProjectCode(code);
            // Exactly two parts are required. The first is passed as the request's first argument,
            // and the second, the unique id, is joined to the email.
            if (mainDataAndUniqueIdFromQrCode.length == 2) {
                // request payload: Base64(encrypt(email||uniqueId)||projectCode)
                String username = utility.getStringFromPref("userEmail");
                String data = username + "||" + mainDataAndUniqueIdFromQrCode[1];
                String encryptedValue = Utility.getEncryptedValue(data);
                String reqData = encryptedValue + "||" + projectCode;

                // DEFAULT mode wraps output with line feeds after every 76 characters and at the
                // end, so they are stripped to send the payload as one line. For example, a
                // 100-byte payload encodes to 136 characters, which would otherwise hold two line
                // feeds.
                String encodedString = android.util.Base64.encodeToString(reqData.getBytes(), android.util.Base64.DEFAULT).replaceAll("\\n", "");
                // Without a network the request is skipped, and scanning restarts after a toast.
                if (Utility.isNetworkAvailable(activity))
                    viewModel.tvLoginReq(mainDataAndUniqueIdFromQrCode[0], encodedString);
                else {
                    S.T(activity, getString(R.string.check_internet));
                    restartScanProcess();
                }
            } else {
                invalidQRCode(getString(R.string.invalid_qr_code));
            }
        } catch (Exception e) {
            e.printStackTrace();
            invalidQRCode(getString(R.string.invalid_qr_code));
        }
    }

}

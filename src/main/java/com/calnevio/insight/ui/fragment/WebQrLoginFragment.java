/*
 * Drives a screen that logs the user into a web session by scanning a QR code with the camera. On
 * creation it asks the activity-scoped WebQrLoginViewModel for the current web-login status and
 * observes its responses. Those responses switch the screen among a progress view, a message panel
 * with logout, and the scanner panel. Scanned codes arrive through the
 * LiveBarcodeScanningJobHandler callback, are checked for Base64 form and a matching host, then
 * sent as a login request, and each rejection restarts the camera preview. An error marked as a
 * refresh-token case triggers a refresh request, and the success of that refresh re-sends the
 * status check.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.databinding.WebQrLoginFragmentBinding;
import com.calnevio.insight.model.response.WebLoginRes;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.WebQrLoginViewModel;
import com.calnevio.scanner_module.LiveBarcodeScanningJobHandler;
import com.calnevio.scanner_module.camera.WorkflowModel;

import org.apache.commons.codec.binary.Base64;

import static com.calnevio.insight.utils.Constants.NO_LOGGED_IN_WEB;
import static com.calnevio.insight.utils.Constants.PREF_KEY_BASE_URL;
import static com.calnevio.insight.utils.Constants.REFRESH_TOKEN_REQ_DATA;
import static com.calnevio.insight.utils.Constants.SUCCESSFULLY_LOGGED_OUT;
import static com.calnevio.insight.utils.Constants.USER_ALREADY_LOGGED_IN_WEB;
import static com.calnevio.insight.utils.Constants.WEB_LOGIN_SUCCESSFULLY;
import static com.calnevio.insight.utils.S.T;
import static com.calnevio.insight.utils.Utility.getSpecialText;
import static com.calnevio.insight.utils.Utility.isNetworkAvailable;
import static com.calnevio.insight.utils.Utility.nullToEmptyString;

public class WebQrLoginFragment extends Fragment
    implements LiveBarcodeScanningJobHandler.OnBarcodeScanStatusUpdateListener {

  /**
   * Set in init from getActivity and used as the Context for toasts, preference reads and network
   * checks.
   */
  private Activity activity;
  private Utility utility;
  private WebQrLoginFragmentBinding binding;
  private WebQrLoginViewModel       viewModel;

  /**
   * Created per view in initViews and driven by the lifecycle callbacks; onResume and onPause rely
   * on it existing, which holds because onCreateView runs before them.
   */
  private LiveBarcodeScanningJobHandler handler;

  public WebQrLoginFragment() {
  }

  @Nullable @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root view to the
    // container itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_qr_login, container, false);
    init();
    return binding.getRoot();
  }

  private void init() {
    activity = getActivity();
    utility  = new Utility(activity);

    // Scoped to the activity, not the fragment, so the ViewModel and its request type outlive this
    // view; its LiveData may already hold a response from an earlier visit, and that value is
    // delivered to the new observer.
    viewModel =
        new ViewModelProvider(getActivity()).get(WebQrLoginViewModel.class);
    initViews();
  }



  private void initViews() {
    // The request goes out before the observer is attached; LiveData keeps only its latest value,
    // and that value is delivered once observation starts.
    viewModel.sendWebLoginStatusReq();
    // Using the view lifecycle owner removes the observer when the view is destroyed, so a
    // recreated view does not stack duplicate observers.
    viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::consumeResponse);

    binding.tvScanMsg.setText(getSpecialText(
        "You can login on WEB via Insightdb app. Please visit: ",
        utility.getStringFromPref(PREF_KEY_BASE_URL), ""));

    binding.tvMsgTitle.setText("You are already logged in: ");
    // Shows the same stored base URL that scanned QR codes are later matched against.
    binding.tvMsgDetails.setText(utility.getStringFromPref(PREF_KEY_BASE_URL));


    binding.btnLogout.setOnClickListener(view -> {
      // Only sends the request; the screen changes when the response reaches consumeResponse,
      // where SUCCESSFULLY_LOGGED_OUT switches back to the scanner.
      viewModel.sendWebLogoutReq();
    });

    binding.btnHome.setOnClickListener(view -> {
      activity.onBackPressed();
    });

    // A recreated view replaces the handler, so the old one releases its camera first.
    if (handler != null) handler.destroyJob();
    // The fragment is both the constructor's listener and the registered status listener, so scan
    // states arrive in onBarcodeScanStatusUpdateListener.
    handler = new LiveBarcodeScanningJobHandler(binding.cameraPreview,
        binding.previewOverlay.cameraPreviewGraphicOverlay, this);
    handler.setOnBarcodeScanStatusUpdateListener(this);
  }

  /**
   * LOADING only reveals the progress overlay over whatever is already visible, while SUCCESS and
   * ERROR go on to choose which panel is shown.
   */
  private void consumeResponse(ApiResponse response) {

    switch (response.getStatus()) {

      case LOADING:
        binding.rlPb.setVisibility(View.VISIBLE);
        break;

      case SUCCESS:
        binding.rlPb.setVisibility(View.GONE);
        processSuccessResponse(response.getData());
        break;

      case ERROR:
        processError(response);
        break;
    }
  }

  /**
   * Chooses the panel from the request that failed: a status check keeps the progress view, a
   * login returns to the scanner, and a logout keeps the message panel. The error text
   * [REFRESH-TOKEN] is not shown; it starts a token refresh, and the success of that refresh
   * arrives in processSuccessResponse as REFRESH_TOKEN_REQ_DATA.
   */
  private void processError(ApiResponse response) {
    if (viewModel.getRequestType() == WebQrLoginViewModel.WEB_LOGIN_STATUS_CHECK) {
      showLoading();
    }

    if (viewModel.getRequestType() == WebQrLoginViewModel.WEB_LOGIN) {
      showScanner();
    }

    if (viewModel.getRequestType() == WebQrLoginViewModel.WEB_LOGOUT) {
      showMsg();
    }

    if (!response.getError().equals("[REFRESH-TOKEN]")) {
      T(activity, "" + response.getError());
    }
    else {
      viewModel.sendRefreshTokenReq();
    }
  }

  /**
   * Null bodies are ignored. For a WebLoginRes, logged out or no web session shows the scanner,
   * and already logged in or a fresh login shows the message. A body equal to
   * REFRESH_TOKEN_REQ_DATA is answered by sending the status check again.
   */
  private void processSuccessResponse(Object body) {


    if (body != null) {

      if (body instanceof WebLoginRes) {

        String data = ((WebLoginRes) body).getData();

        if (data.equals(SUCCESSFULLY_LOGGED_OUT) || data.equals(NO_LOGGED_IN_WEB)) {
          showScanner();
        }

        if (data.equals(USER_ALREADY_LOGGED_IN_WEB) || data.equals(WEB_LOGIN_SUCCESSFULLY)) {
          showMsg();
        }
      }

      if (body.equals(REFRESH_TOKEN_REQ_DATA)) {
        viewModel.sendWebLoginStatusReq();
      }
    }
  }

  /**
   * Restarts the preview after each rejected scan and whenever the scanner panel is shown, so
   * scanning continues.
   */
  private void restartScanProcess() {
    handler.startCameraPreview();
  }

  @Override public void onResume() {
    super.onResume();
    handler.resumeJob();
  }

  @Override public void onPause() {
    super.onPause();
    handler.pauseJob();
  }

  /**
   * Released in onDestroy rather than with the view; a view recreated before then builds a new
   * handler in initViews, which destroys the old job first.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    handler.destroyJob();
  }


  /**
   * CONFIRMING shows a move-closer prompt, DETECTED passes the value on, and every other state
   * hides the prompt.
   */
  @Override
  public void onBarcodeScanStatusUpdateListener(
      WorkflowModel.WorkflowState state, String rawValue) {
    switch (state) {

      case DETECTED:
        processQrcodeRawValue(rawValue);
        break;

      case CONFIRMING:
        binding.previewOverlay.tvPrompt.setVisibility(View.VISIBLE);
        binding.previewOverlay.tvPrompt.setText(R.string.prompt_move_camera_closer);
        break;

      default:
        binding.previewOverlay.tvPrompt.setVisibility(View.GONE);
    }
  }

  private void processQrcodeRawValue(String rawValue) {
    // Only strings made of Base64 characters go on; the check runs on rawValue's bytes in the
    // platform default charset.
    if (Base64.isArrayByteBase64(rawValue.getBytes())) {
      processQrCodeData(rawValue);
    }
    else {
      invalidQRCode(getString(R.string.invalid_qr_code));
    }
  }

  private void processQrCodeData(String qrCode) {

    try {

      String[] splitQrCode = Utility.getMainDataAndUniqueIdFromQrCode(qrCode);

      if (splitQrCode.length == 2) {

        S.L(splitQrCode[0]);

        String baseUrl = utility.getStringFromPref(PREF_KEY_BASE_URL);
        baseUrl = baseUrl.replace("https://", "")
            .replace("http://", "")
            .replace("/","")
            .trim();

        if (baseUrl.equals(nullToEmptyString(splitQrCode[0]).trim())) {
          if (isNetworkAvailable(activity)) {
            viewModel.sendWebLoginReq(qrCode);
          }
          else {
            T(activity, getString(R.string.check_internet));
            restartScanProcess();
          }
        }
        else {
          T(activity, "You are trying to login to wrong website.");
          restartScanProcess();
        }
      }
      else {
        invalidQRCode(getString(R.string.invalid_qr_code));
      }
    } catch (Exception e) {
      // Any failure while splitting, reading preferences or comparing is treated as an unreadable
      // code rather than escaping the scan callback.
      e.printStackTrace();
      invalidQRCode(getString(R.string.invalid_qr_code));
    }
  }

  private void invalidQRCode(String msg) {
    T(activity, msg);
    restartScanProcess();
  }

  /**
   * Each of the three show methods leaves exactly one of the progress, message and scanner panels
   * visible.
   */
  private void showLoading() {
    binding.rlPb.setVisibility(View.VISIBLE);
    binding.rlMsg.setVisibility(View.GONE);
    binding.llScanner.setVisibility(View.GONE);
  }

  private void showScanner() {
    binding.rlPb.setVisibility(View.GONE);
    binding.rlMsg.setVisibility(View.GONE);
    binding.llScanner.setVisibility(View.VISIBLE);
    // Restarts the camera preview as well, so the scanner is live when its panel appears.
    restartScanProcess();
  }

  private void showMsg() {
    binding.rlPb.setVisibility(View.GONE);
    binding.rlMsg.setVisibility(View.VISIBLE);
    binding.llScanner.setVisibility(View.GONE);
  }
}

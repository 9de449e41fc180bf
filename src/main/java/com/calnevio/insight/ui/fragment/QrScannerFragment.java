/*
 * Scans bar and QR codes live, then offers to open a scanned web address in an embedded WebView or
 * to share other text. onCreateView inflates the layout and calls initializeViews, which creates
 * the scanning job handler, configures the WebView and sets the title. The handler reports each
 * workflow state to onBarcodeScanStatusUpdateListener. That method updates the overlay prompt or,
 * on DETECTED, passes the raw value to processBarcodeRawValue, which shows a confirmation dialog.
 * In the dialog, OK loads or shares the value and No restarts the camera preview.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calnevio.insight.R;
import com.calnevio.insight.databinding.QrScannerFragmentBinding;
import com.calnevio.insight.utils.Utility;
import com.calnevio.scanner_module.LiveBarcodeScanningJobHandler;
import com.calnevio.scanner_module.camera.WorkflowModel;

public class QrScannerFragment extends Fragment implements LiveBarcodeScanningJobHandler.OnBarcodeScanStatusUpdateListener {
    private QrScannerFragmentBinding binding;
    private Utility utility;
    private Activity activity;
    private LiveBarcodeScanningJobHandler handler;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_scanner, container, false);
        View root = binding.getRoot();
        activity = getActivity();
        utility = new Utility(activity);
        initializeViews();
        return root;
    }

    private void initializeViews() {
        // The job handler is bound to the preview and overlay here. The resume, pause and destroy
        // callbacks below drive it and assume onCreateView has run.
        // A recreated view replaces the handler, so the old one releases its camera first.
        if (handler != null) handler.destroyJob();
        handler = new LiveBarcodeScanningJobHandler(binding.cameraPreview, binding.previewOverlay.cameraPreviewGraphicOverlay, this);
        handler.setOnBarcodeScanStatusUpdateListener(this);
        // JavaScript, DOM storage and script-opened windows are enabled so that pages loaded from
        // scanned addresses can run scripts and use web storage.
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            // When a page finishes loading, the progress overlay shown by the dialog's OK action
            // is hidden and the WebView takes its place.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.rlProgressDialog.setVisibility(View.GONE);
                binding.webview.setVisibility(View.VISIBLE);
            }
        });
        String text = "Please keep your camera focused on BAR Code / QR Code you want to scan. It will show data automatically";
        SpannableString titleText = Utility.getSpecialText(text, "", "");
        binding.tvTitle.setText(titleText);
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
     * Asks the job handler to start the camera preview again; only the No button of the dialog
     * calls it.
     */
    private void restartScanProcess() {
        handler.startCameraPreview();
    }

    /**
     * CONFIRMING and SEARCHING each show a matching prompt. DETECTED hands the value on without
     * changing the prompt, and every other state hides the prompt.
     */
    @Override
    public void onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState status, String rawValue) {
        switch (status) {
            case CONFIRMING:
                binding.previewOverlay.tvPrompt.setVisibility(View.VISIBLE);
                binding.previewOverlay.tvPrompt.setText(R.string.prompt_move_camera_closer);
                break;

            case SEARCHING:
                binding.previewOverlay.tvPrompt.setVisibility(View.VISIBLE);
                binding.previewOverlay.tvPrompt.setText(R.string.prompt_searching);
                break;

            case DETECTED:
                processBarcodeRawValue(rawValue);
                break;

            default:
                binding.previewOverlay.tvPrompt.setVisibility(View.GONE);
                break;
        }
    }

    private void processBarcodeRawValue(String rawValue) {
        if (rawValue.length() > 100) {
            String preview = rawValue.substring(0, 100);
            preview += "...";
            if (rawValue.startsWith("http://") || rawValue.startsWith("https://"))
                buildAlertDialog(activity, "Do you want to visit this page?\nUrl: " + preview, rawValue, true);
            else
                buildAlertDialog(activity, "Do you want to share this?\nData: " + preview, rawValue, false);
        } else {
            if (rawValue.startsWith("http://") || rawValue.startsWith("https://"))
                buildAlertDialog(activity, "Do you want to visit this page?\nUrl: " + rawValue, rawValue, true);
            else
                buildAlertDialog(activity, "Do you want to share this?\nData: " + rawValue, rawValue, false);
        }
    }

    /**
     * Builds a dialog that neither the back key nor an outside touch can dismiss, so the user must
     * choose OK or No.
     */
    private void buildAlertDialog(Context context, String msg, String rawValue, boolean isWebPage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(msg).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                    // A web page replaces the title and camera preview with the progress overlay
                    // until onPageFinished reveals the WebView.
                    if (isWebPage) {
                        binding.tvTitle.setVisibility(View.GONE);
                        binding.cameraPreview.setVisibility(View.GONE);
                        binding.rlProgressDialog.setVisibility(View.VISIBLE);
                        binding.webview.loadUrl(rawValue);
                        dialog.cancel();
                    } else {
                        // Other data is sent as plain text through the system chooser; the scan is
                        // not restarted on this path.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, rawValue);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    }
                })
                .setNegativeButton(getString(R.string.no), (dialog, id) -> {
                    dialog.cancel();
                    restartScanProcess();
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}

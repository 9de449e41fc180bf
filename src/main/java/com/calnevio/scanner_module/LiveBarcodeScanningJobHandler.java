package com.calnevio.scanner_module;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.scanner_module.barcodedetection.BarcodeProcessor;
import com.calnevio.scanner_module.camera.CameraSource;
import com.calnevio.scanner_module.camera.CameraSourcePreview;
import com.calnevio.scanner_module.camera.GraphicOverlay;
import com.calnevio.scanner_module.camera.WorkflowModel;
import com.google.common.base.Objects;
import com.google.mlkit.vision.barcode.Barcode;

import java.io.IOException;

/**
 * Runs one barcode scanning session. It owns the camera source, starts or stops the preview as
 * WorkflowModel state changes, and forwards states and read codes to the listener.
 */
public class LiveBarcodeScanningJobHandler {

    private static final String TAG = "BarcodeScanJobHandler";
    private final CameraSourcePreview preview;
    private final GraphicOverlay graphicOverlay;
    private CameraSource cameraSource;
    private WorkflowModel workflowModel;
    private WorkflowModel.WorkflowState currentWorkflowState;
    private Activity activity;
    private Fragment fragment;
    OnBarcodeScanStatusUpdateListener barcodeScanStatusUpdateListener;


    /**
     * The activity is later cast to FragmentActivity and LifecycleOwner, so it must be both.
     */
    public LiveBarcodeScanningJobHandler(CameraSourcePreview preview, GraphicOverlay graphicOverlay, Activity activity) {
        this.preview = preview;
        this.graphicOverlay = graphicOverlay;
        cameraSource = new CameraSource(graphicOverlay);
        this.activity = activity;
        setUpWorkflowModel();
    }

    public LiveBarcodeScanningJobHandler(CameraSourcePreview preview, GraphicOverlay graphicOverlay, Fragment fragment) {
        this.preview = preview;
        this.graphicOverlay = graphicOverlay;
        cameraSource = new CameraSource(graphicOverlay);
        this.fragment = fragment;
        setUpWorkflowModel();
    }

    public void resumeJob() {
        /*
         * Resets the workflow state and attaches a barcode processor to the camera source, then
         * starts detecting.
         */

        // A source dropped after a failed start is made anew, so the camera can start again.
        if (cameraSource == null) cameraSource = new CameraSource(graphicOverlay);
        workflowModel.markCameraFrozen();
        // Resetting this makes the DETECTING state set next count as a change rather than a
        // repeat. Marking the camera frozen first lets startCameraPreview start it.
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED;
        cameraSource.setFrameProcessor(new BarcodeProcessor(graphicOverlay, workflowModel));
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING);
    }

    public void pauseJob() {
        // Reset so the first state seen after resuming is not dropped as a repeat.
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED;
        stopCameraPreview();
    }

    public void destroyJob() {
        if (cameraSource != null) {
            cameraSource.release();
            // Once nulled, startCameraPreview does nothing for this handler until resumeJob makes
            // a new source.
            cameraSource = null;
        }
    }

    public void startCameraPreview() {
        if (!workflowModel.isCameraLive() && cameraSource != null) {
            try {
                // Marked live before starting, so repeated DETECTING or CONFIRMING states do not
                // start it twice. If start fails, the source is released and dropped until the next resume.
                workflowModel.markCameraLive();
                preview.start(cameraSource);
            } catch (IOException e) {
                Log.e(TAG, "Failed to start camera preview!", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    private void stopCameraPreview() {
        if (workflowModel.isCameraLive()) {
            workflowModel.markCameraFrozen();
            preview.stop();
        }
    }


    /**
     * Must be set before any state arrives, because the callbacks call it without a null check.
     */
    public void setOnBarcodeScanStatusUpdateListener (OnBarcodeScanStatusUpdateListener barcodeScanStatusUpdateListener){
        this.barcodeScanStatusUpdateListener = barcodeScanStatusUpdateListener;
    }

    private void setUpWorkflowModel() {
        // Scoped to the activity when one was given, otherwise to the fragment. The observers stop
        // with that owner's lifecycle.
        if (activity != null) {
            workflowModel = new ViewModelProvider((FragmentActivity) activity).get(WorkflowModel.class);

            // Observes workflow state changes to notify the listener and update the camera preview state.
            workflowModel.workflowState.observe((LifecycleOwner) activity, this::processWorkflowState);

            // Observes detected barcodes and reports them to the listener.
            workflowModel.detectedBarcode.observe((LifecycleOwner) activity, this::processBarcode);
        } else {
            workflowModel = new ViewModelProvider(fragment).get(WorkflowModel.class);

            // Observes workflow state changes to notify the listener and update the camera preview state.
            workflowModel.workflowState.observe(fragment, this::processWorkflowState);

            // Observes detected barcodes and reports them to the listener.
            workflowModel.detectedBarcode.observe(fragment, this::processBarcode);
        }
    }

    private void processWorkflowState(WorkflowModel.WorkflowState workflowState) {
        // Null states and repeats of the current state are ignored.
        if (workflowState == null || Objects.equal(currentWorkflowState, workflowState)) {
            return;
        }
        currentWorkflowState = workflowState;
        Log.d(TAG, "Current workflow state: " + currentWorkflowState.name());


        switch (workflowState) {
            case DETECTING:
                barcodeScanStatusUpdateListener.onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState.DETECTING, "");
                startCameraPreview();
                break;
            case CONFIRMING:
                barcodeScanStatusUpdateListener.onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState.CONFIRMING, "");
                startCameraPreview();
                break;
            case SEARCHING:
                barcodeScanStatusUpdateListener.onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState.SEARCHING, "");
                stopCameraPreview();
                break;
            // DETECTED is reported as SEARCHED here; the code itself arrives through
            // processBarcode.
            case DETECTED:
            case SEARCHED:
                barcodeScanStatusUpdateListener.onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState.SEARCHED, "");
                stopCameraPreview();
                break;
            default:
                // Any other state is reported as DETECTING and leaves the camera untouched.
                barcodeScanStatusUpdateListener.onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState.DETECTING, "");
                break;
        }
    }


    /*
     * Reports the raw value of a detected barcode, or keeps the preview running if none was read.
     */
    private void processBarcode(Barcode barcode) {
        if (barcode == null || barcode.getRawValue() == null) {
            startCameraPreview();
        } else {
            // The preview stops before the listener runs, and the listener gets the trimmed raw
            // value.
            stopCameraPreview();
            barcodeScanStatusUpdateListener.onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState.DETECTED, barcode.getRawValue().trim());
        }
    }

    /**
     * Receives the state and, for DETECTED, the trimmed code; for every other state the code is
     * empty.
     */
    public interface OnBarcodeScanStatusUpdateListener {
        void onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState workflowState, String code);
    }
}

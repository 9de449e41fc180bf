package com.calnevio.scanner_module.camera;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.mlkit.vision.barcode.Barcode;

/**
 * State of one scanning session shared by the camera, the barcode processor and the screen: the
 * workflow state, the last barcode read, and whether the camera is live.
 */
public class WorkflowModel extends ViewModel {

    public final MutableLiveData<WorkflowState> workflowState = new MutableLiveData<>();
    public final MutableLiveData<Barcode> detectedBarcode = new MutableLiveData<>();

    private boolean isCameraLive = false;

    public enum WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        CONFIRMED,
        SEARCHING,
        SEARCHED
    }

    public void setWorkflowState(WorkflowState state) {
        workflowState.setValue(state);
    }

    public void markCameraLive() {
        isCameraLive = true;
    }

    public void markCameraFrozen() {
        isCameraLive = false;
    }

    public boolean isCameraLive() {
        return isCameraLive;
    }
}

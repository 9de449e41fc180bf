/*
 * Feeds NV21 camera frames to ML Kit's barcode scanner while the workflow model says the camera is
 * live, and drops frames that arrive while a scan is still running. When a scan succeeds it clears
 * the overlay, and if at least one barcode was found and the camera is still live, it moves the
 * workflow to DETECTED and publishes the first barcode.
 */
package com.calnevio.scanner_module.barcodedetection;

import com.calnevio.scanner_module.camera.FrameProcessor;
import com.calnevio.scanner_module.camera.GraphicOverlay;
import com.calnevio.scanner_module.camera.WorkflowModel;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Runs barcode detection on camera frames, one at a time, and reports the first barcode read to
 * the workflow model.
 */
public class BarcodeProcessor implements FrameProcessor {

    private final BarcodeScanner scanner = BarcodeScanning.getClient();
    private final GraphicOverlay graphicOverlay;
    private final WorkflowModel workflowModel;
    /**
     * Set when a frame goes to the scanner and cleared when that task completes, on success or
     * failure, so at most one frame is processed at a time.
     */
    private boolean busy;

    public BarcodeProcessor(GraphicOverlay graphicOverlay, WorkflowModel workflowModel) {
        this.graphicOverlay = graphicOverlay;
        this.workflowModel = workflowModel;
    }

    @Override
    public void process(byte[] data, int width, int height, GraphicOverlay overlay) {
        if (busy || !workflowModel.isCameraLive()) {
            return;
        }
        busy = true;
        // Rotation is passed as 0, so frames are read in the camera's sensor orientation.
        InputImage image = InputImage.fromByteArray(data, width, height, 0, InputImage.IMAGE_FORMAT_NV21);
        scanner.process(image)
                .addOnSuccessListener(this::onSuccess)
                .addOnCompleteListener(task -> busy = false);
    }

    private void onSuccess(List<Barcode> barcodes) {
        graphicOverlay.clear();
        // The camera may have been frozen while the scan ran, so liveness is checked again before
        // anything is reported.
        if (barcodes.isEmpty() || !workflowModel.isCameraLive()) {
            return;
        }
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTED);
        // Only the first barcode is published; any others found in the same frame are ignored.
        workflowModel.detectedBarcode.setValue(barcodes.get(0));
    }

    @Override
    public void stop() {
        scanner.close();
    }
}

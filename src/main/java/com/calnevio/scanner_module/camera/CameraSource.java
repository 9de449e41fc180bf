/*
 * Owns one android.hardware.Camera. start opens the default camera, reads its preview size once,
 * attaches the surface and a preview callback, and then forwards each frame, with that size and
 * the overlay, to the current FrameProcessor. stop detaches the callback before it releases the
 * camera, and swapping processors stops the old one first. The methods are synchronized, so frame
 * delivery and processor changes do not interleave.
 */
package com.calnevio.scanner_module.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera, shows its preview on a surface and hands every preview frame to the
 * frame processor.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    private final GraphicOverlay graphicOverlay;
    private Camera camera;
    private FrameProcessor frameProcessor;
    private int previewWidth;
    private int previewHeight;

    public CameraSource(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    public synchronized void start(SurfaceHolder surfaceHolder) throws IOException {
        // A second start while the camera is open does nothing and keeps the first surface.
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        // Camera.open returns null when the device has no back-facing camera.
        if (camera == null) {
            throw new IOException("No camera available");
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        camera.setPreviewDisplay(surfaceHolder);
        camera.setPreviewCallback((data, cam) -> onFrame(data));
        camera.startPreview();
    }

    public synchronized void stop() {
        if (camera != null) {
            // The callback is cleared first, so no frame reaches onFrame after the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
        // Passing null stops the current processor and leaves none attached.
        setFrameProcessor(null);
    }

    public synchronized void setFrameProcessor(FrameProcessor processor) {
        if (frameProcessor != null) {
            frameProcessor.stop();
        }
        frameProcessor = processor;
    }

    private synchronized void onFrame(byte[] data) {
        if (frameProcessor != null && data != null) {
            frameProcessor.process(data, previewWidth, previewHeight, graphicOverlay);
        }
    }
}

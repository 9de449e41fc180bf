package com.calnevio.scanner_module.camera;

/**
 * Receives each camera preview frame (NV21) for detection.
 */
public interface FrameProcessor {

    void process(byte[] data, int width, int height, GraphicOverlay graphicOverlay);

    void stop();
}

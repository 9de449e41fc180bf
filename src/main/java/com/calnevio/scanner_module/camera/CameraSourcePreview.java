/*
 * Holds a full-size SurfaceView and starts a CameraSource on that view's holder, keeping the
 * source so that stop can halt it later.
 */
package com.calnevio.scanner_module.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Shows the camera preview of a CameraSource.
 */
public class CameraSourcePreview extends FrameLayout {

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        // The source is stored before start runs, so stop can still reach it if start throws
        // IOException.
        cameraSource.start(surfaceView.getHolder());
    }

    public void stop() {
        // Calling stop before any start does nothing.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}

// Stand-in for the dm7 ZBar scanner library (me.dm7.barcodescanner:zbar), whose served build loads
// a native library that cannot load on this JVM. The camera is the device's back camera; each
// preview frame is decoded by the ML Kit stand-in, and the first code read goes to the handler.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

@SuppressWarnings("deprecation")
public class ZBarScannerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final BarcodeScanner scanner = BarcodeScanning.getClient();
    private Camera camera;
    private ResultHandler resultHandler;

    public interface ResultHandler {
        void handleResult(Result result);
    }

    public ZBarScannerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback((data, cam) -> scanner
                    .process(InputImage.fromByteArray(data, size.width, size.height, 0, InputImage.IMAGE_FORMAT_NV21))
                    .addOnSuccessListener(this::onBarcodes));
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
        }
    }

    private void onBarcodes(List<Barcode> barcodes) {
        if (barcodes.isEmpty() || camera == null || resultHandler == null) {
            return;
        }
        Result result = new Result();
        result.setContents(barcodes.get(0).getRawValue());
        ResultHandler handler = resultHandler;
        stopCamera();
        handler.handleResult(result);
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}

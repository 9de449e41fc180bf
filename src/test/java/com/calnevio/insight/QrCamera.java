package com.calnevio.insight;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;

/**
 * Test helper standing in for the world in front of the camera: finds the camera a screen's
 * scanner opened and hands it one preview frame (NV21) showing a QR code of the given text.
 */
public final class QrCamera {

    private QrCamera() {
    }

    @SuppressWarnings("deprecation")
    public static void show(Object screen, String text) throws Exception {
        Camera camera = findCamera(screen, 0);
        if (camera == null) {
            throw new IllegalStateException("no open camera in " + screen);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x < side && y < side && qr.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Follows the screen's fields of the app's and the scanner's own types to the open camera. */
    private static Camera findCamera(Object owner, int depth) throws IllegalAccessException {
        if (owner == null || depth > 4) {
            return null;
        }
        for (Class<?> type = owner.getClass(); type != null && !type.getName().startsWith("java."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(owner);
                if (value instanceof Camera) {
                    return (Camera) value;
                }
                String name = value == null ? "" : value.getClass().getName();
                if (value != null && (name.startsWith("com.calnevio") || name.startsWith("me.dm7"))) {
                    Camera found = findCamera(value, depth + 1);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }
}

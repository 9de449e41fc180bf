/*
 * Abstract data binding for the camera_preview_overlay layout. It exposes the GraphicOverlay and
 * the prompt TextView as fields, and its static inflate and bind methods go through
 * ViewDataBinding, which creates the concrete binding for that layout id. Each overload without a
 * component passes DataBindingUtil's default component on to the deprecated overload that takes
 * one.
 */
package com.calnevio.scanner_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.scanner_module.R;
import com.calnevio.scanner_module.camera.GraphicOverlay;

/**
 * Typed references to the views of R.layout.camera_preview_overlay that carry an id.
 */
public abstract class CameraPreviewOverlayBinding extends ViewDataBinding {
  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Both view fields are set once here from the views found in the layout and cannot change
   * afterwards.
   */
  protected CameraPreviewOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, GraphicOverlay cameraPreviewGraphicOverlay, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraPreviewOverlayBinding>inflateInternal(inflater, R.layout.camera_preview_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<CameraPreviewOverlayBinding>inflateInternal(inflater, R.layout.camera_preview_overlay, null, false, component);
  }

  public static CameraPreviewOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraPreviewOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the views of a camera_preview_overlay hierarchy that is already inflated instead of
    // inflating a new one.
    return (CameraPreviewOverlayBinding)bind(component, view, R.layout.camera_preview_overlay);
  }
}

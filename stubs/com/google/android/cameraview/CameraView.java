// Stand-in for the CameraView library's CameraView: an empty FrameLayout with no camera behind
// it. It keeps its started state, flash mode and listeners, but no picture or frame ever arrives.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    private boolean started;
    private int flash;
    private CameraViewImpl.OnPictureTakenListener onPictureTakenListener;
    private CameraViewImpl.OnFocusLockedListener onFocusLockedListener;
    private CameraViewImpl.OnTurnCameraFailListener onTurnCameraFailListener;
    private CameraViewImpl.OnCameraErrorListener onCameraErrorListener;
    private CameraViewImpl.OnFrameListener onFrameListener;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only records the flag; the library's CameraView opens the device camera here, but this stub
     * opens nothing, so no preview appears.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setOnPictureTakenListener(CameraViewImpl.OnPictureTakenListener listener) {
        onPictureTakenListener = listener;
    }

    public void setOnFocusLockedListener(CameraViewImpl.OnFocusLockedListener listener) {
        onFocusLockedListener = listener;
    }

    public void setOnTurnCameraFailListener(CameraViewImpl.OnTurnCameraFailListener listener) {
        onTurnCameraFailListener = listener;
    }

    public void setOnCameraErrorListener(CameraViewImpl.OnCameraErrorListener listener) {
        onCameraErrorListener = listener;
    }

    public void setOnFrameListener(CameraViewImpl.OnFrameListener listener) {
        onFrameListener = listener;
    }
}

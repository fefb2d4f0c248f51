// Stand-in for the CameraView library's CameraViewImpl: here it only holds the listener
// interfaces that a CameraView takes.
package com.google.android.cameraview;

import android.graphics.Bitmap;

public final class CameraViewImpl {

    private CameraViewImpl() {
    }

    public interface OnPictureTakenListener {

        void onPictureTaken(Bitmap bitmap, int sensorOrientation);
    }

    public interface OnFocusLockedListener {

        void onFocusLocked();
    }

    public interface OnTurnCameraFailListener {

        void onTurnCameraFail(Exception e);
    }

    public interface OnCameraErrorListener {

        void onCameraError(Exception e);
    }

    public interface OnFrameListener {

        void onFrame(byte[] data, int width, int height, int orientation);
    }
}

// Stands in for AnyChat's Java camera capture helper: counts the host's cameras and keeps the one selected;
// it captures no video.
package com.soltetra.anychat;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public class AnyChatCameraHelper implements SurfaceHolder.Callback {
    private Context context;
    private int camera;

    public void SetContext(Context context) {
        this.context = context;
    }

    public int GetCameraNumber() {
        return Camera.getNumberOfCameras();
    }

    public void SelectVideoCapture(int index) {
        camera = index;
    }

    public void SwitchCamera() {
        int n = GetCameraNumber();
        camera = n > 1 ? (camera + 1) % n : camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}

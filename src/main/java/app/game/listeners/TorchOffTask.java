package app.game.listeners;

import android.hardware.camera2.CameraAccessException;

import com.draratia.kinggame.MainActivity;

public class TorchOffTask implements Runnable {
    public final MainActivity activity;

    public TorchOffTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Turns off the torch of the camera whose id is held in torchCameraId; access errors are
            // only printed.
            activity.cameraManager.setTorchMode(activity.torchCameraId, false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}

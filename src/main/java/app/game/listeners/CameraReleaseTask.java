/*
 * Stops the preview on the shared static MainActivity.camera, releases it and then nulls the
 * field, so run it only while camera is non-null.
 */
package app.game.listeners;

import com.draratia.kinggame.MainActivity;

public class CameraReleaseTask implements Runnable {

    public CameraReleaseTask(MainActivity activity){
    }

    @Override
    public void run() {
        MainActivity.camera.stopPreview();
        MainActivity.camera.release();
        MainActivity.camera = null;
    }
}

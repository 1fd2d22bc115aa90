/*
 * Sets up the simulated Android side that every phone shares in one Robolectric process.
 * startProcess runs once before any phone exists. Each open then resets the process-wide sign-in
 * object and the stored settings, ensures a back camera with a flash is registered, and builds
 * MainActivity through its whole start-up with an optional VIEW link. Because all phones share one
 * application, whatever open resets is shared by every phone already open.
 */
package com.draratia.kinggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The host's part for phones running MainActivity in one Robolectric process. */
public final class Device {
    /** Id of the back camera with a flash that every phone has. */
    public static final String CAMERA = "0";

    private Device() {
    }

    /** Starts the process: creates the manifest's init provider, as Android does. */
    public static void startProcess() {
        // Creating this provider initialises the default Firebase app. FirebaseAuth.getInstance()
        // in open depends on that, so this must run before the first open.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /**
     * Opens MainActivity on a new device: signed out, no saved settings, a back camera with a
     * flash. With a link, it is launched by an ACTION_VIEW intent carrying it.
     */
    public static ActivityController<MainActivity> open(String link) throws CameraAccessException {
        Application app = RuntimeEnvironment.getApplication();
        // FirebaseAuth.getInstance() returns one instance for the whole process, so its state
        // outlives earlier phones. Its f is reset here, before setup() starts the new activity.
        FirebaseAuth.getInstance().f = null;
        // commit() writes synchronously, so the cleared settings are in place before the activity
        // reads them during setup().
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // The camera service persists across opens in one process. The camera is therefore added
        // only on the first open, and later phones reuse it.
        if (cameras.getCameraIdList().length == 0) {
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            shadowOf(cameras).addCamera(CAMERA, camera);
            // An explicit off state gives Launcher's torch field, which starts false, a matching
            // baseline to compare with.
            cameras.setTorchMode(CAMERA, false);
        }
        // A null intent lets Robolectric use its default launch intent. With a link, the activity
        // sees an ACTION_VIEW whose data is that link.
        Intent intent = link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup() runs create through resume and makes the activity visible, so the controller
        // returned holds a running activity.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}

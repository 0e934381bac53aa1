package com.syvirex;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program here, with `mvn -q test -Dtest=Start`: Robolectric launches the manifest's
 * launcher activity, and this plays the native game library's part by handing it to Utilities.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Sends Log output to the console so the run can be followed.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.native_activity");
        GActivity activity = Robolectric.buildActivity(GActivity.class, launch).get();
        // This is the call the native library would make once the activity exists.
        Utilities.setActivity(activity);
        System.out.println("Started " + launch.getComponent().getClassName()
                + " with " + activity.inputManager.getClass().getSimpleName()
                + "; package " + Utilities.getPackName() + ", storage " + Utilities.getStorageDir());
    }
}

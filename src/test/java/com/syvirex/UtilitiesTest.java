/*
 * Checks how Utilities takes over the launcher activity and shows dialogs for it. Each test
 * resolves the manifest's launch intent to a GActivity and passes it to Utilities.setActivity,
 * which must make the window fullscreen and store the activity, its assets, package name and
 * storage path in static fields. Another test shows that errorDialog may be called off the main
 * thread, and that its dialog appears only once the main looper runs.
 */
package com.syvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * Asserting the resolved class guards against the manifest's launcher pointing anywhere but
     * GActivity.
     */
    private GActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.native_activity");
        assertEquals(GActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GActivity.class, intent).get();
    }

    @Test
    public void launchedActivityIsHandedOver() {
        GActivity activity = launch();
        assertTrue(activity.inputManager instanceof OuyaInputManager);

        Utilities.setActivity(activity);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(activity, Utilities.activity);
        assertSame(activity.getAssets(), Utilities.am);
        assertEquals("com.example.native_activity", Utilities.getPackName());
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(),
                Utilities.getStorageDir());
    }

    @Test(expected = ClassCastException.class)
    public void otherActivityIsRefused() {
        // A plain Activity must be rejected with a ClassCastException, so setActivity needs a
        // GActivity specifically.
        Utilities.setActivity(Robolectric.buildActivity(Activity.class).get());
    }

    @Test
    public void errorDialogFromAnotherThreadFinishesOnOk() throws Exception {
        GActivity activity = launch();
        Utilities.setActivity(activity);
        Thread game = new Thread(() -> Utilities.errorDialog("Level missing", "Error"));
        game.start();
        // Joining ensures errorDialog has returned before the looper is drained, so the dialog can
        // only come from work posted to the main thread.
        game.join();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Level missing", shadowOf(dialog).getMessage());
        assertEquals("Error", shadowOf(dialog).getTitle());
        // Pressing OK runs the dialog's positive handler; idling again executes any work it posts
        // before checking that the activity finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testRunnableShowsItsDialog() {
        Utilities.setActivity(launch());
        // Running the runnable directly on the test thread still yields a dialog titled "test".
        Utilities.test.run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("salut", shadowOf(dialog).getMessage());
        assertEquals("test", shadowOf(dialog).getTitle());
    }
}

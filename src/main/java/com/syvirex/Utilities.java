/*
 * Keeps the hosting activity and its asset manager in static fields so callers without a reference
 * can use them. setActivity must run first: it stores both, makes the window fullscreen and
 * initialises the activity's input manager, and the other helpers read the stored activity.
 */
package com.syvirex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Environment;
import android.view.WindowManager;

import java.io.File;

public class Utilities {
	public static Activity activity = null;
    public static AssetManager am = null;
    public static RunnableTest test = null;

    /**
     * The cast requires the activity to be a GActivity, or a ClassCastException is thrown after
     * the fields are already set.
     */
    public static void setActivity(Activity _activity) {
        test = new RunnableTest();
        activity = _activity;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        am = activity.getAssets();

        // Init input manager
        ((GActivity) activity).inputManager.init(activity);
    }

	public static String getStorageDir() {
        File storageDir = Environment.getExternalStorageDirectory();
        return storageDir.getAbsolutePath();
	}

	public static String getPackName() {
		return Utilities.activity.getPackageName();
	}

    /**
     * Builds and shows the dialog directly, so it must run on the UI thread; pressing OK finishes
     * the stored activity.
     */
    public static void errorDialogUI(String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder( Utilities.activity );
        builder.setMessage( message )
                .setTitle( title );
        builder.setPositiveButton( "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int id ) {
                Utilities.activity.finish();
            }
        } );
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static class RunnableTest implements Runnable {
        public void run() {
            errorDialogUI( "salut", "test" );
        }
    }

    /**
     * Callable from any thread, since runOnUiThread moves the dialog onto the UI thread.
     */
    public static void errorDialog( final String message, final String title ) {
        activity.runOnUiThread( new Runnable() {
            public void run() {
                errorDialogUI( message, title );
            }
        } );
    }
	
}

/*
 * Handles gamepad input for the hosting activity: init hands the activity to the controller API,
 * and each callback logs its name before deciding. Both key methods claim the same fourteen
 * gamepad keys and return false for the rest. Generic motion events read the stick and trigger
 * axes and turn the D-pad hat axes into synthetic key events fed back through this class's own
 * onKeyUp and onKeyDown.
 */
package com.syvirex;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class OuyaInputManager implements IInputManager {
    public void init(Activity activity) {
        tv.ouya.console.api.OuyaController.init(activity);
    }

    /**
     * Matched keys return true so GActivity stops there; any other code, such as the back key,
     * returns false and reaches the activity's default handling.
     */
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        Log.i("NativeGame", "onKeyDown");

        switch( keyCode ){
            case KeyEvent.KEYCODE_BUTTON_THUMBL:
            case KeyEvent.KEYCODE_BUTTON_THUMBR:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_BUTTON_L1:
            case KeyEvent.KEYCODE_BUTTON_L2:
            case KeyEvent.KEYCODE_BUTTON_R1:
            case KeyEvent.KEYCODE_BUTTON_R2:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_BUTTON_B:
            case KeyEvent.KEYCODE_BUTTON_X:
            case KeyEvent.KEYCODE_BUTTON_Y:
                return true;
            default:
                return false;
        }
    }
    /**
     * Claims exactly the keys onKeyDown claims, so the press and the release of a key are treated
     * alike.
     */
    public boolean onKeyUp( int keyCode, KeyEvent event ) {
        Log.i("NativeGame", "onKeyUp");

        switch( keyCode ){
            case KeyEvent.KEYCODE_BUTTON_THUMBL:
            case KeyEvent.KEYCODE_BUTTON_THUMBR:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_BUTTON_L1:
            case KeyEvent.KEYCODE_BUTTON_L2:
            case KeyEvent.KEYCODE_BUTTON_R1:
            case KeyEvent.KEYCODE_BUTTON_R2:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_BUTTON_B:
            case KeyEvent.KEYCODE_BUTTON_X:
            case KeyEvent.KEYCODE_BUTTON_Y:
                return true;
            default:
                return false;
        }
    }
    public boolean onGenericMotionEvent( MotionEvent event ) {
        Log.i("NativeGame", "onGenericMotionEvent");

        // The left stick is read from AXIS_X and AXIS_Y, the right stick from AXIS_Z and AXIS_RZ.
        float left_stick_xv		= event.getAxisValue(MotionEvent.AXIS_X);
        float left_stick_yv		= event.getAxisValue(MotionEvent.AXIS_Y);
        float right_stick_xv	= event.getAxisValue(MotionEvent.AXIS_Z);
        float right_stick_yv	= event.getAxisValue(MotionEvent.AXIS_RZ);
        float left_trigger		= event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
        float right_trigger		= event.getAxisValue(MotionEvent.AXIS_RTRIGGER);

        // The D-pad hat axes are translated into D-pad key events.

        onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT ));
        onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT ));
        // Left and right are both released on every event before any press, so a hat X back at 0
        // leaves both released; the exact comparisons mean only -1 presses left and only 1 presses
        // right.
        if (event.getAxisValue(MotionEvent.AXIS_HAT_X) == -1.0f) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        if (event.getAxisValue(MotionEvent.AXIS_HAT_X) == 1.0f) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }

        // A negative hat Y means up.
        onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN ));
        onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP ));
        // Same release-then-press order for the vertical keys; for example a hat of (-1, 1) ends
        // with left and down pressed and right and up released.
        if (event.getAxisValue(MotionEvent.AXIS_HAT_Y) == -1.0f) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        }
        if (event.getAxisValue(MotionEvent.AXIS_HAT_Y) == 1.0f) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        }

        // Every motion event is reported as consumed, whatever its source or axis values.
        return true;
    }
}

/*
 * Exercises GActivity's key and motion callbacks under Robolectric to pin down which input its
 * inputManager claims. Key presses and releases go through thin helpers, and joystick hat motion
 * is built by hand as a one-pointer MotionEvent. The hat test swaps in a recording
 * OuyaInputManager subclass to observe the order of key calls, while delegating so results stay
 * unchanged.
 */
package com.syvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GActivityInputTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity; get()
     * without create() runs no lifecycle callbacks.
     */
    private final GActivity activity = Robolectric.buildActivity(GActivity.class).get();

    private boolean press(int keyCode) {
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private boolean release(int keyCode) {
        return activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Builds an ACTION_MOVE with one pointer whose only set axes are the hat values, tagged as
     * joystick input so it reaches onGenericMotionEvent handling.
     */
    private static MotionEvent hat(float x, float y) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_HAT_X, x);
        coords.setAxisValue(MotionEvent.AXIS_HAT_Y, y);
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[] {properties},
                new MotionEvent.PointerCoords[] {coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    @Test
    public void keyPressHandlesGamepadKeysOnly() {
        assertTrue(press(KeyEvent.KEYCODE_BUTTON_A));
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP));
        // Volume keys must return false so the system still changes the volume.
        assertFalse(press(KeyEvent.KEYCODE_VOLUME_UP));
    }

    @Test
    public void backKeyKeepsDefaultBehaviour() {
        // The manager itself declines Back, so the activity's default handling decides the result
        // instead.
        assertFalse(activity.inputManager.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(press(KeyEvent.KEYCODE_BACK));
        // Android marks the release of a key whose press started tracking.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyReleaseHandlesGamepadKeysOnly() {
        assertTrue(release(KeyEvent.KEYCODE_BUTTON_A));
        assertTrue(release(KeyEvent.KEYCODE_DPAD_UP));
        // Trigger buttons are checked separately because they can also arrive as axes.
        assertTrue(release(KeyEvent.KEYCODE_BUTTON_L2));
        assertTrue(release(KeyEvent.KEYCODE_BUTTON_R2));
        assertFalse(release(KeyEvent.KEYCODE_VOLUME_UP));
    }

    @Test
    public void hatMotionReleasesThenPressesDpadKeys() {
        final List<Integer> released = new ArrayList<>();
        final List<Integer> pressed = new ArrayList<>();
        // The anonymous subclass records each key code, then calls super so the return values
        // match the real manager.
        activity.inputManager = new OuyaInputManager() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                pressed.add(keyCode);
                return super.onKeyDown(keyCode, event);
            }

            @Override
            public boolean onKeyUp(int keyCode, KeyEvent event) {
                released.add(keyCode);
                return super.onKeyUp(keyCode, event);
            }
        };

        assertTrue(activity.onGenericMotionEvent(hat(-1f, 1f)));
        // With x = -1 and y = 1, all four D-pad codes are released first (left 21, right 22, down
        // 20, up 19), then left and down are pressed, since positive hat Y means down.
        assertEquals(Arrays.asList(21, 22, 20, 19), released);
        assertEquals(Arrays.asList(21, 20), pressed);

        pressed.clear();
        // A half deflection on both axes must press no direction.
        assertTrue(activity.onGenericMotionEvent(hat(0.5f, 0.5f)));
        assertEquals(Arrays.asList(), pressed);
    }
}

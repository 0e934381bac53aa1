package com.syvirex;

import android.app.NativeActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Every key and generic motion callback is passed straight to inputManager, so its return value
 * decides whether Android treats the event as consumed.
 */
public class GActivity extends NativeActivity {	
	public IInputManager inputManager = new OuyaInputManager();

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        return inputManager.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp( int keyCode, KeyEvent event ) {
        return inputManager.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent( MotionEvent event ) {
        return inputManager.onGenericMotionEvent(event);
    }
	
}

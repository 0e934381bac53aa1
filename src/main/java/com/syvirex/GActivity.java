package com.syvirex;

import android.app.NativeActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Every key and generic motion callback is passed straight to inputManager; a key that it leaves
 * unhandled goes on to the activity's default handling, such as the back key's.
 */
public class GActivity extends NativeActivity {	
	public IInputManager inputManager = new OuyaInputManager();

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        return inputManager.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp( int keyCode, KeyEvent event ) {
        return inputManager.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent( MotionEvent event ) {
        return inputManager.onGenericMotionEvent(event);
    }
	
}

/*
 * Receives an activity's key and generic motion callbacks; each boolean result says whether the
 * event was consumed.
 */
package com.syvirex;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IInputManager {
    public void init(Activity activity);
    public boolean onKeyDown( int keyCode, KeyEvent event );
    public boolean onKeyUp( int keyCode, KeyEvent event );
    public boolean onGenericMotionEvent( MotionEvent event );
}

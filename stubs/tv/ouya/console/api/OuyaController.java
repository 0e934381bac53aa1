/*
 * Stand-in for the OUYA console's controller SDK, which no package registry serves: it lets
 * OuyaInputManager.init run off the console. On a device the SDK's own class is used.
 */
package tv.ouya.console.api;

import android.content.Context;

public class OuyaController {
    /**
     * Does nothing here, unlike the console SDK's init.
     */
    public static void init(Context context) {
    }
}

/*
 * Exposes a static compatLevel set to 2 at class load, and an empty Callback interface.
 */
package app.anim;

import android.os.Build;

public class CompatConstants {
    public static final int compatLevel;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        compatLevel = 2;
    }

    public interface Callback {
    }
}

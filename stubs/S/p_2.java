// Stand-in for the support library's FragmentManager (obfuscated S.p_2): hands on to the
// platform FragmentManager of the activity.
package S;

import android.app.FragmentManager;

public class p_2 {
    public final FragmentManager manager;

    public p_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction. */
    public G_2 a() {
        return new G_2(manager.beginTransaction());
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }
}

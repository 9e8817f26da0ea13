// Stand-in for Glide's ApplicationVersionSignature: a cache key part that changes with the app version.
package signature;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionSignature {
    public static String obtain(Context context) {
        try {
            return context.getPackageName() + "@"
                    + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageName();
        }
    }
}

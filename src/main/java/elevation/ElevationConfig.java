/*
 * Captures elevation overlay theme values from a context at construction: whether the overlay is
 * enabled (default false), the overlay and surface colors (default 0), and the display density.
 */
package elevation;

import android.content.Context;

import util.UiUtils;

import app.res2.R;

public class ElevationConfig {
    public final boolean elevationEnabled;
    public final int elevationColor;
    public final int surfaceColor;
    public final float density;

    public ElevationConfig(Context context) {
        elevationEnabled = UiUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        elevationColor = UiUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = UiUtils.resolveColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}

// Stand-in for a theme engine's settings: the colours of each theme key are kept in SharedPreferences
// ("primary_color", "status_bar_color", "light_toolbar_mode"); unset colours come from the context's theme.
package themes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import util.UiUtils;

public final class ThemeSettings {
    public static SharedPreferences getPreferences(Context context, String theme) {
        return context.getSharedPreferences("theme_" + theme, Context.MODE_PRIVATE);
    }

    public static int getPrimaryColor(Context context, String theme) {
        return getPreferences(context, theme).getInt("primary_color",
                UiUtils.resolveColor(context, android.R.attr.colorPrimary, Color.DKGRAY));
    }

    public static int getStatusBarColor(Context context, String theme) {
        return getPreferences(context, theme).getInt("status_bar_color",
                UiUtils.resolveColor(context, android.R.attr.colorPrimaryDark, getPrimaryColor(context, theme)));
    }
}

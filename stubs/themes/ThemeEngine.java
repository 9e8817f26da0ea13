// Stand-in for a theme engine's menu entry point: applies the theme stored under a key to a menu
// through the toolbar themer (the toolbar is the themed activity's).
package themes;

import android.content.Context;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

public final class ThemeEngine {
    public static void applyMenu(Context context, String theme, Menu menu) {
        ViewThemerRegistry.get(Toolbar.class).apply(context, theme, null, menu);
    }
}

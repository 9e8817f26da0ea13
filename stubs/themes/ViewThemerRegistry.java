// Stand-in for a theme engine's registry of view themers: the toolbar themer, and a search view
// themer that colours the search view's texts and icons with the colour passed as extra.
package themes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import toolbar.ThemeHandler;
import toolbar.ToolbarThemer;
import util.UiUtils;

public final class ViewThemerRegistry {
    private static final Map<Class<?>, ThemeHandler> HANDLERS = new HashMap<>();

    static {
        HANDLERS.put(Toolbar.class, new ToolbarThemer());
        HANDLERS.put(SearchView.class, new ThemeHandler() {
            @Override
            public void apply(Context context, String theme, View view, Object extra) {
                tint(view, (Integer) extra);
            }
        });
    }

    public static ThemeHandler get(Class<?> viewClass) {
        return HANDLERS.get(viewClass);
    }

    private static void tint(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
            ((TextView) view).setHintTextColor(color & 0x80FFFFFF);
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            UiUtils.tintDrawable(((ImageView) view).getDrawable(), color);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tint(((ViewGroup) view).getChildAt(i), color);
            }
        }
    }
}

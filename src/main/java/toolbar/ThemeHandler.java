package toolbar;

import android.content.Context;
import android.view.View;

/**
 * Applies the theme stored under a key to a view; extra carries what the view kind needs (a Menu
 * for a toolbar, the text colour for a search view).
 */
public interface ThemeHandler {
    void apply(Context context, String theme, View view, Object extra);
}

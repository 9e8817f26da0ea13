// Stand-in for a theme engine's menu click wrapper: passes item clicks on to the listener it wraps,
// then themes the toolbar again, since a click may have shown an action view (a search view).
package themes;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuClickWrapper implements Toolbar.OnMenuItemClickListener {
    public final Activity activity;
    public final String theme;
    public final Toolbar.OnMenuItemClickListener wrapped;
    public final Toolbar toolbar;

    public ToolbarMenuClickWrapper(Activity activity, String theme, Toolbar.OnMenuItemClickListener wrapped, Toolbar toolbar) {
        this.activity = activity;
        this.theme = theme;
        this.wrapped = wrapped;
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = wrapped != null && wrapped.onMenuItemClick(item);
        ViewThemerRegistry.get(Toolbar.class).apply(activity, theme, toolbar, null);
        return handled;
    }
}

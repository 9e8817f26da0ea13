// Stand-in for a theme engine's menu presenter callback wrapper: passes the toolbar's menu events on
// to the callback it wraps, and themes the toolbar's menu again when a sub menu opens, so the items
// shown there get the theme's colours.
package themes;

import android.app.Activity;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuWrapper implements MenuPresenter.Callback {
    public final Activity activity;
    public final String theme;
    public final MenuPresenter.Callback wrapped;
    public final Toolbar toolbar;

    public ToolbarMenuWrapper(Activity activity, String theme, MenuPresenter.Callback wrapped, Toolbar toolbar) {
        this.activity = activity;
        this.theme = theme;
        this.wrapped = wrapped;
        this.toolbar = toolbar;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (wrapped != null) wrapped.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        ViewThemerRegistry.get(Toolbar.class).apply(activity, theme, toolbar, subMenu.menu);
        return wrapped != null && wrapped.onOpenSubMenu(subMenu);
    }
}

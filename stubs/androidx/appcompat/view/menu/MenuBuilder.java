// Stand-in for AppCompat's MenuBuilder: the platform menu a toolbar's menu callbacks are told about.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    /** The platform menu (the platform's own MenuBuilder). */
    public final com.android.internal.view.menu.MenuBuilder menu;

    public MenuBuilder(com.android.internal.view.menu.MenuBuilder menu) {
        this.menu = menu;
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, android.view.MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}

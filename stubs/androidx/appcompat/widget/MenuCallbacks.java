// Part of the AppCompat Toolbar stand-in: carries menu callbacks between AppCompat's callback types
// and the platform Toolbar's own (internal) ones, both ways, so either kind reaches the platform
// toolbar and reads back as AppCompat's.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

final class MenuCallbacks {
    private MenuCallbacks() {
    }

    /** AppCompat callbacks as the platform's. */
    static final class ToPlatform implements com.android.internal.view.menu.MenuPresenter.Callback,
            com.android.internal.view.menu.MenuBuilder.Callback {
        final MenuPresenter.Callback presenter;
        final MenuBuilder.Callback builder;

        ToPlatform(MenuPresenter.Callback presenter, MenuBuilder.Callback builder) {
            this.presenter = presenter;
            this.builder = builder;
        }

        @Override
        public void onCloseMenu(com.android.internal.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
            if (presenter != null) {
                // Each call wraps the platform menu in a new MenuBuilder, so two calls never get
                // the same menu object. In AppCompat the callback is given the menu object itself
                // each time.
                presenter.onCloseMenu(new MenuBuilder(menu), allMenusAreClosing);
            }
        }

        @Override
        public boolean onOpenSubMenu(com.android.internal.view.menu.MenuBuilder subMenu) {
            return presenter != null && presenter.onOpenSubMenu(new MenuBuilder(subMenu));
        }

        @Override
        public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder menu, MenuItem item) {
            return builder != null && builder.onMenuItemSelected(new MenuBuilder(menu), item);
        }

        @Override
        public void onMenuModeChange(com.android.internal.view.menu.MenuBuilder menu) {
            if (builder != null) {
                builder.onMenuModeChange(new MenuBuilder(menu));
            }
        }
    }

    /** The platform's callbacks as AppCompat's. */
    static final class FromPlatform implements MenuPresenter.Callback, MenuBuilder.Callback {
        final com.android.internal.view.menu.MenuPresenter.Callback presenter;
        final com.android.internal.view.menu.MenuBuilder.Callback builder;

        FromPlatform(com.android.internal.view.menu.MenuPresenter.Callback presenter,
                com.android.internal.view.menu.MenuBuilder.Callback builder) {
            this.presenter = presenter;
            this.builder = builder;
        }

        @Override
        public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
            if (presenter != null) {
                presenter.onCloseMenu(menu.menu, allMenusAreClosing);
            }
        }

        @Override
        public boolean onOpenSubMenu(MenuBuilder subMenu) {
            return presenter != null && presenter.onOpenSubMenu(subMenu.menu);
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            return builder != null && builder.onMenuItemSelected(menu.menu, item);
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
            if (builder != null) {
                builder.onMenuModeChange(menu.menu);
            }
        }
    }

    static MenuPresenter.Callback presenter(com.android.internal.view.menu.MenuPresenter.Callback pcb,
            com.android.internal.view.menu.MenuBuilder.Callback mcb) {
        if (pcb instanceof ToPlatform) {
            return ((ToPlatform) pcb).presenter;
        }
        return pcb == null ? null : new FromPlatform(pcb, mcb);
    }

    static MenuBuilder.Callback builder(com.android.internal.view.menu.MenuPresenter.Callback pcb,
            com.android.internal.view.menu.MenuBuilder.Callback mcb) {
        if (mcb instanceof ToPlatform) {
            return ((ToPlatform) mcb).builder;
        }
        return mcb == null ? null : new FromPlatform(pcb, mcb);
    }
}

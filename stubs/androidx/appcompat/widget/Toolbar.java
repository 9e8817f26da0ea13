// Stand-in for AppCompat's Toolbar: the platform Toolbar, keeping its menu callbacks and menu item
// click listener in the private fields M, L and G that toolbar.ToolbarThemer reads by reflection.
// Whatever sets them (the app, or the platform action bar built by setActionBar) reaches the
// platform toolbar. Field a stays null: the platform toolbar keeps its own menu view and hands the
// callbacks on to it itself.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class Toolbar extends android.widget.Toolbar {
    // No initializers: the platform constructor may set these through the overrides below.
    private MenuBuilder.Callback M;
    private MenuPresenter.Callback L;
    private ActionMenuView a;
    private OnMenuItemClickListener G;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback) {
        MenuCallbacks.ToPlatform callbacks = new MenuCallbacks.ToPlatform(presenterCallback, menuCallback);
        setMenuCallbacks(callbacks, callbacks);
    }

    @Override
    public void setMenuCallbacks(com.android.internal.view.menu.MenuPresenter.Callback pcb,
            com.android.internal.view.menu.MenuBuilder.Callback mcb) {
        L = MenuCallbacks.presenter(pcb, mcb);
        M = MenuCallbacks.builder(pcb, mcb);
        super.setMenuCallbacks(pcb, mcb);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        setOnMenuItemClickListener((android.widget.Toolbar.OnMenuItemClickListener) listener);
    }

    @Override
    public void setOnMenuItemClickListener(final android.widget.Toolbar.OnMenuItemClickListener listener) {
        if (listener == null || listener instanceof OnMenuItemClickListener) {
            G = (OnMenuItemClickListener) listener;
        } else {
            G = new OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return listener.onMenuItemClick(item);
                }
            };
        }
        super.setOnMenuItemClickListener(listener);
    }

    public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
        @Override
        boolean onMenuItemClick(MenuItem item);
    }
}

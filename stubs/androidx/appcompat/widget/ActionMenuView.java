// Stand-in for AppCompat's ActionMenuView: the platform ActionMenuView, taking AppCompat's menu
// callback types.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuView extends android.widget.ActionMenuView {
    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback) {
        // One platform adapter serves as both callbacks, unlike AppCompat, which keeps the
        // presenter and menu callbacks as two objects.
        MenuCallbacks.ToPlatform callbacks = new MenuCallbacks.ToPlatform(presenterCallback, menuCallback);
        setMenuCallbacks(callbacks, callbacks);
    }
}

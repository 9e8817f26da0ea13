// Stand-in for AppCompat's MenuPresenter: only its Callback, told when a toolbar menu opens a
// submenu (the overflow) or closes.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}

/*
 * Themes a toolbar for a named theme. It colors the background, or a collapsing parent's scrims,
 * and chooses white or black for the title, navigation icon and menu icons. It passes search
 * action views to the registered SearchView themer. For Activity contexts, it also adds a
 * decor-view layout listener. Through reflection, it also replaces the toolbar's menu callbacks
 * and item click listener with theme-aware wrappers around the originals.
 */
package toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SearchView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import base.ThemedActivity;

import java.lang.reflect.Field;

import util.UiUtils;

import ui.image.CountProvider;

import app.listeners2.TextDrawableLayoutListener;

import themes.R;
import themes.ThemeSettings;
import themes.ViewThemerRegistry;
import themes.ToolbarMenuWrapper;
import themes.ToolbarMenuClickWrapper;

public class ToolbarThemer implements ThemeHandler {

    /**
     * extra must be a Menu or null, and v must be a Toolbar or null. When v is null, the toolbar
     * is looked up through a ThemedActivity context. If neither is available, toolbar stays null
     * and apply does nothing.
     */
    @Override
    public void apply(Context context, String theme, View v, Object extra) {
        Toolbar toolbar = null;
        Menu menu = (Menu) extra;
        if (v == null && context instanceof ThemedActivity) {
            toolbar = UiUtils.findToolbar(((ThemedActivity) context).getToolbarHost());
        } else {
            toolbar = (Toolbar) v;
        }

        if (toolbar != null) {
            int themeColor = ThemeSettings.getPrimaryColor(context, theme);
            CollapsingToolbarLayout collapsingToolbarLayout = null;
            // A toolbar inside a CollapsingToolbarLayout gets its color as the parent's content
            // scrim, plus a status bar scrim, instead of as its own background.
            if (toolbar.getParent() instanceof CollapsingToolbarLayout) {
                collapsingToolbarLayout = (CollapsingToolbarLayout) toolbar.getParent();
                collapsingToolbarLayout.setStatusBarScrimColor(ThemeSettings.getStatusBarColor(context, theme));
                collapsingToolbarLayout.setContentScrim(new ColorDrawable(themeColor));
            } else {
                toolbar.setBackground(new ColorDrawable(themeColor));
            }

            // -1 is 0xFFFFFFFF, opaque white. It is used for the title, icons and menu tint unless
            // the toolbar counts as light, in which case black is used.
            int theme_texts_colors = -1;
            int toolbarMode;
            // A CountProvider context supplies the mode through getRowCount. Otherwise the theme
            // preference light_toolbar_mode is read, with 2 as the default.
            if (context instanceof CountProvider) {
                toolbarMode = ((CountProvider) context).getRowCount();
            } else {
                toolbarMode = ThemeSettings.getPreferences(context, theme).getInt("light_toolbar_mode", 2);
            }
            boolean isLightTheme;
            // Mode 0 forces white text and mode 1 forces black. Any other value, including the
            // default 2, lets UiUtils.isLightColor judge the primary color.
            switch (toolbarMode) {
                case 0:
                    isLightTheme = false;
                    break;
                case 1:
                    isLightTheme = true;
                    break;
                default:
                    isLightTheme = UiUtils.isLightColor(themeColor);
                    break;
            }
            if (isLightTheme) {
                theme_texts_colors = Color.BLACK;
            }
            if (collapsingToolbarLayout != null) {
                collapsingToolbarLayout.setCollapsedTitleTextColor(theme_texts_colors);
            } else {
                toolbar.setTitleTextColor(theme_texts_colors);
            }

            if (toolbar.getNavigationIcon() != null) {
                toolbar.setNavigationIcon(UiUtils.tintDrawable(toolbar.getNavigationIcon(), theme_texts_colors));
            }

            // A Menu passed as extra is used in place of the toolbar's own menu.
            if (menu == null) {
                menu = toolbar.getMenu();
            }
            // set menu items color so they appear over toolbar backgrounds
            if (menu != null && menu.size() > 0) {
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.getIcon() != null) {
                        item.setIcon(UiUtils.tintDrawable(item.getIcon(), theme_texts_colors));
                    }

                    if (item.getActionView() != null) {
                        // Platform and AndroidX SearchView action views are both themed by the
                        // handler registered under the AndroidX class, which receives the text
                        // color as its extra. If no handler is registered, they are left
                        // unchanged.
                        if (item.getActionView() instanceof SearchView || item.getActionView() instanceof androidx.appcompat.widget.SearchView) {
                            ThemeHandler searchViewHandler = ViewThemerRegistry.get(androidx.appcompat.widget.SearchView.class);
                            if (searchViewHandler != null) {
                                searchViewHandler.apply(context, theme, item.getActionView(), theme_texts_colors);
                            }
                        }
                    }
                }
            }

            // The layout listener and the reflective wrapping need an Activity, so other contexts
            // stop after the tinting above.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                String contentDescription = activity.getString(R.string.abc_action_menu_overflow_description);
                ViewGroup layout = (ViewGroup) activity.getWindow().getDecorView();
                ViewTreeObserver observer = layout.getViewTreeObserver();
                // A new listener is added on every call and receives the decor view, the overflow
                // button's content description and the text color.
                observer.addOnGlobalLayoutListener(new TextDrawableLayoutListener(layout, contentDescription, theme_texts_colors));
                try {
                    // wrap the toolbar's private menu callbacks and click listener, read through reflection
                    Field mMenuHostCallback = Toolbar.class.getDeclaredField("M");
                    mMenuHostCallback.setAccessible(true);
                    Field mPopupListener = Toolbar.class.getDeclaredField("L");
                    mPopupListener.setAccessible(true);
                    Field mMenuView = Toolbar.class.getDeclaredField("a");
                    mMenuView.setAccessible(true);

                    MenuPresenter.Callback callback = (MenuPresenter.Callback) mPopupListener.get(toolbar);
                    // The instanceof check keeps repeated apply calls from nesting wrappers. The
                    // new wrapper holds the previous callback, the other callback is reused
                    // unchanged, and the menu view, when present, gets the same pair.
                    if (!(callback instanceof ToolbarMenuWrapper)) {
                        callback = new ToolbarMenuWrapper((Activity) context, theme, callback, toolbar);
                        MenuBuilder.Callback callback2 = (MenuBuilder.Callback) mMenuHostCallback.get(toolbar);
                        toolbar.setMenuCallbacks(callback, callback2);
                        ActionMenuView menuView = (ActionMenuView) mMenuView.get(toolbar);
                        if (menuView != null) {
                            menuView.setMenuCallbacks(callback, callback2);
                        }
                    }

                    Field mOnMenuItemClickListener = Toolbar.class.getDeclaredField("G");
                    // You need to make it accessible
                    mOnMenuItemClickListener.setAccessible(true);

                    // get the listener
                    Toolbar.OnMenuItemClickListener listener = (Toolbar.OnMenuItemClickListener) mOnMenuItemClickListener.get(toolbar);
                    // The item click listener follows the same single-wrap rule; the existing
                    // listener, which may be null, is passed into the wrapper.
                    if (!(listener instanceof ToolbarMenuClickWrapper)) {
                        toolbar.setOnMenuItemClickListener(new ToolbarMenuClickWrapper((Activity) context, theme, listener, toolbar));
                    }
                } catch (Exception e) {
                    // Any reflection or cast failure is only printed, and the colors already
                    // applied above stay in effect.
                    e.printStackTrace();
                }
            }
        }
    }
}

// Stand-in for Material's CollapsingToolbarLayout: a FrameLayout around a Toolbar. The title and
// the collapsed title color go to that toolbar; the content scrim is drawn behind the toolbar and
// the status bar scrim over the top inset while the layout is collapsed, i.e. while less than twice
// the toolbar's height of it is on screen.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence title;
    private Integer collapsedTitleColor;
    private Drawable contentScrim;
    private Drawable statusBarScrim;
    private final Rect visible = new Rect();

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Moving with a scrolling parent changes how much of it shows, so the scrims are redrawn.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                invalidate();
            }
        });
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        applyToToolbar();
    }

    public void setCollapsedTitleTextColor(int color) {
        collapsedTitleColor = color;
        applyToToolbar();
    }

    public void setContentScrim(Drawable drawable) {
        contentScrim = drawable;
        invalidate();
    }

    public void setContentScrimColor(int color) {
        setContentScrim(new ColorDrawable(color));
    }

    public void setStatusBarScrimColor(int color) {
        statusBarScrim = new ColorDrawable(color);
        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        applyToToolbar();
    }

    private Toolbar findToolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                return (Toolbar) getChildAt(i);
            }
        }
        return null;
    }

    private void applyToToolbar() {
        Toolbar toolbar = findToolbar();
        if (toolbar == null) {
            return;
        }
        if (title != null) {
            toolbar.setTitle(title);
        }
        if (collapsedTitleColor != null) {
            toolbar.setTitleTextColor(collapsedTitleColor);
        }
    }

    private boolean collapsed(Toolbar toolbar) {
        return toolbar != null && getLocalVisibleRect(visible) && visible.height() < 2 * toolbar.getHeight();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (contentScrim != null && child instanceof Toolbar && collapsed((Toolbar) child)) {
            contentScrim.setBounds(0, 0, getWidth(), getHeight());
            contentScrim.draw(canvas);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        WindowInsets insets = getRootWindowInsets();
        if (statusBarScrim != null && insets != null && getFitsSystemWindows() && collapsed(findToolbar())) {
            statusBarScrim.setBounds(0, -getScrollY(), getWidth(), insets.getSystemWindowInsetTop() - getScrollY());
            statusBarScrim.draw(canvas);
        }
    }
}

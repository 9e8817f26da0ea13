package app.listeners2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;

import util.UiUtils;

/**
 * LayoutListener which tints the drawable of the first view whose content description
 * matches the given text, then stops listening.
 */
public final class TextDrawableLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ViewGroup container;
  public final String text;
  public final int color;

  public TextDrawableLayoutListener(ViewGroup container, String text, int color) {
    this.container = container;
    this.text = text;
    this.color = color;
  }

  @Override
  public void onGlobalLayout() {
    ArrayList<View> list = new ArrayList<>();
    // Matching is by content description, not by visible text.
    container.findViewsWithText(list, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    // No match yet: stay registered and try again on the next layout pass.
    if (list.isEmpty()) return;

    // The first match must be an ImageView, or this cast throws ClassCastException.
    UiUtils.tintDrawable(((ImageView) list.get(0)).getDrawable(), color);
    // Removed only after a match is tinted, so the tint happens once.
    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}

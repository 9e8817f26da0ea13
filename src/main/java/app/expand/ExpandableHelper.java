/*
 * Holds the expanded flag and a component-id hint for a view that implements Expandable, and saves
 * and restores both through a Bundle under fixed keys. Restoring an expanded state also asks a
 * CoordinatorLayout parent to update the views that depend on this one.
 */
package app.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
  public final View view;

  public boolean expanded = false;
  public int expandedIdHint = 0;

  public ExpandableHelper(Expandable expandable) {
    // The cast throws ClassCastException unless the Expandable is also a View.
    this.view = (View) expandable;
  }

  /** Saves {@link Expandable} state. */
  public Bundle saveState() {
    Bundle state = new Bundle();
    state.putBoolean("expanded", expanded);
    state.putInt("expandedComponentIdHint", expandedIdHint);
    return state;
  }

  /** Restores {@link Expandable} state. */
  public void restoreState(Bundle state) {
    // Missing keys restore as collapsed with hint 0, so an empty Bundle leaves the view collapsed
    // and skips the parent notification.
    expanded = state.getBoolean("expanded", false);
    expandedIdHint = state.getInt("expandedComponentIdHint", 0);

    if (expanded) {
      ViewParent parent = view.getParent();
      if (parent instanceof CoordinatorLayout) {
        ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
      }
    }
  }
}

/*
 * Saves an ExpandableHelper's expanded flag and id hint to a Bundle, then restores them into a
 * helper for a Panel laid out in a CoordinatorLayout. It checks that restoring also asks the
 * panel's sibling for a new layout, and that an empty Bundle restores the defaults.
 */
package app.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandableHelperTest {
    /**
     * A view that always reports itself expanded, giving the helper a component to wrap.
     */
    static class Panel extends View implements ExpandableComponent {
        Panel(Context context) {
            super(context);
        }

        @Override
        public boolean isExpanded() {
            return true;
        }
    }

    @Test
    public void expandedStateIsSavedAndRestored() {
        Context context = RuntimeEnvironment.getApplication();
        ExpandableHelper saved = new ExpandableHelper(new Panel(context));
        saved.expanded = true;
        saved.expandedIdHint = 7;
        Bundle state = saved.saveState();

        CoordinatorLayout parent = new CoordinatorLayout(context);
        Panel panel = new Panel(context);
        View sibling = new View(context);
        parent.addView(panel);
        parent.addView(sibling);
        // Measuring and laying out clears the layout requests left by addView, so the check below
        // sees only a request that restoreState made.
        parent.measure(0, 0);
        parent.layout(0, 0, 10, 10);
        ExpandableHelper restored = new ExpandableHelper(panel);
        restored.restoreState(state);
        assertTrue(restored.expanded);
        assertEquals(7, restored.expandedIdHint);
        assertTrue(sibling.isLayoutRequested());

        // With no saved keys, the flag falls back to false and the hint falls back to 0.
        restored.restoreState(new Bundle());
        assertFalse(restored.expanded);
        assertEquals(0, restored.expandedIdHint);
    }
}

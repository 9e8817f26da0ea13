// Stand-in for AndroidX CoordinatorLayout: a FrameLayout. Its children lay themselves out against
// one another, so a change of one child (dispatchDependentViewsChanged) has the others laid out and drawn again.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells the other children that view changed. */
    public void dispatchDependentViewsChanged(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != view) {
                child.requestLayout();
                child.invalidate();
            }
        }
    }
}

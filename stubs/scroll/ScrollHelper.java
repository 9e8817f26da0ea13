// Stand-in for a RecyclerView scroll helper: each time the scroll state changes, the list heads on
// to the position it was asked to reach until that position is on screen.
package scroll;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHelper {
    public static void scrollToPosition(RecyclerView recyclerView, int position, RecyclerView.OnScrollListener listener) {
        if (position < recyclerView.getFirstVisiblePosition() || position > recyclerView.getLastVisiblePosition()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}

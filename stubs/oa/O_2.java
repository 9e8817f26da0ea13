// Stand-in for a RecyclerView scroll helper: each time the scroll state changes, the list heads on
// to the position it was asked to reach until that position is on screen.
package oa;

import androidx.recyclerview.widget.RecyclerView;

public final class O_2 {
    public static void a(RecyclerView recyclerView, int position, RecyclerView.n_2 listener) {
        if (position < recyclerView.getFirstVisiblePosition() || position > recyclerView.getLastVisiblePosition()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}

// Stand-in for a drag-and-drop sort helper (ItemTouchHelper-like): a row of a RecyclerView is
// picked up by its handle view and dropped on another row; the listener hears from and to.
package dragsort;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveHelper implements View.OnTouchListener {
    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    private final OnItemMovedListener listener;
    private final int handleId;
    private int from = AdapterView.INVALID_POSITION;

    public ItemMoveHelper(OnItemMovedListener listener, int handleId) {
        this.listener = listener;
        this.handleId = handleId;
    }

    public void attachToRecyclerView(RecyclerView view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        RecyclerView list = (RecyclerView) view;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                from = onHandle(list, x, y) ? list.pointToPosition(x, y) : AdapterView.INVALID_POSITION;
                return from != AdapterView.INVALID_POSITION;
            case MotionEvent.ACTION_MOVE:
                return from != AdapterView.INVALID_POSITION;
            case MotionEvent.ACTION_UP:
                if (from == AdapterView.INVALID_POSITION) {
                    return false;
                }
                int to = list.pointToPosition(x, y);
                if (to != AdapterView.INVALID_POSITION && to != from) {
                    listener.onItemMoved(from, to);
                }
                from = AdapterView.INVALID_POSITION;
                return true;
            default:
                from = AdapterView.INVALID_POSITION;
                return false;
        }
    }

    // Whether (x, y) lies on the visible handle of the row under it.
    private boolean onHandle(RecyclerView list, int x, int y) {
        int position = list.pointToPosition(x, y);
        View row = position == AdapterView.INVALID_POSITION ? null : list.getChildAt(position - list.getFirstVisiblePosition());
        View handle = row == null ? null : row.findViewById(handleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect bounds = new Rect();
        handle.getHitRect(bounds);
        return bounds.contains(x - row.getLeft(), y - row.getTop());
    }
}

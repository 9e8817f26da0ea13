// Stand-in for a drag-and-drop sort helper (ItemTouchHelper-like): a row of a RecyclerView is
// picked up by its handle view and dropped on another row; the listener hears from and to.
package dragsort;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveHelper implements View.OnTouchListener, ViewGroup.OnHierarchyChangeListener {
    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    private final OnItemMovedListener listener;
    private final int handleId;
    private RecyclerView list;
    private int from = AdapterView.INVALID_POSITION;

    public ItemMoveHelper(OnItemMovedListener listener, int handleId) {
        this.listener = listener;
        this.handleId = handleId;
    }

    public void attachToRecyclerView(RecyclerView view) {
        list = view;
        view.setOnHierarchyChangeListener(this);
    }

    // Each new row's handle takes the touches that start on it.
    @Override
    public void onChildViewAdded(View parent, View row) {
        View handle = row.findViewById(handleId);
        if (handle != null) {
            handle.setOnTouchListener(this);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View row) {
    }

    @Override
    public boolean onTouch(View handle, MotionEvent event) {
        // The touch point in the list's coordinates.
        int x = (int) event.getX();
        int y = (int) event.getY();
        for (View view = handle; view != list; view = (View) view.getParent()) {
            x += view.getLeft();
            y += view.getTop();
        }
        int position = list.pointToPosition(x, y);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                from = position;
                return true;
            case MotionEvent.ACTION_UP:
                if (from != AdapterView.INVALID_POSITION && position != AdapterView.INVALID_POSITION && position != from) {
                    listener.onItemMoved(from, position);
                }
                from = AdapterView.INVALID_POSITION;
                return true;
            case MotionEvent.ACTION_CANCEL:
                from = AdapterView.INVALID_POSITION;
                return true;
            default:
                return true;
        }
    }
}

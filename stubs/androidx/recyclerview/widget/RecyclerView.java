// Stand-in for AndroidX RecyclerView: a platform GridView. The adapter is bridged to a ListAdapter
// that creates one ViewHolder per row view (kept in the row view's tag) and binds it with its
// position; the layout manager sets the column count, item decoration offsets become the grid's
// spacing, and scroll listeners hear the list's scroll states and scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

public class RecyclerView extends GridView {
    private Adapter adapter;
    private Bridge bridge;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private boolean decorationsApplied;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int lastScrollOffset;

    public RecyclerView(Context context) {
        super(context);
        init();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The list's idle, touch-scroll and fling states are RecyclerView's idle, dragging
                // and settling (0, 1, 2).
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrollStateChanged(RecyclerView.this, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = getChildAt(0);
                // The offset assumes every row is as tall as the first visible one, so dy is an
                // estimate, while AndroidX reports the pixels actually moved; dx is always 0 here.
                int offset = first == null ? 0
                        : firstVisibleItem / Math.max(1, getNumColumns()) * (first.getHeight() + getVerticalSpacing()) - first.getTop();
                int dy = offset - lastScrollOffset;
                lastScrollOffset = offset;
                if (dy != 0) {
                    for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                        listener.onScrolled(RecyclerView.this, 0, dy);
                    }
                }
            }
        });
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
            setNumColumns(layout.spanCount);
        }
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observable.observers.remove(this);
        }
        adapter = newAdapter;
        if (newAdapter == null) {
            bridge = null;
            super.setAdapter(null);
            return;
        }
        newAdapter.observable.observers.add(this);
        bridge = new Bridge();
        super.setAdapter(bridge);
    }

    public Adapter getRecyclerAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        decorationsApplied = false;
        if (getChildCount() > 0) {
            applyDecorations(getChildAt(0));
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    // The offsets the decorations give a row, summed, become the space between columns and rows.
    private void applyDecorations(View row) {
        // Unlike AndroidX, which applies each item's own offsets, only the row passed here counts.
        // Its offsets become one spacing for the whole grid, and later rows are never asked for
        // theirs.
        decorationsApplied = true;
        Rect sum = new Rect();
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, row, this);
            sum.left += offsets.left;
            sum.top += offsets.top;
            sum.right += offsets.right;
            sum.bottom += offsets.bottom;
        }
        if (getHorizontalSpacing() != sum.left + sum.right) {
            setHorizontalSpacing(sum.left + sum.right);
        }
        if (getVerticalSpacing() != sum.top + sum.bottom) {
            setVerticalSpacing(sum.top + sum.bottom);
        }
    }

    // Rebinds the row showing position, if it is on screen.
    void itemChanged(int position) {
        int index = position - getFirstVisiblePosition();
        View row = index < 0 ? null : getChildAt(index);
        // Unlike AndroidX, which rebinds during the next layout pass, an on-screen row is bound
        // again at once. A row whose view type changed makes the whole grid rebind instead.
        if (row != null && row.getTag() instanceof ViewHolder && ((ViewHolder) row.getTag()).viewType == adapter.getItemViewType(position)) {
            ViewHolder holder = (ViewHolder) row.getTag();
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        } else if (row != null) {
            bridge.notifyDataSetChanged();
        }
    }

    private final class Bridge extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = null;
            if (convertView != null && convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            }
            // A recycled row of another view type is not reused.
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.onCreateViewHolder(parent, viewType);
                holder.viewType = viewType;
                holder.itemView.setTag(holder);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            if (!decorationsApplied && !decorations.isEmpty()) {
                applyDecorations(holder.itemView);
            }
            return holder.itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Tells the lists showing this adapter about changes. */
        final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Every row is bound again. */
        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        /** The row at position is bound again. */
        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(observable.observers)) {
                view.itemChanged(position);
            }
        }
    }

    static class AdapterDataObservable {
        final ArrayList<RecyclerView> observers = new ArrayList<>();

        void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.bridge.notifyDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position it was last bound with, -1 before that. */
        public int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int spanCount = 1;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.setEmpty();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}

/*
 * Draws a thumb whose position and length follow the list's first visible row and the number of
 * rows on screen. Touching or dragging along the strip picks the row at the same share of the
 * height and jumps the list there. A scroll listener on the list redraws the thumb whenever the
 * list moves.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A strip beside a list with a thumb where the list stands; dragging along it scrolls the list
 * to the same share of its rows.
 */
public class DB_FastScroller extends View {
    public RecyclerView recyclerView;
    public final Paint thumbPaint = new Paint();

    public DB_FastScroller(Context context) {
        this(context, null);
    }

    public DB_FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(0xFFEF2626);
    }

    public void setRecyclerView(RecyclerView view) {
        recyclerView = view;
        // Any scroll of the list, however caused, redraws the thumb.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                invalidate();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getCount() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int count = recyclerView.getCount();
            // E.g. height 500, y 250, 40 rows gives row 20; the clamp keeps y at or past the
            // bottom on row 39.
            int position = (int) (event.getY() / getHeight() * count);
            recyclerView.setSelection(Math.max(0, Math.min(count - 1, position)));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = recyclerView == null ? 0 : recyclerView.getCount();
        if (count == 0) {
            return;
        }
        float top = getHeight() * recyclerView.getFirstVisiblePosition() / (float) count;
        // The thumb is never shorter than the strip is wide, and it is clipped at the bottom
        // below.
        float height = Math.max(getWidth(), getHeight() * Math.max(1, recyclerView.getChildCount()) / (float) count);
        canvas.drawRect(getWidth() / 3f, top, getWidth() * 2 / 3f, Math.min(getHeight(), top + height), thumbPaint);
    }
}

package musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list: a RecyclerView that shows an empty view while its adapter has no rows.
 */
public class DB_BaseRecyclerView extends RecyclerView {
    public DB_BaseRecyclerView(Context context) {
        super(context);
    }

    public DB_BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * emptyView (a TextView) shows text in place of the list whenever the list is empty.
     */
    public void setEmptyView(Context context, View emptyView, String text) {
        ((TextView) emptyView).setText(text);
        setEmptyView(emptyView);
    }
}

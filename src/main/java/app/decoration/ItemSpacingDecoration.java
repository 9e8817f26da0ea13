/*
 * Gives each RecyclerView item a gap of about one dp after it, below it in vertical lists and to
 * its right in horizontal ones, with the size worked out once from the screen density.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One dp of space after each row (orientation 1, vertical) or each column (0, horizontal).
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int space;

    public ItemSpacingDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // One dp in whole pixels: a density of 2.625 rounds to 3 px, and 0.75 rounds to 1 px.
        this.space = Math.round(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Only 1 means vertical; any other value takes the horizontal branch.
        if (orientation == 1) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }
}

package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollHelper;

/**
 * Called on each scroll state change; forwards the view, the stored position and this listener to
 * ScrollHelper.scrollToPosition.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
  public final int position;

  public ScrollListener(int position) {
    this.position = position;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    ScrollHelper.scrollToPosition(recyclerView, position, this);
  }
}

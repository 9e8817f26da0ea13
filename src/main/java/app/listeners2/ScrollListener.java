package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import oa.O_2;

/**
 * Called on each scroll state change; forwards the view, the stored position and this listener to
 * O_2.a.
 */
public final class ScrollListener extends RecyclerView.n_2 {
  public final int position;

  public ScrollListener(int position) {
    this.position = position;
  }

  @Override
  public void a(RecyclerView recyclerView, int newState) {
    O_2.a(recyclerView, position, this);
  }
}

package app.ui.songs;

import android.view.View;
import android.widget.PopupMenu;

/**
 * One listener per bound row; the position is fixed at bind time.
 */
public class SongMenuClickListener implements View.OnClickListener {
    public final PlaylistDetailAdapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        // A new popup is created on each click, anchored to the clicked view.
        PopupMenu popupMenu = new PopupMenu(this.owner.activity, view);
        popupMenu.setOnMenuItemClickListener(new SongMenuItemListener(this));
        popupMenu.inflate(2131558413);
        // These two items are hidden after the menu is inflated.
        popupMenu.getMenu().findItem(2131298231).setVisible(false);
        popupMenu.getMenu().findItem(2131298238).setVisible(false);
        popupMenu.show();
    }

    public SongMenuClickListener(PlaylistDetailAdapter playlistDetailAdapter, int i) {
        this.owner = playlistDetailAdapter;
        this.position = i;
    }
}

/*
 * Opens the song popup menu for one playlist detail row, with the delete and share entries hidden.
 * The chosen entry goes to a SongMenuItemListener, which reads the song at the stored position.
 */
package app.ui.songs;

import android.view.View;
import android.widget.PopupMenu;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class SongMenuClickListener implements View.OnClickListener {
    public final PlaylistDetailAdapter owner;
    /**
     * Row position captured when the listener was made; it is not refreshed if rows move.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.owner.activity, view);
        popupMenu.setOnMenuItemClickListener(new SongMenuItemListener(this));
        popupMenu.inflate(R.menu.popup_song);
        popupMenu.getMenu().findItem(R.id.popup_song_delete).setVisible(false);
        popupMenu.getMenu().findItem(R.id.popup_song_share).setVisible(false);
        popupMenu.show();
    }

    public SongMenuClickListener(PlaylistDetailAdapter playlistDetailAdapter, int i) {
        this.owner = playlistDetailAdapter;
        this.position = i;
    }
}

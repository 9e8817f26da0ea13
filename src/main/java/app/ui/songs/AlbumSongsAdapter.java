package app.ui.songs;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import model.Song;

/**
 * An album's song rows; a tap plays the album from that row.
 */
public class AlbumSongsAdapter extends SongListAdapter {
    public AlbumSongsAdapter(Context context, ArrayList<Song> songs, long albumId) {
        super((Activity) context, songs, false, false);
        this.sourceId = albumId;
    }
}

package app.query;

import android.content.Context;

import java.util.ArrayList;

import app.settings.Preferences;
import model.Song;

/**
 * The songs of one album.
 */
public class SongRepository {
    /**
     * In the order stored under album_song_sort_order.
     */
    public static ArrayList<Song> load(Context context, long albumId) {
        return AlbumRepository.getSongs(AlbumRepository.queryTracks(context, "album_id=?",
                new String[]{String.valueOf(albumId)}, Preferences.getInstance(context).getAlbumSongSortOrder()));
    }
}

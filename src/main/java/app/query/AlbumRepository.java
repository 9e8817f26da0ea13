package app.query;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.settings.Preferences;
import model.Song;

/**
 * Song queries over the media store: every song, any selection of songs, and the songs of a
 * cursor in the SONG_COLUMNS order.
 */
public class AlbumRepository {
    public static final String[] SONG_COLUMNS = {"_id", "title", "artist", "album", "duration", "track", "artist_id", "album_id"};
    /**
     * The same columns read from a playlist's members, whose audio_id is the song id.
     */
    public static final String[] MEMBER_COLUMNS = {"audio_id", "title", "artist", "album", "duration", "track", "artist_id", "album_id"};
    public static final String MUSIC = "is_music=1 AND title != ''";

    /**
     * Every song, in the order stored under song_sort_order.
     */
    public static ArrayList<Song> load(Context context) {
        return getSongs(queryTracks(context, null, null));
    }

    public static Cursor queryTracks(Context context, String selection, String[] args) {
        return queryTracks(context, selection, args, Preferences.getInstance(context).getSongSortOrder());
    }

    /**
     * The music rows that also match selection, in the given order.
     */
    public static Cursor queryTracks(Context context, String selection, String[] args, String sortOrder) {
        String where = selection == null ? MUSIC : MUSIC + " AND " + selection;
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                where, args, sortOrder);
    }

    /**
     * The ids in column 0 of every row; a null cursor gives none. The cursor stays open.
     */
    public static long[] toIds(Cursor cursor) {
        if (cursor == null)
            return new long[0];
        long[] ids = new long[cursor.getCount()];
        cursor.moveToPosition(-1);
        while (cursor.moveToNext())
            ids[cursor.getPosition()] = cursor.getLong(0);
        return ids;
    }

    /**
     * The songs of a cursor with the SONG_COLUMNS order, which it closes. A null cursor gives an
     * empty list.
     */
    public static ArrayList<Song> getSongs(Cursor cursor) {
        ArrayList<Song> songs = new ArrayList<Song>();
        if (cursor == null)
            return songs;
        while (cursor.moveToNext()) {
            songs.add(new Song(cursor.getLong(0), cursor.getLong(7), cursor.getLong(6), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
        }
        cursor.close();
        return songs;
    }
}

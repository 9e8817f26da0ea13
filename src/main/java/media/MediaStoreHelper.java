/*
 * Wraps ContentResolver queries on the media store and turns the cursors into Album, Playlist and
 * Song lists, with the album sort order read from Preferences. The navigation methods build
 * intents for the album, artist, playlist and main screens. showArtist, openPlaylist and
 * openLibrary go through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity. The formatting methods turn whole seconds into clock text or hour-and-minute text, and
 * readLyrics pulls the lyrics field from a file's tag with jaudiotagger.
 */
package media;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.Album;
import app.query.AlbumRepository;
import app.settings.Preferences;
import model.Playlist;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_AlbumActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_ArtistActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_PlaylistDetailActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * The media store queries behind the library screens, the screens' navigation, duration text and
 * the lyrics tag of a file.
 */
public class MediaStoreHelper {
    /**
     * Columns 0 to 5 as AlbumFragment reads them: id, title, artist, artwork (the album id), song
     * count, year.
     */
    public static final String[] ALBUM_COLUMNS = {"_id", "album", "artist", "_id", "numsongs", "minyear"};
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
    /**
     * Songs added in the last four weeks are "last added".
     */
    public static final long LAST_ADDED_SECONDS = 4 * 7 * 24 * 3600;

    public static Cursor queryAlbums(Context context, String selection, String[] args) {
        // Selection and args pass through unchanged, so null for both returns every album, in the
        // order Preferences gives.
        return context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, ALBUM_COLUMNS,
                selection, args, Preferences.getInstance(context).getAlbumSortOrder());
    }

    public static List<Album> getAllAlbums(Context context) {
        List<Album> albums = new ArrayList<Album>();
        Cursor cursor = queryAlbums(context, null, null);
        // A provider can return a null cursor, and that case gives an empty list rather than an
        // error.
        if (cursor == null)
            return albums;
        while (cursor.moveToNext()) {
            // Index 3 reads the second "_id" of ALBUM_COLUMNS, so the artwork value is the album
            // id itself.
            albums.add(new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getLong(3), cursor.getInt(4), cursor.getInt(5)));
        }
        cursor.close();
        return albums;
    }

    /**
     * The three auto playlists (ids -1, -2, -3) first when withAuto, then the user's playlists by
     * name.
     */
    public static List<Playlist> getPlaylists(Context context, boolean withAuto) {
        List<Playlist> playlists = new ArrayList<Playlist>();
        if (withAuto) {
            // Auto entries take song count -1 because their size is not looked up here.
            playlists.add(new Playlist(-1, context.getString(R.string.playlist_last_added), -1));
            playlists.add(new Playlist(-2, context.getString(R.string.playlist_recently_played), -1));
            playlists.add(new Playlist(-3, context.getString(R.string.playlist_top_tracks), -1));
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "name"}, null, null, "name");
        if (cursor == null)
            return playlists;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // One extra count(*) query runs for each playlist; a null cursor or an empty result
            // leaves the count at 0.
            Cursor members = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", id),
                    new String[]{"count(*)"}, null, null, null);
            int count = 0;
            if (members != null) {
                if (members.moveToFirst())
                    count = members.getInt(0);
                members.close();
            }
            playlists.add(new Playlist(id, cursor.getString(1), count));
        }
        cursor.close();
        return playlists;
    }

    /**
     * Songs added in the last four weeks, newest first.
     */
    public static List<Song> getLastAdded(Context context) {
        // The cutoff is in seconds, like date_added: the current time in milliseconds is divided
        // by 1000 and LAST_ADDED_SECONDS (4 × 7 × 24 × 3600 = 2,419,200) is subtracted, so a clock
        // of 3,000,000 s gives a cutoff of 580,800.
        long cutoff = System.currentTimeMillis() / 1000 - LAST_ADDED_SECONDS;
        return AlbumRepository.getSongs(AlbumRepository.queryTracks(context, "date_added>?",
                new String[]{String.valueOf(cutoff)}, "date_added DESC"));
    }

    public static List<Song> getPlaylistSongs(Context context, long playlistId) {
        // Members come sorted by play_order, the playlist's own order, not by title.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                AlbumRepository.MEMBER_COLUMNS, null, null, "play_order");
        return AlbumRepository.getSongs(cursor);
    }

    public static Uri getAlbumArtUri(long albumId) {
        // Appends the album id as the last path segment of ALBUM_ART_URI.
        return ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
    }

    /**
     * 75 gives "1:15", 3725 gives "1:02:05".
     */
    public static String formatDuration(long seconds) {
        // Hours appear only from 3600 up: 3725 gives 3725/3600 = 1, 3725/60 % 60 = 62 % 60 = 2 and
        // 3725 % 60 = 5. Below that the minutes are not wrapped, so 3599 gives "59:59".
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(Context context, long seconds) {
        // The context is not used; the text is the same as the one-argument form gives.
        return formatDuration(seconds);
    }

    /**
     * 3900 gives "1 hr 5 min", 300 gives "5 min".
     */
    public static String getTotalDurationText(Context context, int seconds) {
        // Minutes are taken modulo 60 and leftover seconds are dropped, so 3900 gives 65 % 60 = 5
        // and 59 gives "0 min".
        int minutes = seconds / 60 % 60;
        if (seconds >= 3600)
            return seconds / 3600 + " hr " + minutes + " min";
        return minutes + " min";
    }

    public static void navigateToAlbum(Activity activity, long albumId) {
        activity.startActivity(new Intent(activity, DB_AlbumActivity.class).putExtra("album_id", albumId));
    }

    public static void navigateToArtist(Activity activity, long artistId) {
        activity.startActivity(new Intent(activity, DB_ArtistActivity.class).putExtra("artist_id", artistId));
    }

    /**
     * Opens the artist screen of this album's artist.
     */
    public static void showArtist(Context context, long albumId) {
        // Looks up the album's artist_id column; if no album row matches, no screen is opened.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{"artist_id"}, "_id=?", new String[]{String.valueOf(albumId)}, null);
        if (cursor == null)
            return;
        if (cursor.moveToFirst())
            start(context, new Intent(context, DB_ArtistActivity.class).putExtra("artist_id", cursor.getLong(0)), null);
        cursor.close();
    }

    /**
     * Opens a playlist's screen, handing on action, firstId (as first_id), title, color and
     * playlistId; the pairs are the shared-element transitions.
     */
    public static void openPlaylist(Context context, String action, long firstId, String title, int color,
                                    long playlistId, ArrayList<Pair<View, String>> pairs) {
        // action is stored both as the intent action and as the "action" extra.
        Intent intent = new Intent(context, DB_PlaylistDetailActivity.class)
                .setAction(action)
                .putExtra("action", action)
                .putExtra("first_id", firstId)
                .putExtra("title", title)
                .putExtra("color", color)
                .putExtra("playlist_id", playlistId);
        Bundle options = null;
        // Scene transitions need an Activity, so a plain Context or null pairs opens the screen
        // without them.
        if (pairs != null && context instanceof Activity)
            options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, pairs.toArray(new Pair[0])).toBundle();
        start(context, intent, options);
    }

    public static void openLibrary(Context context) {
        // CLEAR_TOP brings an existing main screen to the front and drops the screens above it.
        start(context, new Intent(context, DB_MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), null);
    }

    public static void start(Context context, Intent intent, Bundle options) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }

    public static String readId3Title(File file) throws Exception {
        // Like the m4a and ogg variants, this returns the lyrics tag read as the named format, not
        // a title.
        return readLyrics(file, "mp3");
    }

    public static String readMp4Title(File file) throws Exception {
        return readLyrics(file, "m4a");
    }

    public static String readOggTitle(File file) throws Exception {
        return readLyrics(file, "ogg");
    }

    /**
     * The lyrics tag of the file read as the given format, or null when it has none.
     */
    public static String readLyrics(File file, String format) throws Exception {
        // readAs picks the reader from the format string instead of the file extension; any read
        // error reaches the caller.
        Tag tag = AudioFileIO.readAs(file, format).getTag();
        if (tag == null)
            return null;
        String lyrics = tag.getFirst(FieldKey.LYRICS);
        // An empty lyrics field is returned as null, so callers need only a null check.
        return lyrics == null || lyrics.isEmpty() ? null : lyrics;
    }
}

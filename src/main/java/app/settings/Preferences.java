package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences: the sort orders of the song,
 * album and album-song lists, the album and playlist layouts, and whether the auto playlists
 * are shown.
 */
public class Preferences {
    public static final String SONG_SORT_ORDER = "song_sort_order";
    public static final String ALBUM_SORT_ORDER = "album_sort_order";
    public static final String ALBUM_SONG_SORT_ORDER = "album_song_sort_order";
    public static final String ALBUMS_IN_GRID = "albums_in_grid";
    public static final String PLAYLIST_LAYOUT = "playlist_layout";
    public static final String SHOW_AUTO_PLAYLISTS = "show_auto_playlist";

    public static Preferences instance;

    public final Context context;
    public final SharedPreferences prefs;

    public Preferences(Context context) {
        this.context = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * One instance per application context.
     */
    public static synchronized Preferences getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new Preferences(context);
        return instance;
    }

    public static Preferences get(Context context) {
        return getInstance(context);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getSongSortOrder() {
        return prefs.getString(SONG_SORT_ORDER, "title_key");
    }

    public String getAlbumSortOrder() {
        return prefs.getString(ALBUM_SORT_ORDER, "album_key");
    }

    public String getAlbumSongSortOrder() {
        return prefs.getString(ALBUM_SONG_SORT_ORDER, "track, title_key");
    }

    public boolean isAlbumsInGrid() {
        return prefs.getBoolean(ALBUMS_IN_GRID, true);
    }

    public void setAlbumsInGrid(boolean grid) {
        prefs.edit().putBoolean(ALBUMS_IN_GRID, grid).apply();
    }

    /**
     * 2 is the grid, any other value the list.
     */
    public int getPlaylistLayout() {
        return prefs.getInt(PLAYLIST_LAYOUT, 2);
    }

    /**
     * Whether last added, recently played and top tracks come before the user's playlists.
     */
    public boolean showAutoPlaylists() {
        return prefs.getBoolean(SHOW_AUTO_PLAYLISTS, true);
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

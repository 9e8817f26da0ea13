package app.query;

import android.content.Context;
import android.database.Cursor;

/**
 * The songs of an auto playlist drawn from the play history: recently played or most played.
 * Constructing one sets up the kind that query() reads.
 */
public class PlaylistSource {
    public enum Kind {RecentSongs, TopTracks}

    public static final int LIMIT = 100;

    public static Context context;
    public static Kind kind;

    public PlaylistSource(Context context, Kind kind) {
        PlaylistSource.context = context.getApplicationContext();
        PlaylistSource.kind = kind;
    }

    /**
     * The media store rows of the history's tracks in history order, in AlbumRepository's
     * SONG_COLUMNS. Tracks gone from the media store leave the history. Null before any set up or
     * with no history.
     */
    public static Cursor query() {
        if (context == null)
            return null;
        PlayHistoryStore store = PlayHistoryStore.getInstance(context);
        long[] ids = store.getIds(kind == Kind.TopTracks ? PlayHistoryStore.BY_COUNT : PlayHistoryStore.BY_RECENT, LIMIT);
        if (ids.length == 0)
            return null;
        StringBuilder where = new StringBuilder("_id IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        Cursor cursor = AlbumRepository.queryTracks(context, where.append(")").toString(), args, null);
        if (cursor == null)
            return null;
        MappedCursor mapped = new MappedCursor(cursor, ids, "_id", null);
        store.remove(mapped.missingIds);
        return mapped;
    }
}

package app.query;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The app's own record of played tracks: one row per track with its play count. Each play
 * replaces the row, so a larger _id means played more recently.
 */
public class PlayHistoryStore extends SQLiteOpenHelper {
    public static final String TABLE = "history";
    public static final String BY_RECENT = "_id DESC";
    public static final String BY_COUNT = "play_count DESC, _id DESC";

    public static PlayHistoryStore instance;

    public final Context context;

    public PlayHistoryStore(Context context) {
        super(context, "play_history.db", null, 1);
        this.context = context;
    }

    /**
     * One store per application context.
     */
    public static synchronized PlayHistoryStore getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new PlayHistoryStore(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " audio_id INTEGER NOT NULL UNIQUE, play_count INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Called by the player each time a track starts playing.
     */
    public synchronized void trackPlayed(long audioId) {
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        Cursor cursor = db.query(TABLE, new String[]{"play_count"}, "audio_id=?",
                new String[]{String.valueOf(audioId)}, null, null, null);
        if (cursor.moveToFirst())
            count = cursor.getInt(0);
        cursor.close();
        ContentValues values = new ContentValues(2);
        values.put("audio_id", audioId);
        values.put("play_count", count + 1);
        db.replace(TABLE, null, values);
    }

    /**
     * At most limit track ids, in BY_RECENT or BY_COUNT order.
     */
    public synchronized long[] getIds(String order, int limit) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"audio_id"}, null, null, null, null,
                order, String.valueOf(limit));
        long[] ids = AlbumRepository.toIds(cursor);
        cursor.close();
        return ids;
    }

    public synchronized void remove(List<Long> ids) {
        SQLiteDatabase db = getWritableDatabase();
        for (Long id : ids)
            db.delete(TABLE, "audio_id=?", new String[]{String.valueOf(id)});
    }
}

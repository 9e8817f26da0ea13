// Stand-in for the Android host's media provider (authority "media"): the external audio
// collection, its albums and artists, playlists and their members, and album art, with the
// platform's column names, kept in SQLite. Register it in Robolectric with
// Robolectric.setupContentProvider(host.MediaProvider.class, "media"), then fill it with seed().
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public class MediaProvider extends ContentProvider {
    public static final int AUDIO = 0, AUDIO_ID = 1, ALBUMS = 2, ALBUM_ID = 3, ARTISTS = 4, ARTIST_ID = 5,
            PLAYLISTS = 6, PLAYLIST_ID = 7, MEMBERS = 8, MEMBER_ID = 9, ALBUM_ART = 10;
    /**
     * The table or view behind each uri code.
     */
    public static final String[] TABLES = {"audio", "audio", "albums", "albums", "artists", "artists",
            "playlists", "playlists", "members", "members"};
    public static final String[] TYPES = {"vnd.android.cursor.dir/audio", "vnd.android.cursor.item/audio",
            "vnd.android.cursor.dir/albums", "vnd.android.cursor.item/album", "vnd.android.cursor.dir/artists",
            "vnd.android.cursor.item/artist", "vnd.android.cursor.dir/playlist", "vnd.android.cursor.item/playlist",
            "vnd.android.cursor.dir/audio", "vnd.android.cursor.item/audio", "image/png"};
    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String[] paths = {"media", "media/#", "albums", "albums/#", "artists", "artists/#", "playlists",
                "playlists/#", "playlists/#/members", "playlists/#/members/#", "albumart/#"};
        for (int i = 0; i < paths.length; i++)
            MATCHER.addURI("media", "external/audio/" + paths[i], i);
    }

    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "external.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " _size INTEGER, mime_type TEXT, title TEXT, title_key TEXT, artist TEXT, artist_key TEXT,"
                        + " artist_id INTEGER, album TEXT, album_key TEXT, album_id INTEGER, duration INTEGER,"
                        + " track INTEGER, year INTEGER, date_added INTEGER, date_modified INTEGER,"
                        + " is_music INTEGER NOT NULL DEFAULT 1)");
                // The platform's albums table also has an album_art column holding a file path,
                // which this view lacks; art here comes from the albumart/# uri instead.
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, album_key, artist, artist_id,"
                        + " count(*) AS numsongs, min(year) AS minyear, max(year) AS maxyear FROM audio"
                        + " WHERE is_music=1 GROUP BY album_id");
                db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key,"
                        + " count(DISTINCT album_id) AS number_of_albums, count(*) AS number_of_tracks FROM audio"
                        + " WHERE is_music=1 GROUP BY artist_id");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                        + " _data TEXT, date_added INTEGER, date_modified INTEGER)");
                db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " playlist_id INTEGER NOT NULL, audio_id INTEGER NOT NULL, play_order INTEGER NOT NULL)");
                db.execSQL("CREATE VIEW members AS SELECT m._id AS _id, m.playlist_id AS playlist_id,"
                        + " m.audio_id AS audio_id, m.play_order AS play_order, a._data AS _data, a.title AS title,"
                        + " a.title_key AS title_key, a.artist AS artist, a.artist_id AS artist_id, a.album AS album,"
                        + " a.album_id AS album_id, a.duration AS duration, a.track AS track, a.year AS year,"
                        + " a.date_added AS date_added, a.is_music AS is_music"
                        + " FROM playlist_members m JOIN audio a ON a._id = m.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    public static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code < 0)
            throw new IllegalArgumentException("Unknown URI " + uri);
        return code;
    }

    /**
     * The uri's own condition (its id, or its playlist for members) joined with the caller's
     * selection; the uri's values go first in args.
     */
    public static String where(Uri uri, int code, String selection, List<String> args) {
        List<String> segments = uri.getPathSegments();
        String own = null;
        if (code == MEMBERS || code == MEMBER_ID) {
            own = "playlist_id=?";
            args.add(segments.get(3));
        }
        if (code == AUDIO_ID || code == ALBUM_ID || code == ARTIST_ID || code == PLAYLIST_ID || code == MEMBER_ID) {
            own = own == null ? "_id=?" : own + " AND _id=?";
            args.add(uri.getLastPathSegment());
        }
        if (selection == null || selection.isEmpty())
            return own;
        return own == null ? selection : own + " AND (" + selection + ")";
    }

    public static String[] args(List<String> own, String[] selectionArgs) {
        if (selectionArgs != null)
            for (String arg : selectionArgs)
                own.add(arg);
        return own.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        List<String> args = new ArrayList<String>();
        String where = where(uri, code, selection, args);
        Cursor cursor = helper.getReadableDatabase().query(TABLES[code], projection, where, args(args, selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return TYPES[match(uri)];
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = insert(helper.getWritableDatabase(), uri, match(uri), new ContentValues(values));
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    public long insert(SQLiteDatabase db, Uri uri, int code, ContentValues values) {
        long now = System.currentTimeMillis() / 1000;
        if (code == AUDIO) {
            // Keys here are only trimmed and lowercased, unlike the platform's
            // MediaStore.Audio.keyFor, which also drops a leading article and punctuation and
            // builds a collation key.
            for (String name : new String[]{"title", "artist", "album"}) {
                if (!values.containsKey(name + "_key") && values.getAsString(name) != null)
                    values.put(name + "_key", values.getAsString(name).trim().toLowerCase(Locale.ROOT));
            }
            if (!values.containsKey("artist_id"))
                values.put("artist_id", idFor(db, "artist", values.getAsString("artist")));
            if (!values.containsKey("album_id"))
                values.put("album_id", idFor(db, "album", values.getAsString("album")));
        } else if (code == MEMBERS) {
            values.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
            return db.insert("playlist_members", null, values);
        } else if (code != PLAYLISTS) {
            throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
        if (!values.containsKey("date_added"))
            values.put("date_added", now);
        values.put("date_modified", now);
        return db.insert(TABLES[code], null, values);
    }

    /**
     * The id of the artist or album with this name, or a new one.
     */
    public static long idFor(SQLiteDatabase db, String column, String name) {
        Cursor cursor = db.rawQuery("SELECT " + column + "_id FROM audio WHERE " + column + "=?"
                + " UNION ALL SELECT ifnull(max(" + column + "_id), 0) + 1 FROM audio", new String[]{String.valueOf(name)});
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                if (insert(db, uri, code, new ContentValues(row)) >= 0)
                    count++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        if (code == MEMBER_ID && "true".equals(uri.getQueryParameter("move"))) {
            List<String> segments = uri.getPathSegments();
            count = move(db, segments.get(3), Integer.parseInt(segments.get(5)), values.getAsInteger("play_order"));
        } else if (code == AUDIO || code == AUDIO_ID || code == PLAYLISTS || code == PLAYLIST_ID) {
            List<String> args = new ArrayList<String>();
            String where = where(uri, code, selection, args);
            count = db.update(TABLES[code], values, where, args(args, selectionArgs));
        } else {
            throw new UnsupportedOperationException("Cannot update " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Moves the member at position from (in play order) to position to, as
     * MediaStore.Audio.Playlists.Members.moveItem asks, and numbers the members 0, 1, 2...
     */
    public static int move(SQLiteDatabase db, String playlistId, int from, int to) {
        Cursor cursor = db.query("playlist_members", new String[]{"_id"}, "playlist_id=?", new String[]{playlistId},
                null, null, "play_order");
        List<Long> ids = new ArrayList<Long>();
        while (cursor.moveToNext())
            ids.add(cursor.getLong(0));
        cursor.close();
        if (from < 0 || from >= ids.size() || to < 0 || to >= ids.size())
            return 0;
        ids.add(to, ids.remove(from));
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues(1);
            for (int i = 0; i < ids.size(); i++) {
                values.put("play_order", i);
                db.update("playlist_members", values, "_id=?", new String[]{String.valueOf(ids.get(i))});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> args = new ArrayList<String>();
        String where = where(uri, code, selection, args);
        String[] all = args(args, selectionArgs);
        int count;
        db.beginTransaction();
        try {
            if (code == MEMBERS || code == MEMBER_ID) {
                count = db.delete("playlist_members", "_id IN (SELECT _id FROM members"
                        + (where == null ? "" : " WHERE " + where) + ")", all);
            } else if (code == PLAYLISTS || code == PLAYLIST_ID) {
                db.delete("playlist_members", "playlist_id IN (SELECT _id FROM playlists"
                        + (where == null ? "" : " WHERE " + where) + ")", all);
                count = db.delete("playlists", where, all);
            } else if (code == AUDIO || code == AUDIO_ID) {
                db.delete("playlist_members", "audio_id IN (SELECT _id FROM audio"
                        + (where == null ? "" : " WHERE " + where) + ")", all);
                // Only the row is removed; the platform provider also deletes the audio file on
                // disk.
                count = db.delete("audio", where, all);
            } else {
                throw new UnsupportedOperationException("Cannot delete " + uri);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Album art: the PNG written for the album under files/albumart/.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (match(uri) != ALBUM_ART)
            throw new FileNotFoundException(uri.toString());
        // The platform provider extracts art embedded in the audio itself; this one serves only
        // PNGs already written under files/albumart, so an album without one gives
        // FileNotFoundException.
        File art = artFile(getContext(), Long.parseLong(uri.getLastPathSegment()));
        if (!art.exists())
            throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public static File artFile(Context context, long albumId) {
        return new File(context.getFilesDir(), "albumart/" + albumId + ".png");
    }

    public static final String[] TITLES = {"Morning Light", "Blue River", "Echoes", "Northern Sky", "Golden Hour",
            "After Rain", "City Lights", "Quiet Storm", "Wild Heart", "Silver Moon"};

    /**
     * Writes n short silent MP3 files under files/music (ID3 title, artist and album; lyrics on
     * every even track), a PNG cover per album, and their rows: 4 tracks an album, 2 albums an
     * artist, one day older each. The provider must be registered first. Returns the files.
     */
    public static List<File> seed(Context context, int n) throws Exception {
        File dir = new File(context.getFilesDir(), "music");
        dir.mkdirs();
        new File(context.getFilesDir(), "albumart").mkdirs();
        long now = System.currentTimeMillis() / 1000;
        List<File> files = new ArrayList<File>();
        for (int i = 0; i < n; i++) {
            int album = i / 4, artist = album / 2, seconds = 1 + i % 3;
            String title = TITLES[i % TITLES.length] + (i < TITLES.length ? "" : " " + (i / TITLES.length + 1));
            File file = new File(dir, "track_" + i + ".mp3");
            int frames = writeSilentMp3(file, seconds);
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, title);
            tag.setField(FieldKey.ARTIST, "Artist " + (artist + 1));
            tag.setField(FieldKey.ALBUM, "Album " + (album + 1));
            if (i % 2 == 0)
                tag.setField(FieldKey.LYRICS, "Lyrics of " + title + "\nla la la");
            audio.commit();
            if (i % 4 == 0)
                writeArt(artFile(context, album + 1), 0xff000000 | (album * 0x3f5a27 + 0x2060a0) & 0xffffff);

            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", file.getName());
            values.put("_size", file.length());
            values.put("mime_type", "audio/mpeg");
            values.put("title", title);
            values.put("artist", "Artist " + (artist + 1));
            values.put("artist_id", artist + 1);
            values.put("album", "Album " + (album + 1));
            values.put("album_id", album + 1);
            values.put("duration", frames * 1152L * 1000 / 44100);
            values.put("track", i % 4 + 1);
            values.put("year", 2000 + i * 7 % 20);
            values.put("date_added", now - i * 86400L);
            context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            files.add(file);
        }
        return files;
    }

    /**
     * MPEG-1 layer III, 128 kbit/s, 44.1 kHz mono frames of silence: 417 bytes, 1152 samples
     * each. Returns the number of frames.
     */
    public static int writeSilentMp3(File file, int seconds) throws IOException {
        int frames = seconds * 44100 / 1152 + 1;
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xfb;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xc0;
        FileOutputStream out = new FileOutputStream(file);
        try {
            for (int i = 0; i < frames; i++)
                out.write(frame);
        } finally {
            out.close();
        }
        return frames;
    }

    public static void writeArt(File file, int argb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++)
                image.setRGB(x, y, x + y < 64 ? argb : argb ^ 0x00303030);
        ImageIO.write(image, "png", file);
    }
}

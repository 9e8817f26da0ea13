/*
 * Exposes the playback queue as a cursor over media store audio rows. loadCursor reads the queue
 * ids and queries rows whose _ID is in that list, sorted by _ID. It copies the returned ids into a
 * sorted array and hands any queue id without a row to the playback controller for removal. onMove
 * maps a queue position to a row by binary search on that array. requery repeats the whole load,
 * and several getters report read failures through onChange.
 */
package app.query;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;

import app.playback.PlaybackController;
import util.StringUtil;

import java.util.Arrays;

public class MediaIdCursor extends AbstractCursor {
	/**
	 * getColumnNames returns this same array, so column indices match the query's projection.
	 */
	public final static String[] projection = { BaseColumns._ID,
            AudioColumns.TITLE, 
            AudioColumns.ARTIST,
            AudioColumns.ALBUM_ID,
            AudioColumns.ALBUM, 
            MediaColumns.DURATION, 
            AudioColumns.TRACK,
            MediaStore.Audio.Media.ARTIST_ID,
            AudioColumns.TRACK
            };
    public final Context context;
    /**
     * Queue ids in play order: cursor position k stands for ids[k].
     */
    public long [] ids;
    /**
     * Row _ID values in row order, which is ascending because the query sorts by _ID; the binary
     * searches depend on that.
     */
    public long [] cursorIds;
    public int count;
    public Cursor cursor;

    public MediaIdCursor(final Context context) {
        this.context = context;
        loadCursor();
    }

    public final void loadCursor() {
        if (cursor != null)
            cursor.close();
        cursor = null;
        ids = PlaybackController.getQueue();
        Log.d("lol1",ids.toString() + "   " + ids.length);
        count = ids.length;
        // An empty queue returns here with the cursor left null.
        if (count == 0) return;
        final StringBuilder where = StringUtil.startInClause(BaseColumns._ID + " IN (");
        // Appends the ids comma-separated: queue {3,7,9} adds "3,7,9" and then ")".
        for (int i = 0; i < count; i++) {
            where.append(ids[i]);
            if (i < count - 1) {
                where.append(",");
            }
        }
        where.append(")");
        cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where.toString(), null,
                BaseColumns._ID);
        if (cursor == null) {
            count = 0;
            return;
        }
        int cursorCount = cursor.getCount();
        cursorIds = new long[cursorCount];
        // Row positions match indices in cursorIds, so a search result can be used directly as a
        // row position.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID);
        for (int i = 0; i < cursorCount; i++) {
            cursorIds[i] = cursor.getLong(columnIndex);
            cursor.moveToNext();
        }
        cursor.moveToFirst();
        // Queue entries without a matching media store row are handed to the controller
        int removed = 0;
        // Each queue id that has no row is passed to removeTrack, and the counts it returns are
        // summed.
        for (int i = ids.length - 1; i >= 0; i--) {
            long id = ids[i];
            int idx = Arrays.binarySearch(cursorIds, id);
            if (idx < 0) {
                removed += PlaybackController.removeTrack(id);
            }
        }
        // If any track was removed, the queue is read again so that ids and count match it; the
        // rows already loaded are kept.
        if (removed > 0) {
            ids = PlaybackController.getQueue();
            count = ids.length;
            if (count == 0) {
                cursorIds = null;
            }
        }
    }

    @Override
    public void close() {
        // Errors from closing the inner cursor are ignored, so super.close still runs.
        try {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        } catch (final Exception ignored) {
        }
        super.close();
    }

    @Override
    public void deactivate() {
        if (cursor != null) {
            cursor.deactivate();
        }
    }

    @Override
    public String[] getColumnNames() {
        return projection;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public double getDouble(final int column) {
        return cursor.getDouble(column);
    }

    @Override
    public float getFloat(final int column) {
        return cursor.getFloat(column);
    }

    @Override
    public int getInt(final int column) {
        try {
            return cursor.getInt(column);
        } catch (final Exception ignored) {
            // A failed read signals a content change to observers and falls back to 0.
            onChange(true);
            return 0;
        }
    }

    @Override
    public long getLong(final int column) {
        try {
            return cursor.getLong(column);
        } catch (final Exception ignored) {
            onChange(true);
            return 0;
        }
    }

    @Override
    public short getShort(final int column) {
        return cursor.getShort(column);
    }

    @Override
    public String getString(final int column) {
        try {
            return cursor.getString(column);
        } catch (final Exception ignored) {
            onChange(true);
            return "";
        }
    }

    @Override
    public int getType(final int column) {
        return cursor.getType(column);
    }

    @Override
    public boolean isNull(final int column) {
        return cursor.isNull(column);
    }

    @Override
    public boolean onMove(final int oldPosition, final int newPosition) {
        // The same position is accepted without moving the inner cursor.
        if (oldPosition == newPosition) return true;
        if (ids == null || cursorIds == null || newPosition >= ids.length) {
            return false;
        }
        // Rows are sorted by id, so the queue id is looked up in the sorted id list
        final long id = ids[newPosition];
        // With cursorIds {3,7,9} and queue {9,3,7}, position 0 looks up id 9, finds index 2, and
        // moves to row 2.
        final int idx = Arrays.binarySearch(cursorIds, id);
        cursor.moveToPosition(idx);
        return true;
    }

    @Override
    public boolean requery() {
        // Rebuilds from the current queue, so edits to the queue take effect.
        loadCursor();
        return true;
    }
}

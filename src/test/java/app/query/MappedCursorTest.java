/*
 * Tests MappedCursor, which reorders a source cursor's rows to follow an array of ids matched on a
 * named column. Ids it cannot place go to missingIds, and extras keeps the entries for the rows
 * that were kept.
 */
package app.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MappedCursorTest {
    /**
     * Builds a cursor with columns title and _id, titled "song <id>", so the tests can tell the
     * rows apart.
     */
    static MatrixCursor source(long... ids) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"title", "_id"});
        for (long id : ids)
            cursor.addRow(new Object[]{"song " + id, id});
        return cursor;
    }

    @Test
    public void rowsFollowTheOrderAndAbsentOrRepeatedIdsAreMissing() {
        // Of ids 3, 7, 8, 3, only the first 3 and the 7 become rows. 8 is not in the source and
        // the second 3 repeats a row, so both land in missingIds, and only the extras "a" and "b"
        // at the kept positions remain.
        MappedCursor cursor = new MappedCursor(source(7, 3, 5), new long[]{3, 7, 8, 3}, "_id", Arrays.asList("a", "b", "c", "d"));
        assertEquals(2, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("song 3", cursor.getString(0));
        assertTrue(cursor.moveToNext());
        assertEquals(7, cursor.getLong(1));
        assertFalse(cursor.moveToNext());
        assertEquals(Arrays.asList(8L, 3L), cursor.missingIds);
        assertEquals(Arrays.asList("a", "b"), cursor.extras);
    }

    @Test
    public void anEmptySourceHasNoRowsAndNoMissingIds() {
        // With an empty source, ids 1 and 2 give no rows, and they are not reported as missing
        // either.
        MappedCursor cursor = new MappedCursor(source(), new long[]{1, 2}, "_id", null);
        assertEquals(0, cursor.getCount());
        assertTrue(cursor.missingIds.isEmpty());
    }
}

/*
 * Presents the rows of a source cursor in the order given by an id array. The constructor scans
 * the source once to map each id to its row, then walks the order array, keeping the row of each
 * id it finds and recording ids it cannot find. Afterwards, onMove turns a wrapper position into a
 * source row through positions, and every getter reads the source's current row.
 */
package app.query;

import android.database.AbstractCursor;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MappedCursor extends AbstractCursor {
    public final Cursor source;
    /**
     * Entry k is the source row shown at wrapper position k.
     */
    public ArrayList<Integer> positions;
    public ArrayList<Long> missingIds;
    /**
     * After construction this holds only source ids that the order array never claimed, because
     * matched ids are removed.
     */
    public HashMap<Long, Integer> idToPosition;
    public ArrayList<Object> extras;
    
    public MappedCursor(final Cursor cursor, final long[] order, final String idColumnName, final List<? extends Object> extraData) {
        if (cursor == null) throw new IllegalArgumentException("Non-null cursor is needed");
        source = cursor;
        ArrayList<Long> missing = new ArrayList<Long>();
        positions = new ArrayList<Integer>(source.getCount());
        extras = new ArrayList<Object>();
        idToPosition = new HashMap<Long, Integer>(source.getCount());
        final int idColumn = source.getColumnIndex(idColumnName);
        if (source.moveToFirst()) {
            do {
                // If an id repeats in the source, the later row replaces the earlier one.
                idToPosition.put(source.getLong(idColumn), source.getPosition());
            } while (source.moveToNext());

            for (int i = 0; order != null && i < order.length; i++) {
                final long id = order[i];
                if (idToPosition.containsKey(id)) {
                    positions.add(idToPosition.get(id));
                    // Removing the id makes a repeated order entry count as missing: order {5,5}
                    // with 5 in the source gives one position and missingIds {5}.
                    idToPosition.remove(id);
                    if (extraData != null) {
                        // extraData is read by order index i, so it must run parallel to order,
                        // and extras stays aligned with positions.
                        extras.add(extraData.get(i));
                    }
                } else {
                    missing.add(id);
                }
            }
            // An empty source skips this block, so missingIds stays empty even when order has ids.
            source.moveToFirst();
        }
        missingIds = missing;
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        if (newPosition < 0 || newPosition >= positions.size()) return false;
        int newMappedPosition = positions.get(newPosition);
        source.moveToPosition(newMappedPosition);
        return true;
    }

    @Override
    public void close() {
        source.close();
        super.close();
    }

    @Override
    public String[] getColumnNames() {
        return source.getColumnNames();
    }

    @Override
    public int getCount() {
        // The count is the number of matched order entries, not the number of source rows.
        return positions.size();
    }

    @Override
    public double getDouble(int column) {
        return source.getDouble(column);
    }

    @Override
    public float getFloat(int column) {
        return source.getFloat(column);
    }

    @Override
    public int getInt(int column) {
        return source.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return source.getLong(column);
    }

    @Override
    public short getShort(int column) {
        return source.getShort(column);
    }

    @Override
    public String getString(int column) {
        return source.getString(column);
    }

    @Override
    public boolean isNull(int column) {
        return source.isNull(column);
    }
}

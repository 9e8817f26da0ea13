package app.settings;

/**
 * Where a queued track came from. The service stores sortKey with each queue entry, and
 * PlaybackTrack carries the constant itself; id and sortKey hold the same number.
 */
public enum SortMode {
    NA(0),
    Artist(1),
    Album(2),
    Playlist(3);

    public final int id;
    public final int sortKey;

    SortMode(int id) {
        this.id = id;
        this.sortKey = id;
    }

    /**
     * The constant with this id, or NA for an unknown one.
     */
    public static SortMode getById(int id) {
        for (SortMode mode : values()) {
            if (mode.id == id)
                return mode;
        }
        return NA;
    }
}

/*
 * Immutable record of one media store track: every field is set once in the constructor and read
 * directly by the adapters and menus.
 */
package model;

/**
 * One track of the media store. duration is in milliseconds.
 */
public class Song {
    public final long id;
    public final long albumId;
    public final long artistId;
    public final String title;
    public final String artistName;
    public final String albumName;
    /**
     * Milliseconds in an int; PlaylistDetailAdapter divides by 1000 before formatting.
     */
    public final int duration;
    public final int trackNumber;

    public Song(long id, long albumId, long artistId, String title, String artistName, String albumName, int duration, int trackNumber) {
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.duration = duration;
        this.trackNumber = trackNumber;
    }
}

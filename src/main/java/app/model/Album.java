package app.model;

/**
 * One album of the media store. artwork is the album id its art is loaded by.
 */
public class Album {
    public final long id;
    public final String title;
    public final String artist;
    public final long artwork;
    public final int songCount;
    public final int year;

    public Album() {
        this(-1, "", "", -1, 0, 0);
    }

    public Album(long id, String title, String artist, long artwork, int songCount, int year) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.artwork = artwork;
        this.songCount = songCount;
        this.year = year;
    }
}

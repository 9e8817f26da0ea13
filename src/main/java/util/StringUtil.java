package util;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import artwork.ArtworkManager;
import artwork.ArtworkRequest;

/**
 * Small text, layout and artwork helpers.
 */
public final class StringUtil {
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    /** A builder seeded with the start of an SQL IN clause, e.g. "_id IN (". */
    public static StringBuilder startInClause(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** pad put before n: padStart("0", 5) is "05". */
    public static String padStart(String pad, int n) {
        return pad + n;
    }

    /** Inflates layoutRes for parent without attaching it; a null inflater means the parent's. */
    public static View inflate(ViewGroup parent, int layoutRes, LayoutInflater inflater) {
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutRes, parent, false);
    }

    /** A request for the album's art from the media store, with the given placeholder. */
    public static ArtworkRequest loadAlbumArt(long albumId, ArtworkManager manager, int placeholderRes) {
        ArtworkRequest request = manager.load(ContentUris.withAppendedId(ALBUM_ART, albumId).toString());
        request.placeholder(placeholderRes);
        return request;
    }
}

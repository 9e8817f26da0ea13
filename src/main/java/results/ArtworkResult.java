package results;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import callbacks.ArtworkCallback;

/**
 * Artwork that was found, and where it is read from.
 */
public class ArtworkResult {
    public final Uri uri;

    public ArtworkResult(Uri uri) {
        this.uri = uri;
    }

    /**
     * Tells the callback whether the media store can open the artwork at uri.
     */
    public static void find(Context context, Uri uri, ArtworkCallback callback) {
        boolean found = false;
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r")) {
            found = file != null;
        } catch (IOException e) {
            // No artwork: the callback hears onFailed.
        }
        if (found) {
            callback.onLoaded(new ArtworkResult(uri));
        } else {
            callback.onFailed();
        }
    }
}

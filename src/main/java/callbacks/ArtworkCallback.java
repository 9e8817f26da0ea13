package callbacks;

import results.ArtworkResult;

/**
 * Hears whether a piece of artwork was found.
 */
public interface ArtworkCallback {
    void onLoaded(ArtworkResult result);

    void onFailed();
}

package app.listeners;

import net.RequestError;
import net.ResponseCallbacks;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_BackActivity;

public class MoreAppsErrorListener implements ResponseCallbacks.FailureListener {
    public MoreAppsErrorListener(DB_BackActivity backActivity) {
    }

    /**
     * Errors are ignored, so the more-apps list stays as it was.
     */
    @Override
    public void onError(RequestError error) {
    }
}

/*
 * Volley error callback for the back screen that keeps no reference to its activity and ignores
 * the failure.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_BackActivity;

public class MoreAppsErrorListener implements Response.ErrorListener {
    public MoreAppsErrorListener(DB_BackActivity backActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

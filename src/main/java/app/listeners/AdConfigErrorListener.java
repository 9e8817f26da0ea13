/*
 * Volley error callback that takes a splash activity but keeps no reference to it and ignores
 * every failed request.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SplashActivity;

public class AdConfigErrorListener implements Response.ErrorListener {
    public AdConfigErrorListener(DB_SplashActivity splashActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

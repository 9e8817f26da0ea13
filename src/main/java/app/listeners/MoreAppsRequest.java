/*
 * Volley string request that differs from StringRequest only in its form body, one fixed "data"
 * parameter; the activity argument is not stored.
 */
package app.listeners;

import java.util.LinkedHashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_BackActivity;

public class MoreAppsRequest extends StringRequest {
    public MoreAppsRequest(DB_BackActivity backActivity, int type, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(type, url, listener, errorListener);
    }

    /**
     * Volley reads these params when it builds a POST or PUT body, and the map is rebuilt on each
     * call.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("data", "DB_Video");

        return params;
    }
}

package app.listeners;

import java.util.LinkedHashMap;
import java.util.Map;

import net.ResponseCallbacks;
import net.request.FormRequest;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_BackActivity;

public class MoreAppsRequest extends FormRequest {
    /**
     * The backActivity argument is neither stored nor used.
     */
    public MoreAppsRequest(DB_BackActivity backActivity, int type, String url, ResponseCallbacks.SuccessListener listener, ResponseCallbacks.FailureListener errorListener) {
        super(type, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // The insertion-ordered map keeps the single fixed form field in a stable order.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("data", "DB_Video");

        return params;
    }
}

/*
 * Volley string request that sends the app's package name, read from the splash activity stored at
 * construction, as the "app_package" form parameter.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SplashActivity;

public class PackageParamsRequest extends StringRequest {
    public final DB_SplashActivity splashActivity;

    public PackageParamsRequest(DB_SplashActivity splashActivity, int type, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(type, url, listener, errorListener);

        this.splashActivity = splashActivity;
    }

    @Override
    public Map<String, String> getParams() {
        // The map is rebuilt on each call, so the package name is read when Volley asks for params
        // rather than in the constructor.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("app_package", splashActivity.getPackageName());
        return parameters;
    }
}

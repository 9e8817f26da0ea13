/*
 * Turns the back screen's Volley response into MediaLink entries, one per object in the "moreapp"
 * array, each built from its name, image and link. The list goes on the activity's moreApps field.
 * An ImageTextAdapter is then built over it and attached to the activity's list view.
 */
package app.listeners;

import java.util.ArrayList;

import models.MediaLink;
import com.android.volley.Response;
import app.ui.songs.ImageTextAdapter;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_BackActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsResponseListener implements Response.Listener {
    public final DB_BackActivity backActivity;

    public MoreAppsResponseListener(DB_BackActivity backActivity) {

        this.backActivity = backActivity;
    }
    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        // The list is replaced before parsing starts. A malformed response therefore leaves
        // moreApps empty or partly filled, and the adapter is not replaced.
        backActivity.moreApps = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(str);
            JSONArray jsonArray = json.getJSONArray("moreapp");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObj = jsonArray.getJSONObject(i);

                String appName = jObj.getString("appname");
                String appImage = jObj.getString("appimage");
                String appLink = jObj.getString("applink");

                backActivity.moreApps.add(new MediaLink(appName, appImage, appLink));
            }
            // The adapter is stored on the activity first. The list view then gets it through the
            // activity's static accessor rather than from a local variable.
            DB_BackActivity.setMoreAppsAdapter(backActivity, new ImageTextAdapter(backActivity.moreApps, backActivity));
            DB_BackActivity.getMoreAppsList(backActivity).setAdapter(DB_BackActivity.getMoreAppsAdapter(backActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import ads.Ads;
import ads.RatePrefs;
import app.listeners.MoreAppsErrorListener;
import app.listeners.MoreAppsRequest;
import app.listeners.MoreAppsResponseListener;
import app.ui.songs.ImageTextAdapter;
import models.MediaLink;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * The back screen, opened by Back on the main screen: the more-apps list from the server (a tap
 * opens an app's link), a native ad, a way to rate the app until it is rated, and the choice
 * between leaving the app and staying.
 */
public class DB_BackActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ArrayList<MediaLink> moreApps;
    private GridView moreAppsList;
    private ImageTextAdapter moreAppsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        moreAppsList = (GridView) findViewById(R.id.more_apps_list);
        moreAppsList.setOnItemClickListener(this);
        findViewById(R.id.back_exit).setOnClickListener(this);
        findViewById(R.id.back_stay).setOnClickListener(this);
        findViewById(R.id.back_rate).setOnClickListener(this);
        findViewById(R.id.back_rate).setVisibility(new RatePrefs().isRated(this) ? View.GONE : View.VISIBLE);
        Volley.newRequestQueue(this).add(new MoreAppsRequest(this, Request.Method.POST,
                getString(R.string.more_apps_url), new MoreAppsResponseListener(this),
                new MoreAppsErrorListener(this)));
        Ads.loadNativeAd(this, (LinearLayout) findViewById(R.id.native_ad_container));
    }

    public static void setMoreAppsAdapter(DB_BackActivity activity, ImageTextAdapter adapter) {
        activity.moreAppsAdapter = adapter;
    }

    public static GridView getMoreAppsList(DB_BackActivity activity) {
        return activity.moreAppsList;
    }

    public static ImageTextAdapter getMoreAppsAdapter(DB_BackActivity activity) {
        return activity.moreAppsAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsAdapter.getItem(position).appLink)));
    }

    /**
     * Exit closes every screen of the app; Stay goes back to the main screen; Rate opens the app's
     * store page and is not offered again.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_rate) {
            getSharedPreferences("rate", MODE_PRIVATE).edit().putBoolean("rated", true).apply();
            view.setVisibility(View.GONE);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } else if (view.getId() == R.id.back_exit) {
            finishAffinity();
        } else {
            finish();
        }
    }
}

package musicplayer.audio.player.mp3.bassbooster.virtualizer;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import app.playback.ImageDownloader;

/**
 * The application: holds the one ImageDownloader and the one request queue the app uses.
 */
public class DB_MusicPlayerApp extends Application {
    public ImageDownloader imageDownloader;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        imageDownloader = new ImageDownloader(this, this);
        // Built by hand: Volley.newRequestQueue also names the Apache HTTP stack of old devices.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }
}

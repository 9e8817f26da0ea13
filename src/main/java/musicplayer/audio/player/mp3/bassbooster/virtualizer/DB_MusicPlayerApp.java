package musicplayer.audio.player.mp3.bassbooster.virtualizer;

import android.app.Application;

import app.playback.ImageDownloader;

/**
 * The application: holds the one ImageDownloader the app uses.
 */
public class DB_MusicPlayerApp extends Application {
    public ImageDownloader imageDownloader;

    @Override
    public void onCreate() {
        super.onCreate();
        imageDownloader = new ImageDownloader(this, this);
    }
}

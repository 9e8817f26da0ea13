package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.os.Bundle;

import app.listeners.NavigationHost;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import S.G_2;
import ui.nowplaying.NowPlayingFragment;

/**
 * Holds the now-playing screen, and the lyrics above it once opened. Back closes the lyrics, else
 * takes the way back to the library.
 */
public class DB_NowPlayingActivity extends NavigationHost {
    public NowPlayingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_playing);
        if (savedInstanceState == null) {
            fragment = new NowPlayingFragment();
            G_2 transaction = x().a();
            transaction.a(R.id.now_playing_container, fragment, "now_playing", 1);
            transaction.a();
        } else {
            fragment = (NowPlayingFragment) getFragmentManager().findFragmentByTag("now_playing");
        }
    }

    @Override
    public void onBackPressed() {
        if (!x().popBackStackImmediate())
            fragment.closeListener.onComplete();
    }
}

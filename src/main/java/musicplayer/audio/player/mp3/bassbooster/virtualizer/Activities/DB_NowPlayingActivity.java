/*
 * Hosts the now-playing fragment and routes the back key. On a fresh start it adds a
 * NowPlayingFragment under the tag "now_playing"; after a restore it finds that same fragment
 * again by the tag. Back first pops the fragment back stack, and only when nothing is popped does
 * it call the fragment's close listener.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.app.FragmentTransaction;
import android.os.Bundle;

import app.listeners.NavigationHost;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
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
        // A restored activity gets its fragments back from the fragment manager, so adding another
        // here would stack a second copy; the tag lookup instead re-links the field to the
        // restored one.
        if (savedInstanceState == null) {
            fragment = new NowPlayingFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.now_playing_container, fragment, "now_playing");
            transaction.commit();
        } else {
            fragment = (NowPlayingFragment) getFragmentManager().findFragmentByTag("now_playing");
        }
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when the back stack is empty, and only then does the
        // close listener run.
        if (!getFragmentManager().popBackStackImmediate())
            fragment.closeListener.onComplete();
    }
}

/*
 * Opens an album screen by placing an AlbumFragment for the intent's album id into
 * album_container, and closes itself when the toolbar's Up item is pressed.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;

import app.library.AlbumFragment;
import app.listeners.NavigationHost;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * Hosts the album screen of the intent's "album_id".
 */
public class DB_AlbumActivity extends NavigationHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only on a first start keeps a single copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // A missing extra gives album id -1.
            transaction.add(R.id.album_container, AlbumFragment.newInstance(getIntent().getLongExtra("album_id", -1), false, null), null);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The album screen's toolbar shows Up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

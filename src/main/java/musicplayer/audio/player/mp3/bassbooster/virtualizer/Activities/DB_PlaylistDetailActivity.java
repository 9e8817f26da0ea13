/*
 * Shows one playlist's songs in a list. onCreate reads the playlist id, title, toolbar color and
 * action from the intent. It then picks one of four Runnable tasks by the action and runs it once.
 * The PlaylistTask subclasses load songs off the main thread and, in onPostExecute, install a new
 * PlaylistDetailAdapter. Three action strings name built-in lists; any other action, a missing one
 * included, marks the screen as a user playlist, which turns on drag reordering and the delete
 * menu.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.DeletePlaylistListener;
import app.listeners.DismissDialogListener;
import app.listeners.PlaylistMoveListener;
import app.listeners.RunFirstPlaylistTask;
import app.listeners.RunFourthPlaylistTask;
import app.listeners.RunSecondPlaylistTask;
import app.listeners.RunThirdPlaylistTask;
import app.query.AlbumRepository;
import app.query.PlaylistSource;
import app.ui.songs.PlaylistDetailAdapter;
import dialogs.ButtonDialog;
import dragsort.ItemMoveHelper;
import app.listeners.NavigationHost;
import media.MediaStoreHelper;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * The songs of one playlist: the intent's action names which (last added, recent, top tracks or
 * a user playlist). A user playlist can be reordered and deleted.
 */
public class DB_PlaylistDetailActivity extends NavigationHost {
    public RecyclerView recyclerView;
    public PlaylistDetailAdapter adapter;
    /**
     * Set to -1 when the intent has no "playlist_id" extra.
     */
    public long playlistId;
    public String title;
    public boolean userPlaylist;

    public static long getPlaylistId(DB_PlaylistDetailActivity activity) {
        return activity.playlistId;
    }

    public static PlaylistDetailAdapter getAdapter(DB_PlaylistDetailActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_detail);
        playlistId = getIntent().getLongExtra("playlist_id", -1);
        title = getIntent().getStringExtra("title");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The "color" extra is read as a color resource id and resolved here, not used as a color
        // value.
        toolbar.setBackgroundColor(getResources().getColor(getIntent().getIntExtra("color", 0)));
        setActionBar(toolbar);
        getActionBar().setTitle(title);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // String.valueOf turns a missing action into the text "null", so the equals checks below
        // never meet a null. That text matches none of them, so it falls to the user-playlist
        // branch.
        String action = String.valueOf(getIntent().getStringExtra("action"));
        Runnable task;
        if (action.equals("navigate_playlist_lastadded")) {
            task = new RunFirstPlaylistTask(this);
        } else if (action.equals("navigate_playlist_recent")) {
            task = new RunSecondPlaylistTask(this);
        } else if (action.equals("navigate_playlist_toptracks")) {
            task = new RunThirdPlaylistTask(this);
        } else {
            // Must be set here in onCreate, because onCreateOptionsMenu and the adapter built in
            // onPostExecute both read it later.
            userPlaylist = true;
            // Rows are dragged by the view with id song_reorder, and PlaylistMoveListener receives
            // each move.
            new ItemMoveHelper(new PlaylistMoveListener(this), R.id.song_reorder).attachToRecyclerView(recyclerView);
            task = new RunFourthPlaylistTask(this);
        }
        // Exactly one of the four Runnables is chosen per screen and run once, on the main thread.
        task.run();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Built-in lists get an empty menu, so the delete item exists only for user playlists.
        if (userPlaylist) {
            getMenuInflater().inflate(R.menu.playlist_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete asks for confirmation first; the dialog's delete button goes to
        // DeletePlaylistListener and its cancel button to DismissDialogListener.
        if (item.getItemId() == R.id.delete_playlist) {
            new ButtonDialog(this, getString(R.string.lib_delete_playlist), getString(R.string.lib_delete_playlist_confirm, title),
                    getString(R.string.lib_delete), new DeletePlaylistListener(this),
                    getString(R.string.lib_cancel), new DismissDialogListener(this)).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the songs in the background, then lists them.
     */
    public abstract class PlaylistTask extends AsyncTask<String, Void, List<Song>> {
        @Override
        protected void onPostExecute(List<Song> songs) {
            // Runs on the main thread once doInBackground returns. It replaces the adapter rather
            // than updating it and passes userPlaylist so the rows know whether they can be
            // reordered.
            adapter = new PlaylistDetailAdapter(DB_PlaylistDetailActivity.this, songs, userPlaylist);
            recyclerView.setAdapter(adapter);
        }
    }

    /** Last added. The argument is unused. */
    public class FirstPlaylistTask extends PlaylistTask {
        public FirstPlaylistTask(Object unused) {
        }

        @Override
        protected List<Song> doInBackground(String... params) {
            // Runs on a background thread, so the media store query does not block the UI.
            return MediaStoreHelper.getLastAdded(DB_PlaylistDetailActivity.this);
        }
    }

    /** Recently played. */
    public class SecondPlaylistTask extends PlaylistTask {
        public SecondPlaylistTask(Object unused) {
        }

        @Override
        protected List<Song> doInBackground(String... params) {
            new PlaylistSource(DB_PlaylistDetailActivity.this, PlaylistSource.Kind.RecentSongs);
            return AlbumRepository.getSongs(PlaylistSource.query());
        }
    }

    /** Top tracks. */
    public class ThirdPlaylistTask extends PlaylistTask {
        public ThirdPlaylistTask(Object unused) {
        }

        @Override
        protected List<Song> doInBackground(String... params) {
            new PlaylistSource(DB_PlaylistDetailActivity.this, PlaylistSource.Kind.TopTracks);
            return AlbumRepository.getSongs(PlaylistSource.query());
        }
    }

    /** A user playlist, in its play order. */
    public class FourthPlaylistTask extends PlaylistTask {
        public FourthPlaylistTask(Object unused) {
        }

        @Override
        protected List<Song> doInBackground(String... params) {
            // Reads playlistId on the background thread; the field is set in onCreate before any
            // task is chosen.
            return MediaStoreHelper.getPlaylistSongs(DB_PlaylistDetailActivity.this, playlistId);
        }
    }
}

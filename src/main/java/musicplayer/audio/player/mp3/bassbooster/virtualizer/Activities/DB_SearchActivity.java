/*
 * Searches song titles as the user types. Each text change queries the tracks with a SQL LIKE
 * pattern and swaps the result into one SongListAdapter built in onCreate. The adapter keeps both
 * the song list and a matching id array, so both are replaced before the change notice. An empty
 * query clears the list without querying, and the recycler view's empty view then shows the
 * no-songs text.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.listeners.PlaylistMenuItemListener;
import app.query.AlbumRepository;
import app.ui.songs.SongListAdapter;
import app.listeners.NavigationHost;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_BaseRecyclerView;

/**
 * A query field and the songs whose title contains the query; a tap plays them from that row.
 */
public class DB_SearchActivity extends NavigationHost implements SearchView.OnQueryTextListener {
    public DB_BaseRecyclerView recyclerView;
    public SongListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        ((SearchView) findViewById(R.id.search_query)).setOnQueryTextListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the empty view with the lib_no_songs text while the adapter has no rows, which is
        // also the starting state.
        recyclerView.setEmptyView(this, findViewById(R.id.empty_view), getString(R.string.lib_no_songs));
        // The same adapter is kept for the whole screen, and searches replace only its data.
        adapter = new SongListAdapter(this, new ArrayList<Song>(), false, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.search).setOnMenuItemClickListener(new PlaylistMenuItemListener(this));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does what typing does, so pressing search repeats the query for the current
        // text.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // For the query "love" the selection argument is "%love%", which matches any title that
        // contains "love". The query runs synchronously on every change.
        adapter.songs = query.isEmpty() ? new ArrayList<Song>()
                : AlbumRepository.getSongs(AlbumRepository.queryTracks(this, "title LIKE ?", new String[]{"%" + query + "%"}));
        // The id array is rebuilt from the new songs so it lines up with them row by row before
        // the list is redrawn.
        adapter.songIds = adapter.getSongIds();
        adapter.notifyDataSetChanged();
        return true;
    }
}

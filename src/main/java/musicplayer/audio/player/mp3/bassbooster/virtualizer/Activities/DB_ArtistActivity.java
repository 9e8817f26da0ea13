/*
 * Builds an artist screen: it queries the tracks whose artist_id matches the intent's extra and
 * shows them through a SongListAdapter in a vertical list. The heading takes the artist name from
 * the first song.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.query.AlbumRepository;
import app.ui.songs.SongListAdapter;
import app.listeners.NavigationHost;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * The artist of the intent's "artist_id": the name and the songs.
 */
public class DB_ArtistActivity extends NavigationHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);
        // The id becomes a string because it is passed as a selection argument; a missing extra
        // gives "-1".
        String artistId = String.valueOf(getIntent().getLongExtra("artist_id", -1));
        ArrayList<Song> songs = AlbumRepository.getSongs(AlbumRepository.queryTracks(this, "artist_id=?", new String[]{artistId}));
        // With no songs, the name view keeps its layout text.
        if (!songs.isEmpty()) {
            ((TextView) findViewById(R.id.artist_name)).setText(songs.get(0).artistName);
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SongListAdapter(this, songs, false, false));
    }
}

package app.library;

import android.os.AsyncTask;

import java.util.List;

import app.query.AlbumRepository;
import app.ui.songs.SongListAdapter;
import model.Song;

/**
 * Reloads every song, in the stored sort order, then puts them into the owner's adapter and
 * notifies it on the main thread.
 */
public class SongsReloadTask extends AsyncTask<Void, Void, List<Song>> {
    public final SongsFragment owner;

    public SongsReloadTask(SongsFragment owner) {
        this.owner = owner;
    }

    @Override
    public List<Song> doInBackground(Void... params) {
        return AlbumRepository.load(owner.getActivity());
    }

    @Override
    public void onPostExecute(List<Song> songs) {
        SongListAdapter adapter = owner.adapter;
        adapter.songs = songs;
        adapter.songIds = adapter.getSongIds();
        adapter.notifyDataSetChanged();
    }
}

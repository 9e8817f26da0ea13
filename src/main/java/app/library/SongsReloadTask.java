package app.library;

import android.os.AsyncTask;

import app.query.AlbumRepository;
import app.ui.songs.SongListAdapter;

/**
 * Reloads every song, in the stored sort order, into the owner's adapter, then notifies it on the
 * main thread.
 */
public class SongsReloadTask extends AsyncTask<Void, Void, Void> {
    public final SongsFragment owner;

    public SongsReloadTask(SongsFragment owner) {
        this.owner = owner;
    }

    @Override
    public Void doInBackground(Void... params) {
        SongListAdapter adapter = owner.adapter;
        adapter.songs = AlbumRepository.load(owner.c());
        adapter.songIds = adapter.getSongIds();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        owner.adapter.a.b();
    }
}

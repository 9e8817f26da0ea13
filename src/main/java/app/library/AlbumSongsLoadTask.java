package app.library;

import android.os.AsyncTask;

import java.util.ArrayList;

import model.Song;
import app.query.SongRepository;
import app.ui.songs.AlbumSongsAdapter;

/**
 * Reloads an album's songs into the owner's existing adapter, then notifies the adapter on the
 * main thread.
 */
public class AlbumSongsLoadTask extends AsyncTask<Void, Void, Void> {

  public final AlbumFragment owner;

  public AlbumSongsLoadTask(AlbumFragment owner) {
    this.owner = owner;
  }

  @Override
  public Void doInBackground(Void... params) {
    ArrayList<Song> songs = SongRepository.load(owner.c(),
        owner.albumId);
    AlbumSongsAdapter adapter = owner.adapter;
    adapter.songs = songs;
    // songIds is recomputed right after songs so the two lists stay in step.
    adapter.songIds = adapter.getSongIds();
    return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    owner.adapter.a.b();
  }
}

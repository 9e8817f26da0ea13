package app.library;

import android.os.AsyncTask;

import java.util.ArrayList;

import model.Song;
import app.query.SongRepository;
import app.ui.songs.AlbumSongsAdapter;

/**
 * Reloads an album's songs, then puts them into the owner's existing adapter and notifies it on
 * the main thread.
 */
public class AlbumSongsLoadTask extends AsyncTask<Void, Void, ArrayList<Song>> {

  public final AlbumFragment owner;

  public AlbumSongsLoadTask(AlbumFragment owner) {
    this.owner = owner;
  }

  @Override
  public ArrayList<Song> doInBackground(Void... params) {
    ArrayList<Song> songs = SongRepository.load(owner.getActivity(),
        owner.albumId);
    return songs;
  }

  @Override
  public void onPostExecute(ArrayList<Song> songs) {
    AlbumSongsAdapter adapter = owner.adapter;
    adapter.songs = songs;
    // songIds is recomputed right after songs so the two lists stay in step.
    adapter.songIds = adapter.getSongIds();
    owner.adapter.notifyDataSetChanged();
  }
}

package app.library;

import android.os.AsyncTask;

import java.util.List;

import app.model.Album;
import media.MediaStoreHelper;

public class LoadAlbumsTask extends AsyncTask<Void, Void, List<Album>> {

  public final AlbumsFragment owner;

  public LoadAlbumsTask(AlbumsFragment owner) {
    this.owner = owner;
  }

  @Override
  public List<Album> doInBackground(Void... params) {
    List<Album> allAlbums = MediaStoreHelper.getAllAlbums(owner.getActivity());
    return allAlbums;
  }

  // Replaces the list on the existing adapter on the main thread, together with the change notice.
  @Override public void onPostExecute(List<Album> allAlbums) {
    owner.adapter.albums = allAlbums;
    owner.adapter.notifyDataSetChanged();
  }
}

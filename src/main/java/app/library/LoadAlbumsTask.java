package app.library;

import android.os.AsyncTask;

import java.util.List;

import app.model.Album;
import media.MediaStoreHelper;

public class LoadAlbumsTask extends AsyncTask<Void, Void, Void> {

  public final AlbumsFragment owner;

  public LoadAlbumsTask(AlbumsFragment owner) {
    this.owner = owner;
  }

  @Override
  public Void doInBackground(Void... params) {
    List<Album> allAlbums = MediaStoreHelper.getAllAlbums(owner.c());
    // Replaces the list on the existing adapter; the change is announced only in onPostExecute.
    owner.adapter.albums = allAlbums;
    return null;
  }

  @Override public void onPostExecute(Void aVoid) {
    owner.adapter.a.b();
  }
}

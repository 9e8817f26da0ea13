/*
 * Lists the entries from AlbumRepository.load in a fast-scrolling, one-column list. onCreateView
 * starts a background load that builds the adapter, then attaches it with a spacing decoration on
 * the main thread. It also registers this fragment as the host activity's Refreshable. Sort items
 * store an order under song_sort_order and reload through SongsReloadTask. onRefresh only redraws
 * the current adapter, and onReload and onUpdate do nothing.
 */
package app.library;

import app.callbacks.Refreshable;
import app.decoration.ItemSpacingDecoration;
import app.listeners.NavigationHost;
import app.query.AlbumRepository;
import app.settings.Preferences;
import app.ui.songs.SongListAdapter;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_BaseRecyclerView;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_FastScroller;

public class SongsFragment extends Fragment implements Refreshable {

  public DB_BaseRecyclerView recyclerView;
  public SongListAdapter adapter;
  public Preferences settings;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_generic_recycler_view, container, false);

    recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setEmptyView(getActivity(), view.findViewById(R.id.empty_view), "No media found");

    // Attach the fast scroller to the RecyclerView
    DB_FastScroller fastScroller = (DB_FastScroller) view.findViewById(R.id.fastscroller);
    fastScroller.setRecyclerView(recyclerView);

    // The host activity must implement NavigationHost, or the cast that follows throws
    // ClassCastException.
    new SongsLoadTask().execute("");

    ((NavigationHost) getActivity()).setRefreshable(this);

  return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    settings = Preferences.getInstance(getActivity());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_songs, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.sortby_az:
        settings.putString("song_sort_order", "title_key");
        reloadSongs();
        return true;
      case R.id.sortby_za:
        settings.putString("song_sort_order", "title_key DESC");
        reloadSongs();
        return true;
      case R.id.sortby_album:
        settings.putString("song_sort_order", "album");
        reloadSongs();
        return true;
      case R.id.sortby_artist:
        settings.putString("song_sort_order", "artist");
        reloadSongs();
        return true;
      case R.id.sortby_length:
        settings.putString("song_sort_order", "duration DESC");
        reloadSongs();
        return true;
      case R.id.sortby_year:
        settings.putString("song_sort_order", "year DESC");
        reloadSongs();
        return true;
    }
    return false;
  }

  @Override
  public void onReload() {
  }

  @Override
  public void onRefresh() {
    // The adapter stays null until the first load's onPostExecute has run.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onUpdate() {
  }

  /**
   * The reload runs in its own task and does not recreate the view.
   */
  public final void reloadSongs() {
    new SongsReloadTask(this).execute();
  }

  private class SongsLoadTask extends AsyncTask {
    @Override public void onPreExecute() {
    }

    @Override public Object doInBackground(Object[] params) {
      // When the fragment is detached, the adapter is left as it was, so onPostExecute may attach
      // null and the list then shows nothing.
      if(getActivity() != null)
      SongsFragment.this.adapter = new SongListAdapter(getActivity(), AlbumRepository.load(getActivity()), false, false);
      return "Executed";
    }

    @Override public void onPostExecute(Object o) {
      SongsFragment.this.recyclerView.setAdapter(SongsFragment.this.adapter);

      // Runs once per load, and a load starts with each onCreateView on a newly inflated list, so
      // the decoration is added only once to each list.
      if (getActivity() != null) {
        SongsFragment.this.recyclerView.addItemDecoration(new ItemSpacingDecoration(getActivity(), 1));
      }
    }
  }
}

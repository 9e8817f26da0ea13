/*
 * Lists all albums in either a two-column grid or a one-column list with a fast scroller. The mode
 * comes from preferences in onCreate, and the album menu changes and stores it. The first load
 * builds the adapter in an AsyncTask and attaches it on the main thread. Sort items store an order
 * under album_sort_order and refresh the existing adapter through LoadAlbumsTask. Switching the
 * layout builds a new adapter and changes the span count.
 */
package app.library;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.decoration.ItemSpacingDecoration;
import app.settings.Preferences;
import media.MediaStoreHelper;
import app.ui.songs.AlbumsAdapter;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_BaseRecyclerView;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_FastScroller;

public class AlbumsFragment extends Fragment
{

  public DB_BaseRecyclerView recyclerView;
  public AlbumsAdapter adapter;
  public Preferences settings;
  public GridLayoutManager layoutManager;
  public DB_FastScroller fastScroller;
  /**
   * Read in onCreate, which runs before onCreateView, so the layout below matches the stored
   * preference.
   */
  public boolean gridMode;

  @Override
  public void onActivityCreated(Bundle bundle)
  {
      super.onActivityCreated(bundle);
      setHasOptionsMenu(true);
    }

  @Override
  public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
  {
    View view = layoutinflater.inflate(R.layout.fragment_generic_recycler_view, viewgroup, false);
    recyclerView = (DB_BaseRecyclerView)view.findViewById(R.id.recycler_view);
    fastScroller = (DB_FastScroller)view.findViewById(R.id.fastscroller);
    recyclerView.setEmptyView(getActivity(), view.findViewById(R.id.empty_view), "No media found");

    // Grid mode uses two columns with the fast scroller hidden; list mode uses one column with the
    // fast scroller attached to the list.
    if(gridMode) 
    {
      layoutManager = new GridLayoutManager(getActivity(), 2);
      fastScroller.setVisibility(View.GONE);
        
      
    } else
    {
      layoutManager = new GridLayoutManager(getActivity(), 1);
      fastScroller.setVisibility(View.VISIBLE);
      fastScroller.setRecyclerView(recyclerView);
    }
    recyclerView.setLayoutManager(layoutManager);

    // When the fragment is detached, nothing is loaded and the list keeps no adapter.
    if(getActivity() != null)
      new AlbumLoadTask().execute("");
    
      return view;

    }

  @Override
  public void onCreate(Bundle bundle)
  {
      super.onCreate(bundle);
      settings = Preferences.getInstance(getActivity());
      gridMode = settings.isAlbumsInGrid();
    }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
  {
      menuinflater.inflate(R.menu.fragment_albums, menu);
      menuinflater.inflate(R.menu.trackslist_options, menu);
    }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuitem)
  {
      switch(menuitem.getItemId())
      {
      // The sort cases update the adapter built by the first load, so they need that load to have
      // finished.
      case R.id.sortby_az:
          settings.putString("album_sort_order", "album_key");
          reloadAlbums();
          return true;

      case R.id.sortby_za:
          settings.putString("album_sort_order", "album_key DESC");
          reloadAlbums();
          return true;

      case R.id.sortby_artist:
          settings.putString("album_sort_order", "artist");
          reloadAlbums();
          return true;

      case R.id.sortby_most_songs:
          settings.putString("album_sort_order", "numsongs DESC");
          reloadAlbums();
          return true;

      case R.id.sortby_year:
          settings.putString("album_sort_order", "minyear DESC");
          reloadAlbums();
          return true;

      // Stores the choice, then rebuilds the adapter at two columns through setSpanCount.
      case R.id.album_grid:
          settings.setAlbumsInGrid(true);
          gridMode = true;
          fastScroller.setVisibility(View.GONE);
          setSpanCount(2);
          return true;

      // The fast scroller is attached again because grid mode hid it.
      case R.id.album_list:
          settings.setAlbumsInGrid(false);
          gridMode = false;
          fastScroller.setVisibility(View.VISIBLE);
          fastScroller.setRecyclerView(recyclerView);
          setSpanCount(1);
          return true;
      }
          return false;
    }

  public final void reloadAlbums() {
    new LoadAlbumsTask(this).execute();
  }
  /**
   * Queries all albums on the calling thread, replaces the adapter, then sets the span count and
   * re-lays out the list.
   */
  public final void setSpanCount(int count) {
    recyclerView.setAdapter(adapter = new AlbumsAdapter(getActivity(),
        MediaStoreHelper.getAllAlbums(getActivity())));
    layoutManager.setSpanCount(count);
    layoutManager.requestLayout();
    updateItemDecoration();
  }

  /**
   * Grid mode reads the card-margin dimension; list mode builds a one-unit spacing decoration
   * instead.
   */
  public final void updateItemDecoration() {
    if (gridMode) {
      int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.texture_card_margin);
    } else {
      ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration(getActivity(), 1);
    }
  }

  /**
   * doInBackground builds the adapter off the main thread, skipping that step when detached;
   * onPostExecute then attaches whatever adapter is set, possibly null.
   */
  private class AlbumLoadTask extends AsyncTask {
    @Override public void onPreExecute() {
    }

    @Override public Object doInBackground(Object[] params) {
      if(getActivity() != null)
      AlbumsFragment.this.adapter = new AlbumsAdapter(getActivity(),
          MediaStoreHelper.getAllAlbums(getActivity()));
      return "Executed";
    }

    @Override public void onPostExecute(Object o) {
      AlbumsFragment.this.recyclerView.setAdapter(AlbumsFragment.this.adapter);
      if(getActivity() != null)
      updateItemDecoration();
    }
  }
}

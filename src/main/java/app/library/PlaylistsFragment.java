/*
 * Shows the playlists either as a horizontal row of pages or as a PlaylistAdapter list or grid,
 * picked by the playlist layout setting each time the view is built. Changing the layout from the
 * options menu saves it and replaces this fragment with a new one, and so does every resume after
 * the first, so onCreateView reads the current settings and playlists. In pages mode each playlist
 * gets a PlaylistPageFragment in its own generated container, and all of them are added in one
 * transaction.
 */
package app.library;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.settings.Preferences;
import app.ui.songs.PlaylistAdapter;
import media.MediaStoreHelper;
import model.Playlist;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import ui.nowplaying.PlaylistPageFragment;

/**
 * The main screen's Playlists section: one page a playlist (layout 0), or PlaylistAdapter's list
 * (1) or grid (2), as Preferences holds it. Built anew when the main screen comes back, so a
 * playlist deleted or filled meanwhile shows as it is.
 */
public class PlaylistsFragment extends Fragment {
    /**
     * Layout value for the row of pages; 1 is the list and 2 the grid.
     */
    public static final int PAGES = 0;

    /**
     * False until the first onResume, so the view built just before that resume is kept rather
     * than rebuilt at once.
     */
    public boolean shown;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu offers the three layout choices handled in onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preferences settings = Preferences.getInstance(getActivity());
        if (settings.getPlaylistLayout() != PAGES) {
            RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_playlists_list, container, false);
            // Value 2 gives two columns; 1, or any other value that isn't PAGES, gives one.
            list.setLayoutManager(new GridLayoutManager(getActivity(), settings.getPlaylistLayout() == 2 ? 2 : 1));
            list.setAdapter(new PlaylistAdapter(getActivity(), MediaStoreHelper.getPlaylists(getActivity(), settings.showAutoPlaylists())));
            return list;
        }
        View root = inflater.inflate(R.layout.fragment_playlists_pages, container, false);
        LinearLayout pages = root.findViewById(R.id.playlist_pages);
        List<Playlist> playlists = MediaStoreHelper.getPlaylists(getActivity(), settings.showAutoPlaylists());
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        for (int i = 0; i < playlists.size(); i++) {
            FrameLayout page = new FrameLayout(getActivity());
            // Each page needs its own id so the transaction can place its fragment there.
            page.setId(View.generateViewId());
            pages.addView(page, new LinearLayout.LayoutParams(
                    getResources().getDisplayMetrics().widthPixels * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT));
            PlaylistPageFragment fragment = new PlaylistPageFragment();
            Bundle args = new Bundle();
            // The page fragment gets only its index in this list.
            args.putInt("pageNumber", i);
            fragment.setArguments(args);
            transaction.add(page.getId(), fragment, null);
        }
        transaction.commit();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shown) {
            reload();
        }
        shown = true;
    }

    public void reload() {
        // getId is the container this fragment sits in, so the new instance takes its place and
        // builds its view again.
        getActivity().getFragmentManager().beginTransaction().replace(getId(), new PlaylistsFragment()).commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_playlists, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int layout = item.getItemId() == R.id.playlists_pages ? PAGES
                : item.getItemId() == R.id.playlists_list ? 1 : item.getItemId() == R.id.playlists_grid ? 2 : -1;
        if (layout == -1) {
            // Returning false leaves the item to other handlers.
            return false;
        }
        // apply changes the in-memory value at once, so the new fragment's onCreateView already
        // reads the new layout.
        Preferences.getInstance(getActivity()).prefs.edit().putInt(Preferences.PLAYLIST_LAYOUT, layout).apply();
        reload();
        return true;
    }
}

package app.library;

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
public class PlaylistsFragment extends S.i_2 {
    public static final int PAGES = 0;

    public boolean shown;

    @Override
    public void b(Bundle savedInstanceState) {
        F = true;
        g(true);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preferences settings = Preferences.getInstance(c());
        if (settings.getPlaylistLayout() != PAGES) {
            RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_playlists_list, container, false);
            list.setLayoutManager(new GridLayoutManager(c(), settings.getPlaylistLayout() == 2 ? 2 : 1));
            list.setAdapter(new PlaylistAdapter(c(), MediaStoreHelper.getPlaylists(c(), settings.showAutoPlaylists())));
            return list;
        }
        View root = inflater.inflate(R.layout.fragment_playlists_pages, container, false);
        LinearLayout pages = root.findViewById(R.id.playlist_pages);
        List<Playlist> playlists = MediaStoreHelper.getPlaylists(c(), settings.showAutoPlaylists());
        S.G_2 transaction = ((h.m_2) c()).x().a();
        for (int i = 0; i < playlists.size(); i++) {
            FrameLayout page = new FrameLayout(c());
            page.setId(View.generateViewId());
            pages.addView(page, new LinearLayout.LayoutParams(
                    getResources().getDisplayMetrics().widthPixels * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT));
            PlaylistPageFragment fragment = new PlaylistPageFragment();
            Bundle args = new Bundle();
            args.putInt("pageNumber", i);
            fragment.m(args);
            transaction.a(page.getId(), fragment, null, 1);
        }
        transaction.a();
        return root;
    }

    @Override
    public void Y() {
        F = true;
        if (shown) {
            reload();
        }
        shown = true;
    }

    public void reload() {
        ((h.m_2) c()).x().a().replace(getId(), new PlaylistsFragment()).a();
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_playlists, menu);
    }

    @Override
    public boolean b(MenuItem item) {
        int layout = item.getItemId() == R.id.playlists_pages ? PAGES
                : item.getItemId() == R.id.playlists_list ? 1 : item.getItemId() == R.id.playlists_grid ? 2 : -1;
        if (layout == -1) {
            return false;
        }
        Preferences.getInstance(c()).prefs.edit().putInt(Preferences.PLAYLIST_LAYOUT, layout).apply();
        reload();
        return true;
    }
}

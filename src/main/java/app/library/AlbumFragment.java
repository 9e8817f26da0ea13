/*
 * Shows one album. onCreateView looks the album up in the media store by the id from the fragment
 * arguments, fills the collapsing header with title, artist, song count and year, and lists the
 * album's songs. Artwork is requested twice: once through an art lookup handled by
 * AlbumArtworkHolderListener, and once through an image request whose ArtworkLoadListener colours
 * the header from a palette. Menu items store a song sort order and reload the list in the
 * background through AlbumSongsLoadTask, or pass the adapter's song ids to a playlist dialog or
 * the play queue.
 */
package app.library;

import app.dialogs.AddToPlaylistDialog;
import app.model.Album;
import model.Song;
import app.playback.PlaybackController;
import app.query.SongRepository;
import app.settings.Preferences;
import app.settings.SortMode;
import media.MediaStoreHelper;
import app.ui.songs.AlbumSongsAdapter;
import artwork.ArtworkLoader;
import artwork.ArtworkManager;
import artwork.ArtworkRequest;
import themes.ThemeEngine;
import util.StringUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class AlbumFragment extends Fragment {

  public RecyclerView recyclerView;
  public AlbumSongsAdapter adapter;
  /**
   * Stays -1 when the fragment has no arguments, so the lookups below then match no album.
   */
  public long albumId = -1L;
  public CollapsingToolbarLayout collapsingToolbar;
  public Toolbar toolbar;
  public View header;
  public ImageView artwork;
  public TextView titleView;
  public TextView subtitleView;
  public Album album;
  public Context context;
  public Activity activity;
  public Preferences settings;
  /**
   * -1 means no scrim colour; onResume applies the colour only when it differs from -1.
   */
  public int scrimColor = -1;

  /**
   * The transition name is stored only when useTransition is true; onCreate reads back only
   * album_id.
   */
  public static AlbumFragment newInstance(long albumId, boolean useTransition, String transitionName) {
    AlbumFragment fragment = new AlbumFragment();
    Bundle args = new Bundle();
    args.putLong("album_id", albumId);
    args.putBoolean("transition", useTransition);
    if (useTransition) args.putString("transition_name", transitionName);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      albumId = getArguments().getLong("album_id");
    }
    // Both fields hold the same activity reference, captured once at onCreate.
    context = getActivity();
    activity = getActivity();
    settings = Preferences.getInstance(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View root = inflater.inflate(R.layout.fragment_albums_profile, container, false);
    header = root.findViewById(R.id.fragment_albums_profile_header);
    artwork = root.findViewById(R.id.album_artwork);
    titleView = root.findViewById(R.id.text1);
    subtitleView = root.findViewById(R.id.text2);
    toolbar = root.findViewById(R.id.toolbar);
    recyclerView = root.findViewById(R.id.recycler_view);
    collapsingToolbar = root.findViewById(R.id.collapsing_toolbar);

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    // Selects the single row whose _ID equals albumId; columns 0 to 5 are read in order into the
    // Album constructor.
    Cursor cursor = MediaStoreHelper.queryAlbums(getActivity(),
        MediaStore.Audio.Albums._ID + "=?", new String[]{String.valueOf(albumId)});
    // An empty Album is kept when the cursor is null or has no row, so the header is then filled
    // from that empty Album.
    Album album = new Album();
    if (cursor != null && cursor.moveToFirst()) {
      album = new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
          cursor.getLong(3), cursor.getInt(4), cursor.getInt(5));
    }
    // The cursor is closed whether or not a row was read.
    if (cursor != null) {
      cursor.close();
    }
    this.album = album;
    // The media store's art, if it has any, through AlbumArtworkHolderListener; the request below
    // then loads it again with the palette listener.
    results.ArtworkResult.find(getActivity(), MediaStoreHelper.getAlbumArtUri(album.id), new AlbumArtworkHolderListener(this));

    ArtworkManager requestManager = ArtworkLoader.with(getActivity());
    ArtworkRequest artworkRequest = (ArtworkRequest) StringUtil.loadAlbumArt(album.artwork, requestManager, R.drawable.ic_library_music_black_56dp);

    // This listener sets the header gradient, from the artwork's palette or from a fixed colour on
    // failure.
    artworkRequest.listener(new ArtworkLoadListener(this));
    artworkRequest.into(artwork);

    // setActionBar needs Lollipop, which the TargetApi annotation covers.
    getActivity().setActionBar(toolbar);
    getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
    collapsingToolbar.setTitle(album.title);

    String songCountText = PlaybackController.getQuantityText(getActivity()
        , R.plurals.Nalbum, album.songCount);

    // A year of 0 adds no suffix. For example, year 1999 gives the subtitle "Artist - <count text>
    // - 1999", while year 0 gives "Artist - <count text>".
    String yearSuffix = "";
    if (album.year != 0) {
      yearSuffix = " - " + album.year;
    }

    titleView.setText(album.title);
    subtitleView.setText(album.artist + " - " + songCountText + yearSuffix);

    // This first load runs on the main thread inside onCreateView; later reloads go through
    // AlbumSongsLoadTask.
    ArrayList<Song> songs = SongRepository.load(getActivity(), albumId);
    adapter = new AlbumSongsAdapter(getActivity(), songs, albumId);
    recyclerView.setAdapter(adapter);

  return root;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The toolbar stays transparent so the collapsing header shows behind it.
    toolbar.setBackgroundColor(Color.TRANSPARENT);
    if (scrimColor != -1 && getActivity() != null) {
      collapsingToolbar.setContentScrimColor(scrimColor);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_songs_fragment, menu);
    if (getActivity() != null) {
      ThemeEngine.applyMenu(getActivity(), "dark_theme", menu);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Each sort case stores its order string under album_song_sort_order, reloads, and returns
    // true. The artist, playlist and queue cases break and return false.
    switch (item.getItemId()) {
      case R.id.sortby_az:
        settings.putString("album_song_sort_order", "title_key");
        reloadSongs();
        return true;
      case R.id.sortby_za:
        settings.putString("album_song_sort_order", "title_key DESC");
        reloadSongs();
        return true;
      case R.id.artist:
        MediaStoreHelper.showArtist(getContext(), album.id);
        break;
      case R.id.sortby_length:
        settings.putString("album_song_sort_order", "duration DESC");
        reloadSongs();
        return true;
      case R.id.sortby_year:
        settings.putString("album_song_sort_order", "year DESC");
        reloadSongs();
        return true;
      case R.id.sortby_track_number:
        settings.putString("album_song_sort_order", "track, title_key");
        reloadSongs();
        return true;
      case R.id.save_as_playlist:
        // Uses the ids of the adapter's current song list, so a reload still in progress is not
        // reflected.
        DialogFragment playlistDialog = AddToPlaylistDialog.newInstance(adapter.getSongIds());
        FragmentManager fragmentManager = activity.getFragmentManager();
        // Show the dialog by adding it in a new fragment transaction
        playlistDialog.show(fragmentManager, "ADD_PLAYLIST");
        break;
      case R.id.nextup:
        PlaybackController.enqueue(context, adapter.getSongIds(), -1L, SortMode.NA);
        break;
    }
    return false;
  }

  /**
   * The background task writes its result into the existing adapter, so onCreateView must have
   * built that adapter first.
   */
  public final void reloadSongs() {
    new AlbumSongsLoadTask(this).execute();
  }

  /**
   * Lets AlbumArtworkHolderListener reach the artwork view set in onCreateView; it is null before
   * that.
   */
  public static ImageView getArtworkView(AlbumFragment fragment) {
    return fragment.artwork;
  }
}

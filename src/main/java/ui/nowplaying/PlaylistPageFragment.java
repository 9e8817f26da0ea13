/*
 * Builds one page of a playlist pager: onCreateView picks the playlist for the page from the
 * pageNumber argument, fills in its title and page number, paints a random-coloured gradient and
 * wires the play button to PlaylistClickListener. onViewCreated then starts LoadTask, which loads
 * the playlist's songs off the main thread, sums their lengths and returns the first song's album
 * art URI or a marker string. onPostExecute shows that image on the play button and writes the
 * song count and total length. The static accessors give PlaylistClickListener the page's views
 * and values.
 */
package ui.nowplaying;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

import media.MediaStoreHelper;
import util.StringUtil;
import model.Playlist;
import model.Song;
import app.settings.Preferences;
import app.query.AlbumRepository;
import app.query.PlaylistSource;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class PlaylistPageFragment extends Fragment {

    /**
     * Taken from the playlists list by the page index, so that index must be in range of the list.
     */
    public Playlist playlist;
    /**
     * Whether auto playlists are shown; when true, LoadTask reads pages 0 to 2 from the last
     * added, recent and top tracks sources.
     */
    public boolean isLibraryPlaylist;
    /**
     * Zero-based page index from the pageNumber argument; it also picks the song source in
     * LoadTask and the action in playlistNavigationAction.
     */
    public int pageType;

    /**
     * Set by LoadTask to the number of loaded songs and shown in the count text.
     */
    public int bgIndex;
    /**
     * A colour resource id from bgColors; it is resolved with getColor for the gradient and passed
     * unresolved to openPlaylist.
     */
    public int bgColor;

    public int[] bgColors = {R.color.category_card_color_1, R.color.category_card_color_2,
            R.color.category_card_color_3, R.color.category_card_color_4,
            R.color.category_card_color_5};

    public TextView countView;
    public TextView durationView;
    public TextView newBadgeView;

    /**
     * Sum of song lengths in whole seconds, added to by LoadTask and reset to 0 in onViewCreated.
     */
    public int songCount;
    /**
     * -1 until LoadTask runs; then it holds the first song's album id, from which the album art
     * URI is built.
     */
    public long totalDuration = -1;

    /**
     * The instance of the UI elements
     */
    public TextView titleView;
    public TextView pageNumberView;
    public View backgroundView;
    public ImageView playButton;

    /**
     * Cached in onCreateView for onPostExecute, which reads it through getContext(owner).
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isLibraryPlaylist = Preferences.getInstance(getActivity()).showAutoPlaylists();
        View rootView = inflater.inflate(R.layout.playlist_page_fragment, container, false);

        List<Playlist> playlists = MediaStoreHelper.getPlaylists(getActivity(), isLibraryPlaylist);

        pageType = getArguments().getInt("pageNumber");
        // A pageNumber past the end of the list throws here.
        playlist = playlists.get(pageType);

        titleView = rootView.findViewById(R.id.text_title);
        pageNumberView = rootView.findViewById(R.id.page_number);
        countView = rootView.findViewById(R.id.count_view);
        durationView = rootView.findViewById(R.id.duration_view);
        newBadgeView = rootView.findViewById(R.id.new_badge);
        playButton = rootView.findViewById(R.id.play_button);
        backgroundView = rootView.findViewById(R.id.background_view);

        playButton.setOnClickListener(new PlaylistClickListener(this));

        context = getContext();
        titleView.setText(playlist.name);
        // Shown page numbers are 1-based: argument 0 shows page 1. Numbers 1 to 9 go through
        // StringUtil.padStart with "0"; 10 and above are shown as plain digits.
        int pageNumber = getArguments().getInt("pageNumber") + 1;
        String number;
        if (pageNumber > 9)
            number = String.valueOf(pageNumber);
        else
            number = StringUtil.padStart("0", pageNumber);
        pageNumberView.setText(number);

        Random random = new Random();
        // A new colour is drawn each time the view is created, so a recreated page can change
        // colour.
        int randIndex = random.nextInt(bgColors.length);

        bgColor = bgColors[randIndex];
        // Runs from bgColor's colour at the bottom to 0, fully transparent, at the top.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{context.getColor(bgColor), 0});

        backgroundView.setBackground(gd);

        if (isLibraryPlaylist) {
            // The badge appears only on the first three pages, and only when auto playlists are
            // shown.
            if (pageType <= 2) {
                newBadgeView.setVisibility(View.VISIBLE);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Get the data in background; a recreated view sums the durations anew.
        songCount = 0;
        // doInBackground does not read the argument string.
        new LoadTask().execute("");
    }

    /**
     * An asynchronous task used to populate the UI in the background with the received data
     */
    private class LoadTask extends AsyncTask<String, Void, String> {
        /**
         * Load the playlist's songs and totals in the background
         */
        @Override
        protected String doInBackground(String... url) {
            List<Song> songs;
            Activity activity = getActivity();
            // A detached fragment has no activity to query with, so loading is skipped.
            if (activity != null) {
                if (isLibraryPlaylist) {
                    // Cases 0 to 2 read the last added, recent and top tracks sources; any other
                    // page reads the stored playlist by its id.
                    switch (pageType) {
                        case 0:
                            songs = MediaStoreHelper.getLastAdded(getActivity());
                            // bgIndex is overwritten with the count while songCount is added to,
                            // which is why onViewCreated resets songCount first.
                            bgIndex = songs.size();

                            for (Song song : songs)
                                songCount += (int) (song.duration / 1000);

                            if (bgIndex == 0)
                                return "nosongs";

                            break;
                        case 1:
                            // Sets up the source that query() reads.
                            new PlaylistSource(getActivity(), PlaylistSource.Kind.RecentSongs);
                            songs = AlbumRepository.getSongs(PlaylistSource.query());
                            bgIndex = songs.size();

                            for (Song song : songs)
                                songCount += (int) (song.duration / 1000);

                            if (bgIndex == 0)
                                return "nosongs";

                            break;
                        case 2:
                            // Same setup as case 1, with the top tracks kind.
                            new PlaylistSource(getActivity(), PlaylistSource.Kind.TopTracks);
                            songs = AlbumRepository.getSongs(PlaylistSource.query());
                            bgIndex = songs.size();

                            for (Song song : songs)
                                songCount += (int) (song.duration / 1000);

                            if (bgIndex == 0)
                                return "nosongs";

                            break;
                        default:
                            songs = MediaStoreHelper.getPlaylistSongs(getActivity(), playlist.id);
                            bgIndex = songs.size();

                            for (Song song : songs)
                                songCount += (int) (song.duration / 1000);

                            if (bgIndex == 0)
                                return "nosongs";

                            break;
                    }
                } else {
                    // Without auto playlists every page is a stored playlist read by its id.
                    songs = MediaStoreHelper.getPlaylistSongs(getActivity(), playlist.id);
                    bgIndex = songs.size();

                    for (Song song : songs)
                        songCount += (int) (song.duration / 1000);

                    if (bgIndex == 0)
                        return "nosongs";
                }

                // The first song's album art goes on the play button, as in the playlist rows.
                totalDuration = songs.get(0).albumId;
                // The URI is built from the album id just stored in totalDuration.
                return MediaStoreHelper.getAlbumArtUri(totalDuration).toString();
            } else {
                return "context is null";
            }
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Update the UI
         */
        @Override
        protected void onPostExecute(final String duration) {
            // Whatever string doInBackground returned becomes the image model, with ic_play as the
            // placeholder, and the image goes into the play button.
            artwork.ArtworkRequest request = artwork.ArtworkLoader.with(getContext()).newRequest();
            request.model = duration;
            request.isModelSet = true;
            ((artwork.ArtworkRequest) request.placeholder(R.drawable.ic_play)).into(getPlayButton(PlaylistPageFragment.this));

            // The count text reads " N " plus the queue_headline string, with N the number of
            // loaded songs; an empty list gives 0.
            getCountView(PlaylistPageFragment.this).setText(StringUtil.newBuilder(" ").append(getBgIndex(PlaylistPageFragment.this)).append(" ").append(getContext(PlaylistPageFragment.this).getString(R.string.queue_headline)).toString());
            // The duration text is built by MediaStoreHelper from songCount, the summed seconds.
            getDurationView(PlaylistPageFragment.this).setText(StringUtil.newBuilder(" ").append(MediaStoreHelper.getTotalDurationText(getContext(PlaylistPageFragment.this), getSongCount(PlaylistPageFragment.this))).toString());
        }
    }

    /**
     * Maps the page to the action string passed to openPlaylist: pages 0 to 2 of the auto
     * playlists get their own action, every other page gets navigate_playlist.
     */
    public static String playlistNavigationAction(PlaylistPageFragment owner) {
        String action = "navigate_playlist";

        if (owner.isLibraryPlaylist) {
            switch (owner.pageType) {
                case 0:
                    action = "navigate_playlist_lastadded";
                    break;
                case 1:
                    action = "navigate_playlist_recent";
                    break;
                case 2:
                    action = "navigate_playlist_toptracks";
                    break;
            }
        }
        return action;
    }

    /**
     * The setters store the value and return it, so they can be used inside expressions.
     */
    public static int setBgIndex(PlaylistPageFragment owner, int value) {
        owner.bgIndex = value;
        return value;
    }

    public static long setTotalDuration(PlaylistPageFragment owner, long value) {
        owner.totalDuration = value;
        return value;
    }

    public static TextView getTitleView(PlaylistPageFragment owner) {
        return owner.titleView;
    }

    public static int setSongCount(PlaylistPageFragment owner, int value) {
        owner.songCount = value;
        return value;
    }

    public static ImageView getPlayButton(PlaylistPageFragment owner) {
        return owner.playButton;
    }

    public static int getBgIndex(PlaylistPageFragment owner) {
        return owner.bgIndex;
    }

    public static int getSongCount(PlaylistPageFragment owner) {
        return owner.songCount;
    }

    public static Context getContext(PlaylistPageFragment owner) {
        return owner.context;
    }

    public static TextView getCountView(PlaylistPageFragment owner) {
        return owner.countView;
    }

    public static TextView getDurationView(PlaylistPageFragment owner) {
        return owner.durationView;
    }

    public static View getBackgroundView(PlaylistPageFragment owner) {
        return owner.backgroundView;
    }

    public static long getTotalDuration(PlaylistPageFragment owner) {
        return owner.totalDuration;
    }

    public static int getBgColor(PlaylistPageFragment owner) {
        return owner.bgColor;
    }

    public static Playlist getPlaylist(PlaylistPageFragment owner) {
        return owner.playlist;
    }

    public static boolean isLibraryPlaylist(PlaylistPageFragment owner) {
        return owner.isLibraryPlaylist;
    }

    public static int getPageType(PlaylistPageFragment owner) {
        return owner.pageType;
    }
}

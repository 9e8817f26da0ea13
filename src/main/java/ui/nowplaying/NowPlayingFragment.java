package ui.nowplaying;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import ads.Ads;
import app.callbacks.Refreshable;
import app.listeners.NavigationHost;
import app.playback.PlaybackController;
import app.query.MediaIdCursor;
import app.ui.songs.SongAdapter;
import artwork.ArtworkLoader;
import artwork.ArtworkRequest;
import helpers.CompletionListener;
import media.MediaStoreHelper;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_PlayPauseView;
import util.StringUtil;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The now-playing screen: the current track with its artwork, two play/pause buttons, previous and
 * next, the seek bar and a thin progress bar, the queue, a lyrics entry and a way back to the
 * library. It is refreshed whenever the service reports a change of track or play state.
 */
public class NowPlayingFragment extends Fragment implements Refreshable, View.OnClickListener, View.OnTouchListener {

    public View rootView;
    public TextView titleView;
    public TextView artistView;
    public TextView elapsedView;
    public TextView durationView;
    public ImageView artView;
    public DB_PlayPauseView firstButton;
    public DB_PlayPauseView secondButton;
    public ProgressBar progressBar;
    public SeekBar seekBar;
    public SongAdapter adapter;
    /**
     * Set by a play/pause click, so the refresh that follows does not animate the buttons again.
     */
    public boolean playClicked;
    /**
     * The position shown when the screen was paused; -1 while it is in front.
     */
    public long seekTarget = -1;
    /**
     * Album of the artwork on screen, so the artwork is loaded again only when it changes.
     */
    public long albumId = Long.MIN_VALUE;
    public final Runnable progressUpdater = new ProgressUpdater(this);
    public final CompletionListener closeListener = new AfterAdListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_now_playing, container, false);
        albumId = Long.MIN_VALUE;
        titleView = rootView.findViewById(R.id.np_title);
        artistView = rootView.findViewById(R.id.np_artist);
        elapsedView = rootView.findViewById(R.id.np_elapsed);
        durationView = rootView.findViewById(R.id.np_duration);
        artView = rootView.findViewById(R.id.np_art);
        firstButton = rootView.findViewById(R.id.np_play_pause);
        secondButton = rootView.findViewById(R.id.np_play_pause_small);
        progressBar = rootView.findViewById(R.id.np_progress);
        seekBar = rootView.findViewById(R.id.np_seek);

        firstButton.setOnClickListener(new FirstPlayPauseClickListener(this));
        secondButton.setOnClickListener(new SecondPlayPauseClickListener(this));
        rootView.findViewById(R.id.np_next).setOnClickListener(new NextClickListener(this));
        rootView.findViewById(R.id.np_previous).setOnClickListener(new PreviousClickListener(this));
        rootView.findViewById(R.id.np_close).setOnClickListener(this);
        rootView.findViewById(R.id.np_lyrics).setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));
        seekBar.setOnTouchListener(this);

        RecyclerView queueView = rootView.findViewById(R.id.np_queue);
        queueView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SongAdapter(getActivity(), loadQueue());
        queueView.setAdapter(adapter);

        ((NavigationHost) getActivity()).setRefreshable(this);
        onRefresh();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        seekTarget = -1;
        startProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        seekTarget = PlaybackController.getPosition();
        progressBar.removeCallbacks(progressUpdater);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.np_close) {
            closeListener.onComplete();
        } else {
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.replace(R.id.now_playing_container, new LyricsFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * The progress stops while the seek bar is held; it starts again when the finger lifts.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP)
            startProgress();
        return false;
    }

    @Override
    public void onReload() {
        onRefresh();
    }

    @Override
    public void onUpdate() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        titleView.setText(PlaybackController.getTrackName());
        artistView.setText(PlaybackController.getArtistName());

        boolean playing = PlaybackController.isPlaying();
        if (firstButton.isPlayed() != playing || secondButton.isPlayed() != playing) {
            firstButton.setPlayed(playing);
            secondButton.setPlayed(playing);
            // A click has already flipped and animated its own button.
            if (!playClicked) {
                firstButton.startAnimation();
                secondButton.startAnimation();
            }
        }
        playClicked = false;

        long album = PlaybackController.getAlbumId();
        if (album != albumId) {
            albumId = album;
            ArtworkRequest request = (ArtworkRequest) StringUtil.loadAlbumArt(album, ArtworkLoader.with(getActivity()), R.drawable.default_album_art);
            request.listener(new ArtworkLoadListener(this));
            request.into(artView);
        }

        adapter.songs = loadQueue();
        adapter.playingIndex = PlaybackController.getQueuePosition();
        adapter.notifyDataSetChanged();

        updateDuration(this);
        if (seekTarget < 0)
            startProgress();
    }

    /**
     * The queue as songs, in queue order.
     */
    public List<Song> loadQueue() {
        List<Song> songs = new ArrayList<>();
        MediaIdCursor cursor = new MediaIdCursor(getActivity());
        while (cursor.moveToNext()) {
            songs.add(new Song(cursor.getLong(0), cursor.getLong(3), cursor.getLong(7), cursor.getString(1),
                    cursor.getString(2), cursor.getString(4), cursor.getInt(5), cursor.getInt(6)));
        }
        cursor.close();
        return songs;
    }

    public void startProgress() {
        scheduleUpdate(this);
        progressBar.post(progressUpdater);
    }

    /**
     * Every third way back while online: an interstitial first, with a progress dialog while it
     * loads; InterstitialListener opens the library after it.
     */
    public static void showAdThenClose(NowPlayingFragment fragment) {
        Ads.progressDialog = ProgressDialog.show(fragment.getActivity(), null, fragment.getString(R.string.np_loading_ad));
        Ads.interstitialAd = new InterstitialAd(fragment.getActivity());
        Ads.interstitialAd.setAdUnitId(Ads.interstitialAdUnitId);
        Ads.interstitialAd.setAdListener(new InterstitialListener(fragment));
        Ads.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    public static void setPlayClicked(NowPlayingFragment fragment, boolean clicked) {
        fragment.playClicked = clicked;
    }

    public static DB_PlayPauseView getFirstButton(NowPlayingFragment fragment) {
        return fragment.firstButton;
    }

    public static DB_PlayPauseView getSecondButton(NowPlayingFragment fragment) {
        return fragment.secondButton;
    }

    public static ProgressBar getProgressBar(NowPlayingFragment fragment) {
        return fragment.progressBar;
    }

    public static SeekBar getSeekBar(NowPlayingFragment fragment) {
        return fragment.seekBar;
    }

    /**
     * Sets both bars' range to the track's duration and the elapsed and total times.
     */
    public static void updateDuration(NowPlayingFragment fragment) {
        long duration = PlaybackController.getDuration();
        fragment.progressBar.setMax((int) duration);
        fragment.seekBar.setMax((int) duration);
        fragment.durationView.setText(MediaStoreHelper.formatDuration(fragment.getActivity(), duration / 1000));
        fragment.elapsedView.setText(MediaStoreHelper.formatDuration(fragment.getActivity(), PlaybackController.getPosition() / 1000));
    }

    public static long getSeekTarget(NowPlayingFragment fragment) {
        return fragment.seekTarget;
    }

    /**
     * True while the user holds the seek bar.
     */
    public static boolean isUserTracking(NowPlayingFragment fragment) {
        return fragment.seekBar.isPressed();
    }

    /**
     * Drops a tick that is still pending, so only the one about to be posted runs.
     */
    public static void scheduleUpdate(NowPlayingFragment fragment) {
        fragment.progressBar.removeCallbacks(fragment.progressUpdater);
    }

    /**
     * Colours the screen's background from the artwork: the bitmap's average colour, darkened.
     */
    public class ArtworkTask extends AsyncTask<Bitmap, Void, Integer> {
        @Override
        protected Integer doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            long red = 0, green = 0, blue = 0, count = 0;
            int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 32);
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                for (int y = 0; y < bitmap.getHeight(); y += step) {
                    int pixel = bitmap.getPixel(x, y);
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                    count++;
                }
            }
            count = Math.max(1, count);
            return Color.rgb((int) (red / count / 2), (int) (green / count / 2), (int) (blue / count / 2));
        }

        @Override
        protected void onPostExecute(Integer color) {
            rootView.setBackgroundColor(color);
        }
    }
}

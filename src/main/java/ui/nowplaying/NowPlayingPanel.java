package ui.nowplaying;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.Refreshable;
import app.listeners.NavigationHost;
import app.listeners.OpenNowPlayingRunnable;
import app.playback.PlaybackController;
import artwork.ArtworkLoader;
import artwork.ArtworkRequest;
import loading.LoadOptions;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_PlayPauseView;
import util.StringUtil;

/**
 * The main screen's mini player, the panel of its DB_SlidingUpPanelLayout: a bar with the current
 * track's title and a play/pause button, and below it the artwork, which fades with the panel and
 * opens the now-playing screen.
 */
public class NowPlayingPanel extends LinearLayout implements Refreshable, View.OnClickListener {
    /**
     * The part of the panel that SlidingPanelListener fades.
     */
    public static View fadingView;

    public TextView titleView;
    public DB_PlayPauseView playPauseButton;
    public ImageView artView;

    public NowPlayingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.panel_title);
        playPauseButton = findViewById(R.id.panel_play_pause);
        artView = findViewById(R.id.panel_art);
        fadingView = findViewById(R.id.panel_body);
        playPauseButton.setOnClickListener(this);
        fadingView.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((NavigationHost) getContext()).setRefreshable(this);
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view == playPauseButton) {
            playPauseButton.setPlayed(!playPauseButton.isPlayed());
            playPauseButton.startAnimation();
            PlaybackController.togglePlayPause();
        } else {
            new OpenNowPlayingRunnable((DB_MainActivity) getContext()).run();
        }
    }

    @Override
    public void onReload() {
        onRefresh();
    }

    @Override
    public void onUpdate() {
        onRefresh();
    }

    /**
     * Shows the current track; called when the service reports a change of track or play state.
     */
    @Override
    public void onRefresh() {
        titleView.setText(PlaybackController.getTrackName());
        playPauseButton.setPlayed(PlaybackController.isPlaying());
        ArtworkRequest request = (ArtworkRequest) StringUtil.loadAlbumArt(PlaybackController.getAlbumId(), ArtworkLoader.with(getContext()), R.drawable.default_album_art);
        request.apply(LoadOptions.artworkOptions()).into(artView);
    }
}

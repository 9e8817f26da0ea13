/*
 * Translates media-session transport callbacks into DB_MusicService calls. Seek, pause and the
 * skips map one to one. Play prepares the session and then refreshes it. Stop repeats those two
 * steps, rewinds to 0 and finally releases the session.
 */
package app.playback;

import android.support.v4.media.session.MediaSessionCompat;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final DB_MusicService service;

    public MediaSessionCallback(DB_MusicService music) {
        service = music;
    }

    @Override
    public void onSeekTo(long position) {
        service.seekTo(position);
    }

    @Override
    public void onPlay() {
        service.prepareSession();
        // refreshSession is a static helper that takes the service explicitly; onStop passes the
        // same false flag.
        DB_MusicService.refreshSession(service, false);
    }

    @Override
    public void onPause() {
        service.pausePlayback();
    }

    @Override
    public void onSkipToNext() {
        service.skipNext(true);
    }

    /**
     * onSkipToPrevious passes false to skipPrevious, while onSkipToNext passes true to skipNext.
     */
    @Override
    public void onSkipToPrevious() {
        service.skipPrevious(false);
    }

    @Override
    public void onStop() {
        service.prepareSession();
        DB_MusicService.refreshSession(service, false);
        service.seekTo(0L);
        DB_MusicService.releaseSession(service);
    }
}

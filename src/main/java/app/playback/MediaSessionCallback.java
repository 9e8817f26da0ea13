package app.playback;

import android.support.v4.media.session.MediaSessionCompat;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final DB_MusicService service;

    public MediaSessionCallback(DB_MusicService music) {
        service = music;
    }

    @Override
    public void a(long position) {
        service.seekTo(position);
    }

    @Override
    public void c() {
        service.prepareSession();
        DB_MusicService.refreshSession(service, false);
    }

    @Override
    public void d() {
        service.pausePlayback();
    }

    @Override
    public void g() {
        service.skipNext(true);
    }

    /**
     * h passes false to skipPrevious, while g passes true to skipNext.
     */
    @Override
    public void h() {
        service.skipPrevious(false);
    }

    /**
     * Order matters: prepare and refresh the session, rewind to 0, then release.
     */
    @Override
    public void i() {
        service.prepareSession();
        DB_MusicService.refreshSession(service, false);
        service.seekTo(0L);
        DB_MusicService.releaseSession(service);
    }
}

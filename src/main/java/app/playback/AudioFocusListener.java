/*
 * Relays every audio focus change to DB_MusicService by posting message 5, with the focus change
 * code as arg1, to the service's handler, so the change is handled on that handler's thread.
 */
package app.playback;

import android.media.AudioManager;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final DB_MusicService service;

    public AudioFocusListener(DB_MusicService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        DB_MusicService.getHandler(service).obtainMessage(5, focusChange, 0).sendToTarget();
    }
}

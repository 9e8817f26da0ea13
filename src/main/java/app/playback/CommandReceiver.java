/*
 * Receives broadcasts for one DB_MusicService instance and hands every intent, unchanged, to the
 * static DB_MusicService.handleCommand together with that service, which decides what the command
 * means.
 */
package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

public class CommandReceiver extends BroadcastReceiver {
    public final DB_MusicService service;

    public CommandReceiver(DB_MusicService music) {
        service = music;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getStringExtra("command");
        DB_MusicService.handleCommand(service, intent);
    }
}

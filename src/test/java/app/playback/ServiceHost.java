package app.playback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

/**
 * Plays the Android host's part for DB_MusicService under Robolectric, which creates no service:
 * tells ShadowMediaPlayer each stored track's file and duration, creates the service and hands
 * its binder to bindService, and passes the intents started for it to onStartCommand.
 */
public final class ServiceHost {
    /** The media provider must be registered (and seeded) first. */
    public static DB_MusicService start(Application app) {
        registerTracks(app);
        DB_MusicService service = Robolectric.setupService(DB_MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DB_MusicService.class),
                service.onBind(null));
        return service;
    }

    /** Lets MediaPlayer open every track of the media store (_data) with its duration. */
    public static void registerTracks(Application app) {
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION}, null, null, null);
        while (cursor.moveToNext())
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cursor.getString(0)),
                    new ShadowMediaPlayer.MediaInfo(cursor.getInt(1), 0));
        cursor.close();
    }

    /** Hands the intents started for the service (PlaybackController.sendPrevious) to it. */
    public static void deliverStarted(Application app, DB_MusicService service) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && DB_MusicService.class.getName().equals(intent.getComponent().getClassName()))
                service.onStartCommand(intent, 0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Exercises PlaybackController against a DB_MusicService bound in Robolectric, over four seeded
 * tracks. The tests cover playing and moving through a queue, editing it, shuffle and repeat
 * cycling with their effect at the end of the queue, the PlayerService binder proxy, media
 * session, broadcast and audio-focus commands, and the queue cursor and equalizer. Each test
 * starts from setUp, which inserts the tracks, starts the service and binds to it before idling.
 */
package app.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import app.query.MediaIdCursor;
import app.query.PlayHistoryStore;
import app.settings.SortMode;
import host.MediaProvider;
import model.PlaybackTrack;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {
    Application app;
    Activity activity;
    DB_MusicService service;
    /**
     * Media-store ids of the four inserted tracks, in insertion order. The tests index into this
     * array for the tracks they expect.
     */
    long[] ids = new long[4];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        for (int i = 0; i < ids.length; i++) {
            ContentValues values = new ContentValues();
            values.put("_data", "/music/t" + i + ".mp3");
            values.put("title", "Title " + i);
            values.put("artist", "Artist " + i);
            values.put("album", "Album " + i);
            // Album ids run from 10 to 13, so track i is on album 10 + i. Every track lasts 60000
            // ms, which the 61-second idles below rely on to reach the end of a track.
            values.put("album_id", 10 + i);
            values.put("duration", 60000);
            ids[i] = ContentUris.parseId(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        }
        service = ServiceHost.start(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackController.bindService(activity, null);
        // Idling lets the binding complete before any test calls the controller.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsQueueAndMovesThroughIt() {
        PlaybackController.playQueue(ids, 1, -1, SortMode.NA, false);
        assertEquals(1, PlaybackController.getQueuePosition());
        assertEquals(ids[1], PlaybackController.getTrackId());
        assertTrue(PlaybackController.isPlaying());
        assertEquals("Title 1", PlaybackController.getTrackName());
        assertEquals("Artist 1", PlaybackController.getArtistName());
        // Track 1 is on album 10 + 1.
        assertEquals(11, PlaybackController.getAlbumId());
        assertEquals(60000, PlaybackController.getDuration());
        // Starting playback also puts the track at the head of the recent play history.
        assertEquals(ids[1], PlayHistoryStore.getInstance(app).getIds(PlayHistoryStore.BY_RECENT, 1)[0]);

        PlaybackController.togglePlayPause();
        assertFalse(PlaybackController.isPlaying());
        PlaybackController.togglePlayPause();
        assertTrue(PlaybackController.isPlaying());

        PlaybackController.seekTo(5000);
        // The seek lands only after the looper runs, so the position is read after idling.
        idle();
        assertEquals(5000, PlaybackController.getPosition());
        PlaybackController.sendPrevious(activity, false);
        // ServiceHost.deliverStarted hands the service what sendPrevious started, and the position
        // check waits on that.
        ServiceHost.deliverStarted(app, service);
        // Without force, previous at 5000 ms restarts the same track instead of moving back.
        assertEquals(0, PlaybackController.getPosition());
        assertEquals(ids[1], PlaybackController.getTrackId());
        // With force, previous moves back to the earlier track.
        PlaybackController.sendPrevious(activity, true);
        ServiceHost.deliverStarted(app, service);
        assertEquals(ids[0], PlaybackController.getTrackId());
        PlaybackController.skipNext();
        assertEquals(ids[1], PlaybackController.getTrackId());

        PlaybackController.stopPlayback();
        assertFalse(PlaybackController.isPlaying());
        assertEquals(0, PlaybackController.getPosition());
    }

    @Test
    public void editsTheQueue() {
        PlaybackController.playQueue(new long[]{ids[0], ids[1]}, 0, -1, SortMode.NA, false);
        PlaybackController.enqueue(activity, new long[]{ids[2]}, -1, SortMode.NA);
        PlaybackController.queueNext(activity, new long[]{ids[3]}, -1, SortMode.NA);
        // enqueue appends ids[2] at the end, while queueNext puts ids[3] right after the playing
        // ids[0]. The queue becomes 0, 3, 1, 2.
        assertArrayEquals(new long[]{ids[0], ids[3], ids[1], ids[2]}, PlaybackController.getQueue());

        PlaybackController.setQueuePosition(2);
        assertEquals(ids[1], PlaybackController.getTrackId());
        PlaybackController.seekTo(5000);
        idle();
        // Position 0 holds ids[0], not ids[1], so nothing is removed.
        assertFalse(PlaybackController.removeFromQueue(ids[1], 0));
        // Removing the entry at position 1, which is before the playing one, shifts the current
        // position from 2 to 1. The same track keeps playing at 5000 ms.
        assertTrue(PlaybackController.removeFromQueue(ids[3], 1));
        assertEquals(1, PlaybackController.getQueuePosition());
        assertEquals(ids[1], PlaybackController.getTrackId());
        assertEquals(5000, PlaybackController.getPosition());
        // removeTrack drops the track by id and returns how many entries it removed. Because the
        // playing track was removed, playback moves on to ids[2].
        assertEquals(1, PlaybackController.removeTrack(ids[1]));
        assertArrayEquals(new long[]{ids[0], ids[2]}, PlaybackController.getQueue());
        assertEquals(ids[2], PlaybackController.getTrackId());
        assertTrue(PlaybackController.isPlaying());
    }

    @Test
    public void cyclesShuffleAndRepeat() {
        // Each step is an action, r for cycleRepeat or s for cycleShuffle, followed by the
        // expected shuffle and repeat modes. Repeat cycles 0, 2, 1, 0. Turning shuffle on while
        // repeat is 1 changes repeat to 2, and moving repeat to 1 while shuffling turns shuffle
        // off.
        int[][] steps = {{'r', 0, 2}, {'r', 0, 1}, {'s', 1, 2}, {'r', 0, 1}, {'r', 0, 0}, {'s', 1, 0}, {'s', 0, 0}};
        for (int[] step : steps) {
            if (step[0] == 'r')
                PlaybackController.cycleRepeat();
            else
                PlaybackController.cycleShuffle();
            assertEquals(step[1], PlaybackController.getShuffleMode());
            assertEquals(step[2], PlaybackController.getRepeatMode());
        }
        // Shuffle mode 2 cycles back to 0.
        PlaybackController.setShuffleMode(2);
        PlaybackController.cycleShuffle();
        assertEquals(0, PlaybackController.getShuffleMode());

        // at the end of the queue: repeat none stops, repeat all starts again, repeat current stays
        PlaybackController.playQueue(ids, 3, -1, SortMode.NA, false);
        // Each 61-second idle passes the end of a 60-second track. With repeat 0, finishing the
        // last track stops playback. The cycles below then set repeat 2, which wraps to position
        // 0, and then 1, which stays at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(PlaybackController.isPlaying());
        PlaybackController.cycleRepeat();
        PlaybackController.togglePlayPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, PlaybackController.getQueuePosition());
        PlaybackController.cycleRepeat();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, PlaybackController.getQueuePosition());
        assertTrue(PlaybackController.isPlaying());

        // playAll queues every track in shuffle mode 1, so the queue is sorted before it is
        // compared with ids.
        PlaybackController.playAll(activity);
        assertEquals(1, PlaybackController.getShuffleMode());
        long[] queue = PlaybackController.getQueue();
        Arrays.sort(queue);
        assertArrayEquals(ids, queue);
        assertTrue(PlaybackController.isPlaying());
    }

    @Test
    public void proxyRoundTrips() throws RemoteException {
        // Forwarding raw transactions to the service's binder gives asInterface a binder with no
        // local interface. It therefore returns a proxy, and every call below goes through Parcel
        // marshalling.
        PlayerService proxy = PlayerService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.binder.transact(code, data, reply, flags);
            }
        });
        assertFalse(proxy instanceof DB_MusicService.ServiceStub);
        // Enqueues all four tracks at position 2, with source id 7 and the Album sort key. These
        // values come back on the current track as sourceId, sourceType and sourcePosition.
        proxy.enqueue(ids, 2, 7L, SortMode.Album.sortKey);
        assertArrayEquals(ids, proxy.getQueue());
        assertEquals(2, proxy.getQueuePosition());
        PlaybackTrack track = proxy.getCurrentTrackInfo();
        assertEquals(ids[2], track.id);
        assertEquals(7L, track.sourceId);
        assertEquals(SortMode.Album, track.sourceType);
        assertEquals(2, track.sourcePosition);
        proxy.play();
        assertTrue(proxy.isPlaying());
        assertEquals("Title 2", proxy.getTrackName());
        assertEquals("Artist 2", proxy.getArtistName());
        assertEquals(12, proxy.getAlbumId());
        proxy.setRepeatMode(2);
        assertEquals(2, proxy.getRepeatMode());
        // Removing ids[0] at position 0 shifts the current position from 2 to 1, and removing
        // ids[3] afterwards leaves it at 1.
        assertTrue(proxy.removeTrackAt(ids[0], 0));
        assertEquals(1, proxy.removeTrack(ids[3]));
        assertEquals(1, proxy.getQueuePosition());
        proxy.stop();
        assertFalse(proxy.isPlaying());
        proxy.enqueue(new long[0], -1, -1L, 0);
        assertNull(proxy.getCurrentTrackInfo());
    }

    @Test
    public void answersSessionCommandsAndFocus() {
        PlaybackController.playQueue(ids, 0, -1, SortMode.NA, false);
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> DB_MusicService.META_CHANGED.equals(intent.getAction())));
        MediaSessionCallback session = new MediaSessionCallback(service);
        session.onPause();
        assertFalse(PlaybackController.isPlaying());
        session.onPlay();
        assertTrue(PlaybackController.isPlaying());
        session.onSkipToNext();
        assertEquals(ids[1], PlaybackController.getTrackId());
        session.onSeekTo(4000);
        idle();
        // Previous at 4000 ms restarts the current track. The next previous, at position 0, moves
        // back to ids[0].
        session.onSkipToPrevious();
        idle();
        assertEquals(ids[1], PlaybackController.getTrackId());
        assertEquals(0, PlaybackController.getPosition());
        session.onSkipToPrevious();
        assertEquals(ids[0], PlaybackController.getTrackId());
        session.onStop();
        assertFalse(PlaybackController.isPlaying());

        // setPackage limits the broadcast to this app. The togglepause command resumes playback
        // that onStop stopped.
        app.sendBroadcast(new Intent(DB_MusicService.SERVICE_COMMAND).putExtra("command", "togglepause")
                .setPackage(app.getPackageName()));
        idle();
        assertTrue(PlaybackController.isPlaying());
        app.sendBroadcast(new Intent(DB_MusicService.NEXT_ACTION).setPackage(app.getPackageName()));
        idle();
        assertEquals(ids[1], PlaybackController.getTrackId());

        // A transient focus loss pauses and a later gain resumes. After a permanent loss, a gain
        // leaves playback paused.
        service.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle();
        assertFalse(PlaybackController.isPlaying());
        service.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertTrue(PlaybackController.isPlaying());
        service.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        service.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertFalse(PlaybackController.isPlaying());
    }

    @Test
    public void queueCursorDropsMissingTracksAndEqualizerTakesBands() {
        // 999 is an id with no media-store row.
        PlaybackController.playQueue(new long[]{ids[0], 999, ids[1]}, 0, -1, SortMode.NA, false);
        MediaIdCursor cursor = new MediaIdCursor(app);
        // Building the cursor drops the missing id from its rows and from the service's queue as
        // well.
        assertEquals(2, cursor.getCount());
        assertArrayEquals(new long[]{ids[0], ids[1]}, PlaybackController.getQueue());
        cursor.moveToPosition(1);
        assertEquals("Title 1", cursor.getString(1));
        // The inner cursor is kept so the test can check that requery closes it.
        Cursor rows = cursor.cursor;
        cursor.requery();
        assertTrue(rows.isClosed());
        cursor.close();

        PlaybackController.setEqualizerBand(1, 300);
        assertEquals(300, service.equalizer.getBandLevel((short) 1));
    }
}

/*
 * A static client facade over the playback service. bindService starts and binds DB_MusicService
 * through a ServiceConnectionWrapper, which stores the PlayerService proxy in the shared static
 * service field, and records that wrapper per context so unbindService can undo it. Each method
 * that uses service first checks it for null and swallows RemoteException, falling back to a
 * neutral value such as 0, -1, null, false or EMPTY, so calls made before a connection silently do
 * nothing. The playlist helpers work directly on MediaStore through a ContentResolver and do not
 * need the service.
 */
package app.playback;

import app.settings.SortMode;

import app.query.AlbumRepository;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.widget.Toast;

import java.util.Arrays;
import java.util.WeakHashMap;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class PlaybackController {
    /**
     * Shared by all callers. Any wrapper's onServiceConnected sets it; a disconnect, or unbinding
     * the last recorded connection, sets it back to null.
     */
    public static PlayerService service;
    /**
     * Reusable ContentValues array for addToPlaylist. It is kept between calls and replaced only
     * when a chunk needs a different length, so existing entries are overwritten rather than
     * recreated.
     */
    public static ContentValues[] tempValues;
    /**
     * Maps each bound ContextWrapper to its connection wrapper. unbindService clears service once
     * this map becomes empty.
     */
    public static final WeakHashMap<Context, ServiceConnectionWrapper> connections;
    /**
     * Shared zero-length array returned by getQueue when no queue can be read.
     */
    public static final long EMPTY[];

    /**
     * Wraps a caller's optional ServiceConnection. The static service field is set before the
     * delegate hears of a connection and is cleared only after the delegate hears of a disconnect.
     */
    public final static class ServiceConnectionWrapper implements ServiceConnection {
        public final Context appContext;
        public final ServiceConnection delegate;

        public ServiceConnectionWrapper(ServiceConnection connection, Context context) {
            delegate = connection;
            appContext = context;
        }

        @Override
        public final void onServiceConnected(ComponentName component, IBinder binder) {
            service = PlayerService.Stub.asInterface(binder);
            if (delegate != null)
                delegate.onServiceConnected(component, binder);
            // Runs after the delegate, so the delegate sees the connection first.
            PlaybackController.onServiceReady();
        }

        @Override
        public final void onServiceDisconnected(ComponentName component) {
            if (delegate != null)
                delegate.onServiceDisconnected(component);
            // Cleared after the delegate runs, so the delegate's disconnect handler can still
            // reach the old proxy.
            service = null;
        }
    }

    /**
     * Token returned by bindService. Callers pass it back to unbindService, which finds the
     * connection by this wrapper.
     */
    public static final class ServiceBinding {
        public ContextWrapper wrapper;

        public ServiceBinding(ContextWrapper contextWrapper) {
            wrapper = contextWrapper;
        }
    }

    /**
     * Appends ids to the end of a MediaStore playlist. It reads the current max play_order,
     * numbers new members from one past it, inserts in chunks of 1000 and toasts the total.
     * Example: a max of 4 and 2500 ids give chunks of 1000, 1000 and 500 with play_order 5 through
     * 2504.
     */
    public static void addToPlaylist(Context context, long[] ids, long playlistId) {
        int count = ids.length;
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{"max(play_order)"};
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cursor = null;
        int base;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            // base stays 0 only when the query gives no cursor or no row.
            base = 0;

            if ((cursor != null) && (cursor.moveToFirst()))
                base = cursor.getInt(0) + 1;

        } finally {
            if (cursor != null)
                cursor.close();
        }

        int inserted = 0;
        for (int k = 0; k < count; k += 1000) {
            int chunkSize = 1000;
            // The last chunk takes the remainder. With 0 ids the loop never runs, and the toast
            // reports 0.
            if (k + 1000 > ids.length)
                chunkSize = ids.length - k;
            // The array must match the chunk length exactly, because bulkInsert inserts every
            // element it is given.
            if ((tempValues == null) || (tempValues.length != chunkSize))
                tempValues = new ContentValues[chunkSize];
            int m = 0;
            while (m < chunkSize) {
                if (tempValues[m] == null)
                    tempValues[m] = new ContentValues();
                tempValues[m].put("play_order", base + k + m);
                tempValues[m].put("audio_id", ids[(k + m)]);
                m += 1;
            }
            inserted += resolver.bulkInsert(uri, tempValues);
        }
        // inserted sums bulkInsert's return values, so the toast reports rows the provider
        // accepted rather than ids requested.
        Toast.makeText(context, context.getResources().getQuantityString(R.plurals.NNNtracksToPlaylist, inserted, Integer.valueOf(inserted)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the int result of the service's removeTrack, or 0 when unbound or when the remote
     * call fails.
     */
    public static final int removeTrack(long trackId) {
        try {
            if (service != null) {
                return service.removeTrack(trackId);
            }
        } catch (RemoteException ignored) {
        }
        return 0;
    }

    /**
     * Inserts a playlist only when none has exactly this name, and returns the new id parsed from
     * the inserted row's last path segment. A null or empty name, or a name that already exists,
     * returns -1.
     */
    public static final long getOrCreatePlaylist(Context context, String name) {
        long id;
        if (name == null || name.length() <= 0)
            id = -1;
        else {
            ContentResolver resolver = context.getContentResolver();
            String[] projection = new String[]{"name"};
            Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, "name = ?",
                    new String[]{name}, null);

            if (cursor.getCount() <= 0) {
                cursor.close();
                ContentValues values = new ContentValues(1);
                values.put("name", name);
                Uri uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
                id = Long.parseLong(uri.getLastPathSegment());
            } else {
                cursor.close();
                id = -1;
            }
        }
        return id;
    }

    /**
     * Starts DB_MusicService before binding with flags 0, using the activity's parent when it has
     * one. The context must be an Activity, or the cast throws ClassCastException. On a failed
     * bind it returns null and records nothing, though the service has already been started.
     */
    public static final ServiceBinding bindService(Context context, ServiceConnection conn) {
        Activity host;

        Activity activity = (Activity) context;
        host = activity.getParent();
        if (host == null)
            host = activity;
        // A new wrapper per call is the map key, so two binds from the same activity make two
        // separate entries.
        ContextWrapper wrapper = new ContextWrapper(host);
        wrapper.startService((new Intent(wrapper, DB_MusicService.class)));
        ServiceConnectionWrapper connection = new ServiceConnectionWrapper(conn,
                wrapper.getApplicationContext());
        if (wrapper.bindService((new Intent()).setClass(wrapper, DB_MusicService.class),
                connection, 0)) {
            connections.put(wrapper, connection);
            ServiceBinding binding = new ServiceBinding(wrapper);
            return binding;
        }
        return null;
    }

    /**
     * quantity is used both to choose the plural form and as its single format argument; for
     * example, 3 picks the form for 3 and fills it with 3.
     */
    public static final String getQuantityText(Context context, int pluralResID, int quantity) {
        return context.getResources().getQuantityString(pluralResID, quantity, quantity);
    }

    /**
     * Returns 0 when unbound or on failure, which looks the same as queue position 0.
     */
    public static final int getQueuePosition() {
        try {
            if (service != null) {
                return service.getQueuePosition();
            }
        } catch (RemoteException ignored) {
        }
        return 0;
    }

    /**
     * Picks the call from service.getRepeatMode(): 0 calls setRepeatMode(2), 2 calls
     * setRepeatMode(1) and resets a nonzero shuffle mode to 0, and any other value calls
     * setRepeatMode(0).
     */
    public static void cycleRepeat() {

        try {
            if (service == null) {
                return;
            }
            switch (service.getRepeatMode()) {
                case 0:
                    service.setRepeatMode(2);
                    break;
                case 2:
                    service.setRepeatMode(1);
                    if (service.getShuffleMode() != 0)
                        service.setShuffleMode(0);
                    break;
                default:
                    service.setRepeatMode(0);
                    break;
            }
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Ignored when unbound or when the remote call fails.
     */
    public static void setQueuePosition(int position) {
        if ((service != null))
            try {
                service.setQueuePosition(position);
                return;
            } catch (RemoteException ignored) {
            }
    }

    /**
     * Returns true only when bound and the service reports the removal. Both arguments pass
     * through unchanged.
     */
    public static final boolean removeFromQueue(long trackID, int i) {
        try {
            if (service != null && service.removeTrackAt(trackID, i)) {
                return true;
            }
        } catch (RemoteException ignored) {
        }
        return false;
    }

    /**
     * Shuffle modes 1 and 2 go to 0, and other nonzero modes stay unchanged. Mode 0 goes to 1, plus
     * setRepeatMode(2) when getRepeatMode() is 1.
     */
    public static void cycleShuffle() {
        try {
            if (service == null) {
                return;
            }
            int mode = service.getShuffleMode();
            if (mode != 0) {
                if (mode == 1 || mode == 2)
                    service.setShuffleMode(0);
            } else {
                service.setShuffleMode(1);
                if (service.getRepeatMode() == 1)
                    service.setRepeatMode(2);
            }
        } catch (RemoteException ignored) {
        }
    }

    public static void setEqualizerBand(int band, int gain) {
        try {
            if (service == null) {
                return;
            }
            service.setEqualizerBandLevel(band, gain);
        } catch (RemoteException ignored) {
        }
    }

    /**
     * A null or unknown binding returns early, so a second call with the same binding does
     * nothing. service is cleared only when no recorded connection remains, because other contexts
     * may still be bound.
     */
    public static void unbindService(ServiceBinding binding) {

        if (binding == null) {
            return;
        }
        ContextWrapper wrapper = binding.wrapper;
        ServiceConnectionWrapper connection = connections.remove(wrapper);
        if (connection == null) {
            return;
        }
        wrapper.unbindService(connection);
        if (connections.isEmpty())
            service = null;
    }

    /**
     * Loads track ids from AlbumRepository.queryTracks, turns shuffle mode 1 on, then re-enqueues
     * or just resumes. A nonzero queue position always re-enqueues. At position 0 it only calls
     * play when the current track is the first id and the live queue equals trackIds element by
     * element.
     */
    public static void playAll(Context context) {
        Cursor cursor = AlbumRepository.queryTracks(context, null, null);
        long[] trackIds = AlbumRepository.toIds(cursor);
        // Only the ids are needed, so the cursor is closed before any return.
        if (cursor != null)
            cursor.close();
        if (trackIds.length == 0)
            return;
        try {
            if ((service == null))
                return;
            // Shuffle is set before the queue comparison, so it changes even when playback only
            // resumes.
            service.setShuffleMode(1);
            if (getQueuePosition() != 0) {
                // -1 and -1L go in as position and source id, the same in both enqueue branches.
                service.enqueue(trackIds, -1, -1L, SortMode.NA.sortKey);
                service.play();
                return;
            } else if ((service.getCurrentTrackId() == trackIds[0])
                    && (Arrays.equals(trackIds, getQueue()))) {
                service.play();
                return;
            } else {
                service.enqueue(trackIds, -1, -1L, SortMode.NA.sortKey);
                service.play();
            }

        } catch (RemoteException ignored) {
        }
    }

    /**
     * Uses a start-service intent rather than the binder, so it works without a binding. force
     * selects the previous.force action over plain previous.
     */
    public static void sendPrevious(Context context, boolean force) {
        Intent intent = new Intent(context, DB_MusicService.class);
        if (force) {
            intent.setAction("musicplayer.audio.player.mp3.bassbooster.virtualizer.previous.force");
            context.startService(intent);
            return;
        }

        intent.setAction("musicplayer.audio.player.mp3.bassbooster.virtualizer.previous");
        context.startService(intent);
    }

    /**
     * Asks the service to insert values using mode 3, where queueNext uses 2. The toast counts
     * values.length, not what the service actually added.
     */
    public static void enqueue(Context context, long[] values, long sourceId, SortMode sortMode) {

        if (service == null) {
            return;
        }
        try {
            service.enqueueNext(values, 3, sourceId, sortMode.sortKey);
            Toast.makeText(context,
                    getQuantityText(context, R.plurals.NNNtrackstoqueue,
                            values.length), Toast.LENGTH_SHORT).show();
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Calls play only when position is not -1 and the current position, current track id and full
     * queue all match. Example: queue 7,8,9 with position 1, while the service sits at position 1
     * on track 8 with an equal queue, just calls play. Anything else enqueues and then plays.
     */
    public static void playQueue(long[] queue, int position, long sourceId, SortMode sourceSort, boolean shuffle) {

        if ((queue == null) || (queue.length == 0)) {
            return;
        }
        if ((service == null)) {
            return;
        }
        try {
            if (shuffle)
                service.setShuffleMode(1);
            long currentId = service.getCurrentTrackId();
            int currentPosition = getQueuePosition();
            // already playing this exact queue at the requested position
            if (position != -1 && currentPosition == position && currentId == queue[position]
                    && Arrays.equals(queue, getQueue())) {
                service.play();
                return;
            }
            // Clamping comes after the match check, so a negative position is enqueued at 0 but is
            // never treated as already playing.
            if (position < 0)
                position = 0;

            // With shuffle, -1 is sent as the start position instead of position.
            service.enqueue(queue, shuffle ? -1 : position, sourceId, sourceSort.sortKey);
            service.play();
        } catch (RemoteException ignored) {
        } catch (IllegalStateException e) {
            // An IllegalStateException is printed rather than propagated.
            e.printStackTrace();
        }
    }

    public static void queueNext(Context context, long[] values, long sourceId, SortMode sortMode) {

        if (service == null) {
            return;
        }
        try {
            service.enqueueNext(values, 2, sourceId, sortMode.sortKey);
            Toast.makeText(context,
                    getQuantityText(context, R.plurals.NNNtrackstoqueue,
                            values.length), Toast.LENGTH_SHORT).show();
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Drops both RemoteException and IllegalStateException, so a failed seek has no visible
     * effect.
     */
    public static void seekTo(long position) {

        if (service != null)
            try {
                service.seek(position);
            } catch (RemoteException ignored) {
            } catch (IllegalStateException ignored) {
            }
    }

    public static void setShuffleMode(int mode) {
        try {
            if (service == null) {
                return;
            }
            service.setShuffleMode(mode);
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Returns 0 when unbound or on failure, the same value as repeat mode 0.
     */
    public static final int getRepeatMode() {
        int state = 0;
        try {
            if (service != null)
                state = service.getRepeatMode();
        } catch (RemoteException ignored) {
        }
        return state;
    }

    /**
     * Returns service.getShuffleMode(), or 0 when unbound or on remote failure.
     */
    public static final int getShuffleMode() {
        int state = 0;
        try {
            if (service != null)
                state = service.getShuffleMode();
        } catch (RemoteException ignored) {
        }
        return state;
    }

    /**
     * -1 stands for no known track: either unbound or the remote call failed.
     */
    public static final long getTrackId() {
        long id;
        if (service != null)
            try {
                id = service.getCurrentTrackId();
                return id;
            } catch (RemoteException ignored) {
            }
        id = -1L;
        return id;
    }

    /**
     * null when unbound or when the remote call fails.
     */
    public static final String getTrackName() {
        String name = null;
        if (service != null)
            try {
                name = service.getTrackName();

            } catch (RemoteException ignored) {
            }
        return name;
    }

    /**
     * null when unbound or when the remote call fails.
     */
    public static final String getArtistName() {
        String artist;
        if (service != null)
            try {
                artist = service.getArtistName();
                return artist;
            } catch (RemoteException ignored) {
            }
        artist = null;
        return artist;
    }

    /**
     * Returns the shared EMPTY array rather than null, so playAll and playQueue can pass it
     * straight to Arrays.equals.
     */
    public static final long[] getQueue() {
        try {
            if (service != null) {
                return service.getQueue();
            }
        } catch (RemoteException ignored) {
        }
        return EMPTY;
    }

    /**
     * -1 when unbound or when the remote call fails.
     */
    public static final long getAlbumId() {

        if (service != null)
            try {
                return service.getAlbumId();
            } catch (RemoteException ignored) {
            }
        return -1;
    }

    /**
     * 0 when unbound; remote and IllegalStateException failures also give 0.
     */
    public static final long getDuration() {
        long duration = 0L;
        if ((service != null))
            try {
                duration = service.duration();
                return duration;
            } catch (RemoteException ignored) {
            } catch (IllegalStateException ignored) {
            }
        return duration;
    }

    /**
     * 0 when unbound; remote and IllegalStateException failures also give 0.
     */
    public static final long getPosition() {
        if (service != null)
            try {
                return service.position();
            } catch (RemoteException ignored) {
            } catch (IllegalStateException ignored) {
            }
        return 0L;
    }

    public static final boolean isPlaying() {
        boolean playing = false;
        try {
            if (service != null) {
                playing = service.isPlaying();
                return playing;
            }
        } catch (RemoteException ignored) {
        }
        return playing;
    }

    public static void stopPlayback() {

        try {
            if (service == null)
                return;
            service.stop();
        } catch (RemoteException ignored) {
        }
    }

    public static void skipNext() {
        try {
            if (service == null)
                return;
            service.next();
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Chooses pause or play from a single isPlaying read. It catches any Exception, more broadly
     * than the other methods.
     */
    public static void togglePlayPause() {
        try {
            if (service != null)
                if (service.isPlaying())
                    service.pause();
                else
                    service.play();
        } catch (Exception ignored) {
        }
    }

    static {
        connections = new WeakHashMap<Context, ServiceConnectionWrapper>();
        // EMPTY is created once and shared by every getQueue fallback.
        EMPTY = new long[0];
    }

    /**
     * Each ServiceConnectionWrapper calls this after its delegate. The body is empty, so a
     * connection triggers nothing more here.
     */
    public static void onServiceReady() {

    }
}

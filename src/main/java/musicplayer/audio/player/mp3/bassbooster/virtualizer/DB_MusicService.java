/*
 * Keeps the play queue, the current position playPos, a bounded history of earlier positions, and
 * the shuffle and repeat modes as state shared by every entry point. Moves through skipNext,
 * skipPrevious, playAt and open change playPos, then openCurrent resets the player, reads the
 * entry's title, artist, album and file path from the media store, and prepares the file
 * synchronously. prepareSession then takes audio focus, activates the session and starts the
 * player. Audio focus changes come back as handler message 5 on the main looper. Each state change
 * goes through notifyChange, which broadcasts and refreshes the media session.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import app.playback.AudioFocusListener;
import app.playback.CommandReceiver;
import app.playback.MediaSessionCallback;
import app.playback.PlayerService;
import app.query.PlayHistoryStore;
import app.settings.SortMode;
import model.PlaybackTrack;

/**
 * Plays the queue with a MediaPlayer reading each track's file (the media store's _data). Clients
 * talk to it through ServiceStub (see PlayerService and PlaybackController for what each slot
 * means), the command broadcasts, the media session and startService with the previous actions.
 * Every change of track or queue is broadcast as META_CHANGED and every change of play state as
 * PLAYSTATE_CHANGED, both limited to this package.
 */
public class DB_MusicService extends Service implements MediaPlayer.OnCompletionListener, Handler.Callback {
    public static final String PACKAGE = "musicplayer.audio.player.mp3.bassbooster.virtualizer";
    public static final String META_CHANGED = PACKAGE + ".metachanged";
    public static final String PLAYSTATE_CHANGED = PACKAGE + ".playstatechanged";
    /** Carries the command in its "command" extra: play, pause, togglepause, next, previous, stop. */
    public static final String SERVICE_COMMAND = PACKAGE + ".musicservicecommand";
    public static final String TOGGLEPAUSE_ACTION = PACKAGE + ".togglepause";
    public static final String PAUSE_ACTION = PACKAGE + ".pause";
    public static final String NEXT_ACTION = PACKAGE + ".next";
    public static final String PREVIOUS_ACTION = PACKAGE + ".previous";
    public static final String PREVIOUS_FORCE_ACTION = PACKAGE + ".previous.force";
    public static final String STOP_ACTION = PACKAGE + ".stop";
    /**
     * The only message what that handleMessage consumes.
     */
    static final int FOCUS_CHANGED = 5;
    /**
     * openCurrent reads these columns by index, so their order sets the meaning: 0 title, 1
     * artist, 2 album id, 3 file path.
     */
    static final String[] PROJECTION = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA};

    /**
     * One stub per service, so every bound client gets the same object.
     */
    public final ServiceStub binder = new ServiceStub(this);
    /**
     * Each entry keeps the index it had in the id array it was added from, and that index is not
     * updated when the queue shifts.
     */
    public final ArrayList<PlaybackTrack> queue = new ArrayList<>();
    /** Queue positions played before the current one, oldest first. */
    public final LinkedList<Integer> history = new LinkedList<>();
    /**
     * Shared by shuffle picks, the random start in open, and the auto-shuffle library pick.
     */
    public final Random random = new Random();
    public Handler handler;
    public MediaPlayer player;
    public MediaSessionCompat session;
    public AudioManager audioManager;
    public AudioFocusListener focusListener;
    public CommandReceiver receiver;
    public Equalizer equalizer;
    /**
     * -1 means no current track, and currentId then returns -1.
     */
    public int playPos = -1;
    /** 0 none, 1 normal, 2 auto (keeps a random track of the library after the current one). */
    public int shuffleMode;
    /** 0 none, 1 current, 2 all. */
    public int repeatMode;
    /** recorded: the opened track is in the play history already. */
    public boolean prepared, playing, pausedByFocus, recorded;
    public String title, artist, path;
    public long albumId = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built on the main looper with the service as its callback, so focus messages are handled
        // on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
        player = new MediaPlayer();
        // Reaching the end of a track calls skipNext(false), so repeat and shuffle rules decide
        // what plays next.
        player.setOnCompletionListener(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
        session = new MediaSessionCompat(this, "DB_MusicService");
        session.setCallback(new MediaSessionCallback(this));
        receiver = new CommandReceiver(this);
        IntentFilter filter = new IntentFilter(SERVICE_COMMAND);
        filter.addAction(TOGGLEPAUSE_ACTION);
        filter.addAction(PAUSE_ACTION);
        filter.addAction(NEXT_ACTION);
        filter.addAction(PREVIOUS_ACTION);
        filter.addAction(STOP_ACTION);
        // Registered as not exported, so these actions are only taken from inside the app.
        // PREVIOUS_FORCE_ACTION is not in the filter and arrives only through startService.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a START_STICKY restart the system may pass a null intent, and an intent without an
        // action carries no command.
        if (intent != null && intent.getAction() != null)
            handleCommand(this, intent);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The receiver, focus, session, equalizer and player are each released once here; the
        // equalizer exists only if a band level was ever set.
        unregisterReceiver(receiver);
        audioManager.abandonAudioFocus(focusListener);
        session.release();
        if (equalizer != null)
            equalizer.release();
        player.release();
        super.onDestroy();
    }

    public static Handler getHandler(DB_MusicService service) {
        return service.handler;
    }

    /** Audio focus (message 5, the change in arg1) on the main thread. */
    @Override
    public boolean handleMessage(Message msg) {
        // Other messages return false so the Handler can deal with them itself.
        if (msg.what != FOCUS_CHANGED)
            return false;
        switch (msg.arg1) {
            // A permanent loss clears pausedByFocus, so a later gain does not restart playback.
            case AudioManager.AUDIOFOCUS_LOSS:
                pausedByFocus = false;
                pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // The flag is only set when something was playing, so a gain resumes only playback
                // that this loss interrupted.
                if (playing) {
                    pausePlayback();
                    pausedByFocus = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking lowers both channels to 20% until focus comes back.
                player.setVolume(0.2f, 0.2f);
                break;
            // Restores full volume for every gain, but resumes only after a transient pause.
            case AudioManager.AUDIOFOCUS_GAIN:
                player.setVolume(1f, 1f);
                if (pausedByFocus) {
                    pausedByFocus = false;
                    prepareSession();
                }
                break;
        }
        return true;
    }

    /** A command named by the intent's action or its "command" extra. */
    public static void handleCommand(DB_MusicService service, Intent intent) {
        String action = intent.getAction();
        String command = intent.getStringExtra("command");
        // The first match wins. NEXT is checked first, and PREVIOUS_FORCE_ACTION comes before
        // PREVIOUS_ACTION so the forced form is not taken as the plain one. "play" exists only as
        // a command extra.
        if (NEXT_ACTION.equals(action) || "next".equals(command))
            service.skipNext(true);
        else if (PREVIOUS_FORCE_ACTION.equals(action))
            service.skipPrevious(true);
        else if (PREVIOUS_ACTION.equals(action) || "previous".equals(command))
            service.skipPrevious(false);
        else if (TOGGLEPAUSE_ACTION.equals(action) || "togglepause".equals(command)) {
            if (service.playing)
                service.pausePlayback();
            else
                service.prepareSession();
        } else if (PAUSE_ACTION.equals(action) || "pause".equals(command))
            service.pausePlayback();
        else if ("play".equals(command))
            service.prepareSession();
        else if (STOP_ACTION.equals(action) || "stop".equals(command))
            service.stopPlayback();
    }

    /** Starts (or resumes) playing the current track, opening it first when needed. */
    public void prepareSession() {
        // A track that is not prepared is opened first. With no current position, or when the file
        // could not be prepared, it returns without taking focus.
        if (!prepared) {
            if (playPos < 0)
                return;
            openCurrent();
            if (!prepared)
                return;
        }
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        session.setActive(true);
        player.start();
        // recorded is cleared by openCurrent, so each opened track is written to the play history
        // once however often it is paused and resumed.
        if (!recorded) {
            recorded = true;
            PlayHistoryStore.getInstance(this).trackPlayed(currentId());
        }
        // The play-state broadcast goes out only on a real change from paused to playing.
        if (!playing) {
            playing = true;
            notifyChange(PLAYSTATE_CHANGED);
        }
    }

    /** Sets the paused-by-focus flag and hands the play state to the media session. */
    public static void refreshSession(DB_MusicService service, boolean pausedByFocus) {
        service.pausedByFocus = pausedByFocus;
        // Sends the session the current playing flag and position.
        service.session.setPlaybackState(service.playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED,
                service.position());
    }

    /** Ends playback: paused, the session inactive and the audio focus given back. */
    public static void releaseSession(DB_MusicService service) {
        // pausePlayback returns early when nothing is playing, so calling this from stopPlayback,
        // which has paused already, sends no second broadcast.
        service.pausePlayback();
        service.session.setPlaybackState(PlaybackState.STATE_STOPPED, 0);
        service.session.setActive(false);
        service.audioManager.abandonAudioFocus(service.focusListener);
    }

    /**
     * Pause, rewind to 0, then give up the session and focus; the track stays loaded, so a later
     * play starts from its beginning.
     */
    public void stopPlayback() {
        pausePlayback();
        seekTo(0);
        releaseSession(this);
    }

    public void pausePlayback() {
        // The early return keeps PLAYSTATE_CHANGED to real changes.
        if (!playing)
            return;
        player.pause();
        playing = false;
        notifyChange(PLAYSTATE_CHANGED);
    }

    /**
     * MediaPlayer.seekTo takes an int, so ms is narrowed before the seek. Without a prepared track
     * it does nothing and reports 0.
     */
    public long seekTo(long ms) {
        if (!prepared)
            return 0;
        player.seekTo((int) ms);
        return position();
    }

    public long position() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long duration() {
        return prepared ? player.getDuration() : 0;
    }

    /** force: the user asked, so repeat-current moves on and the end of the queue wraps around. */
    public void skipNext(boolean force) {
        // Auto shuffle adds the library track before the next position is computed, so at the end
        // of the queue there is a new entry to move to.
        if (shuffleMode == 2)
            addRandomTrack();
        int next = nextPosition(playPos, force);
        // With no next position the track is paused and rewound but stays loaded.
        if (next < 0) {
            pausePlayback();
            seekTo(0);
            return;
        }
        playAt(next);
    }

    /** Without force, a track that has played more than 3 seconds starts again. */
    public void skipPrevious(boolean force) {
        // Example: at 4500 ms a plain previous rewinds to 0, while at 2000 ms it moves to the
        // track before.
        if (!force && position() > 3000) {
            seekTo(0);
            return;
        }
        if (queue.isEmpty())
            return;
        // Shuffle steps back to the last history position and takes it off the history. Otherwise
        // it steps back one and wraps, so in a 5-track queue 0 goes to 4. This path does not add
        // to the history.
        if (shuffleMode == 1 && !history.isEmpty())
            playPos = history.removeLast();
        else
            playPos = playPos > 0 ? playPos - 1 : queue.size() - 1;
        openCurrent();
        prepareSession();
    }

    /**
     * Returns -1 for an empty queue or when playback should end. Repeat-current without force
     * keeps from, or 0 when from is -1.
     */
    public int nextPosition(int from, boolean force) {
        int size = queue.size();
        if (size == 0)
            return -1;
        if (!force && repeatMode == 1)
            return Math.max(from, 0);
        // Shuffle picks at random among positions that are neither from nor in the history. When
        // none are left, it ends unless forced or in repeat-all; otherwise it clears the history
        // and picks from all but from, or the only entry when the queue has one.
        if (shuffleMode == 1) {
            ArrayList<Integer> left = new ArrayList<>();
            for (int i = 0; i < size; i++)
                if (i != from && !history.contains(i))
                    left.add(i);
            if (left.isEmpty()) {
                if (!force && repeatMode != 2)
                    return -1;
                history.clear();
                for (int i = 0; i < size; i++)
                    if (i != from || size == 1)
                        left.add(i);
            }
            return left.get(random.nextInt(left.size()));
        }
        // Example with 3 entries: from 2 gives -1 with no repeat and no force, and 0 with
        // repeat-all or force. from -1 gives 0.
        if (from >= size - 1)
            return force || repeatMode == 2 ? 0 : -1;
        return from + 1;
    }

    /** Auto shuffle: a random track of the library follows the current one. */
    public void addRandomTrack() {
        // Adds only when the current track is the last entry, so skipping while tracks are still
        // ahead adds none.
        if (playPos < queue.size() - 1)
            return;
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, null, null, null);
        if (cursor == null)
            return;
        // Math.max keeps nextInt from getting 0 on an empty library. moveToPosition(0) then fails
        // on the empty cursor and nothing is added.
        if (cursor.moveToPosition(random.nextInt(Math.max(cursor.getCount(), 1))))
            queue.add(new PlaybackTrack(cursor.getLong(0), -1, SortMode.NA, queue.size()));
        cursor.close();
    }

    public void playAt(int position) {
        if (position < 0 || position >= queue.size())
            return;
        // Only a move to a different position is recorded. The history keeps the latest 100 and
        // drops the oldest first.
        if (playPos >= 0 && playPos != position) {
            history.add(playPos);
            if (history.size() > 100)
                history.removeFirst();
        }
        playPos = position;
        openCurrent();
        prepareSession();
    }

    /** Replaces the queue; position -1 starts anywhere (a random track when shuffle is on). */
    public void open(long[] ids, int position, long sourceId, int sourceType) {
        // Old history positions would point into the new queue, so they are cleared with it.
        queue.clear();
        history.clear();
        if (ids != null)
            for (int i = 0; i < ids.length; i++)
                queue.add(new PlaybackTrack(ids[i], sourceId, SortMode.getById(sourceType), i));
        if (queue.isEmpty()) {
            playPos = -1;
            openCurrent();
            return;
        }
        // With 10 ids and position -1, shuffle on picks a random index from 0 to 9 and shuffle off
        // picks 0. This loads the track but does not start it. A position past the end leaves no
        // track loaded, because openCurrent checks the range.
        playPos = position >= 0 ? position : shuffleMode != 0 ? random.nextInt(queue.size()) : 0;
        openCurrent();
    }

    /** action 2 puts the ids after the current track, 3 at the end of the queue. */
    public void enqueue(long[] ids, int action, long sourceId, int sourceType) {
        if (queue.isEmpty()) {
            // An empty queue is opened from its first id whatever the action is, and is not
            // started.
            open(ids, 0, sourceId, sourceType);
            return;
        }
        // Action 2 inserts right after the current entry, and any other value appends. Each batch
        // numbers its entries from 0.
        int at = action == 2 ? playPos + 1 : queue.size();
        for (int i = 0; i < ids.length; i++)
            queue.add(at + i, new PlaybackTrack(ids[i], sourceId, SortMode.getById(sourceType), i));
        // Inserting after the current entry shifts the later positions, so the recorded history no
        // longer matches them. Appending shifts nothing.
        if (action == 2)
            history.clear();
        notifyChange(META_CHANGED);
    }

    /** Removes every entry of the track; returns how many. */
    public int removeTrack(long id) {
        int removed = 0;
        boolean current = false;
        // Walking backwards keeps the indices still to visit valid after each removal. removeEntry
        // moves playPos down for each removal before it.
        for (int i = queue.size() - 1; i >= 0; i--) {
            if (queue.get(i).id == id) {
                current |= removeEntry(i);
                removed++;
            }
        }
        if (removed > 0)
            afterRemoval(current);
        return removed;
    }

    /** Removes the entry at position if it holds the track. */
    public boolean removeTrack(long id, int position) {
        if (position < 0 || position >= queue.size() || queue.get(position).id != id)
            return false;
        afterRemoval(removeEntry(position));
        return true;
    }

    /**
     * The current-track check is made before playPos is shifted down, and a removed entry before
     * the current one moves the current one down by one.
     */
    boolean removeEntry(int position) {
        queue.remove(position);
        boolean current = position == playPos;
        if (position < playPos)
            playPos--;
        return current;
    }

    void afterRemoval(boolean currentRemoved) {
        // Removals shift positions, so the history is dropped every time.
        history.clear();
        if (queue.isEmpty()) {
            stopPlayback();
            playPos = -1;
            openCurrent();
        } else if (currentRemoved) {
            // After removing the current entry, playPos points at the entry that followed it.
            // Example: 3 entries, playPos 2 removed, and then 2 >= 2 wraps to 0.
            if (playPos >= queue.size())
                playPos = 0;
            reopen();
        } else {
            notifyChange(META_CHANGED);
        }
    }

    /** Opens the current track again, playing on if it played. */
    public void reopen() {
        // openCurrent clears playing, so the old value is kept to decide whether to restart.
        boolean was = playing;
        openCurrent();
        if (was)
            prepareSession();
    }

    /** Loads the current queue entry from the media store and prepares the player on its file. */
    public void openCurrent() {
        // Kept so that a track that was playing gets a PLAYSTATE_CHANGED once the reset below
        // stops it.
        boolean was = playing;
        prepared = recorded = false;
        playing = false;
        // The player must be reset before it can take a new data source.
        player.reset();
        title = artist = path = null;
        albumId = -1;
        // A missing or out-of-range position, or an id the media store no longer has, leaves the
        // title, artist and path null, the album -1 and prepared false.
        if (playPos >= 0 && playPos < queue.size()) {
            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(queue.get(playPos).id)}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    title = cursor.getString(0);
                    artist = cursor.getString(1);
                    albumId = cursor.getLong(2);
                    path = cursor.getString(3);
                }
                cursor.close();
            }
            if (path != null)
                openFile(path);
        }
        if (was)
            notifyChange(PLAYSTATE_CHANGED);
        // META_CHANGED is sent on every open, even when no track was loaded.
        notifyChange(META_CHANGED);
    }

    public void openFile(String file) {
        try {
            player.setDataSource(file);
            // prepare runs synchronously on the calling thread before prepared is set.
            player.prepare();
            path = file;
            prepared = true;
        } catch (Exception e) {
            Log.w("DB_MusicService", "cannot play " + file, e);
            player.reset();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A natural end is not forced, so repeat-current replays the track and the end of the
        // queue without repeat-all stops.
        skipNext(false);
    }

    public void setBandLevel(int band, int level) {
        // The equalizer is made on the first band change, attached to the player's audio session
        // with priority 0.
        if (equalizer == null) {
            equalizer = new Equalizer(0, player.getAudioSessionId());
            equalizer.setEnabled(true);
        }
        // Band and level are narrowed to short for the Equalizer call.
        equalizer.setBandLevel((short) band, (short) level);
    }

    public long currentId() {
        return playPos >= 0 && playPos < queue.size() ? queue.get(playPos).id : -1;
    }

    void notifyChange(String what) {
        // Limited to this package, with the current id or -1 in the "id" extra. Every broadcast
        // also refreshes the media session.
        sendBroadcast(new Intent(what).setPackage(getPackageName()).putExtra("id", currentId()));
        refreshSession(this, pausedByFocus);
    }

    /** The binder. */
    public static class ServiceStub extends PlayerService.Stub {
        public final DB_MusicService service;

        public ServiceStub(DB_MusicService service) {
            this.service = service;
        }

        @Override
        public void setDataSource(String source) {
            // Plays that file outside the queue: nothing to record in the history.
            service.player.reset();
            service.prepared = service.playing = false;
            // recorded is set so that a later prepareSession does not write a play history entry
            // for this file, while playPos still names a queue entry.
            service.recorded = true;
            service.openFile(source);
        }

        @Override
        public void enqueue(long[] ids, int position, long sourceId, int sourceType) {
            // Replaces the whole queue through open and does not start playback.
            service.open(ids, position, sourceId, sourceType);
        }

        @Override
        public void stop() {
            service.stopPlayback();
        }

        @Override
        public void pause() {
            service.pausePlayback();
        }

        @Override
        public void play() {
            service.prepareSession();
        }

        public void previous(boolean force) {
            service.skipPrevious(force);
        }

        @Override
        public void next() {
            // Always forced, so a client's next wraps at the end and moves past repeat-current.
            service.skipNext(true);
        }

        @Override
        public void enqueueNext(long[] ids, int action, long sourceId, int sourceType) {
            // Action 2 inserts after the current track; any other value appends.
            service.enqueue(ids, action, sourceId, sourceType);
        }

        @Override
        public void setQueuePosition(int position) {
            // Positions outside the queue are ignored, and any other position starts playing at
            // once.
            service.playAt(position);
        }

        @Override
        public void setShuffleMode(int mode) {
            // The history holds positions from the previous mode, so it is cleared on every mode
            // change.
            service.shuffleMode = mode;
            service.history.clear();
        }

        @Override
        public void setRepeatMode(int mode) {
            service.repeatMode = mode;
        }

        /** Sets an equalizer band's level on the player's session. */
        @Override
        public void setEqualizerBandLevel(int band, int level) {
            service.setBandLevel(band, level);
        }

        @Override
        public void refresh() {
            service.notifyChange(META_CHANGED);
        }

        public void reload() {
            service.reopen();
        }

        @Override
        public boolean isPlaying() {
            return service.playing;
        }

        @Override
        public long[] getQueue() {
            // Builds a new array of ids, with no source or position data.
            long[] ids = new long[service.queue.size()];
            for (int i = 0; i < ids.length; i++)
                ids[i] = service.queue.get(i).id;
            return ids;
        }

        public long getQueueItemAt(int i) {
            return i >= 0 && i < service.queue.size() ? service.queue.get(i).id : -1;
        }

        public int getQueueSize() {
            return service.queue.size();
        }

        @Override
        public int getQueuePosition() {
            return service.playPos;
        }

        public int getHistoryPosition(int i) {
            // Index 0 is the oldest recorded position, and an index out of range returns -1.
            return i >= 0 && i < service.history.size() ? service.history.get(i) : -1;
        }

        public int getHistorySize() {
            return service.history.size();
        }

        public int[] getHistory() {
            int[] positions = new int[service.history.size()];
            for (int i = 0; i < positions.length; i++)
                positions[i] = service.history.get(i);
            return positions;
        }

        @Override
        public long duration() {
            return service.duration();
        }

        @Override
        public long position() {
            return service.position();
        }

        /** Seeks to ms and returns the new position. */
        @Override
        public long seek(long ms) {
            // Returns 0 and does nothing when no track is prepared.
            return service.seekTo(ms);
        }

        public void seekRelative(long delta) {
            // Adds delta to the current position, so a negative delta moves back.
            service.seekTo(service.position() + delta);
        }

        @Override
        public long getCurrentTrackId() {
            return service.currentId();
        }

        @Override
        public PlaybackTrack getCurrentTrackInfo() {
            // Null when playPos is -1 or past the end of the queue.
            return getTrack(service.playPos);
        }

        public PlaybackTrack getTrack(int i) {
            return i >= 0 && i < service.queue.size() ? service.queue.get(i) : null;
        }

        @Override
        public long getTrackId() {
            return service.currentId();
        }

        @Override
        public long getAlbumId() {
            return service.albumId;
        }

        @Override
        public long getDuration() {
            return service.duration();
        }

        /** The current track's artist. */
        @Override
        public String getArtistName() {
            return service.artist;
        }

        @Override
        public String getTrackName() {
            return service.title;
        }

        @Override
        public String getTrackTitle() {
            return service.title;
        }

        public String getPath() {
            return service.path;
        }

        /** The queue position after first; second != 0 forces a move as next() does. */
        @Override
        public int getNextIndex(int first, int second) {
            // Runs the same rules as skipNext and onCompletion without moving, so -1 means
            // playback would stop.
            return service.nextPosition(first, second != 0);
        }

        /** Removes every queue entry of the track; returns how many. */
        @Override
        public int removeTrack(long id) {
            return service.removeTrack(id);
        }

        /** Removes the entry at position if it holds the track; true if removed. */
        @Override
        public boolean removeTrackAt(long id, int position) {
            return service.removeTrack(id, position);
        }

        @Override
        public int getRepeatMode() {
            return service.repeatMode;
        }

        @Override
        public int getShuffleMode() {
            return service.shuffleMode;
        }

        @Override
        public int getAudioSessionId() {
            return service.player.getAudioSessionId();
        }
    }
}

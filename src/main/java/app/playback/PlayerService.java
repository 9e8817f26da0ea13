/*
 * Defines a binder contract for driving a playback service from another process, with a
 * server-side Stub that decodes incoming transactions and a client-side Proxy that encodes calls
 * into Parcels. A client passes the IBinder it holds to Stub.asInterface, which returns the Stub
 * itself when it lives in the caller's process and otherwise wraps the binder in a Proxy. Each
 * Proxy method writes the interface token and its arguments, sends one TRANSACTION_ code and reads
 * back an exception header and then the result. Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the matching method and writes the reply. The descriptor
 * string, the codes and the field order of every call are shared by both sides, so a change to any
 * of them has to be made on both sides together.
 */
package app.playback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import model.PlaybackTrack;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

/**
 * Every method declares RemoteException because a call made through the Proxy crosses a binder and
 * can fail in transport as well as in the service.
 */
public interface PlayerService extends IInterface {
  /**
   * Server side of the contract: a concrete subclass supplies the PlayerService methods, and the
   * Binder base hands each incoming transaction to onTransact below.
   */
  abstract class Stub extends Binder implements PlayerService {
    public Stub() {
      // Registers this object under the descriptor so that queryLocalInterface on this same binder
      // returns it, which is what lets asInterface skip marshalling in-process; the string has to
      // equal the one used by enforceInterface and writeInterfaceToken throughout this file.
      attachInterface(this, "musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
    }

    /**
     * Turns a raw IBinder into a PlayerService. It returns null for null, the local Stub when the
     * binder was created in this process, and a new Proxy otherwise, so callers get either direct
     * calls or marshalled ones without knowing which.
     */
    public static PlayerService asInterface(IBinder obj) {
      // A null binder yields null rather than a Proxy around nothing, so callers must check the
      // result before use.
      if (obj == null) {
          return null;
      }
      // Only a binder that called attachInterface with this exact descriptor in this process
      // answers here; a binder from another process yields null.
      IInterface iin = obj.queryLocalInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
      // The instanceof test keeps an object registered under the same descriptor but of another
      // type from being cast and used directly.
      if (((iin != null)) && (iin instanceof PlayerService)) {
          return ((PlayerService) (iin));
      }

      // The descriptor is not checked at this point; a binder for a different interface is still
      // wrapped, and the mismatch shows up on the first call when enforceInterface on the far side
      // rejects the token.
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      // The Stub is its own binder, so handing out asBinder gives the peer the object that will
      // receive the transactions.
      return this;
    }

    // Calls that this interface does not declare go to the service's own binder implementation.
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

      // The interface query answers with the descriptor alone and skips enforceInterface, since
      // the asker does not yet know which token to send.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
        return true;
      }
      // Every case follows one shape: enforce the token, read arguments in the order the Proxy
      // wrote them, call the method, write the no-exception header, then write any result. The
      // header has to come before the result, because the Proxy calls readException before it
      // reads the value.
      switch (code) {
        case TRANSACTION_setDataSource:
          // enforceInterface throws SecurityException when the token at the head of the Parcel
          // differs from this descriptor, so a Parcel built for another interface never reaches
          // setDataSource.
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // readString can yield null when the caller wrote null, so setDataSource has to accept a
          // null source.
          String source = data.readString();
          setDataSource(source);
          reply.writeNoException();
          return true;
        case TRANSACTION_enqueue:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Read order here is ids, position, sourceId, sourceType, the order Proxy.enqueue writes
          // them; a null array written with writeLongArray comes back from createLongArray as
          // null.
          long[] enqueueIds = data.createLongArray();
          int enqueuePosition = data.readInt();
          long enqueueSourceId = data.readLong();
          int enqueueSourceType = data.readInt();
          enqueue(enqueueIds, enqueuePosition, enqueueSourceId, enqueueSourceType);
          reply.writeNoException();
          return true;
        case TRANSACTION_stop:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          stop();
          reply.writeNoException();
          return true;
        case TRANSACTION_pause:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          pause();
          reply.writeNoException();
          return true;
        case TRANSACTION_play:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          play();
          reply.writeNoException();
          return true;
        case TRANSACTION_previous:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The flag crosses as an int and any non-zero value counts as true: 1 becomes
          // previous(true), 0 becomes previous(false), and 2 would also be true.
          int forceFlag = data.readInt();
          ((DB_MusicService.ServiceStub) this).previous((forceFlag != 0));
          reply.writeNoException();
          return true;
        case TRANSACTION_next:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // next takes no argument, unlike previous, so the reply carries only the exception
          // header.
          next();
          reply.writeNoException();
          return true;
        case TRANSACTION_enqueueNext:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Same wire layout as enqueue; only the transaction code and the method called differ,
          // so the two must stay in step if the layout changes.
          long[] nextIds = data.createLongArray();
          int nextPosition = data.readInt();
          long nextSourceId = data.readLong();
          int nextSourceType = data.readInt();
          enqueueNext(nextIds, nextPosition, nextSourceId, nextSourceType);
          reply.writeNoException();
          return true;
        case TRANSACTION_setQueuePosition:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The position is passed through unchecked; any range check is left to setQueuePosition.
          int position = data.readInt();
          setQueuePosition(position);
          reply.writeNoException();
          return true;
        case TRANSACTION_setShuffleMode:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Mode values cross as raw ints with no validation here, so the implementation alone
          // decides what an unknown value does.
          int shuffleMode = data.readInt();
          setShuffleMode(shuffleMode);
          reply.writeNoException();
          return true;
        case TRANSACTION_setRepeatMode:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int repeatMode = data.readInt();
          setRepeatMode(repeatMode);
          reply.writeNoException();
          return true;
        case TRANSACTION_setEqualizerBandLevel:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // band is read before level, matching the order Proxy.setEqualizerBandLevel writes them.
          int band = data.readInt();
          int level = data.readInt();
          setEqualizerBandLevel(band, level);
          reply.writeNoException();
          return true;
        case TRANSACTION_refresh:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          refresh();
          reply.writeNoException();
          return true;
        case TRANSACTION_reload:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          ((DB_MusicService.ServiceStub) this).reload();
          reply.writeNoException();
          return true;
        case TRANSACTION_isPlaying:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Booleans cross as ints: true is written as 1 and false as 0, and the Proxy reads any
          // non-zero value back as true.
          boolean result = isPlaying();
          reply.writeNoException();
          reply.writeInt(((result) ? (1) : (0)));
          return true;
        case TRANSACTION_getQueue:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The queue goes back as a long array; a null return is written as a null array and the
          // Proxy's createLongArray turns it back into null.
          long[] queue = getQueue();
          reply.writeNoException();
          reply.writeLongArray(queue);
          return true;
        case TRANSACTION_getQueueItemAt:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int itemIndex = data.readInt();
          // Calls not declared on PlayerService are reached by casting this stub to
          // DB_MusicService.ServiceStub. These codes therefore dispatch only when the stub is that
          // class, and the cast throws ClassCastException for any other Stub subclass. The same
          // applies to previous, reload, seekRelative and the other casts in this switch.
          long itemId = ((DB_MusicService.ServiceStub) this).getQueueItemAt(itemIndex);
          reply.writeNoException();
          reply.writeLong(itemId);
          return true;
        case TRANSACTION_getQueueSize:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Served through the ServiceStub cast, as noted above, and answered with a plain int
          // after the header.
          int queueSize = ((DB_MusicService.ServiceStub) this).getQueueSize();
          reply.writeNoException();
          reply.writeInt(queueSize);
          return true;
        case TRANSACTION_getQueuePosition:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int queuePosition = getQueuePosition();
          reply.writeNoException();
          reply.writeInt(queuePosition);
          return true;
        case TRANSACTION_getHistoryPosition:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int historyIndex = data.readInt();
          // The index is forwarded unchecked; getHistoryPosition on the concrete stub decides what
          // an out-of-range index returns.
          int historyPosition = ((DB_MusicService.ServiceStub) this).getHistoryPosition(historyIndex);
          reply.writeNoException();
          reply.writeInt(historyPosition);
          return true;
        case TRANSACTION_getHistorySize:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int historySize = ((DB_MusicService.ServiceStub) this).getHistorySize();
          reply.writeNoException();
          reply.writeInt(historySize);
          return true;
        case TRANSACTION_getHistory:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The whole history goes back as one int array, so its size sets the size of the reply
          // Parcel.
          int[] history = ((DB_MusicService.ServiceStub) this).getHistory();
          reply.writeNoException();
          reply.writeIntArray(history);
          return true;
        case TRANSACTION_duration:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // duration and getDuration are separate codes, 22 and 31 past FIRST_CALL_TRANSACTION,
          // each answered by its own method, so changing one leaves the other as it was.
          long trackDuration = duration();
          reply.writeNoException();
          reply.writeLong(trackDuration);
          return true;
        case TRANSACTION_position:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long currentPosition = position();
          reply.writeNoException();
          reply.writeLong(currentPosition);
          return true;
        case TRANSACTION_seek:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long seekTarget = data.readLong();
          // seek returns a long that is written back after the header, and the Proxy returns it to
          // the caller unchanged.
          long newPosition = seek(seekTarget);
          reply.writeNoException();
          reply.writeLong(newPosition);
          return true;
        case TRANSACTION_seekRelative:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long delta = data.readLong();
          ((DB_MusicService.ServiceStub) this).seekRelative(delta);
          reply.writeNoException();
          return true;
        case TRANSACTION_getCurrentTrackId:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long currentTrackId = getCurrentTrackId();
          reply.writeNoException();
          reply.writeLong(currentTrackId);
          return true;
        case TRANSACTION_getCurrentTrackInfo:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // A track travels as a presence int followed by its fields, so the Proxy can tell null
          // from a value before it reads any fields.
          PlaybackTrack _result = getCurrentTrackInfo();
          reply.writeNoException();
          if ((_result != null)) {
            // The presence flag 1 tells the Proxy that four fields follow.
            reply.writeInt(1);
            // Fields go in the order id, sourceId, sourceType id, sourcePosition;
            // PlaybackTrack.CREATOR on the client reads the rest of the reply, so it has to
            // consume them in this same order and with the same widths.
            reply.writeLong(_result.id);
            reply.writeLong(_result.sourceId);
            // sourceType is dereferenced for its id, so any non-null track returned here has to
            // carry a non-null sourceType.
            reply.writeInt(_result.sourceType.id);
            reply.writeInt(_result.sourcePosition);
          } else {
            // With flag 0 nothing else is written, and the Proxy returns null without reading
            // further.
            reply.writeInt(0);
          }
          return true;
        case TRANSACTION_getTrack:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int trackIndex = data.readInt();
          // Same wire layout as getCurrentTrackInfo, so a client reading this reply can decode it
          // the same way.
          PlaybackTrack info = ((DB_MusicService.ServiceStub) this).getTrack(trackIndex);
          reply.writeNoException();
          if ((info != null)) {
            reply.writeInt(1);
            reply.writeLong(info.id);
            reply.writeLong(info.sourceId);
            reply.writeInt(info.sourceType.id);
            reply.writeInt(info.sourcePosition);
          } else {
            reply.writeInt(0);
          }
          return true;
        case TRANSACTION_getTrackId:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long trackId = getTrackId();
          reply.writeNoException();
          reply.writeLong(trackId);
          return true;
        case TRANSACTION_getAlbumId:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long albumId = getAlbumId();
          reply.writeNoException();
          reply.writeLong(albumId);
          return true;
        case TRANSACTION_getDuration:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long totalDuration = getDuration();
          reply.writeNoException();
          reply.writeLong(totalDuration);
          return true;
        case TRANSACTION_getCurrentAlbumId:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Answered by the same getAlbumId call as the case above, so both codes return the same
          // value.
          long currentAlbumId = getAlbumId();
          reply.writeNoException();
          reply.writeLong(currentAlbumId);
          return true;
        case TRANSACTION_getArtistName:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          String artistName = getArtistName();
          reply.writeNoException();
          // Strings may be null and pass through writeString as null; the Proxy reads them back
          // with readString.
          reply.writeString(artistName);
          return true;
        case TRANSACTION_getTrackName:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          String trackName = getTrackName();
          reply.writeNoException();
          reply.writeString(trackName);
          return true;
        case TRANSACTION_getTrackTitle:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          String trackTitle = getTrackTitle();
          reply.writeNoException();
          reply.writeString(trackTitle);
          return true;
        case TRANSACTION_getPath:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          String trackPath = ((DB_MusicService.ServiceStub) this).getPath();
          reply.writeNoException();
          reply.writeString(trackPath);
          return true;
        case TRANSACTION_getCurrentShuffleMode:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Shares getShuffleMode with the TRANSACTION_getShuffleMode case below, so both codes
          // always report the same mode.
          int currentShuffle = getShuffleMode();
          reply.writeNoException();
          reply.writeInt(currentShuffle);
          return true;
        case TRANSACTION_getNextIndex:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int first = data.readInt();
          int second = data.readInt();
          // first is read before second, the order Proxy.getNextIndex writes them.
          int nextIndex = getNextIndex(first, second);
          reply.writeNoException();
          reply.writeInt(nextIndex);
          return true;
        case TRANSACTION_removeTrack:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long removeId = data.readLong();
          // removeTrack returns an int that goes back after the header and reaches the client
          // unchanged.
          int removedCount = removeTrack(removeId);
          reply.writeNoException();
          reply.writeInt(removedCount);
          return true;
        case TRANSACTION_removeTrackAt:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          long entryId = data.readLong();
          int entryPosition = data.readInt();
          boolean removed = removeTrackAt(entryId, entryPosition);
          reply.writeNoException();
          // The boolean result is encoded as 1 or 0, like isPlaying.
          reply.writeInt(((removed) ? (1) : (0)));
          return true;
        case TRANSACTION_getRepeatMode:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int currentRepeatMode = getRepeatMode();
          reply.writeNoException();
          reply.writeInt(currentRepeatMode);
          return true;
        case TRANSACTION_getShuffleMode:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int currentShuffleMode = getShuffleMode();
          reply.writeNoException();
          reply.writeInt(currentShuffleMode);
          return true;
        case TRANSACTION_getAudioSessionId:
          data.enforceInterface("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          int audioSessionId = getAudioSessionId();
          reply.writeNoException();
          reply.writeInt(audioSessionId);
          return true;
      }
      // Codes that match no case here fall to Binder.onTransact, which handles the framework's own
      // codes and returns false for the rest.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, which is 1, so TRANSACTION_setDataSource is 1
     * and TRANSACTION_seek is 25. Both ends compute the same numbers from this list, so reordering
     * or inserting an entry changes what a running peer built from an older list decodes.
     */
    static final int TRANSACTION_setDataSource = (FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_enqueue = (FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_stop = (FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_pause = (FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_play = (FIRST_CALL_TRANSACTION + 4);
    /**
     * No Proxy method sends this code; it is answered only through the ServiceStub cast in
     * onTransact.
     */
    static final int TRANSACTION_previous = (FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_next = (FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_enqueueNext = (FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_setQueuePosition = (FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_setShuffleMode = (FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setRepeatMode = (FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setEqualizerBandLevel = (FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_refresh = (FIRST_CALL_TRANSACTION + 12);
    /**
     * Like TRANSACTION_previous, this code has no Proxy method and is served through the
     * ServiceStub cast.
     */
    static final int TRANSACTION_reload = (FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_isPlaying = (FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getQueue = (FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getQueueItemAt = (FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getQueueSize = (FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_getQueuePosition = (FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_getHistoryPosition = (FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_getHistorySize = (FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getHistory = (FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_duration = (FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_position = (FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_seek = (FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_seekRelative = (FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_getCurrentTrackId = (FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_getCurrentTrackInfo = (FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_getTrack = (FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_getTrackId = (FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_getAlbumId = (FIRST_CALL_TRANSACTION + 30);
    /**
     * A different code from TRANSACTION_duration, answered by getDuration rather than duration.
     */
    static final int TRANSACTION_getDuration = (FIRST_CALL_TRANSACTION + 31);
    // Answered by getAlbumId, as TRANSACTION_getAlbumId is; this is the code the proxy sends.
    static final int TRANSACTION_getCurrentAlbumId = (FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_getArtistName = (FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_getTrackName = (FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_getTrackTitle = (FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_getPath = (FIRST_CALL_TRANSACTION + 36);
    // Answered by getShuffleMode, as TRANSACTION_getShuffleMode is; this is the code the proxy sends.
    static final int TRANSACTION_getCurrentShuffleMode = (FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_getNextIndex = (FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_removeTrack = (FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_removeTrackAt = (FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_getRepeatMode = (FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_getShuffleMode = (FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_getAudioSessionId = (FIRST_CALL_TRANSACTION + 43);

    /**
     * Client side: each method marshals its arguments into a fresh Parcel, makes a blocking call
     * through remote, and unmarshals the reply; it holds no state apart from the binder.
     */
    private static class Proxy implements PlayerService {
      /**
       * The binder every call is sent to; it is set once in the constructor and never changed by
       * this class.
       */
      public IBinder remote;

      public Proxy(IBinder binder) {
        remote = binder;
      }

      @Override
      public IBinder asBinder() {
        // Returns the wrapped binder, not the Proxy, so passing it to another process or comparing
        // binders refers to the service object itself.
        return remote;
      }

      @Override
      public void setDataSource(String source) throws RemoteException {
        // Parcels come from a shared pool and go back to it in the finally block; using one after
        // recycle would read data that may belong to another call.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          data.writeString(source);
          // A flags value of 0 makes this a two-way call, so the thread blocks until the service
          // has run setDataSource and written the reply.
          remote.transact(TRANSACTION_setDataSource, data, reply, 0);
          // readException rethrows on this thread any exception that the service side wrote into
          // the reply in place of the no-exception header.
          reply.readException();
        } finally {
          // Both Parcels are recycled whether transact and readException succeed or throw, so a
          // failed call does not leak them.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void enqueue(long[] ids, int position, long sourceId, int sourceType) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The argument order here has to match the reads in the TRANSACTION_enqueue case: ids,
          // position, sourceId, sourceType.
          data.writeLongArray(ids);
          data.writeInt(position);
          data.writeLong(sourceId);
          data.writeInt(sourceType);
          remote.transact(TRANSACTION_enqueue, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void stop() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_stop, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void pause() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_pause, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void play() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_play, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void next() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_next, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void enqueueNext(long[] ids, int position, long sourceId, int sourceType) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Same four fields in the same order as enqueue, sent under TRANSACTION_enqueueNext.
          data.writeLongArray(ids);
          data.writeInt(position);
          data.writeLong(sourceId);
          data.writeInt(sourceType);
          remote.transact(TRANSACTION_enqueueNext, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void setQueuePosition(int position) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The position crosses as a raw int, and the Stub reads it back with readInt.
          data.writeInt(position);
          remote.transact(TRANSACTION_setQueuePosition, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void setShuffleMode(int mode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // Shuffle and repeat modes both travel as a single int under their own codes, so the two
          // setters differ only in the transaction they send.
          data.writeInt(mode);
          remote.transact(TRANSACTION_setShuffleMode, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void setRepeatMode(int mode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          data.writeInt(mode);
          remote.transact(TRANSACTION_setRepeatMode, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void setEqualizerBandLevel(int band, int level) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          data.writeInt(band);
          // Order matters: band is read first and level second on the service side. Swapping them
          // would set the wrong band.
          data.writeInt(level);
          remote.transact(TRANSACTION_setEqualizerBandLevel, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void refresh() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_refresh, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean isPlaying() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The result is declared outside try so that it can be returned after the finally block
        // has recycled the Parcels; only a copied primitive survives the recycle.
        boolean result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_isPlaying, data, reply, 0);
          reply.readException();
          // Reads the int the Stub wrote as 1 or 0; any non-zero value becomes true.
          result = (0 != reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long[] getQueue() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long[] result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getQueue, data, reply, 0);
          reply.readException();
          // createLongArray builds a new array from the reply, so the caller owns it; a null
          // written on the service side comes back as null.
          result = reply.createLongArray();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public int getQueuePosition() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getQueuePosition, data, reply, 0);
          reply.readException();
          // The header is consumed by readException first, so this readInt gets the position
          // rather than the header.
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long duration() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_duration, data, reply, 0);
          reply.readException();
          result = reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long position() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_position, data, reply, 0);
          reply.readException();
          result = reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long seek(long position) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          data.writeLong(position);
          remote.transact(TRANSACTION_seek, data, reply, 0);
          reply.readException();
          // Returns the long the service wrote after seeking, which may differ from the requested
          // position.
          result = reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long getCurrentTrackId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getCurrentTrackId, data, reply, 0);
          reply.readException();
          result = reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public PlaybackTrack getCurrentTrackInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        PlaybackTrack result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getCurrentTrackInfo, data, reply, 0);
          reply.readException();
          // Reading the presence flag consumes it, so the Parcel is positioned at the first track
          // field when CREATOR takes over.
          if ((0 != reply.readInt())) {
            // createFromParcel has to read id, sourceId, the source type id and sourcePosition in
            // the order the Stub writes them.
            result = PlaybackTrack.CREATOR.createFromParcel(reply);
          } else {
            // A flag of 0 means the service had no current track, and the caller receives null.
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long getTrackId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getTrackId, data, reply, 0);
          reply.readException();
          result = reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long getDuration() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getDuration, data, reply, 0);
          reply.readException();
          result = reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public long getAlbumId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getCurrentAlbumId, data, reply, 0);
          reply.readException();
          result = reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public String getArtistName() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getArtistName, data, reply, 0);
          reply.readException();
          // May return null when the service wrote a null name.
          result = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public String getTrackName() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getTrackName, data, reply, 0);
          reply.readException();
          result = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public String getTrackTitle() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getTrackTitle, data, reply, 0);
          reply.readException();
          result = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public int getShuffleMode() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getCurrentShuffleMode, data, reply, 0);
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public int getNextIndex(int first, int second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // first goes before second, matching the reads in the TRANSACTION_getNextIndex case.
          data.writeInt(first);
          data.writeInt(second);
          remote.transact(TRANSACTION_getNextIndex, data, reply, 0);
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public int removeTrack(long id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The id goes as a long, matching the readLong in the TRANSACTION_removeTrack case.
          data.writeLong(id);
          remote.transact(TRANSACTION_removeTrack, data, reply, 0);
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public boolean removeTrackAt(long id, int position) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          // The id goes as a long and the position as an int, in that order. The Stub reads them
          // back the same way for TRANSACTION_removeTrackAt.
          data.writeLong(id);
          data.writeInt(position);
          remote.transact(TRANSACTION_removeTrackAt, data, reply, 0);
          reply.readException();
          // Decoded the same way as isPlaying: any non-zero int becomes true.
          result = (0 != reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public int getRepeatMode() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getRepeatMode, data, reply, 0);
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public int getAudioSessionId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try {
          data.writeInterfaceToken("musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_IPlayerService");
          remote.transact(TRANSACTION_getAudioSessionId, data, reply, 0);
          reply.readException();
          // The session id is returned as the int written on the service side, without any
          // conversion.
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
    }
  }

  /**
   * Through the Proxy a null source arrives as null, so implementations have to handle it.
   */
  public void setDataSource(String source) throws RemoteException;

  /**
   * Through the Proxy the implementation receives an ids array rebuilt from the Parcel; when
   * asInterface returned the Stub itself, it receives the caller's own array, so changes made to
   * ids in the service can be seen by an in-process caller.
   */
  public void enqueue(long[] ids, int position, long sourceId, int sourceType) throws RemoteException;

  public void stop() throws RemoteException;

  public void pause() throws RemoteException;

  public void play() throws RemoteException;

  public void next() throws RemoteException;

  /**
   * Shares its parameter list and wire layout with enqueue, so the two signatures have to change
   * together.
   */
  public void enqueueNext(long[] ids, int position, long sourceId, int sourceType) throws RemoteException;

  public void setQueuePosition(int position) throws RemoteException;

  public void setShuffleMode(int mode) throws RemoteException;

  public void setRepeatMode(int mode) throws RemoteException;

  public void setEqualizerBandLevel(int band, int level) throws RemoteException;

  public void refresh() throws RemoteException;

  public boolean isPlaying() throws RemoteException;

  /**
   * Through the Proxy the caller gets a new array; an in-process caller gets whatever reference
   * the implementation returns.
   */
  public long[] getQueue() throws RemoteException;

  public int getQueuePosition() throws RemoteException;

  public long duration() throws RemoteException;

  public long position() throws RemoteException;

  /**
   * The returned long travels back unchanged and becomes the Proxy's return value.
   */
  public long seek(long position) throws RemoteException;

  public long getCurrentTrackId() throws RemoteException;

  /**
   * May return null; the Stub signals that with a presence flag of 0, and the Proxy then returns
   * null.
   */
  public PlaybackTrack getCurrentTrackInfo() throws RemoteException;

  public long getTrackId() throws RemoteException;

  public long getDuration() throws RemoteException;

  /**
   * Through the Proxy this is sent as TRANSACTION_getCurrentAlbumId; both that code and
   * TRANSACTION_getAlbumId end up in this method.
   */
  public long getAlbumId() throws RemoteException;

  public String getArtistName() throws RemoteException;

  public String getTrackName() throws RemoteException;

  public String getTrackTitle() throws RemoteException;

  /**
   * Through the Proxy this is sent as TRANSACTION_getCurrentShuffleMode; both shuffle codes end up
   * in this method.
   */
  public int getShuffleMode() throws RemoteException;

  /**
   * The two ints cross in parameter order, first then second, so swapping them at a call site
   * changes the result.
   */
  public int getNextIndex(int first, int second) throws RemoteException;

  /**
   * Returns an int that the Stub writes back as is.
   */
  public int removeTrack(long id) throws RemoteException;

  /**
   * The boolean result crosses as 1 or 0 and is decoded on the client as non-zero meaning true.
   */
  public boolean removeTrackAt(long id, int position) throws RemoteException;

  public int getRepeatMode() throws RemoteException;

  /**
   * The int is handed back exactly as the implementation returns it, with no mapping on either
   * side.
   */
  public int getAudioSessionId() throws RemoteException;
}

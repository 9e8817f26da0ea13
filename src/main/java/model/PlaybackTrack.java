package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.settings.SortMode;

/**
 * One queue entry of the player: the track id, the list it was queued from (sourceId,
 * sourceType) and its position in that list. Parcelled as PlayerService.Stub writes it: long id,
 * long sourceId, int sourceType id, int sourcePosition.
 */
public class PlaybackTrack implements Parcelable {
    public long id;
    public long sourceId;
    public SortMode sourceType;
    public int sourcePosition;

    public static final Parcelable.Creator<PlaybackTrack> CREATOR = new Parcelable.Creator<PlaybackTrack>() {
        @Override
        public PlaybackTrack createFromParcel(Parcel source) {
            return new PlaybackTrack(source.readLong(), source.readLong(), SortMode.getById(source.readInt()), source.readInt());
        }

        @Override
        public PlaybackTrack[] newArray(int size) {
            return new PlaybackTrack[size];
        }
    };

    public PlaybackTrack(long id, long sourceId, SortMode sourceType, int sourcePosition) {
        this.id = id;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourcePosition = sourcePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(sourceId);
        dest.writeInt(sourceType.id);
        dest.writeInt(sourcePosition);
    }
}

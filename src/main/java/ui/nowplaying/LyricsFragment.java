/*
 * Shows lyrics for the current track: it resolves the track's file through the media store, tries
 * to read lyrics embedded in that file, and only if that gives nothing asks LyricsFetcher for them
 * over the network. Network replies go to LyricsCallback, which writes them into the view and
 * stores them in the lyrics field, so a later onCreateView of the same fragment reuses them.
 * onCreateView must run before onResume, since onResume uses the toolbar it sets.
 */
package ui.nowplaying;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;

import app.playback.PlaybackController;
import helpers.LyricsFetcher;
import media.MediaStoreHelper;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class LyricsFragment extends Fragment {

    public View rootView;
    public Toolbar toolbar;
    /**
     * Cached lyrics text; null means nothing found yet, which makes onCreateView try the file and
     * then the network.
     */
    public String lyrics = null;

    @Override
    public void onResume() {
        super.onResume();
        // toolbar is assigned in onCreateView, which always runs before onResume.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lyrics_layout, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);

        // Now tell the activity about the toolbar.
        getActivity().setActionBar(toolbar);

        // Now get the action bar for this toolbar.
        ActionBar actionBar = getActivity().getActionBar();

        // The action bar is present here because setActionBar was just called with the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (PlaybackController.getTrackName() != null)
            actionBar.setTitle(PlaybackController.getTrackName());

        View lyricsContainer = rootView.findViewById(R.id.lyrics_container);
        TextView lyricsView = lyricsContainer.findViewById(R.id.lyrics);
        // Stays visible until the file lookup or the network callback replaces it.
        lyricsView.setText(getString(R.string.lyrics_loading));

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Appending the track id addresses that single audio row, for example .../audio/media/42
        // for id 42.
        String songUri = uri + "/" + PlaybackController.getTrackId();
        uri = Uri.parse(songUri);

        // Only the DATA column is queried; it holds the file path used for the embedded lyrics
        // lookup.
        String[] projection = {MediaStore.Audio.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(getContext(), uri, projection, null, null, null);
        // Calling loadInBackground directly runs the query on the calling thread and returns the
        // cursor at once.
        Cursor cursor = cursorLoader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        // With no matching row there is no file to read, so songFile stays null.
        String songFile = cursor.moveToFirst() ? cursor.getString(column_index) : null;
        cursor.close();

        if (songFile != null) {
            // The file is read only when no lyrics are cached yet.
            if (lyrics == null)
                lyrics = getExistingLyrics(songFile);
        }

        // Cached or embedded lyrics skip the network request entirely.
        if (lyrics != null) {
            lyricsView.setText(lyrics);
        } else {
            String artist = PlaybackController.getArtistName();

            // Without an artist no request is made and the view shows no_lyrics_found.
            if (artist != null) {
                // Cuts at the last " feat": "Artist feat X" becomes "Artist". The match is
                // case-sensitive and also cuts " featuring".
                int feat = artist.lastIndexOf(" feat");
                if (feat != -1)
                    artist = artist.substring(0, feat);

                Context context = getContext();
                // LyricsFetcher is created on first use and shared through its static instance
                // afterwards.
                if (LyricsFetcher.instance == null)
                    LyricsFetcher.instance = new LyricsFetcher(context);
                LyricsFetcher fetcher = LyricsFetcher.instance;
                // The callback gets this fragment and the view so it can both store and display
                // the reply.
                fetcher.client.fetchLyrics(artist, PlaybackController.getTrackName(), new LyricsCallback(this, lyricsView));
            } else
                lyricsView.setText(R.string.no_lyrics_found);

        }

        return rootView;
    }

    /**
     * Reads lyrics embedded in the song file, choosing a MediaStoreHelper reader by file
     * extension; returns null when the extension is unknown or reading throws.
     */
    private String getExistingLyrics(String songFile) {
        String lyrics = null;

        File musicFile = new File(songFile);
        String fileName = musicFile.getName();

        // Takes the text after the last dot, lowercased: "Song.MP3" gives "mp3". A name with no
        // dot gives lastIndexOf -1, so the whole name is used and matches no case.
        String fileExtension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();

        try {
            // Stays -1 for any other extension, so no reader runs and null is returned.
            int type = -1;

            switch (fileExtension) {
                case "mp3":
                    type = 0;
                    break;
                case "mp4":
                    type = 1;
                    break;
                case "m4a":
                    type = 2;
                    break;
                case "aac":
                    type = 3;
                    break;
                case "ogg":
                    type = 4;
                    break;
                case "oga":
                    type = 5;
                    break;
            }

            // mp3 uses the ID3 reader, mp4, m4a and aac the MP4 reader, and ogg and oga the Ogg
            // reader.
            if (type == 0)
                lyrics = MediaStoreHelper.readId3Title(musicFile);
            else if (type == 1 || type == 2 || type == 3)
                lyrics = MediaStoreHelper.readMp4Title(musicFile);
            else if (type == 4 || type == 5)
                lyrics = MediaStoreHelper.readOggTitle(musicFile);
        } catch (Exception e) {
            // Any read error counts as no lyrics, letting onCreateView fall back to the network.
            lyrics = null;
        }
        return lyrics;
    }

    /**
     * Called by LyricsCallback to cache a reply; returns the same text.
     */
    public static String setLyrics(LyricsFragment fragment, String trackLyrics) {
        fragment.lyrics = trackLyrics;
        return trackLyrics;
    }

}

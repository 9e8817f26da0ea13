/*
 * Receives the reply to a lyrics request and shows it in the lyrics view, falling back to the
 * no_lyrics_found text on failure or on the service's no-lyrics message.
 */
package ui.nowplaying;

import android.widget.TextView;

import retrofit.RetrofitError;
import retrofit.Callback;
import retrofit.client.Response;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class LyricsCallback implements Callback {
    public final LyricsFragment fragment;
    public final TextView lyricsView;

    @Override
    public void success(Object response, Response result) {
        // Storing the text on the fragment lets a later onCreateView of the same fragment show it
        // without fetching again; the response must be a String or the cast throws.
        LyricsFragment.setLyrics(fragment, (String) response);
        String lyrics = (String) response;
        // The match is exact, trailing newline included; any other text is shown as is.
        if (lyrics.equals("Sorry, We don't have lyrics for this song yet.\n")) {
            lyricsView.setText(R.string.no_lyrics_found);
        } else {
            lyricsView.setText(lyrics);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        lyricsView.setText(R.string.no_lyrics_found);

    }

    public LyricsCallback(LyricsFragment lyricsFragment, TextView lyrics) {
        fragment = lyricsFragment;
        lyricsView = lyrics;
    }

}

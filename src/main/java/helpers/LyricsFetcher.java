/*
 * Builds a Retrofit client for the lyrics endpoint on the configured server base. Its single call
 * is asynchronous and delivers the reply to a Callback<String>. TextConverter makes that work by
 * turning the raw response body into a String instead of parsing it.
 */
package helpers;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

/**
 * Fetches lyrics from the lyrics server (the server_base setting) as plain text:
 * GET {server_base}/lyrics?artist=...&title=...
 */
public class LyricsFetcher {
    public static LyricsFetcher instance;
    /**
     * Created in each LyricsFetcher's constructor from the string resource, so each instance holds
     * its own client.
     */
    public final LyricsClient client;

    public interface LyricsClient {
        @GET("/lyrics")
        void fetchLyrics(@Query("artist") String artist, @Query("title") String title, Callback<String> callback);
    }

    public LyricsFetcher(Context context) {
        client = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.server_base))
                .setConverter(new TextConverter())
                .build()
                .create(LyricsClient.class);
    }

    /**
     * Hands the reply body over as a UTF-8 string.
     */
    public static class TextConverter implements Converter {
        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try (InputStream in = body.in()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The whole body is buffered in memory before decoding, so a multibyte UTF-8
                // character split across two 4096-byte reads is still decoded whole.
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; )
                    out.write(buffer, 0, n);
                return out.toString("UTF-8");
            } catch (IOException e) {
                // Read failures are wrapped in the converter's declared exception, and the try
                // block still closes the stream.
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            // String.valueOf turns a null object into the text "null".
            return new TypedString(String.valueOf(object));
        }
    }
}

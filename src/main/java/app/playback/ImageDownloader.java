/*
 * Downloads images for the image loader only while Preferences reports a connection, follows HTTP
 * redirects up to the base class limit, and returns a body only for status 200. The constructor
 * must run first, because it fetches the Preferences instance that getStreamFromNetwork checks. On
 * an error response the error stream is read to its end and closed before the original exception
 * is rethrown.
 */
package app.playback;

import app.settings.Preferences;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicPlayerApp;

public class ImageDownloader extends BaseImageDownloader {
    public final DB_MusicPlayerApp app;
    public Preferences connectivity;

    @Override
    public InputStream getStreamFromNetwork(String url, Object extra)
            throws IOException {
        // With no connection it throws an IOException without a message, and no request is opened.
        if (!connectivity.isConnected())
            throw new IOException();
        HttpURLConnection connection = createConnection(url, extra);
        // follow at most five redirects
        for (int redirects = 0; connection.getResponseCode() / 100 == 3 && redirects < MAX_REDIRECT_COUNT; redirects++) {
            // Each hop opens a fresh connection to the Location header. The loop stops at the
            // first non-3xx response or at the limit, and a final 3xx then fails the 200 check
            // below.
            connection = createConnection(connection.getHeaderField("Location"),
                    extra);
        }
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException ioException) {
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null)
                throw ioException;
            // drain and close the error stream before rethrowing
            byte buffer[] = new byte[BUFFER_SIZE];
            try {
                while (errorStream.read(buffer, 0, buffer.length) != -1) {
                }
            } catch (IOException readException) {
            } finally {
                try {
                    errorStream.close();
                } catch (Exception e) {
                }
            }
            throw ioException;
        }

        // The body is buffered and reports the Content-Length header, which is -1 when the header
        // is absent.
        if (connection.getResponseCode() == 200) {
            return new ContentLengthInputStream(
                    new BufferedInputStream(inputStream, BUFFER_SIZE),
                    connection.getContentLength());
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
        // A non-200 response that still gave a stream, such as 204, closes that stream and fails
        // with the code in the message.
        throw new IOException((new StringBuilder()).append(
                "Image request failed with response code ").append(
                connection.getResponseCode()).toString());
    }

    public ImageDownloader(DB_MusicPlayerApp application, Context context) {
        super(context);
        app = application;
        connectivity = Preferences.get(application);
    }
}

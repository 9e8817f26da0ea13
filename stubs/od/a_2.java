// Stand-in for Universal Image Loader's BaseImageDownloader (obfuscated name): opens an image URL
// over HTTP. Redirects are not followed by the connection itself; the caller decides.
package od;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    public static final int CONNECT_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 20000;
    public final Context context;

    public a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** getStreamFromNetwork */
    public InputStream c(String url, Object extra) throws IOException {
        return b(url, extra).getInputStream();
    }

    /** createConnection */
    public HttpURLConnection b(String url, Object extra) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}

/*
 * Fills a list of other apps, each row with the app's name and an image loaded off the main
 * thread. getView reuses recycled rows and starts an ImageTask only when the ImageView's tag
 * differs from the app's image URL. The task downloads through the application's shared
 * ImageDownloader and sets the bitmap only if the tag still matches that URL when it finishes.
 */
package app.ui.songs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.playback.ImageDownloader;
import models.MediaLink;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_BackActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicPlayerApp;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * The more-apps list: each app's name and its image, which the app's ImageDownloader fetches in
 * the background.
 */
public class ImageTextAdapter extends BaseAdapter {
    public final ArrayList<MediaLink> links;
    public final DB_BackActivity activity;

    public ImageTextAdapter(ArrayList<MediaLink> links, DB_BackActivity activity) {
        this.links = links;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public MediaLink getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_more_app, parent, false);
        MediaLink link = links.get(position);
        ((TextView) view.findViewById(R.id.more_app_name)).setText(link.appName);
        ImageView image = (ImageView) view.findViewById(R.id.more_app_image);
        // The tag names the image the row shows (or waits for); a recycled row of another app
        // starts over, one of the same app keeps it.
        if (!link.appImage.equals(image.getTag())) {
            // Clears the last app's picture so it never shows under this app's name.
            image.setImageDrawable(null);
            image.setTag(link.appImage);
            new ImageTask(((DB_MusicPlayerApp) activity.getApplication()).imageDownloader, image)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link.appImage);
        }
        return view;
    }

    /**
     * Downloads and decodes one image; a failed download leaves the row without one.
     */
    static class ImageTask extends AsyncTask<String, Void, Bitmap> {
        final ImageDownloader downloader;
        final ImageView image;
        /**
         * Kept for onPostExecute, which compares it with the view's current tag.
         */
        String url;

        ImageTask(ImageDownloader downloader, ImageView image) {
            this.downloader = downloader;
            this.image = image;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            url = urls[0];
            // try-with-resources closes the stream whether decoding succeeds or fails.
            try (InputStream in = downloader.getStreamFromNetwork(url, null)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // If the row was rebound to another app during the download, its tag now holds that
            // app's URL, so this bitmap is dropped.
            if (bitmap != null && url.equals(image.getTag())) {
                image.setImageBitmap(bitmap);
            }
        }
    }
}

// Stand-in for Glide's RequestBuilder: loads its model (a content/file/android.resource URI, a file
// path, an http(s) URL or an Integer drawable id) into an ImageView. The placeholder shows at once
// and again on failure; the image is decoded on the main looper (http on a background thread) and
// shown as a Drawable (a BitmapDrawable for decoded bitmaps), unless the listener takes it over.
package artwork;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import engine.LoadFailure;
import loading.LoadListener;
import loading.LoadOptions;
import source.DataOrigin;
import target.ImageTarget;

public class ArtworkRequest extends LoadOptions {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(64);
    /** The last request started on each view; an older one finishing late is dropped. */
    private static final Map<ImageView, ArtworkRequest> LATEST = new WeakHashMap<>();

    public final Context context;
    public Object model;
    public boolean isModelSet;
    public LoadListener listener;
    private DataOrigin origin = DataOrigin.LOCAL;

    public ArtworkRequest(Context context) {
        this.context = context;
    }

    @Override
    public ArtworkRequest apply(LoadOptions options) {
        super.apply(options);
        return this;
    }

    public ArtworkRequest listener(LoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        final ImageTarget target = new ImageTarget(view);
        final Handler main = new Handler(Looper.getMainLooper());
        final boolean remote = String.valueOf(model).startsWith("http");
        scale(view);
        if (placeholderRes != 0) view.setImageResource(placeholderRes);
        LATEST.put(view, this);
        Runnable fetch = new Runnable() {
            @Override
            public void run() {
                final Object result = fetch(remote);
                Runnable show = new Runnable() {
                    @Override
                    public void run() {
                        deliver(target, result);
                    }
                };
                if (remote) main.post(show); else show.run();
            }
        };
        if (remote) AsyncTask.THREAD_POOL_EXECUTOR.execute(fetch); else main.post(fetch);
    }

    /** The loaded Drawable, or the LoadFailure that stopped it. */
    private Object fetch(boolean remote) {
        try {
            if (!isModelSet || model == null) throw new FileNotFoundException("no model");
            if (model instanceof Integer) return context.getDrawable((Integer) model);
            String key = model + "|" + signature;
            Bitmap bitmap = CACHE.get(key);
            if (bitmap != null) {
                origin = DataOrigin.MEMORY_CACHE;
            } else {
                origin = remote ? DataOrigin.REMOTE : DataOrigin.LOCAL;
                String text = String.valueOf(model);
                Uri uri = Uri.parse(text);
                try (InputStream in = remote ? new URL(text).openStream()
                        : uri.getScheme() == null ? new FileInputStream(text)
                        : context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) throw new FileNotFoundException("not an image: " + model);
                CACHE.put(key, bitmap);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
            return new LoadFailure("Failed to load " + model, e);
        }
    }

    private void deliver(ImageTarget target, Object result) {
        if (LATEST.get(target.view) != this) return;
        LATEST.remove(target.view);
        if (result instanceof LoadFailure) {
            if (listener == null || !listener.onLoadFailed((LoadFailure) result, model, target, true)) {
                if (placeholderRes != 0) target.view.setImageResource(placeholderRes);
            }
        } else if (listener == null || !listener.onResourceReady(result, model, target, origin, true)) {
            target.view.setImageDrawable((Drawable) result);
        }
    }
}

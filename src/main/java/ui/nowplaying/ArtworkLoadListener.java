/*
 * Hands a loaded artwork image to the owning NowPlayingFragment, which processes it in an
 * ArtworkTask; a load failure starts no task.
 */
package ui.nowplaying;

import engine.LoadFailure;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import loading.LoadListener;
import target.ImageTarget;
import source.DataOrigin;

public class ArtworkLoadListener implements LoadListener {

    public final NowPlayingFragment owner;

    public ArtworkLoadListener(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onLoadFailed(LoadFailure e, Object model, ImageTarget target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, final Object model, final ImageTarget target, DataOrigin dataSource, boolean isFirstResource) {
        Activity activity = owner.getActivity();
        // A detached fragment has no activity, so the bitmap is dropped instead of starting a
        // task.
        if (activity != null) {
            // The cast assumes the loader delivers a BitmapDrawable; any other drawable type
            // throws ClassCastException here.
            Bitmap resourceIcon = ((BitmapDrawable) resource).getBitmap();

            owner.new ArtworkTask().execute(new Bitmap[]{resourceIcon});
        }
        return false;
    }
}

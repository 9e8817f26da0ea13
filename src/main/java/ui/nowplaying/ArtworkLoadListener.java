package ui.nowplaying;

import Wa.A_2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import lb.e_2;
import mb.h_2;
import S.k_2;
import Ta.a_2;

public class ArtworkLoadListener implements e_2 {

    public final NowPlayingFragment owner;

    public ArtworkLoadListener(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean a(A_2 e, Object model, h_2 target, boolean isFirstResource) {
        // Returns false, so the failure is not marked as handled here.
        return false;
    }

    @Override
    public boolean a(Object resource, final Object model, final h_2 target, a_2 dataSource, boolean isFirstResource) {
        k_2 activity = owner.c();
        // Skipped when the fragment no longer has an activity.
        if (activity != null) {
            // The cast assumes a BitmapDrawable; any other drawable type throws
            // ClassCastException.
            Bitmap resourceIcon = ((BitmapDrawable) resource).getBitmap();

            // The bitmap is handed to the fragment's ArtworkTask. Returning false leaves display
            // to the loader.
            owner.new ArtworkTask().execute(new Bitmap[]{resourceIcon});
        }
        return false;
    }
}

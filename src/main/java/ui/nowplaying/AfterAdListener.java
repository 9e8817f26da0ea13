/*
 * Decides where to go once a completion callback fires: when the device is online it counts the
 * event and shows an ad on every third one, otherwise it opens the library.
 */
package ui.nowplaying;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import ads.Ads;
import media.MediaStoreHelper;
import helpers.CompletionListener;

public class AfterAdListener extends CompletionListener {

    public final NowPlayingFragment owner;

    public AfterAdListener(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onComplete() {
        // Offline completions neither count nor show ads. The counter is a static on
        // DB_MainActivity, so every listener shares it: counts 1 and 2 open the library, count 3
        // shows the ad.
        if (Ads.isNetworkConnected(owner.getActivity())) {
            DB_MainActivity.adCounter++;

            if (DB_MainActivity.adCounter % 3 == 0)
                NowPlayingFragment.showAdThenClose(owner);
            else
                MediaStoreHelper.openLibrary(owner.getActivity());
        } else
            MediaStoreHelper.openLibrary(owner.getActivity());

    }
}

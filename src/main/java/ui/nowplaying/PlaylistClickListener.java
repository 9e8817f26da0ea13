/*
 * Opens the detail screen for the playlist on a PlaylistPageFragment page when its play button is
 * tapped, passing the page's values and three shared views for the transition.
 */
package ui.nowplaying;

import android.util.Pair;
import android.view.View;

import java.util.ArrayList;

import media.MediaStoreHelper;

public class PlaylistClickListener implements View.OnClickListener {

    public final PlaylistPageFragment owner;

    public PlaylistClickListener(PlaylistPageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each pair ties a view on this page to a transition name: the title, the play button and
        // the background view, added at positions 0 to 2 in that order.
        ArrayList<Pair<View, String>> pairs = new ArrayList<>();

        pairs.add(0, Pair.create(PlaylistPageFragment.getTitleView(owner), "transition_playlist_name"));
        pairs.add(1, Pair.create(PlaylistPageFragment.getPlayButton(owner), "transition_album_art"));
        pairs.add(2, Pair.create(PlaylistPageFragment.getBackgroundView(owner), "transition_foreground"));

        // The duration argument is the fragment's totalDuration field, which is -1 until LoadTask
        // stores a value; the colour is a resource id, not a resolved colour.
        MediaStoreHelper.openPlaylist(owner.getActivity(),
                PlaylistPageFragment.playlistNavigationAction(owner), PlaylistPageFragment.getTotalDuration(owner),
                String.valueOf(PlaylistPageFragment.getTitleView(owner).getText()),
                PlaylistPageFragment.getBgColor(owner), PlaylistPageFragment.getPlaylist(owner).id,
                pairs);
    }
}

/*
 * Ties the alpha of NowPlayingPanel's shared static fadingView to the sliding panel's position.
 * The view is fully transparent when collapsed and fully opaque when expanded, and it follows the
 * slide offset in between. The shown and anchored events change nothing, and each update is
 * skipped while fadingView is null.
 */
package app.listeners;

import android.view.View;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Slidinguppanel.DB_SlidingUpPanelLayout;

import ui.nowplaying.NowPlayingPanel;

public class SlidingPanelListener implements DB_SlidingUpPanelLayout.SlideListener {
    public SlidingPanelListener(NavigationHost host) {
    }

    @Override
    public void onPanelShown(View panel) {
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (NowPlayingPanel.fadingView != null) {
            // Alpha rises as the panel opens, so an offset of 0.25 gives an alpha of 0.25.
            NowPlayingPanel.fadingView.setAlpha(slideOffset);
        }
    }

    @Override
    public void onPanelExpanded(View panel) {
        if (NowPlayingPanel.fadingView != null) {
            NowPlayingPanel.fadingView.setAlpha(1f);
        }
    }

    @Override
    public void onPanelCollapsed(View panel) {
        if (NowPlayingPanel.fadingView != null) {
            NowPlayingPanel.fadingView.setAlpha(0f);
        }
    }

    @Override
    public void onPanelAnchored(View panel) {
    }
}

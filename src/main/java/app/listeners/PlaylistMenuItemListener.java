/*
 * Menu item callback for the search screen that keeps its activity but acts on nothing. Returning
 * true marks each click as handled, so no further handling of the item runs.
 */
package app.listeners;

import android.view.MenuItem;

import android.view.MenuItem.OnMenuItemClickListener;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SearchActivity;

public class PlaylistMenuItemListener implements OnMenuItemClickListener {
    public final DB_SearchActivity searchActivity;

    public PlaylistMenuItemListener(DB_SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

}

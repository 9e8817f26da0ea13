/*
 * Runs the main screen. The section buttons swap SongsFragment, AlbumsFragment or
 * PlaylistsFragment into section_container, and the toolbar buttons start search, the equalizer
 * dialog and a shuffle runnable. The static screenOpener holds the ScreenOpener of the most
 * recently created instance, which shows the full-screen dialog container, while pendingAction
 * hides it again. Back first pops the fragment back stack and hides the container once the stack
 * is empty; when there is nothing to pop, it opens DB_BackActivity.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import ads.Ads;
import app.library.AlbumsFragment;
import app.library.PlaylistsFragment;
import app.library.SongsFragment;
import app.listeners.NavigationHost;
import app.listeners.OpenDialogClickListener;
import app.listeners.RunAdHelperRunnable;
import app.listeners.SlidingPanelListener;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Slidinguppanel.DB_SlidingUpPanelLayout;

/**
 * The main screen: the Songs, Albums and Playlists sections, switched in place, with search, the
 * equalizer, shuffle-all and the now-playing panel. Back opens the back screen.
 */
public class DB_MainActivity extends NavigationHost implements View.OnClickListener {
    /**
     * Reassigned in each onCreate, so it points at the newest instance's dialog container.
     */
    public static ScreenOpener screenOpener;
    public static int adCounter;

    public Runnable pendingAction;
    public View dialogContainer;

    /**
     * Shows the full-screen dialog container before a screen is put into it.
     */
    public class ScreenOpener {
        /**
         * Must run before a screen is added to the container; otherwise the screen goes into a
         * hidden view.
         */
        public void beforeOpen() {
            dialogContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setActionBar(findViewById(R.id.toolbar));
        ((DB_SlidingUpPanelLayout) findViewById(R.id.sliding_layout)).setSlideListener(new SlidingPanelListener(this));
        dialogContainer = findViewById(R.id.full_screen_dialog_container);
        screenOpener = new ScreenOpener();
        // Kept as a field, so onBackPressed and getPendingAction hand out the same runnable.
        pendingAction = new Runnable() {
            @Override
            public void run() {
                dialogContainer.setVisibility(View.GONE);
            }
        };
        findViewById(R.id.section_songs).setOnClickListener(this);
        findViewById(R.id.section_albums).setOnClickListener(this);
        findViewById(R.id.section_playlists).setOnClickListener(this);
        findViewById(R.id.search_button).setOnClickListener(this);
        findViewById(R.id.shuffle_button).setOnClickListener(this);
        findViewById(R.id.equalizer_button).setOnClickListener(new OpenDialogClickListener(this));
        // Only on a first start; after recreation the fragment manager restores the current
        // section.
        if (savedInstanceState == null) {
            showSection(new SongsFragment());
        }
        Ads.loadBannerAd(this, (FrameLayout) findViewById(R.id.banner_container));
    }

    public static Runnable getPendingAction(DB_MainActivity activity) {
        return activity.pendingAction;
    }

    public void showSection(Fragment section) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // replace is called without addToBackStack, so switching sections adds no back stack
        // entries and Back does not step through them.
        transaction.replace(R.id.section_container, section);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.section_songs) {
            showSection(new SongsFragment());
        } else if (id == R.id.section_albums) {
            showSection(new AlbumsFragment());
        } else if (id == R.id.section_playlists) {
            showSection(new PlaylistsFragment());
        } else if (id == R.id.search_button) {
            startActivity(new Intent(this, DB_SearchActivity.class));
        } else if (id == R.id.shuffle_button) {
            // Posted to the view, so the runnable runs after the current click handling finishes.
            view.post(new RunAdHelperRunnable(this));
        }
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns true only when an entry was popped; an empty stack
        // afterwards means the last dialog screen closed, so the container is hidden.
        if (getFragmentManager().popBackStackImmediate()) {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                pendingAction.run();
            }
            return;
        }
        // With nothing to pop, Back does not finish this activity; it opens the back screen, which
        // offers leaving or staying.
        startActivity(new Intent(this, DB_BackActivity.class));
    }
}

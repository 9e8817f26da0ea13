/*
 * Base activity that binds the playback service and registers a state receiver in onCreate, and
 * undoes both in onDestroy. Screens sign up as Refreshables through setRefreshable; each metadata
 * or play-state broadcast from the service, and the service connecting, calls onRefresh on each of
 * them in the order they were added. Its menu and toolbar follow the app's theme.
 */
package app.listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.View;

import java.util.ArrayList;

import app.callbacks.Refreshable;
import app.playback.PlaybackController;
import base.ThemedActivity;
import themes.ThemeEngine;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;

/**
 * The project's base activity: binds the playback service while it lives and tells the
 * Refreshables that asked when the service reports a change of track or play state. Its toolbar
 * takes the app's theme.
 */
public class NavigationHost extends Activity implements ServiceConnection, ThemedActivity {
    public PlaybackController.ServiceBinding binding;
    /**
     * setRefreshable adds each one only once, so it is told once per broadcast.
     */
    public final ArrayList<Refreshable> refreshables = new ArrayList<>();

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (Refreshable refreshable : refreshables) {
                refreshable.onRefresh();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlaybackController.bindService(this, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DB_MusicService.META_CHANGED);
        filter.addAction(DB_MusicService.PLAYSTATE_CHANGED);
        // Not exported, so broadcasts sent by other apps are not delivered here.
        registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration and binding made in onCreate.
        unregisterReceiver(stateReceiver);
        PlaybackController.unbindService(binding);
        super.onDestroy();
    }

    public void setRefreshable(Refreshable refreshable) {
        if (!refreshables.contains(refreshable)) {
            refreshables.add(refreshable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ThemeEngine.applyMenu(this, "dark_theme", menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public View getToolbarHost() {
        return getWindow().getDecorView();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Refreshes every screen as soon as the service is reachable, without waiting for the next
        // broadcast.
        stateReceiver.onReceive(this, null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

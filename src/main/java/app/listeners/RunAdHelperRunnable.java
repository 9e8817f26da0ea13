/*
 * Runnable that hands the stored navigation host to PlaybackController.playAll.
 */
package app.listeners;

import app.playback.PlaybackController;

public class RunAdHelperRunnable implements Runnable {
    public final NavigationHost host;

    public RunAdHelperRunnable(NavigationHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        PlaybackController.playAll(host);
    }
}

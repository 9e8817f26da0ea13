/*
 * Runnable that reaches the splash activity through the stored listener and calls its loadAds.
 */
package app.listeners;

public class DelayedOpenMainRunnable implements Runnable {
    public final AdConfigResponseListener listener;

    public DelayedOpenMainRunnable(AdConfigResponseListener listener) {

        this.listener = listener;
    }
    @Override
    public void run() {
listener.splashActivity. loadAds();
    }
}

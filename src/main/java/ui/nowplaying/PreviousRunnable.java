/*
 * Delayed action from PreviousClickListener that sends a previous-track request with the
 * fragment's activity and false to PlaybackController.
 */
package ui.nowplaying;

import app.playback.PlaybackController;

public class PreviousRunnable implements Runnable {

    public final PreviousClickListener owner;

    public PreviousRunnable(PreviousClickListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        PlaybackController.sendPrevious(owner.owner.getActivity(), false);
    }
}

/*
 * Forwards Animator start and end events to the AnimationCallback held in owner as onStart and
 * onEnd, leaving the adapter's other animator events as no-ops.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationCallback owner;

    public AnimatorCallbackAdapter(AnimationCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.onEnd();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.onStart();
    }
}

/*
 * Scrolls a ScrollLabelView horizontally on every frame of an animation.
 */
package widget.scroll;

import android.animation.ValueAnimator;

public class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollLabelView view;

    public ScrollUpdateListener(ScrollLabelView scrollView) {
        view = scrollView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer or the cast throws; the vertical scroll stays at
        // 0.
        view.scrollTo((int) animation.getAnimatedValue(), 0);
    }
}

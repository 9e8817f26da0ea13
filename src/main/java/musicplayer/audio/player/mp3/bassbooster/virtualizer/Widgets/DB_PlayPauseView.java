/*
 * Draws a filled circle with a pause sign (two bars) when played is true and a play triangle
 * otherwise, sized from the smaller side of the view. Setting played redraws it, and
 * startAnimation scales it up from 70%.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round play/pause button: "played" shows the pause sign (the track plays), otherwise the play
 * triangle.
 */
public class DB_PlayPauseView extends View {
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * True shows the pause sign.
     */
    public boolean played;

    public DB_PlayPauseView(Context context) {
        this(context, null);
    }

    public DB_PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFFEF2626);
        signPaint.setColor(0xFFFFFFFF);
        // Clickable, so the listeners the screens attach receive taps.
        setClickable(true);
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
        invalidate();
    }

    /**
     * Pops the button from a smaller size back to its own.
     */
    public void startAnimation() {
        setScaleX(0.7f);
        setScaleY(0.7f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Every sign coordinate is a multiple of this unit, e.g. 80 px gives 10: bars 10 wide and
        // 30 tall with a 10 px gap.
        float unit = size / 8;
        canvas.drawCircle(cx, cy, size / 2, circlePaint);
        if (played) {
            canvas.drawRect(cx - 1.5f * unit, cy - 1.5f * unit, cx - 0.5f * unit, cy + 1.5f * unit, signPaint);
            canvas.drawRect(cx + 0.5f * unit, cy - 1.5f * unit, cx + 1.5f * unit, cy + 1.5f * unit, signPaint);
        } else {
            path.reset();
            path.moveTo(cx - unit, cy - 1.7f * unit);
            path.lineTo(cx + 1.7f * unit, cy);
            path.lineTo(cx - unit, cy + 1.7f * unit);
            // The triangle sits right of centre, tip 1.7 units right, base 1 unit left.
            path.close();
            canvas.drawPath(path, signPaint);
        }
    }
}

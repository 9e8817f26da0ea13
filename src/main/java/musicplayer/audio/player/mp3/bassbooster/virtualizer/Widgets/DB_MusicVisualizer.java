package musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Three bouncing bars marking the row that is playing; they move while the view is shown.
 */
public class DB_MusicVisualizer extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();

    public DB_MusicVisualizer(Context context) {
        this(context, null);
    }

    public DB_MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFEF2626);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() / 5;
        int height = getHeight();
        for (int i = 0; i < 3; i++) {
            // Each bar takes a fresh height between a fifth and the whole view.
            int top = (int) (height * random.nextFloat() * 0.8f);
            canvas.drawRect(i * 2 * width, top, i * 2 * width + width, height, paint);
        }
        if (getVisibility() == VISIBLE)
            postInvalidateDelayed(150);
    }
}

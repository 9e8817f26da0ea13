package widget.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A label drawn on one line after its icon (tinted with iconTint), wider than the view when long;
 * ScrollUpdateListener scrolls it sideways.
 */
public class ScrollLabelView extends LabelView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrollLabelView(Context context) {
        super(context);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = 0;
        if (icon != null) {
            int size = getHeight();
            icon.setBounds(0, 0, size, size);
            icon.setTint(iconTint);
            icon.draw(canvas);
            x = size;
        }
        if (label != null) {
            canvas.drawText(label, 0, label.length(), x, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
        }
    }
}

/*
 * Plain View that holds a label, an icon and an icon tint as public fields.
 */
package widget.scroll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class LabelView extends View {
    public CharSequence label;
    public Drawable icon;
    public int iconTint;

    public LabelView(Context context) {
        super(context);
    }
}

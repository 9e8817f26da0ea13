// Stand-in for AppCompat's AppCompatImageView (the class of AppCompat's overflow menu button).
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class t_2 extends ImageView {
    public t_2(Context context) {
        super(context);
    }

    public t_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

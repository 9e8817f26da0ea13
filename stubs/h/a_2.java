// Stand-in for AppCompat's ActionBar (obfuscated h.a_2): hands on to the platform ActionBar.
package h;

import android.app.ActionBar;

public class a_2 {
    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setTitle. */
    public void b(CharSequence title) {
        bar.setTitle(title);
    }
}

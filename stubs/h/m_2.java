// Stand-in for AppCompatActivity (obfuscated h.m_2): the toolbar becomes the platform action bar,
// and the fragment manager is the platform one.
package h;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

import S.k_2;
import S.p_2;

public class m_2 extends k_2 {
    private p_2 fragments;

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar: null while the activity has no action bar. */
    public a_2 B() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    /** getSupportFragmentManager. */
    public p_2 x() {
        if (fragments == null) {
            fragments = new p_2(getFragmentManager());
        }
        return fragments;
    }
}

// Stand-in for the support library's FragmentActivity (obfuscated S.k_2): the platform Activity,
// whose own FragmentManager hosts the S.i_2 fragments.
package S;

import android.app.Activity;

public class k_2 extends Activity {
}

// Stand-in for the support library's FragmentTransaction (obfuscated S.G_2): hands on to a
// platform FragmentTransaction.
package S;

import android.app.FragmentTransaction;

public class G_2 {
    public final FragmentTransaction transaction;

    public G_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** doAddOp: op 1 adds the fragment, op 2 replaces what the container holds. */
    public void a(int containerId, i_2 fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    /** commit. */
    public int a() {
        return transaction.commit();
    }

    public G_2 replace(int containerId, i_2 fragment) {
        a(containerId, fragment, null, 2);
        return this;
    }

    public G_2 addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }
}

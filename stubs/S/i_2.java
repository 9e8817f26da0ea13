// Stand-in for the support library's Fragment (obfuscated S.i_2): an android.app.Fragment whose
// lifecycle calls are handed on to the obfuscated override points the app's fragments implement.
package S;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class i_2 extends Fragment {
    /** The "called" flag: each override point must set it (the base versions do), else the call fails. */
    public boolean F;
    /** The arguments, mirrored from setArguments. */
    public Bundle g;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g = getArguments();
        F = false;
        c(savedInstanceState);
        checkCalled("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        F = false;
        b(savedInstanceState);
        checkCalled("onActivityCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        F = false;
        Y();
        checkCalled("onResume");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return b(item);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    private void checkCalled(String what) {
        if (!F) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + what + "()");
        }
    }

    /** onCreate. */
    public void c(Bundle savedInstanceState) {
        F = true;
    }

    /** onCreateView: no view by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated. */
    public void b(Bundle savedInstanceState) {
        F = true;
    }

    /** onResume. */
    public void Y() {
        F = true;
    }

    /** onCreateOptionsMenu. */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** onOptionsItemSelected. */
    public boolean b(MenuItem item) {
        return false;
    }

    /** getActivity. */
    public final k_2 c() {
        return (k_2) getActivity();
    }

    /** getContext. */
    public final Context q() {
        return getContext();
    }

    /** getArguments. */
    public final Bundle h() {
        return getArguments();
    }

    /** setArguments. */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** setHasOptionsMenu. */
    public final void g(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** getString. */
    public final String a(int resId) {
        return getString(resId);
    }
}

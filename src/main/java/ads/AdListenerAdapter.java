package ads;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener whose overrides all do nothing, so these ad events are ignored.
 */
public final class AdListenerAdapter extends AdListener {
    @Override
    public void b(int errorCode) {

    }

    @Override
    public void K() {

    }

    @Override
    public void F() {

    }

    @Override
    public void J() {

    }

    @Override
    public void I() {

    }

    @Override
    public void H() {

    }

    @Override
    public void G() {

    }
}

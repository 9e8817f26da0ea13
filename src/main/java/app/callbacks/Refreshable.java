package app.callbacks;

/**
 * A screen section that the host tells about library and playback changes.
 */
public interface Refreshable {
    void onReload();

    void onRefresh();

    void onUpdate();
}

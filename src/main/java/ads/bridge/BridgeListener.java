/*
 * Provides a StatusNotifier.StatusListener that is constructed from a BridgeOwner.
 */
package ads.bridge;

public final class BridgeListener implements StatusNotifier.StatusListener {
    public BridgeListener(BridgeOwner owner) {

    }
}

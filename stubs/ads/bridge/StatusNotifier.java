// Stand-in for a Google Mobile Ads bridge type: a source of status events; its listener has no
// methods of its own.
package ads.bridge;

public interface StatusNotifier {
    interface StatusListener {
    }
}

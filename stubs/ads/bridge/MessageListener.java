// Stand-in for Google Mobile Ads' web view message handler: a message from the ad's web view with
// its parameters.
package ads.bridge;

import java.util.Map;

public interface MessageListener<T> {
    void onHeightChanged(T sender, Map<String, String> params);
}

// Stand-in for Google Mobile Ads' client registry: the factory that makes native ad loader builders.
package ads.bridge;

import android.content.Context;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();

    public static class ClientFactory {
        public AdLoaderBuilderDelegate createAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
            return new AdLoaderBuilderDelegate(context, adUnitId);
        }
    }
}

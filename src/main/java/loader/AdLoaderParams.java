/*
 * Its constructor accepts a context, network configs, a bundle and an AdSize, and neither stores
 * nor uses any of them.
 */
package loader;

import adconfig.AdNetworkConfig;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

import java.util.List;

public class AdLoaderParams {
    public AdLoaderParams(Context context, List<AdNetworkConfig> adDefinitions, Bundle userConfig, AdSize clickListener) {

    }
}

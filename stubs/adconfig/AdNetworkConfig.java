// Stand-in for Google Mobile Ads' mediation network configuration (one ad network's settings); it
// is only named as a list's element type.
package adconfig;

public class AdNetworkConfig {
}

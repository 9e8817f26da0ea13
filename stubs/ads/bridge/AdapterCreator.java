// Stand-in for Google Mobile Ads' mediation adapter creator; there are no mediation adapters.
package ads.bridge;

public class AdapterCreator {
}

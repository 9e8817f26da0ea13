// Stand-in for Google Play services' IObjectWrapper (an object handed across the ad bridge); it is
// only named as a type.
package ec;

public interface WrappedView {
}

// Stand-in for a Google Mobile Ads bridge type (remote ad manager interface); it is only named as a type.
package ads.bridge;

public interface AdRequestData {
}

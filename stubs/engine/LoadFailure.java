// Stand-in for Glide's GlideException: why an image load failed.
package engine;

public class LoadFailure extends Exception {
    public LoadFailure(String message, Throwable cause) {
        super(message, cause);
    }
}

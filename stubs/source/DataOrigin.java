// Stand-in for Glide's DataSource: where a loaded image came from.
package source;

public enum DataOrigin {
    LOCAL, REMOTE, MEMORY_CACHE
}

/*
 * Two-state enum for whether something has loaded, NOT_READY or READY.
 */
package app.status;

public interface LoadStatusHolder {
    enum LoadStatus {
        NOT_READY, READY
    }
}

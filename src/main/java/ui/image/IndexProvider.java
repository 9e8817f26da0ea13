/*
 * Reports a single integer index value.
 */
package ui.image;

public interface IndexProvider {
    int getIndex();
}

/*
 * Reports a single integer size value.
 */
package ui.image;

public interface SizeProvider {
    int getSize();
}

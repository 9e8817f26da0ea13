/*
 * Reports a width and a height as integers.
 */
package ui.image;

public interface DimensionProvider {
    int getWidth();
    int getHeight();
}

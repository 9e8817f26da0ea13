/*
 * Reports a number of rows and a number of columns.
 */
package ui.image;

public interface CountProvider {
    int getRowCount();
    int getColumnCount();
}

/*
 * Declares a method to set a start and end range and a method that maps an index to another int.
 */
package app.ui;

public interface IndexMapper2 {
    void setRange(int rangeStart, int rangeEnd);
    int mapIndex(int index);
}

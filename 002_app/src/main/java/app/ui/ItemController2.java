/*
 * Controller contract: bind mix data, reset, and map one index to another.
 */
package app.ui;

public interface ItemController2 {
    void bind(MixData data);

    void reset();

    int resolveIndex(int index);
}

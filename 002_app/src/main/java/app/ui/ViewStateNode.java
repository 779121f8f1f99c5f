/*
 * Contract for a machine state: entry with data and the previous id, teardown, and its own id.
 */
package app.ui;

public interface ViewStateNode<DATA> {
    void onEnter(Object obj, Integer num);

    void destroy();

    int getState();
}

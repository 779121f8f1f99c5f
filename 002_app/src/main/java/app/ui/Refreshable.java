/*
 * A single-method contract for anything that can be told to refresh.
 */
package app.ui;

public interface Refreshable {
    void refresh();
}

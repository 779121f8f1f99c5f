/*
 * Contract with one no-argument refresh method for objects that can be refreshed.
 */
package app.ui;

public interface Refreshable4 {
    void refresh();
}

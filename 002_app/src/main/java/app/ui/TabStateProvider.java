/*
 * Supplies the current scroll state of a tab to its callers.
 */
package app.ui;

public interface TabStateProvider {
    ScrollState getScrollState();
}

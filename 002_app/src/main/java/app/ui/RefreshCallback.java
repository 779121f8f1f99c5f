/*
 * A single-method callback asking the implementer to refresh.
 */
package app.ui;

public interface RefreshCallback {
    void onRefresh();
}

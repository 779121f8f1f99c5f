/*
 * Single-method callback invoked when a refresh should happen.
 */
package app.ui;

public interface OnRefreshCallback {
    void onRefresh();
}

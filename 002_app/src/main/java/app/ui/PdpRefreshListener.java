/*
 * Callback interface with a single onRefresh method.
 */
package app.ui;

public interface PdpRefreshListener {
    void onRefresh();
}

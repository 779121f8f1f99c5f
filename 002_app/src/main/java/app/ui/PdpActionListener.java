/*
 * Listener with full and compact action entry points, each given a visibility-aware page.
 */
package app.ui;

public interface PdpActionListener {
    void handleAction(HostActivity hostActivity, PageVisibilityAware pageVisibilityAware);

    void handleCompactAction(PageVisibilityAware pageVisibilityAware);
}

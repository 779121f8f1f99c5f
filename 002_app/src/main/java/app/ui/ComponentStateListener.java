/*
 * Chain listener over ChainState that also accepts enabled, visibility and handler settings.
 */
package app.ui;

public interface ComponentStateListener extends ViewBinder4<ChainState> {
    void setEnabled(boolean z);

    void setHandler(ElementHandler elementHandler);

    void setVisible(boolean z);
}

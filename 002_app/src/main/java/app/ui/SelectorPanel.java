/*
 * A selector panel that takes part in broadcasts and events, with settable title, visibility and
 * listener.
 */
package app.ui;

public interface SelectorPanel extends Broadcastable, MixStudioEventDispatcher {
    PanelState10 getPanelState();

    void setPanelTitle(String title);

    void setPanelVisible(boolean visible);

    void setPanelListener(PanelListener2 listener);
}

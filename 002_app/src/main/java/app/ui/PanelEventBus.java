/*
 * Tracker that also takes a visibility callback and lets TrackerCallback listeners be added and
 * removed.
 */
package app.ui;

public interface PanelEventBus extends Tracker {
    void setPanelCallback(VisibilityDelegate visibilityCallback);

    void addListener(TrackerCallback listener);

    void removeListener(TrackerCallback listener);
}

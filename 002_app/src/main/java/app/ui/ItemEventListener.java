/*
 * Declares callbacks for readiness, named events, selection and tracking of DetailRequest items.
 */
package app.ui;

public interface ItemEventListener {
    void onReady();

    void onEvent(DetailRequest item, String eventName);

    void onItemSelected(DetailRequest item);

    void onTrack(DetailRequest item, PageTracker tracker);
}

/*
 * Lifecycle and tab-selection callbacks that SelectorBroadcaster passes on to every selector part
 * it reaches.
 */
package app.ui;

public interface Broadcastable {
    void reset();

    void notifyTabSelected(String key);

    void notifyTabUnselected(String key);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroyView();
}
